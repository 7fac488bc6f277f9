/*
 * Bundles the LiveData of paged event lists with a title, an optional list id and optional user
 * coordinates, and compares by all four. The constructor's mask argument can force the two
 * optional values to null. Equality and hashing then see those nulls.
 */
package app.eventlist;

import androidx.lifecycle.LiveData;

import app.navigation.NavigationHelpers;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaginatedEventList {
	@NotNull
	public final LiveData livePagedLists;

	@NotNull
	public final String title;
	@Nullable
	public final Integer eventListId;

	@Nullable
	public final Pair userCoordinates;

	/**
	 * Only bits 4 and 8 of mask are read. Bit 4 sets eventListId to null and bit 8 sets
	 * userCoordinates to null, whatever was passed in. For example, mask 12 clears both, mask 4
	 * keeps the coordinates, and mask 0 keeps both.
	 */
	public PaginatedEventList(@NotNull LiveData livePagedLists, @NotNull String title, @Nullable Integer eventListId, @Nullable Pair userCoordinates, int mask) {
		// Only title is null-checked here. livePagedLists is not checked, yet hashCode calls its
		// hashCode.
		Intrinsics.checkNotNullParameter(title, "title");
		if((mask & 4) != 0) {
			eventListId = null;
		}

		if((mask & 8) != 0) {
			userCoordinates = null;
		}

		this.livePagedLists = livePagedLists;
		this.title = title;
		this.eventListId = eventListId;
		this.userCoordinates = userCoordinates;
	}

	public final boolean equals(Object o) {
		if(this != o) {
			if(o instanceof PaginatedEventList) {
				PaginatedEventList paginatedEventList = (PaginatedEventList)o;
				if(Intrinsics.areEqual(this.livePagedLists, paginatedEventList.livePagedLists)) {
					if(Intrinsics.areEqual(this.title, paginatedEventList.title)) {
						if(Intrinsics.areEqual(this.eventListId, paginatedEventList.eventListId)) {
							if(Intrinsics.areEqual(this.userCoordinates, paginatedEventList.userCoordinates)) {
								return true;
							}
						}
					}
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
		// Null optional fields add 0. scaledHash first combines the title with the list's hash,
		// then the id and coordinates are folded in with 31.
		return (NavigationHelpers.scaledHash(this.title, this.livePagedLists.hashCode() * 31, 31) + (this.eventListId == null ? 0 : this.eventListId.hashCode())) * 31 + (this.userCoordinates == null ? 0 : this.userCoordinates.hashCode());
	}

	@NotNull
	public final String toString() {
		return "PaginatedEventList(livePagedLists=" + this.livePagedLists + ", title=" + this.title + ", eventListId=" + this.eventListId + ", userCoordinates=" + this.userCoordinates + ")";
	}
}
