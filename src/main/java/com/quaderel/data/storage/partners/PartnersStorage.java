/*
 * Serves partner data from Room queries over partners, partners_categories and
 * partner_contact_persons, plus one REST load. Each read builds a RoomSQLiteQuery, binds its
 * arguments in slot order, wraps it in a callable for RxRoom and maps the rows through a mapper
 * specific to that method. loadPartners is the only network call: on success LoadPartnersMapper
 * receives this storage and the input, then LoadPartnersErrorHandler maps the emitted value.
 * observePartnerCategories is the only live query. The other reads build their Single with
 * RxRoom.createSingle, which runs its query when subscribed.
 */
package com.quaderel.data.storage.partners;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.StringUtil;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.component.model.ComponentDomainModel;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import io.reactivex.internal.operators.single.SingleMap;

import java.util.ArrayList;

import adapters.FunctionAdapter;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.collections.CollectionsKt;

import app.partners2.GetPartnersInput;
import app.partners2.LoadPartnersInput;
import app.partners2.ObservePartnerCategoriesInput;
import app.partners2.SearchPartnersFromComponentInput;

import app.db.partners.PartnerContactPersonDao;
import app.db.partners.PartnerDao;
import app.db.partners.PartnerQueryCallable;
import app.db.partners.PartnersCategoryDao;
import app.db.partners.PartnersCategoryQueryCallable;

import app.room.query.QueryTask;

import com.quaderel.data.rest.RestDataRepository;

import com.quaderel.domain.repository.PartnersRepository;

public final class PartnersStorage implements PartnersRepository {

    public final RestDataRepository api;
    public final RoomDB database;

    public final PartnerDao partnersDao;
    public final PartnersCategoryDao partnersCategoryDao;
    public final PartnerContactPersonDao contactPersonDao;

    public PartnersStorage(
            RoomDB database,
            PartnersCategoryDao partnersCategoryDao,
            PartnerContactPersonDao contactPersonDao,
            PartnerDao partnersDao,
            RestDataRepository api
    ) {
        this.api = api;
        this.database = database;
        this.partnersDao = partnersDao;
        this.partnersCategoryDao = partnersCategoryDao;
        this.contactPersonDao = contactPersonDao;
    }

