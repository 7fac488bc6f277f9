package com.quaderel.data.storage.venues;

import venues.model.VenuesCategoriesWithVenuesDB;

import vr.l_2;

/** A load that got through its storing step reports success. */
public final class VenuesStorage$loadVenues$2 implements l_2<VenuesCategoriesWithVenuesDB, Boolean> {
    public static final VenuesStorage$loadVenues$2 INSTANCE = new VenuesStorage$loadVenues$2();

    @Override
    public Boolean invoke(VenuesCategoriesWithVenuesDB loaded) {
        return Boolean.TRUE;
    }
}
