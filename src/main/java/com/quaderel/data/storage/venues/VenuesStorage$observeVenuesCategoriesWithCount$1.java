/*
 * Turns each stored category row into a domain category paired with that row's venue count, giving
 * one output per row in the query's order.
 */
package com.quaderel.data.storage.venues;

import java.util.ArrayList;
import java.util.List;

import com.quaderel.data.database.model.venues.VenuesCategoryDB;
import com.quaderel.domain.venues.model.VenuesCategoryDomainModel;

import venuemodels.VenuesCategoryWithCount;

import venues.model.VenuesCategoryWithCountDB;

import kotlin.jvm.functions.Function1;

/** Each stored category with the number of its venues, in the order the query gave. */
public final class VenuesStorage$observeVenuesCategoriesWithCount$1 implements Function1<List<VenuesCategoryWithCountDB>, List<VenuesCategoryWithCount>> {
    @Override
    public List<VenuesCategoryWithCount> invoke(List<VenuesCategoryWithCountDB> rows) {
        // Sized to the input up front, so the list never grows. An empty input gives an empty
        // list.
        ArrayList<VenuesCategoryWithCount> categories = new ArrayList<>(rows.size());
        for (VenuesCategoryWithCountDB row : rows) {
            VenuesCategoryDB category = row.category;
            // Only the id, componentId, name and order of the stored category go into the domain
            // model. The count comes from the row, not from the category.
            categories.add(new VenuesCategoryWithCount(
                    new VenuesCategoryDomainModel(category.id, category.componentId, category.name, category.order),
                    row.venuesCount));
        }
        return categories;
    }
}