    /**
     * Returns one partner's contact persons, sorted by their order column. The column is
     * backquoted because ORDER is an SQL keyword.
     */
    @Override
    public Single getContactPersonsForPartner(int partnerId) {
        PartnerContactPersonDao contactPersonDao = this.contactPersonDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM partner_contact_persons WHERE partnerId=? ORDER BY `order`",
                1
        );
        query.bindLong(1, partnerId);
        Single contactPersons = RxRoom.createSingle(new QueryTask(13, contactPersonDao, query));
        return new SingleMap(
                contactPersons,
                new FunctionAdapter(16, new ContactPersonsForPartnerMapper()));
    }


    /**
     * Looks up one partner by its id. ContactPersons and this lookup both bind the int id as a
     * long, which is how Room binds integer arguments.
     */
    @Override
    public Single getPartnerFromDatabase(int partnerId) {
        PartnerDao partnersDao = this.partnersDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM partners WHERE id=?", 1);
        query.bindLong(1, partnerId);
        Single partner = RxRoom.createSingle(new PartnerQueryCallable(partnersDao, query, 1));
        return new SingleMap(
                partner,
                new FunctionAdapter(17, new PartnerFromDatabaseMapper()));
    }

    /**
     * Finds every partner whose category belongs to any of the given components. The ids are
     * copied into a list first, so the placeholder count and the bindings come from the same
     * collection. collectionSizeOrDefault presizes that list with the collection's size, or with
     * 10 when the input is a plain Iterable.
     */
    @Override
    public Single getPartners(GetPartnersInput getPartnersInput) {
        Iterable<ComponentDomainModel> partnerComponents = getPartnersInput.partnerComponents;
        ArrayList<Integer> componentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(partnerComponents, 10));
        for (ComponentDomainModel model : partnerComponents) {
            componentIds.add(Integer.valueOf(model.id));
        }
        PartnerDao partnersDao = this.partnersDao;
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT ");
        builder.append("partners.*");
        builder.append(" FROM partners LEFT JOIN partners_categories ON partners_categories.id = partners.partnersCategoryId WHERE partners_categories.partnersComponentId IN (");
        int size = componentIds.size();
        // One placeholder per component id
        StringUtil.appendPlaceholders(builder, size);
        // For component ids 4 and 9, the SQL ends with IN (?,?) and acquire reserves two slots.
        // The loop below then binds slot 1 to 4 and slot 2 to 9. The slot count must match the
        // number of placeholders, or binding goes out of range.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 0);
        // Bind slots are 1-based, so index starts at 1 and advances once per id, keeping list
        // order.
        int index = 1;
        for (Integer componentId : componentIds) {
            if (componentId == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, componentId.intValue());
            }
            index++;
        }
        Single partners = RxRoom.createSingle(new PartnerQueryCallable(partnersDao, query, 0));
        return new SingleMap(
                partners,
                new FunctionAdapter(22, new PartnersMapper()));
    }

    /**
     * Reads only the categories stored locally for the component's id. IsComponentDataLoadedMapper
     * derives the answer from that list, so no network request is made here.
     */
    @Override
    public Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody) {
        int componentId = checkIfComponentDataIsLoadedDomainBody.component.id;
        PartnersCategoryDao partnersCategoryDao = this.partnersCategoryDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM partners_categories WHERE partnersComponentId=? ORDER BY `order`",
                1
        );
        query.bindLong(1, componentId);
        Single categories = RxRoom.createSingle(new PartnersCategoryQueryCallable(partnersCategoryDao, query, 1));
        return new SingleMap(
                categories,
                new FunctionAdapter(19, IsComponentDataLoadedMapper.INSTANCE));
    }

    /**
     * An error from the REST call skips LoadPartnersMapper and reaches the caller. Only a
     * successful response is handed to the mapper together with the input.
     */
    @Override
    public Single loadPartners(LoadPartnersInput loadPartnersInput) {
        Single loadAndStore = new SingleDoOnSuccess(
                ((RestApiManager) this.api)
                        .getPartners(loadPartnersInput.eventId, loadPartnersInput.partnersComponentId),
                new FunctionAdapter(20, new LoadPartnersMapper(this, loadPartnersInput)));
        return new SingleMap(
                loadAndStore,
                new FunctionAdapter(
                        21,
                        LoadPartnersErrorHandler.INSTANCE
                ));
    }

    @Override
    public Observable observePartnerCategories(ObservePartnerCategoriesInput observePartnerCategoriesInput) {
        PartnersCategoryDao partnersCategoryDao = this.partnersCategoryDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM partners_categories WHERE  partnersComponentId=? ORDER BY `order`",
                1
        );
        query.bindLong(1, observePartnerCategoriesInput.partnersComponentId);
        // A change to either table re-runs the query, so edits to partners rows also emit a fresh
        // category list even though only partners_categories columns are selected.
        String[] tables = {"partners", "partners_categories"};
        PartnersCategoryQueryCallable categoriesCallable = new PartnersCategoryQueryCallable(partnersCategoryDao, query, 0);
        // true runs each re-query inside a transaction. Every emission passes through
        // ObservePartnerCategoriesMapper.
        Observable categories = RxRoom.createObservable(partnersCategoryDao.database, true, tables, categoriesCallable);
        return new ObservableMap(
                categories,
                new FunctionAdapter(15, new ObservePartnerCategoriesMapper())
        );
    }

    @Override
    public Single searchPartnersFromComponent(SearchPartnersFromComponentInput searchPartnersFromComponentInput) {
        PartnerDao partnersDao = this.partnersDao;
        // Matches partners of one component whose name or subname contains the search text
        // anywhere. For example, "ab" matches "Cabin", because each pattern becomes %ab%.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT partners.* FROM partners LEFT JOIN partners_categories ON partners_categories.id = partners.partnersCategoryId WHERE partners_categories.partnersComponentId=? AND (partners.name LIKE '%' || ? || '%' OR partners.subname LIKE '%' || ? || '%' )",
                3
        );
        query.bindLong(1, searchPartnersFromComponentInput.componentId);
        String searchQuery = searchPartnersFromComponentInput.searchQuery;
        // The same search text is matched against name and subname
        if (searchQuery == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, searchQuery);
        }
        // When the search text is null, NULL is bound. In SQLite, '%' || NULL || '%' is NULL, so
        // neither LIKE is true and no partner matches.
        if (searchQuery == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, searchQuery);
        }
        Single partners = RxRoom.createSingle(new PartnerQueryCallable(partnersDao, query, 2));
        return new SingleMap(
                partners,
                new FunctionAdapter(18, new SearchPartnersFromComponentMapper()));
    }
}
