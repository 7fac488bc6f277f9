/*
 * Maps the stored venues, each with its category, to domain venues by passing the whole list to
 * DataModelMapper's shared instance.
 */
package com.quaderel.data.storage.venues;

import java.util.List;

import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.venues.model.VenueDomainModel;

import venues.model.VenueWithCategoryDB;

import kotlin.jvm.functions.Function1;

public final class VenuesStorage$getVenuesFromComponentFromDB$1 implements Function1<List<VenueWithCategoryDB>, List<VenueDomainModel>> {
    @Override
    public List<VenueDomainModel> invoke(List<VenueWithCategoryDB> venues) {
        return DataModelMapper.INSTANCE.toDomainVenues(venues);
    }
}
