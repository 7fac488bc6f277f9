/*
 * Serves resource and resource-category data for a component from the local Room database and the
 * REST API, all as RxJava types. Each read builds and binds its own RoomSQLiteQuery, runs it
 * through a ResourceQueryTask or ResourceCategoryQueryCallable with RxRoom, and maps the rows
 * before returning them. The one network call, loadResources, fetches through RestApiManager and
 * hands each success, with this storage and the request body, to a callback before mapping it. The
 * DAOs, API and database are set once in the constructor and shared by every method.
 */
package com.quaderel.data.storage.resources;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.component.model.ComponentDomainModel;

import app.resources.db.ResourceCategoryDao;
import resourcedao.ResourceCategoryQueryCallable;
import app.resources.db.ResourceDao;
import app.resources.db.ResourceQueryTask;

import com.quaderel.data.rest.RestDataRepository;

import app.users.IndexedUserMapper;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import io.reactivex.internal.operators.single.SingleMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.quaderel.domain.repository.ResourcesRepository;

import io.reactivex.Single;

import kotlin.collections.CollectionsKt;

import resourcesearch.ResourcesSearchParams;

import app.domain.resources.LoadResourcesDomainBody;

public final class ResourcesStorage implements ResourcesRepository {
    public final ResourceCategoryDao categoryDao;
    /**
     * Cast to RestApiManager in loadResources, so any other RestDataRepository given here fails
     * there with a ClassCastException.
     */
    public final RestDataRepository api;
    public final ResourceDao resourcesDao;
    public final RoomDB database;

    public ResourcesStorage(RestDataRepository api, RoomDB database, ResourceDao resourcesDao,
                            ResourceCategoryDao categoryDao) {
        this.api = api;
        this.database = database;
        this.resourcesDao = resourcesDao;
        this.categoryDao = categoryDao;
    }

