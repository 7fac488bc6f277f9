/*
 * Reads interactive maps from Room by event, by map id or by component, and loads them from the
 * server through RestApiManager. Each local read binds a single id into a RoomSQLiteQuery, wraps
 * it with the DAO and an int in an InteractiveMapQuery, and converts the result with a mapper
 * through FunctionWrapper. observeInteractiveMaps turns the same kind of query into an Observable
 * that re-emits when any of the map-related tables changes, and passes each emission through two
 * mappers. The server load attaches a success callback given this storage and the load parameters
 * before mapping the response.
 */
package com.quaderel.data.storage.interactivemap;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Observable;

import app.ixlebex.FunctionWrapper;

import com.quaderel.data.rest.RestDataRepository;

import app.data.bravano.ExhibitorDao;

import app.database.insertion.InteractiveMapDaoImpl;
import app.database.insertion.InteractiveMapLocationDao;
import app.database.insertion.InteractiveMapLocationExhibitorJoinWriter;
import app.database.insertion.InteractiveMapQuery;
import app.database.insertion.InteractiveMapShapeWriter;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import app.event.domain.EventIdDomainBody;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import io.reactivex.internal.operators.single.SingleMap;

import mapparams.ComponentIdParams;
import mapparams.InteractiveMapIdParams;
import mapparams.InteractiveMapLoadParams;
import mapparams.InteractiveMapSearchParams;

import com.quaderel.domain.repository.InteractiveMapRepository;

import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.Single;

public final class InteractiveMapStorage implements InteractiveMapRepository {

    public final RoomDB roomDB;
    public final RestDataRepository restDataRepository;
    /**
     * Runs every local query here, and its __db field is the database observed for table changes.
     */
    public final InteractiveMapDaoImpl interactiveMapDao;
    public final InteractiveMapLocationDao interactiveMapLocationDao;
    public final InteractiveMapShapeWriter interactiveMapShapeWriter;
    public final ExhibitorDao exhibitorDao;
    public final InteractiveMapLocationExhibitorJoinWriter interactiveMapLocationExhibitorJoinWriter;

    public InteractiveMapStorage(RoomDB roomDB, RestDataRepository restDataRepository, InteractiveMapDaoImpl interactiveMapDaoImpl, InteractiveMapLocationDao interactiveMapLocationDao, InteractiveMapShapeWriter interactiveMapShapeWriter, ExhibitorDao exhibitorDao, InteractiveMapLocationExhibitorJoinWriter interactiveMapLocationExhibitorJoinWriter) {
        this.roomDB = roomDB;
        this.restDataRepository = restDataRepository;
        this.interactiveMapDao = interactiveMapDaoImpl;
        this.interactiveMapLocationDao = interactiveMapLocationDao;
        this.interactiveMapShapeWriter = interactiveMapShapeWriter;
        this.exhibitorDao = exhibitorDao;
        this.interactiveMapLocationExhibitorJoinWriter = interactiveMapLocationExhibitorJoinWriter;
    }

    @Override
    public final Single getInteractiveMapAttachmentsFromEvent(EventIdDomainBody eventIdDomainBody) {
        InteractiveMapDaoImpl interactiveMapDaoImpl = this.interactiveMapDao;
        // Maps are linked to their component through componentId = component_id, and the event id
        // is bound as a long into the single parameter.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT interactive_maps.* FROM interactive_maps LEFT JOIN components ON interactive_maps.componentId = components.component_id WHERE eventId =?", 1);
        query.bindLong(1, eventIdDomainBody.eventId);
        Single singleCreateSingle = RxRoom.createSingle(new InteractiveMapQuery(interactiveMapDaoImpl, query, 3));
        InteractiveMapStorage$getInteractiveMapAttachmentsFromEvent$1 interactiveMapStorage$getInteractiveMapAttachmentsFromEvent$1 = InteractiveMapStorage$getInteractiveMapAttachmentsFromEvent$1.INSTANCE;
        FunctionWrapper mapper = new FunctionWrapper(8, interactiveMapStorage$getInteractiveMapAttachmentsFromEvent$1);
        return new SingleMap(singleCreateSingle, mapper);
    }

    @Override
    public final Single getInteractiveMapComponent(InteractiveMapIdParams interactiveMapIdParams) {
        InteractiveMapDaoImpl interactiveMapDaoImpl = this.interactiveMapDao;
        // Returns the component columns of the map with the given id; a map whose component row is
        // missing still yields a row, with those columns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT components.* FROM interactive_maps LEFT JOIN components ON interactive_maps.componentId = components.component_id WHERE interactive_map_id =?", 1);
        query.bindLong(1, interactiveMapIdParams.interactiveMapId);
        Single singleCreateSingle = RxRoom.createSingle(new InteractiveMapQuery(interactiveMapDaoImpl, query, 2));
        InteractiveMapStorage$getInteractiveMapComponent$1 interactiveMapStorage$getInteractiveMapComponent$1 = new InteractiveMapStorage$getInteractiveMapComponent$1();
        FunctionWrapper mapper = new FunctionWrapper(5, interactiveMapStorage$getInteractiveMapComponent$1);
        return new SingleMap(singleCreateSingle, mapper);
    }

