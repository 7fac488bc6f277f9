/*
 * Attendees UI event carrying the list of filters for a popup, compared and hashed by that list.
 */
package app.attendees2;

import app.navigation.NavigationHelpers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ShowFilterPopup extends AttendeesUIModel {
	/**
	 * Stored as given, not copied, so later changes to the caller's list show up here and alter
	 * equality and hash.
	 */
	public final List filters;

	public ShowFilterPopup(@NotNull List filters) {
		this.filters = filters;
	}

	public final boolean equals(Object o) {
		if(this != o) {
			if(o instanceof ShowFilterPopup) {
				ShowFilterPopup showFilterPopup = (ShowFilterPopup)o;
				// List equality goes element by element in order, so the same filters in a
				// different order are not equal.
				if(Intrinsics.areEqual(this.filters, showFilterPopup.filters)) {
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
		return this.filters.hashCode();
	}

	@NotNull
	public final String toString() {
		return NavigationHelpers.appendListChar(new StringBuilder("ShowFilterPopup(filters="), this.filters, ')');
	}
}
