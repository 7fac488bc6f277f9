/*
 * Attendees UI event that wraps a MoreAttendeesLoaded and takes its equality, hash and text from
 * it.
 */
package app.attendees2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RefreshSuccess extends AttendeesUIModel {
	public final MoreAttendeesLoaded uiModel;

	public RefreshSuccess(@NotNull MoreAttendeesLoaded uiModel) {
		this.uiModel = uiModel;
	}

	public final boolean equals(Object o) {
		if(this != o) {
			if(o instanceof RefreshSuccess) {
				RefreshSuccess refreshSuccess = (RefreshSuccess)o;
				if(Intrinsics.areEqual(this.uiModel, refreshSuccess.uiModel)) {
					return true;
				}
				return false;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}
	public final int hashCode() {
		// Relies on uiModel being non-null, as the constructor annotation states, though the
		// constructor itself does not check it.
		return this.uiModel.hashCode();
	}

	@NotNull
	public final String toString() {
		return "RefreshSuccess(uiModel=" + this.uiModel + ")";
	}
}