    @Override
    public final Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody) {
        int componentId = checkIfComponentDataIsLoadedDomainBody.component.id;
        InteractiveMapDaoImpl interactiveMapDaoImpl = this.interactiveMapDao;
        // Uses the same SQL and the same int as searchForInteractiveMapLocations; the two methods
        // differ only in the mapper applied to the rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM interactive_maps WHERE componentId=?", 1);
        query.bindLong(1, componentId);
        Single singleCreateSingle = RxRoom.createSingle(new InteractiveMapQuery(interactiveMapDaoImpl, query, 1));
        InteractiveMapStorage$isComponentDataLoaded$1 interactiveMapStorage$isComponentDataLoaded$1 = InteractiveMapStorage$isComponentDataLoaded$1.INSTANCE;
        FunctionWrapper mapper = new FunctionWrapper(6, interactiveMapStorage$isComponentDataLoaded$1);
        return new SingleMap(singleCreateSingle, mapper);
    }

    @Override
    public final Single loadInteractiveMap(InteractiveMapLoadParams interactiveMapLoadParams) {
        // The callback built from this storage and the load parameters runs only after the server
        // call succeeds, and the response then passes through the mapping step.
        Single singleLoadInteractiveMaps = ((RestApiManager) this.restDataRepository).loadInteractiveMaps(interactiveMapLoadParams);
        InteractiveMapStorage$loadInteractiveMap$1 interactiveMapStorage$loadInteractiveMap$1 = new InteractiveMapStorage$loadInteractiveMap$1(this, interactiveMapLoadParams);
        FunctionWrapper mapper = new FunctionWrapper(9, interactiveMapStorage$loadInteractiveMap$1);
        Single singleDoOnSuccess = new SingleDoOnSuccess(singleLoadInteractiveMaps, mapper);
        InteractiveMapStorage$loadInteractiveMap$2 interactiveMapStorage$loadInteractiveMap$2 = InteractiveMapStorage$loadInteractiveMap$2.INSTANCE;
        FunctionWrapper mapper2 = new FunctionWrapper(10, interactiveMapStorage$loadInteractiveMap$2);
        return new SingleMap(singleDoOnSuccess, mapper2);
    }

    @Override
    public final Observable observeInteractiveMaps(ComponentIdParams componentIdParams) {
        InteractiveMapDaoImpl interactiveMapDaoImpl = this.interactiveMapDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM interactive_maps WHERE componentId=?", 1);
        query.bindLong(1, componentIdParams.componentId);
        // Any write to one of these five tables reruns the query, so changes to a map's shapes,
        // locations or exhibitor links also produce a new emission.
        String[] strArr = {"interactive_map_shapes", "interactive_map_location_exhibitor_join", "bravano", "interactive_map_locations", "interactive_maps"};
        InteractiveMapQuery interactiveMapQuery = new InteractiveMapQuery(interactiveMapDaoImpl, query, 0);
        // The false argument marks the query as not run inside a transaction, and the first
        // emission comes when the observable is subscribed.
        Observable completableObserveOnSchedulerCreateObservable = RxRoom.createObservable(interactiveMapDaoImpl.__db, false, strArr, interactiveMapQuery);
        InteractiveMapStorage$observeInteractiveMaps$1 interactiveMapStorage$observeInteractiveMaps$1 = new InteractiveMapStorage$observeInteractiveMaps$1();
        FunctionWrapper mapper = new FunctionWrapper(3, interactiveMapStorage$observeInteractiveMaps$1);
        Observable observable = new ObservableMap(completableObserveOnSchedulerCreateObservable, mapper);
        InteractiveMapStorage$observeInteractiveMaps$2 interactiveMapStorage$observeInteractiveMaps$2 = InteractiveMapStorage$observeInteractiveMaps$2.INSTANCE;
        FunctionWrapper mapper2 = new FunctionWrapper(4, interactiveMapStorage$observeInteractiveMaps$2);
        // Every emission passes through both mappers in order: the second one receives the first
        // mapper's output.
        return new ObservableMap(observable, mapper2);
    }

    @Override
    public final Single searchForInteractiveMapLocations(InteractiveMapSearchParams interactiveMapSearchParams) {
        InteractiveMapDaoImpl interactiveMapDaoImpl = this.interactiveMapDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM interactive_maps WHERE componentId=?", 1);
        // SQL filters only by component id; the search parameters are captured by the mapper, so
        // any narrowing by them happens in memory on the loaded rows.
        query.bindLong(1, interactiveMapSearchParams.componentId);
        Single singleCreateSingle = RxRoom.createSingle(new InteractiveMapQuery(interactiveMapDaoImpl, query, 1));
        InteractiveMapStorage$searchForInteractiveMapLocations$1 interactiveMapStorage$searchForInteractiveMapLocations$1 = new InteractiveMapStorage$searchForInteractiveMapLocations$1(interactiveMapSearchParams);
        FunctionWrapper mapper = new FunctionWrapper(7, interactiveMapStorage$searchForInteractiveMapLocations$1);
        return new SingleMap(singleCreateSingle, mapper);
    }
}
