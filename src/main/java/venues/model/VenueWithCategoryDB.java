/*
 * An immutable pair of a venue row and its category row with value equality: pairs with equal
 * venue and equal category compare equal and hash alike.
 */
package venues.model;

import com.quaderel.data.database.model.venues.VenueDB;
import com.quaderel.data.database.model.venues.VenuesCategoryDB;

import kotlin.jvm.internal.Intrinsics;

public final class VenueWithCategoryDB {

    public final VenueDB venue;

    public final VenuesCategoryDB category;

    /**
     * Both parts are required; the null checks reject either one before any field is set.
     */
    public VenueWithCategoryDB(VenueDB venue, VenuesCategoryDB category) {
        Intrinsics.checkNotNullParameter(venue, "venue");
        Intrinsics.checkNotNullParameter(category, "category");
        this.venue = venue;
        this.category = category;
    }

    @Override
    public final boolean equals(Object p) {
        if(this == p)
            return true;
        if(!(p instanceof VenueWithCategoryDB))
            return false;
        VenueDB thisVenue = this.venue;
        VenueDB otherVenue = ((VenueWithCategoryDB)p).venue;
        // Compares the venues first and checks the categories only when the venues match.
        return Intrinsics.areEqual(thisVenue,otherVenue) ? Intrinsics.areEqual(this.category,((VenueWithCategoryDB)p).category) : false;
    }

    @Override
    public final int hashCode() {
        // Computes category hash + 31 × venue hash; for example, venue hash 2 and category hash 5
        // give 67.
        return this.category.hashCode() + this.venue.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "VenueWithCategoryDB(venue=" + this.venue + ", category=" + this.category + ")";
    }
}
