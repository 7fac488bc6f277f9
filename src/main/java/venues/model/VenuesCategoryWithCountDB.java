/*
 * Pairs a venue category row with a count of venues, as a value object whose equality and hash
 * cover both the category and the count.
 */
package venues.model;

import app.navigation.NavigationHelpers;

import com.quaderel.data.database.model.venues.VenuesCategoryDB;

import kotlin.jvm.internal.Intrinsics;

public final class VenuesCategoryWithCountDB {

    public final VenuesCategoryDB category;

    public final int venuesCount;

    /**
     * The category must be non-null. The count is stored as given with no range check, so zero or
     * negative values are kept.
     */
    public VenuesCategoryWithCountDB(VenuesCategoryDB category, int venuesCount) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
        this.venuesCount = venuesCount;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other)
            return true;
        if(!(other instanceof VenuesCategoryWithCountDB))
            return false;
        VenuesCategoryDB thisCategory = this.category;
        VenuesCategoryDB otherCategory = ((VenuesCategoryWithCountDB)other).category;
        // Equal only when the categories match and the counts are identical.
        return Intrinsics.areEqual(thisCategory,otherCategory) ? this.venuesCount == ((VenuesCategoryWithCountDB)other).venuesCount : false;
    }

    @Override
    public final int hashCode() {
        // Computes category hash × 31 + count; a category hash of 10 with a count of 3 gives 313,
        // and overflow wraps.
        return this.category.hashCode() * 0x1F + this.venuesCount;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendIntChar(new StringBuilder("VenuesCategoryWithCountDB(category=").append(this.category).append(", venuesCount="), this.venuesCount, ')');
    }
}
