/*
 * Serves banner data to the domain layer from two sources: Room queries on the components and
 * banners tables, and one REST call that loads banners. Each read builds a one-argument
 * RoomSQLiteQuery, binds an id, wraps a DAO-backed query callable in an RxJava Single or
 * Observable, and maps the rows through an IndexedActionMapper paired with a per-method function.
 * loadBanners is the only path that reaches the network. Its result passes through a success side
 * effect before it is mapped. Every call builds a fresh query and a fresh stream, and nothing is
 * cached in this class.
 */
package com.quaderel.data.storage.banner;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import bannerbodies.GetBannersFromComponentDomainBody;
import bannerbodies.GetBannersFromEventDomainBody;
import bannerbodies.LoadBannersDomainBody;

import app.banner.db.BannerDao;
import app.banner.db.BannerQueryTask;

import app.callbacks.IndexedActionMapper;
import com.quaderel.data.rest.RestDataRepository;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import app.data.component.ComponentDao;
import app.data.component.ComponentQueryCallable;

import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.quaderel.domain.repository.BannerRepository;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

public final class BannerStorage implements BannerRepository {
    public final RoomDB database;
    /**
     * Declared as the RestDataRepository interface but cast to RestApiManager in loadBanners, so
     * the injected instance must be a RestApiManager or that call throws ClassCastException.
     */
    public final RestDataRepository api;
    /**
     * Supplies the query callables and also the database that observeBannersFromComponent watches
     * for table changes.
     */
    public final BannerDao bannerDao;
    public final ComponentDao componentDao;

    public BannerStorage(RoomDB roomDB, RestDataRepository restDataRepository, BannerDao bannerDao, ComponentDao componentDao) {
        this.database = roomDB;
        this.api = restDataRepository;
        this.bannerDao = bannerDao;
        this.componentDao = componentDao;
    }

    @Override // repositories.BannerRepository
    public Single getBannerComponentForEvent(int eventId) {
        // The component name is fixed in the SQL, so only rows named exactly 'BannerComponent' for
        // the bound event match. RxRoom.createSingle defers the query until the Single is
        // subscribed, not when this method returns.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE eventId=? AND componentName='BannerComponent'", 1);
        roomSQLiteQuery.bindLong(1, eventId);
        Single single = RxRoom.createSingle(new ComponentQueryCallable(this.componentDao, roomSQLiteQuery, 2));
        return new SingleMap(single, new IndexedActionMapper(26, BannerStorage$getBannerComponentForEvent$1.INSTANCE));
    }

    @Override // repositories.BannerRepository
    public Single getBannersFromEvent(GetBannersFromEventDomainBody getBannersFromEventDomainBody) {
        // Only event-level banners qualify: rows with a non-null targetComponentId are excluded.
        // The `order` column is backtick-quoted because ORDER is an SQL keyword.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT banners.* FROM banners WHERE eventId = ? AND targetComponentId IS NULL ORDER BY `order`", 1);
        roomSQLiteQuery.bindLong(1, getBannersFromEventDomainBody.eventId);
        Single single = RxRoom.createSingle(new BannerQueryTask(this.bannerDao, roomSQLiteQuery, 1));
        return new SingleMap(single, new IndexedActionMapper(25, new BannerStorage$getBannersFromEvent$1()));
    }

    @Override // repositories.BannerRepository
    public Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody) {
        // Takes the event id from the component rather than the component's own id, then runs the
        // same event-level banner query as getBannersFromEvent. The loaded verdict comes from
        // mapping that row list with BannerStorage$isComponentDataLoaded$1.
        int eventId = checkIfComponentDataIsLoadedDomainBody.component.eventId;
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT banners.* FROM banners WHERE eventId = ? AND targetComponentId IS NULL ORDER BY `order`", 1);
        roomSQLiteQuery.bindLong(1, eventId);
        Single single = RxRoom.createSingle(new BannerQueryTask(this.bannerDao, roomSQLiteQuery, 1));
        return new SingleMap(single, new IndexedActionMapper(24, BannerStorage$isComponentDataLoaded$1.INSTANCE));
    }

    @Override // repositories.BannerRepository
    public Single loadBanners(LoadBannersDomainBody loadBannersDomainBody) {
        // Order matters: SingleDoOnSuccess runs BannerStorage$loadBanners$1, built with this
        // storage and the request body, before the value reaches the map. If that side effect
        // throws, the Single fails instead of emitting. A network error skips both steps.
        return new SingleMap(new SingleDoOnSuccess(((RestApiManager) this.api).loadBanners(loadBannersDomainBody), new IndexedActionMapper(27, new BannerStorage$loadBanners$1(this, loadBannersDomainBody))), new IndexedActionMapper(28, BannerStorage$loadBanners$2.INSTANCE));
    }

    @Override // repositories.BannerRepository
    public Observable observeBannersFromComponent(GetBannersFromComponentDomainBody getBannersFromComponentDomainBody) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM banners WHERE targetComponentId = ? ORDER BY `order`", 1);
        roomSQLiteQuery.bindLong(1, getBannersFromComponentDomainBody.componentId);
        // Unlike the Singles above, this stream re-runs the query each time Room marks the banners
        // table changed. inTransaction is false, so each re-query runs outside a transaction.
        Observable banners = RxRoom.createObservable(this.bannerDao.database, false, new String[]{"banners"}, new BannerQueryTask(this.bannerDao, roomSQLiteQuery, 0));
        return new ObservableMap(banners, new IndexedActionMapper(23, new BannerStorage$observeBannersFromComponent$1()));
    }
}
