/*
 * Exposes form data by combining REST calls with a local Room forms table. loadForms and
 * submitForm each call the server, run a store callback with the response, and then map it for the
 * caller. isComponentDataLoaded reads a component's forms once, while observeForm and observeForms
 * re-emit whenever the forms table changes. The three injected collaborators are fixed at
 * construction, and no mutable state is shared between calls.
 */
package com.quaderel.data.storage.forms;

import adapters.FunctionAdapter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import data.database.forms.FormDaoImpl;
import data.database.forms.FormsQueryCallable;

import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.quaderel.data.rest.RestDataRepository;

import com.quaderel.domain.repository.FormsRepository;

import app.domain.body.LoadFormsDomainBody;
import app.domain.body.ObserveFormDomainBody;
import app.domain.body.ObserveFormsDomainBody;
import app.domain.body.SubmitFormDomainBody;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

public final class FormsStorage implements FormsRepository {
    public final RoomDB database;
    public final RestDataRepository restApi;
    /**
     * Every query below runs through this DAO, and the observe methods also use its database for
     * change tracking.
     */
    public final FormDaoImpl formDao;

    public FormsStorage(RoomDB roomDB, FormDaoImpl formDaoImpl, RestDataRepository restDataRepository) {
        this.restApi = restDataRepository;
        this.database = roomDB;
        this.formDao = formDaoImpl;
    }

    @Override
    public Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody) {
        int componentId = checkIfComponentDataIsLoadedDomainBody.component.id;
        FormDaoImpl formDao = this.formDao;
        // The placeholder count given to acquire must match the number of ? marks, and binding is
        // 1-based. The column name is backticked because ORDER is an SQL keyword.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM forms WHERE componentId=? ORDER BY `order` ASC", 1);
        query.bindLong(1, componentId);
        // createSingle runs the query once per subscription. Later writes do not re-run it, unlike
        // the observe methods.
        Single single = RxRoom.createSingle(new FormsQueryCallable(formDao, query, 1));
        FormsStorage$isComponentDataLoaded$1 mapper = FormsStorage$isComponentDataLoaded$1.INSTANCE;
        FunctionAdapter mapAdapter = new FunctionAdapter(15, mapper);
        // Callers receive the mapper's output, not the raw rows.
        return new SingleMap(single, mapAdapter);
    }

    @Override
    public Single loadForms(LoadFormsDomainBody loadFormsDomainBody) {
        // The cast requires restApi to be a RestApiManager; any other implementation makes this
        // throw ClassCastException.
        Single request = ((RestApiManager) restApi).getForms(loadFormsDomainBody);
        FormsStorage$loadForms$1 saveForms = new FormsStorage$loadForms$1(this, loadFormsDomainBody);
        FunctionAdapter saveAdapter = new FunctionAdapter(16, saveForms);
        // SingleDoOnSuccess hands the response to the save callback and then passes the same
        // response on, so local storage is written before the map below. On a network error the
        // callback is skipped and the error reaches the subscriber unmapped.
        Single flatMapped = new SingleDoOnSuccess(request, saveAdapter);
        FormsStorage$loadForms$2 mapper = FormsStorage$loadForms$2.INSTANCE;
        FunctionAdapter mapAdapter = new FunctionAdapter(17, mapper);
        return new SingleMap(flatMapped, mapAdapter);
    }

    @Override
    public Observable observeForm(ObserveFormDomainBody observeFormDomainBody) {
        FormDaoImpl formDao = this.formDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM forms WHERE id=? LIMIT 1", 1);
        query.bindLong(1, observeFormDomainBody.formId);
        String[] tables = {"forms"};
        FormsQueryCallable callable = new FormsQueryCallable(formDao, query, 2);
        // The observable emits on subscribe and again after every write to the forms table,
        // including writes to other forms, because Room tracks invalidation per table.
        Observable observable = RxRoom.createObservable(formDao.database, false, tables, callable);
        FormsStorage$observeForm$1 mapper = FormsStorage$observeForm$1.INSTANCE;
        FunctionAdapter mapAdapter = new FunctionAdapter(12, mapper);
        Observable mapped = new ObservableMap(observable, mapAdapter);
        FormsStorage$observeForm$2 toDomain = new FormsStorage$observeForm$2();
        FunctionAdapter toDomainAdapter = new FunctionAdapter(13, toDomain);
        return new ObservableMap(mapped, toDomainAdapter);
    }

    @Override
    public Observable observeForms(ObserveFormsDomainBody observeFormsDomainBody) {
        FormDaoImpl formDao = this.formDao;
        // title breaks ties. Two forms that both have order 1 and are titled B and A come out as
        // A, then B.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM forms WHERE componentId=? ORDER BY `order` ASC, title ASC", 1);
        query.bindLong(1, observeFormsDomainBody.componentId);
        String[] tables = {"forms"};
        FormsQueryCallable callable = new FormsQueryCallable(formDao, query, 0);
        Observable observable = RxRoom.createObservable(formDao.database, false, tables, callable);
        FormsStorage$observeForms$1 toDomain = new FormsStorage$observeForms$1();
        FunctionAdapter toDomainAdapter = new FunctionAdapter(14, toDomain);
        return new ObservableMap(observable, toDomainAdapter);
    }

    @Override
    public Single submitForm(SubmitFormDomainBody submitFormDomainBody) {
        Single request = ((RestApiManager) restApi).submitForm(submitFormDomainBody);
        FormsStorage$submitForm$1 saveForm = new FormsStorage$submitForm$1(this);
        FunctionAdapter saveAdapter = new FunctionAdapter(10, saveForm);
        // As in loadForms, the store step runs only after a successful submit and before mapping.
        Single flatMapped = new SingleDoOnSuccess(request, saveAdapter);
        FormsStorage$submitForm$2 mapper = FormsStorage$submitForm$2.INSTANCE;
        FunctionAdapter mapAdapter = new FunctionAdapter(11, mapper);
        return new SingleMap(flatMapped, mapAdapter);
    }
}
