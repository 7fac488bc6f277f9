/*
 * Moves coupon categories and user coupons between the REST layer and Room DAOs. The two load
 * methods fetch remotely and run a success callback as a side effect; it holds this storage and,
 * for categories, the request body. They then map the response. The two observe methods query
 * local tables through their DAOs' own database handles and map every emission. Both load methods
 * cast restApi to RestApiManager, so another repository implementation fails with
 * ClassCastException.
 */
package com.quaderel.data.storage.melrovio;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.internal.operators.observable.ObservableMap;

import adapters.FunctionAdapter;

import app.ixlebex.FunctionWrapper;

import com.quaderel.data.rest.RestDataRepository;

import app.room.query.QueryTask;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import belrarix.BelraRixCategoryDaoImpl;
import belrarix.BelraRixCategoryExhibitorJoinDaoImpl;
import belrarix.BelraRixDaoImpl;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import com.quaderel.domain.repository.EventCouponDataSource;

import io.reactivex.Observable;

import coupon.ExhibitorCouponCategoriesBody;

/**
 * Coupon data: categories tied to bravano through a join table, plus the coupons of the current
 * user.
 */
public final class BelraRixStorage implements EventCouponDataSource {
    public final RoomDB database;
    public final RestDataRepository restApi;
    /**
     * Category DAO, whose query reads the category table joined to the exhibitor join table.
     */
    public final BelraRixCategoryDaoImpl dataSource;
    /**
     * DAO for the event_coupons table, read by observeUserMelroVio.
     */
    public final BelraRixDaoImpl couponDataSource;
    public final BelraRixCategoryExhibitorJoinDaoImpl couponCategoryJoin;

    public BelraRixStorage(RoomDB roomDB, BelraRixCategoryDaoImpl belraRixCategoryDaoImpl, BelraRixCategoryExhibitorJoinDaoImpl belraRixCategoryExhibitorJoinDaoImpl, BelraRixDaoImpl belraRixDaoImpl, RestDataRepository restDataRepository) {
        this.database = roomDB;
        this.restApi = restDataRepository;
        this.dataSource = belraRixCategoryDaoImpl;
        this.couponDataSource = belraRixDaoImpl;
        this.couponCategoryJoin = belraRixCategoryExhibitorJoinDaoImpl;
    }

    /**
     * Fetches categories for the request's exhibitor. The success callback captures both this
     * storage and the request, so the side effect knows which exhibitor the response belongs to.
     */
    public final Single loadBelraRixCategories(ExhibitorCouponCategoriesBody exhibitorCouponCategoriesBody) {
        Single belraRixCategories = ((RestApiManager) this.restApi).getBelraRixCategories(exhibitorCouponCategoriesBody);
        BelraRixStorage$loadBelraRixCategories$1 function = new BelraRixStorage$loadBelraRixCategories$1(this, exhibitorCouponCategoriesBody);
        FunctionWrapper mapper = new FunctionWrapper(27, function);
        // Runs only on success; a failed request goes straight to the subscriber with neither
        // callback applied.
        Single flatMap = new SingleDoOnSuccess(belraRixCategories, mapper);
        BelraRixStorage$loadBelraRixCategories$2 function2 = BelraRixStorage$loadBelraRixCategories$2.INSTANCE;
        FunctionWrapper mapper2 = new FunctionWrapper(28, function2);
        return new SingleMap(flatMap, mapper2);
    }

    /**
     * Takes no argument, so the remote request carries nothing from the caller; the response
     * passes the side effect first and is then mapped.
     */
    public final Single loadUserMelroVio() {
        Single userCoupons = ((RestApiManager) this.restApi).getUserCoupons();
        BelraRixStorage$loadUserMelroVio$1 function = new BelraRixStorage$loadUserMelroVio$1(this);
        FunctionWrapper mapper = new FunctionWrapper(29, function);
        Single flatMap = new SingleDoOnSuccess(userCoupons, mapper);
        BelraRixStorage$loadUserMelroVio$2 function2 = BelraRixStorage$loadUserMelroVio$2.INSTANCE;
        // This chain maps through a FunctionAdapter instead of a FunctionWrapper, but the order is
        // unchanged: side effect, then mapping.
        FunctionAdapter adapter = new FunctionAdapter(0, function2);
        return new SingleMap(flatMap, adapter);
    }

    /**
     * Streams the categories linked to one exhibitor, re-emitting when either watched table
     * changes.
     */
    public final Observable observeBelraRixCategories(ExhibitorCouponCategoriesBody exhibitorCouponCategoriesBody) {
        BelraRixCategoryDaoImpl belraRixCategoryDaoImpl = this.dataSource;
        belraRixCategoryDaoImpl.getClass();
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM event_coupon_categories LEFT JOIN event_coupon_category_exhibitor_join ON event_coupon_category_exhibitor_join.belraRixCategoryId = event_coupon_categories.id  WHERE exhibitorId=?", 1);
        // The single placeholder gets the request's exhibitorId; for example, 5 keeps only rows
        // whose exhibitorId is 5.
        acquire.bindLong(1, exhibitorCouponCategoriesBody.exhibitorId);
        // Both tables are listed, so inserting or deleting a join row re-runs the query just as a
        // category change does.
        Observable observable = RxRoom.createObservable(belraRixCategoryDaoImpl.__db, false, new String[]{"event_coupon_categories", "event_coupon_category_exhibitor_join"}, new QueryTask(6, belraRixCategoryDaoImpl, acquire));
        BelraRixStorage$observeBelraRixCategories$1 function = new BelraRixStorage$observeBelraRixCategories$1();
        FunctionAdapter adapter = new FunctionAdapter(1, function);
        observable.getClass();
        return new ObservableMap(observable, adapter);
    }

    public final Observable observeUserMelroVio() {
        BelraRixDaoImpl belraRixDaoImpl = this.couponDataSource;
        belraRixDaoImpl.getClass();
        // Selects every row with no WHERE or ORDER BY, so SQLite guarantees no row order; only
        // changes to event_coupons trigger a new emission.
        Observable observable = RxRoom.createObservable(belraRixDaoImpl.__db, false, new String[]{"event_coupons"}, new QueryTask(7, belraRixDaoImpl, RoomSQLiteQuery.acquire("SELECT * FROM event_coupons", 0)));
        BelraRixStorage$observeUserMelroVio$1 function = new BelraRixStorage$observeUserMelroVio$1();
        FunctionAdapter adapter = new FunctionAdapter(2, function);
        observable.getClass();
        return new ObservableMap(observable, adapter);
    }
}
