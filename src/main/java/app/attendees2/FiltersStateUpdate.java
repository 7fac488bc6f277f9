/*
 * Attendees UI event saying whether filters are applied, with equality, hashing and text form
 * based on that value.
 */
package app.attendees2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FiltersStateUpdate extends AttendeesUIModel {
	/**
	 * Nullable, so it has three states: true, false and null, and null equals only another null.
	 */
	public final Boolean areFiltersApplied;

	public FiltersStateUpdate(@Nullable Boolean areFiltersApplied) {
		this.areFiltersApplied = areFiltersApplied;
	}

	public final boolean equals(Object o) {
		if(this != o) {
			if(o instanceof FiltersStateUpdate) {
				FiltersStateUpdate filtersStateUpdate = (FiltersStateUpdate)o;
				if(Intrinsics.areEqual(this.areFiltersApplied, filtersStateUpdate.areFiltersApplied)) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	public final int hashCode() {
		// A null flag hashes to 0. Otherwise Boolean.hashCode gives 1231 for true and 1237 for
		// false, which keeps the hash consistent with equals.
		return this.areFiltersApplied == null ? 0 : this.areFiltersApplied.hashCode();
	}

	@NotNull
	public final String toString() {
		return "FiltersStateUpdate(areFiltersApplied=" + this.areFiltersApplied + ")";
	}
}
