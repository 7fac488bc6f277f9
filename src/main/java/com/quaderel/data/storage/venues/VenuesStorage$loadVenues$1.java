/*
 * Storing step of a venue load. The loaded categories with their venues, the storage and the
 * request arguments go to a DeleteVenueTask, which the database runs inside one transaction, so
 * its writes commit together or not at all.
 */
package com.quaderel.data.storage.venues;

import app.venue.cleanup.DeleteVenueTask;

import kotlin.Unit;

import venues.GetVenuesDomainBody;
import venues.model.VenuesCategoriesWithVenuesDB;

import kotlin.jvm.functions.Function1;

/** Replaces the component's stored categories and venues with the loaded ones. */
public final class VenuesStorage$loadVenues$1 implements Function1<VenuesCategoriesWithVenuesDB, Unit> {
    public final VenuesStorage storage;
    public final GetVenuesDomainBody args;

    public VenuesStorage$loadVenues$1(VenuesStorage storage, GetVenuesDomainBody args) {
        this.storage = storage;
        this.args = args;
    }

    @Override
    public Unit invoke(VenuesCategoriesWithVenuesDB loaded) {
        storage.database.runInTransaction(new DeleteVenueTask(storage, args, loaded));
        return Unit.INSTANCE;
    }
}
