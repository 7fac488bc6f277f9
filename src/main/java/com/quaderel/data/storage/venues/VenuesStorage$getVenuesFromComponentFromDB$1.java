package com.quaderel.data.storage.venues;

import java.util.List;

import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.venues.model.VenueDomainModel;

import venues.model.VenueWithCategoryDB;

import vr.l_2;

public final class VenuesStorage$getVenuesFromComponentFromDB$1 implements l_2<List<VenueWithCategoryDB>, List<VenueDomainModel>> {
    @Override
    public List<VenueDomainModel> invoke(List<VenueWithCategoryDB> venues) {
        return DataModelMapper.INSTANCE.toDomainVenues(venues);
    }
}
