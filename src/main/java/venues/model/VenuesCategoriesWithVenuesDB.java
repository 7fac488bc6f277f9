/*
 * Holds a list of venue categories next to a list of venues. Instances are compared and hashed by
 * list contents, so holders with equal lists are equal.
 */
package venues.model;

import app.navigation.NavigationHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VenuesCategoriesWithVenuesDB {

    public final List venuesCategoriesDB;

    public final List venuesDB;

    /**
     * Takes the lists as given with no null check. hashCode calls hashCode on both lists, so both
     * must be non-null there, while equals accepts nulls through areEqual.
     */
    public VenuesCategoriesWithVenuesDB(ArrayList venuesCategoriesDB, ArrayList venuesDB) {
        super();
        this.venuesCategoriesDB = venuesCategoriesDB;
        this.venuesDB = venuesDB;
    }

    @Override
    public final boolean equals(Object p) {
        if(this == p)
            return true;
        if(!(p instanceof VenuesCategoriesWithVenuesDB))
            return false;
        Object otherCategories = ((VenuesCategoriesWithVenuesDB)p).venuesCategoriesDB;
        return Intrinsics.areEqual(this.venuesCategoriesDB,otherCategories) ? Intrinsics.areEqual(this.venuesDB,((VenuesCategoriesWithVenuesDB)p).venuesDB) : false;
    }

    @Override
    public final int hashCode() {
        // Computes venues hash + 31 × categories hash. List equality depends on element order, so
        // lists with the same items in another order are not equal.
        return this.venuesDB.hashCode() + this.venuesCategoriesDB.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendListChar(new StringBuilder("VenuesCategoriesWithVenuesDB(venuesCategoriesDB=").append(this.venuesCategoriesDB).append(", venuesDB="), this.venuesDB, ')');
    }
}