    @Override
    public final Single getResourcesFromComponents(List<ComponentDomainModel> argument) {
        List components = argument;
        // collectionSizeOrDefault gives the list's own size here, since a List is a Collection, so
        // the array never has to grow.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(components, 10));
        Iterator it = components.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(((ComponentDomainModel) it.next()).id));
        }
        final ResourceDao resourceDao = this.resourcesDao;
        final StringBuilder builderNewStringBuilder = StringUtil.newStringBuilder();
        builderNewStringBuilder.append("SELECT ");
        builderNewStringBuilder.append("*");
        builderNewStringBuilder.append(" FROM resources LEFT JOIN resource_categories ON resources.");
        builderNewStringBuilder.append("resourcesCategoryId");
        builderNewStringBuilder.append(" = resource_categories.");
        builderNewStringBuilder.append("id");
        builderNewStringBuilder.append(" WHERE ");
        builderNewStringBuilder.append("eventComponentId");
        builderNewStringBuilder.append(" in (");
        // One placeholder per id: for ids 4, 7 and 9 the tail reads "in (?,?,?)"; an empty
        // component list gives "in ()" and no bound arguments.
        int size = arrayList.size();
        StringUtil.appendPlaceholders(builderNewStringBuilder, size);
        builderNewStringBuilder.append(")");
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire(builderNewStringBuilder.toString(), size + 0);
        // SQLite argument indexes start at 1, so ids are bound to slots 1, 2, 3 and so on in list
        // order, matching the placeholders.
        int i = 1;
        Iterator idIterator = arrayList.iterator();
        while (idIterator.hasNext()) {
            Integer num = (Integer) idIterator.next();
            if (num == null) {
                roomSQLiteQueryAcquire.bindNull(i);
            } else {
                roomSQLiteQueryAcquire.bindLong(i, num.intValue());
            }
            i++;
        }
        // The query runs only when the Single is subscribed, and its rows pass through the mapper
        // before reaching the caller.
        return new SingleMap(RxRoom.createSingle(new ResourceQueryTask(resourceDao,
                roomSQLiteQueryAcquire, 2)), new IndexedUserMapper(12,
                new ResourcesStorage$getResourcesFromComponents$2()));
    }

    @Override
    public final Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body) {
        final ResourceCategoryDao resourceCategoryDao = this.categoryDao;
        int i = body.component.id;
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM resource_categories WHERE eventComponentId=?", 1);
        roomSQLiteQueryAcquire.bindLong(1, (long) i);
        final int i2 = 0;
        return new SingleMap(RxRoom.createSingle(new ResourceCategoryQueryCallable(resourceCategoryDao,
                roomSQLiteQueryAcquire, i2)), new IndexedUserMapper(8,
                ResourcesStorage$isComponentDataLoaded$1.INSTANCE));
    }

    @Override
    public final Single loadResources(final LoadResourcesDomainBody body) {
        final Single singleMapLibrary = new SingleMap(new SingleDoOnSuccess(((RestApiManager) this.api).getResources(body),
                new IndexedUserMapper(10, new ResourcesStorage$loadResources$1(this, body))),
                new IndexedUserMapper(11, ResourcesStorage$loadResources$2.INSTANCE));
        return singleMapLibrary;
    }

    @Override
    public final Observable observeResources(final int componentId) {
        final ResourceCategoryDao resourceCategoryDao = this.categoryDao;
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM resource_categories WHERE eventComponentId=?", 1);
        roomSQLiteQueryAcquire.bindLong(1, (long) componentId);
        // resources is listed though the SQL reads only resource_categories, so writes to either
        // table re-run the query and emit again; true makes RxRoom run the callable inside a
        // transaction.
        final Observable observableMapLibrary = new ObservableMap(RxRoom.createObservable(resourceCategoryDao.__db,
                true, new String[]{"resources", "resource_categories"}, new ResourceCategoryQueryCallable(resourceCategoryDao,
                        roomSQLiteQueryAcquire, 1)), new IndexedUserMapper(9, new
                ResourcesStorage$observeResources$1()));
        return observableMapLibrary;
    }

    @Override
    public final Single searchResources(ResourcesSearchParams searchParams) {
        Single singleMapLibrary;
        // With isTypedHere set, the search is also limited to searchParams.resourceCategoryId;
        // otherwise every category of the component is searched.
        if (searchParams.isTypedHere) {
            final ResourceDao resourceDao = this.resourcesDao;
            int i = searchParams.componentId;
            String str = searchParams.query;
            // '%' || ? || '%' turns the query into a substring pattern, so "map" becomes "%map%"
            // and matches a title such as "Site map".
            final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT "
                    + "resources.* FROM resources LEFT JOIN resource_categories ON resources"
                    + ".resourcesCategoryId=resource_categories.id WHERE eventComponentId=?" +
                    " AND resourcesCategoryId=? AND (title LIKE '%' || ? || '%' )", 3);
            roomSQLiteQueryAcquire.bindLong(1, (long) i);
            roomSQLiteQueryAcquire.bindLong(2, (long) searchParams.resourceCategoryId);
            // A null query binds NULL; concatenating with NULL yields NULL, so LIKE matches no
            // row.
            if (str == null) {
                roomSQLiteQueryAcquire.bindNull(3);
            } else {
                roomSQLiteQueryAcquire.bindString(3, str);
            }
            singleMapLibrary = RxRoom.createSingle(new ResourceQueryTask(resourceDao,
                    roomSQLiteQueryAcquire, 1));
        } else {
            final ResourceDao resourceDao2 = this.resourcesDao;
            int i2 = searchParams.componentId;
            String str2 = searchParams.query;
            final RoomSQLiteQuery roomSQLiteQueryAcquire2 = RoomSQLiteQuery.acquire("SELECT "
                    + "resources.* FROM resources LEFT JOIN resource_categories ON resources"
                    + ".resourcesCategoryId=resource_categories.id WHERE eventComponentId=?" +
                    " AND (title LIKE '%' || ? || '%' )", 2);
            roomSQLiteQueryAcquire2.bindLong(1, (long) i2);
            if (str2 == null) {
                roomSQLiteQueryAcquire2.bindNull(2);
            } else {
                roomSQLiteQueryAcquire2.bindString(2, str2);
            }
            singleMapLibrary = RxRoom.createSingle(new ResourceQueryTask(resourceDao2,
                    roomSQLiteQueryAcquire2, 0));
        }
        // Both branches share one final mapper, so results take the same shape whichever query
        // ran.
        return new SingleMap(singleMapLibrary, new IndexedUserMapper(7,
                new ResourcesStorage$searchResources$1()));
    }
}
