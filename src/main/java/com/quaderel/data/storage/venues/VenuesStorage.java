/*
 * Reads venues and venue categories for one component from Room and fetches venues from the
 * server. loadVenues calls RestApiManager and hands the response, along with the storage and
 * request, to a callback before the caller sees the mapped result. getVenuesFromComponentFromDB
 * and observeVenuesCategoriesWithCount return live streams that re-run their query when the venues
 * or venues_categories table changes. isComponentDataLoaded and searchVenues each read once per
 * subscription.
 */
package com.quaderel.data.storage.venues;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.quaderel.data.rest.RestDataRepository;

import com.quaderel.domain.repository.VenuesRepository;

import app.ixlebex.FunctionWrapper;

import app.venues.dao.VenueDao;
import app.venues.dao.VenueQueryCallable;
import app.venues.dao.VenuesCategoryDao;
import app.venues.dao.VenuesCategoryQueryCallable;

import venues.GetVenuesDomainBody;
import venues.GetVenuesFromComponentFromDBDomainBody;
import venues.ObserveVenuesCategoriesDomainBody;
import venues.SearchVenuesDomainBody;

public final class VenuesStorage implements VenuesRepository {
    public final RestDataRepository restApi;
    public final RoomDB database;
    public final VenuesCategoryDao venueCategoriesDao;
    public final VenueDao venuesDao;

    public VenuesStorage(RestDataRepository restApi, RoomDB database, VenuesCategoryDao venueCategoriesDao, VenueDao venuesDao) {
        this.restApi = restApi;
        this.database = database;
        this.venueCategoriesDao = venueCategoriesDao;
        this.venuesDao = venuesDao;
    }

    public final Observable getVenuesFromComponentFromDB(GetVenuesFromComponentFromDBDomainBody args) {
        // The LEFT JOIN keeps venues whose venuesCategoryId matches no category; their category
        // columns come back null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM venues LEFT JOIN venues_categories ON venues.venuesCategoryId=venues_categories.venues_category_id WHERE componentId=?",
                1);
        query.bindLong(1, args.venuesComponentId);
        String[] tables = {"venues", "venues_categories"};
        VenueQueryCallable callable = new VenueQueryCallable(venuesDao, query, 0);
        // true runs the callable inside a transaction, so the joined read sees one consistent
        // state. The stream re-runs when either listed table changes.
        Observable venues = RxRoom.createObservable(venuesDao.__db, true, tables, callable);
        VenuesStorage$getVenuesFromComponentFromDB$1 toVenues = new VenuesStorage$getVenuesFromComponentFromDB$1();
        FunctionWrapper toVenuesAdapter = new FunctionWrapper(9, toVenues);
        return new ObservableMap(venues, toVenuesAdapter);
    }

    public final Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody args) {
        int componentId = args.component.id;
        // The answer is derived from category rows alone; the venues table is not read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM venues_categories WHERE componentId=?", 1);
        query.bindLong(1, componentId);
        Single categories = RxRoom.createSingle(new VenuesCategoryQueryCallable(venueCategoriesDao, query, 0));
        VenuesStorage$isComponentDataLoaded$1 isLoaded = VenuesStorage$isComponentDataLoaded$1.INSTANCE;
        FunctionWrapper isLoadedAdapter = new FunctionWrapper(8, isLoaded);
        return new SingleMap(categories, isLoadedAdapter);
    }

    public final Single loadVenues(GetVenuesDomainBody args) {
        Single venuesResponse = ((RestApiManager) restApi).getVenues(args);
        VenuesStorage$loadVenues$1 persistVenues = new VenuesStorage$loadVenues$1(this, args);
        FunctionWrapper persistAdapter = new FunctionWrapper(11, persistVenues);
        // doOnSuccess finishes the callback before the value reaches the map, so the caller never
        // sees a result ahead of it. An exception thrown there becomes the Single's error.
        Single persisted = new SingleDoOnSuccess(venuesResponse, persistAdapter);
        VenuesStorage$loadVenues$2 toResult = VenuesStorage$loadVenues$2.INSTANCE;
        FunctionWrapper resultAdapter = new FunctionWrapper(12, toResult);
        return new SingleMap(persisted, resultAdapter);
    }

    public final Observable observeVenuesCategoriesWithCount(ObserveVenuesCategoriesDomainBody args) {
        // The inner JOIN drops categories that have no venues, so every emitted category has a
        // venuesCount of at least 1. For example, a category with three matching venues yields one
        // row with venuesCount 3. The `order` column is quoted because ORDER is an SQL keyword.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT venues_categories.*, COUNT(venues.venuesCategoryId) AS venuesCount FROM venues_categories JOIN venues ON venues.venuesCategoryId=venues_categories.venues_category_id WHERE componentId=? GROUP BY venues_categories.venues_category_id ORDER BY venues_categories.`order`",
                1);
        query.bindLong(1, args.venuesComponentId);
        String[] tables = {"venues_categories", "venues"};
        VenuesCategoryQueryCallable callable = new VenuesCategoryQueryCallable(venueCategoriesDao, query, 1);
        Observable categories = RxRoom.createObservable(venueCategoriesDao.__db, true, tables, callable);
        VenuesStorage$observeVenuesCategoriesWithCount$1 toCategories = new VenuesStorage$observeVenuesCategoriesWithCount$1();
        FunctionWrapper toCategoriesAdapter = new FunctionWrapper(10, toCategories);
        return new ObservableMap(categories, toCategoriesAdapter);
    }

    public final Single searchVenues(SearchVenuesDomainBody args) {
        // The term is wrapped in % on both sides, so 'caf' matches any name containing it, such as
        // 'Main Cafe', since SQLite LIKE ignores ASCII case by default.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM venues LEFT JOIN venues_categories ON venues.venuesCategoryId=venues_categories.venues_category_id WHERE componentId=? AND (venue_name LIKE '%' || ? || '%' )",
                2);
        query.bindLong(1, args.componentId);
        String searchQuery = args.searchQuery;
        if (searchQuery == null) {
            // With a null term the concatenated pattern is NULL, and LIKE NULL matches no row, so
            // the search returns no venues.
            query.bindNull(2);
        } else {
            query.bindString(2, searchQuery);
        }
        // Runs once per subscription and does not follow later table changes, unlike the
        // observe-style reads.
        Single venues = RxRoom.createSingle(new VenueQueryCallable(venuesDao, query, 1));
        VenuesStorage$searchVenues$1 toVenues = new VenuesStorage$searchVenues$1();
        FunctionWrapper toVenuesAdapter = new FunctionWrapper(13, toVenues);
        return new SingleMap(venues, toVenuesAdapter);
    }
}
