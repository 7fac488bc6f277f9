package com.quaderel.data.storage.venues;

import venues.model.VenuesCategoriesWithVenuesDB;

import kotlin.jvm.functions.Function1;

/** A load that got through its storing step reports success. */
public final class VenuesStorage$loadVenues$2 implements Function1<VenuesCategoriesWithVenuesDB, Boolean> {
    public static final VenuesStorage$loadVenues$2 INSTANCE = new VenuesStorage$loadVenues$2();

    @Override
    public Boolean invoke(VenuesCategoriesWithVenuesDB loaded) {
        return Boolean.TRUE;
    }
}
