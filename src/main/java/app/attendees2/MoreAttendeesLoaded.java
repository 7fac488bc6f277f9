/*
 * Attendees UI event holding a loaded-all flag and the id of the last attendee, compared, hashed
 * and printed by both values.
 */
package app.attendees2;

import app.ui.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MoreAttendeesLoaded extends AttendeesUIModel {
	public final boolean hasLoadedAllItems;

	/**
	 * May be null. Two null ids count as equal in equals, and a null id adds 0 to the hash.
	 */
	public final String lastAttendeeId;

	public MoreAttendeesLoaded(boolean hasLoadedAllItems, @Nullable String lastAttendeeId) {
		this.hasLoadedAllItems = hasLoadedAllItems;
		this.lastAttendeeId = lastAttendeeId;
	}

	public final boolean equals(Object o) {
		if(this != o) {
			if(o instanceof MoreAttendeesLoaded) {
				MoreAttendeesLoaded moreAttendeesLoaded = (MoreAttendeesLoaded)o;
				if(this.hasLoadedAllItems != moreAttendeesLoaded.hasLoadedAllItems) {
					return false;
				}

				if(Intrinsics.areEqual(this.lastAttendeeId, moreAttendeesLoaded.lastAttendeeId)) {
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
		// true counts as 1 and false as 0. For true with id "a" the hash is 1 * 31 + 97 = 128.
		int i = this.hasLoadedAllItems ? 1 : 0;
		return i * 31 + (this.lastAttendeeId == null ? 0 : this.lastAttendeeId.hashCode());
	}

	@NotNull
	public final String toString() {
		return CommonUtils.appendWithSeparator(new StringBuilder("MoreAttendeesLoaded(hasLoadedAllItems=").append(this.hasLoadedAllItems).append(", lastAttendeeId="), this.lastAttendeeId, ')');
	}
}
