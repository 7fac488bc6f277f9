/*
 * Backs the lead-scan repository with a Room database and a REST client, and turns each repository
 * call into an RxJava Single or Observable. Server-backed operations send the request first. They
 * run a further step through doOnSuccess only if the request succeeds, then map the response for
 * the caller. Local-only operations wrap an ActionCallable in fromCallable, so the work runs at
 * subscription. Observe methods build Room queries whose Observables re-run whenever a listed
 * table changes, then filter and map each emission. Rows keyed by the negated form id are shared
 * by moveFormFields, observeEditableTormeTorForm and updateTormeTorForm.
 */
package com.quaderel.data.storage.tormetor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.rest.RestDataRepository;
import app.common.ActionCallable;
import app.data.tormetor.TormeTorFormInsertModel;
import app.database.tormetor.TormeTorDao;
import app.database.tormetor.TormeTorFormDao;
import app.database.tormetor.TormeTorFormFieldDao;
import app.database.tormetor.TormeTorFormQuery;
import app.database.tormetor.TormeTorQuery;
import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import app.tormetor.AddNewFieldToLeadFormDomainBody;
import app.tormetor.DeleteLeadDomainBody;
import app.tormetor.DeleteTormeTorDraftFormDomainBody;
import app.tormetor.DeleteTormeTorFormDomainBody;
import app.tormetor.EditLeadDomainBody;
import app.tormetor.LoadTormeTorFormsDomainBody;
import app.tormetor.LoadLeadScansDomainBody;
import app.tormetor.MoveTormeTorFieldDomainBody;
import app.tormetor.ObserveEditableLeadFormDomainBody;
import app.tormetor.ObserveLeadDomainBody;
import app.tormetor.ObserveTormeTorFormDomainBody;
import app.tormetor.ObserveTormeTorFormsDomainBody;
import app.tormetor.ObserveLeadScansDomainBody;
import app.tormetor.SaveLeadDomainBody;
import app.tormetor.SaveTormeTorFormDomainBody;
import app.tormetor.SetTormeTorFormToEditDomainBody;
import app.tormetor.UpdateDefaultTormeTorFormDomainBody;
import app.tormetor.UpdateTormeTorFormDomainBody;
import app.tormetor.sync.FunctionAdapter;
import app.tormetor.sync.TormeTorFormUpdater;
import app.tormetor.sync.PredicateFunctionAdapter;
import com.quaderel.domain.repository.LeadScanRepository;
import app.room.query.QueryTask;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFromCallable;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

/**
 * Holds the database, the REST client and three DAOs as public final fields. Many step objects
 * below are built with this instance, so they share the same database and DAOs.
 */
public final class TormeTorStorage implements LeadScanRepository {

    /**
     * Within this class it is used directly only by runTransaction, which needs the RoomDB to open
     * a transaction; queries go through the DAOs instead.
     */
    public final RoomDB database;
    /**
     * Declared as the interface type, but every direct server call in this class casts it to
     * RestApiManager, so any other implementation makes those methods throw ClassCastException
     * when called.
     */
    public final RestDataRepository restApi;

    /**
     * Backs the lead_scans queries built in observeLead, observeLeadScans and
     * isComponentDataLoaded.
     */
    public final TormeTorDao tormeTorDao;
    /**
     * Serves lead_scan_forms rows, both through raw queries built here and through its
     * observeFormById and observeFormByIdSingle helpers.
     */
    public final TormeTorFormDao tormeTorFormDao;
    /**
     * Only moveFormFields queries it directly in this class, reading the field rows of an editable
     * copy.
     */
    public final TormeTorFormFieldDao tormeTorFormFieldDao;

    public TormeTorStorage(RoomDB database,
                           RestDataRepository restapi,
                           TormeTorDao tormeTorDao,
                           TormeTorFormDao tormeTorFormDao,
                           TormeTorFormFieldDao tormeTorFormFieldDao) {
        // No null checks are made, so a null DAO or client shows up only when a method that uses
        // it runs.
        this.database = database;
        this.restApi = restapi;
        this.tormeTorDao = tormeTorDao;
        this.tormeTorFormDao = tormeTorFormDao;
        this.tormeTorFormFieldDao = tormeTorFormFieldDao;
    }

    /**
     * Runs a TormeTorFormUpdater inside one Room transaction, so its writes are committed together
     * or, if it throws, rolled back together. The call is synchronous and blocks the calling
     * thread until the transaction ends.
     */
    public static void runTransaction(
            int componentId,
            TormeTorFormInsertModel form,
            TormeTorStorage storage,
            boolean isDraft, boolean isDefault) {
        TormeTorFormUpdater updater = new TormeTorFormUpdater(componentId, form, storage, isDraft, isDefault);
        storage.database.runInTransaction(updater);
    }

    @Override
    public Single addNewFieldToEditableForm(AddNewFieldToLeadFormDomainBody body) {
        // The editable form is changed in the database only, with no server call. The change
        // reaches the server later through updateTormeTorForm.
        ActionCallable callable = new ActionCallable(8, this, body);
        // fromCallable defers the ActionCallable until subscription, and an exception it throws
        // becomes the Single's error instead of escaping this method.
        SingleFromCallable fromCallable = new SingleFromCallable(callable);
        TormeTorStorage$addNewFieldToEditableForm$2 mapper = TormeTorStorage$addNewFieldToEditableForm$2.INSTANCE;
        FunctionAdapter mapperAdapter = new FunctionAdapter(7, mapper);
        // If the callable fails, the mapper is skipped and the error goes straight to the
        // subscriber.
        return new SingleMap(fromCallable, mapperAdapter);
    }

    @Override
    public Single createTormeTorForm(SaveTormeTorFormDomainBody body) {
        // Id 0 is read here, the id a form has before it gets a server id, as in the local-only
        // branch of deleteTormeTorForm. A new form is built from that row rather than from
        // scratch.
        Single formSingle = tormeTorFormDao.observeFormByIdSingle(0);
        TormeTorStorage$createTormeTorForm$1 firstStep = TormeTorStorage$createTormeTorForm$1.INSTANCE;
        PredicateFunctionAdapter firstAdapter = new PredicateFunctionAdapter(2, firstStep);
        Single mapped = new SingleMap(formSingle, firstAdapter);
        TormeTorStorage$createTormeTorForm$2 secondStep = new TormeTorStorage$createTormeTorForm$2(this, body);
        PredicateFunctionAdapter secondAdapter = new PredicateFunctionAdapter(3, secondStep);
        // flatMap lets the second step return its own Single, which must succeed before anything
        // after it runs. Its value, not the form row, is what the later steps receive.
        Single chained = new SingleFlatMap(mapped, secondAdapter);
        TormeTorStorage$createTormeTorForm$3 thirdStep = new TormeTorStorage$createTormeTorForm$3(this, body);
        PredicateFunctionAdapter thirdAdapter = new PredicateFunctionAdapter(4, thirdStep);
        // The third step sees the second step's value and runs only on success. If it throws, the
        // subscriber receives that error instead of the mapped value.
        Single flattened = new SingleDoOnSuccess(chained, thirdAdapter);
        TormeTorStorage$createTormeTorForm$4 mapper = TormeTorStorage$createTormeTorForm$4.INSTANCE;
        PredicateFunctionAdapter mapperAdapter = new PredicateFunctionAdapter(5, mapper);
        return new SingleMap(flattened, mapperAdapter);
    }

    @Override
    public Single deleteFieldFromEditableForm(CustomFormFieldDomainModel field) {
        // The field is removed from the editable copy locally, and the published form is untouched
        // until updateTormeTorForm runs.
        ActionCallable callable = new ActionCallable(10, field, this);
        // As in addNewFieldToEditableForm, the callable runs only when subscribed, and a failure
        // in it skips the mapper.
        SingleFromCallable fromCallable = new SingleFromCallable(callable);
        TormeTorStorage$deleteFieldFromEditableForm$2 mapper = TormeTorStorage$deleteFieldFromEditableForm$2.INSTANCE;
        FunctionAdapter mapperAdapter = new FunctionAdapter(12, mapper);
        return new SingleMap(fromCallable, mapperAdapter);
    }

    @Override
    public Single deleteLead(DeleteLeadDomainBody body) {
        // The request comes first. If it fails, the step built below never runs and the error
        // reaches the subscriber unchanged.
        Single request = ((RestApiManager) restApi).deleteLead(body);
        TormeTorStorage$deleteLead$1 saveStep = new TormeTorStorage$deleteLead$1(this, body);
        PredicateFunctionAdapter saveAdapter = new PredicateFunctionAdapter(17, saveStep);
        // doOnSuccess does not replace the value, so the mapper still receives the server response
        // after the step has run.
        Single flattened = new SingleDoOnSuccess(request, saveAdapter);
        TormeTorStorage$deleteLead$2 mapper = TormeTorStorage$deleteLead$2.INSTANCE;
        PredicateFunctionAdapter mapperAdapter = new PredicateFunctionAdapter(18, mapper);
        return new SingleMap(flattened, mapperAdapter);
    }

    @Override
    public Single deleteTormeTorDraftForm(DeleteTormeTorDraftFormDomainBody body) {
        // No REST request is built in this method; the callable does the work at subscription.
        ActionCallable callable = new ActionCallable(7, this, body);
        SingleFromCallable fromCallable = new SingleFromCallable(callable);
        TormeTorStorage$deleteTormeTorDraftForm$2 mapper = TormeTorStorage$deleteTormeTorDraftForm$2.INSTANCE;
        FunctionAdapter mapperAdapter = new FunctionAdapter(6, mapper);
        return new SingleMap(fromCallable, mapperAdapter);
    }

    @Override
    public Single deleteTormeTorForm(DeleteTormeTorFormDomainBody body) {
        Single result;
        // A form without a server id is only removed locally
        if (body.leadFormId == 0) {
            ActionCallable callable = new ActionCallable(6, this, body);
            SingleFromCallable fromCallable = new SingleFromCallable(callable);
            TormeTorStorage$deleteTormeTorForm$2 mapper = TormeTorStorage$deleteTormeTorForm$2.INSTANCE;
            PredicateFunctionAdapter mapperAdapter = new PredicateFunctionAdapter(21, mapper);
            result = new SingleMap(fromCallable, mapperAdapter);
        } else {
            // Any non-zero id, including a negative one, takes this branch. Example: leadFormId 15
            // sends a delete request for 15, and the step built with this body runs only after
            // that request succeeds; a failed request skips it.
            Single request = ((RestApiManager) restApi).deleteTormeTorForm(body);
            TormeTorStorage$deleteTormeTorForm$3 saveStep = new TormeTorStorage$deleteTormeTorForm$3(this, body);
            PredicateFunctionAdapter saveAdapter = new PredicateFunctionAdapter(22, saveStep);
            Single flattened = new SingleDoOnSuccess(request, saveAdapter);
            TormeTorStorage$deleteTormeTorForm$4 mapper = TormeTorStorage$deleteTormeTorForm$4.INSTANCE;
            PredicateFunctionAdapter mapperAdapter = new PredicateFunctionAdapter(23, mapper);
            result = new SingleMap(flattened, mapperAdapter);
        }
        return result;
    }

    @Override
    public Single editLead(EditLeadDomainBody body) {
        // Unlike deleteLead, the step after the request is built without the body, so it has only
        // the server response and this storage to work with.
        Single request = ((RestApiManager) restApi).editLead(body);
        TormeTorStorage$editLead$1 saveStep = new TormeTorStorage$editLead$1(this);
        PredicateFunctionAdapter saveAdapter = new PredicateFunctionAdapter(19, saveStep);
        Single flattened = new SingleDoOnSuccess(request, saveAdapter);
        TormeTorStorage$editLead$2 mapper = TormeTorStorage$editLead$2.INSTANCE;
        PredicateFunctionAdapter mapperAdapter = new PredicateFunctionAdapter(20, mapper);
        return new SingleMap(flattened, mapperAdapter);
    }

    @Override
    public Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body) {
        // body.component is dereferenced here, so a null component throws NullPointerException at
        // call time, not at subscription. No server call is made.
        int componentId = body.component.id;
        TormeTorDao dao = tormeTorDao;
        // The second argument to acquire is the count of ? placeholders, and binding indexes start
        // at 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lead_scans WHERE componentId=?", 1);
        query.bindLong(1, componentId);
        // This is a one-shot read. Unlike observeLeadScans on the same SQL, later inserts give no
        // new answer, so callers must call again to recheck.
        Single scans = RxRoom.createSingle(new TormeTorQuery(dao, query, 2));
        TormeTorStorage$isComponentDataLoaded$1 mapper = TormeTorStorage$isComponentDataLoaded$1.INSTANCE;
        FunctionAdapter mapperAdapter = new FunctionAdapter(9, mapper);
        return new SingleMap(scans, mapperAdapter);
    }

    @Override
    public Single loadTormeTorForms(LoadTormeTorFormsDomainBody body) {
        // The server request is made first. The step after it receives the response only on
        // success and also holds the request body.
        Single request = ((RestApiManager) restApi).loadTormeTorForms(body);
        TormeTorStorage$loadTormeTorForms$1 saveStep = new TormeTorStorage$loadTormeTorForms$1(body, this);
        PredicateFunctionAdapter saveAdapter = new PredicateFunctionAdapter(27, saveStep);
        Single flattened = new SingleDoOnSuccess(request, saveAdapter);
        TormeTorStorage$loadTormeTorForms$2 mapper = TormeTorStorage$loadTormeTorForms$2.INSTANCE;
        PredicateFunctionAdapter mapperAdapter = new PredicateFunctionAdapter(28, mapper);
        return new SingleMap(flattened, mapperAdapter);
    }

    @Override
    public Single loadLeadScans(LoadLeadScansDomainBody body) {
        // Same request-then-step pattern as loadTormeTorForms: a failed request leaves the step
        // unrun, and the caller gets the mapped response.
        Single request = ((RestApiManager) restApi).loadLeadScans(body);
        TormeTorStorage$loadLeadScans$1 saveStep = new TormeTorStorage$loadLeadScans$1(this, body);
        FunctionAdapter saveAdapter = new FunctionAdapter(15, saveStep);
        Single flattened = new SingleDoOnSuccess(request, saveAdapter);
        TormeTorStorage$loadLeadScans$2 mapper = TormeTorStorage$loadLeadScans$2.INSTANCE;
        FunctionAdapter mapperAdapter = new FunctionAdapter(16, mapper);
        return new SingleMap(flattened, mapperAdapter);
    }

    @Override
    public Single moveFormFields(MoveTormeTorFieldDomainBody body) {
        // Editable copies of forms are stored under the negated form id
        int editableFormId = -body.formId;
        TormeTorFormFieldDao dao = this.tormeTorFormFieldDao;
        // `order` is quoted because ORDER is an SQL keyword. Rows arrive sorted by ascending order
        // value. Example: for formId 42, the rows with tormeTorFormId -42 are read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lead_scan_form_fields WHERE tormeTorFormId=? ORDER BY `order`", 1);
        query.bindLong(1, editableFormId);
        // The read runs once, so the move step works on a snapshot taken at subscription.
        Single fields = RxRoom.createSingle(new QueryTask(10, dao, query));
        TormeTorStorage$moveFormFields$1 moveStep = new TormeTorStorage$moveFormFields$1(body, this);
        FunctionAdapter moveAdapter = new FunctionAdapter(13, moveStep);
        // The mapper receives the same list that was read, not a fresh read taken after the move
        // step.
        Single flattened = new SingleDoOnSuccess(fields, moveAdapter);
        TormeTorStorage$moveFormFields$2 mapper = TormeTorStorage$moveFormFields$2.INSTANCE;
        FunctionAdapter mapperAdapter = new FunctionAdapter(14, mapper);
        return new SingleMap(flattened, mapperAdapter);
    }

    @Override
    public io.reactivex.Observable observeDefaultTormeTorForm() {
        TormeTorFormDao dao = this.tormeTorFormDao;
        // With no ORDER BY, LIMIT 1 returns an unspecified row if more than one non-draft form has
        // isDefault = 1. Drafts never match.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lead_scan_forms WHERE isDefault = 1 AND isDraft = 0 LIMIT 1", 0);
        // lead_scan_form_fields is listed even though the SQL names only lead_scan_forms, so any
        // change to a field row also re-runs the query and emits again.
        String[] tables = {"lead_scan_form_fields", "lead_scan_forms"};
        TormeTorFormQuery formQuery = new TormeTorFormQuery(dao, query, 2);
        // The false argument tells Room not to wrap each re-run of the query in a transaction.
        Observable forms = RxRoom.createObservable(dao.__db, false, tables, formQuery);
        TormeTorStorage$observeDefaultTormeTorForm$1 filter = TormeTorStorage$observeDefaultTormeTorForm$1.INSTANCE;
        PredicateFunctionAdapter filterAdapter = new PredicateFunctionAdapter(24, filter);
        // Emissions the filter rejects are dropped, so a subscriber may receive nothing until a
        // row passes it.
        io.reactivex.Observable filtered = new io.reactivex.internal.operators.observable.ObservableFilter(forms, filterAdapter);
        TormeTorStorage$observeDefaultTormeTorForm$2 firstMapper = TormeTorStorage$observeDefaultTormeTorForm$2.INSTANCE;
        PredicateFunctionAdapter firstMapperAdapter = new PredicateFunctionAdapter(25, firstMapper);
        io.reactivex.Observable mapped = new io.reactivex.internal.operators.observable.ObservableMap(filtered, firstMapperAdapter);
        TormeTorStorage$observeDefaultTormeTorForm$3 secondMapper = new TormeTorStorage$observeDefaultTormeTorForm$3();
        PredicateFunctionAdapter secondMapperAdapter = new PredicateFunctionAdapter(26, secondMapper);
        return new io.reactivex.internal.operators.observable.ObservableMap(mapped, secondMapperAdapter);
    }

    @Override
    public io.reactivex.Observable observeEditableTormeTorForm(ObserveEditableLeadFormDomainBody body) {
        // The same negated-id rule as moveFormFields and updateTormeTorForm applies. Example: form
        // 42 is edited through the row with lead_scan_form_id -42. Changing the sign convention in
        // one method but not the others would split a form from its editable copy.
        int editableFormId = -body.tormeTorFormId;
        TormeTorFormDao dao = this.tormeTorFormDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lead_scan_forms WHERE lead_scan_form_id=? LIMIT 1", 1);
        query.bindLong(1, editableFormId);
        // The editable row is read once. Later changes reach the caller only through the
        // Observable that the next step builds.
        Single form = RxRoom.createSingle(new TormeTorFormQuery(dao, query, 1));
        TormeTorStorage$observeEditableTormeTorForm$1 observeStep = new TormeTorStorage$observeEditableTormeTorForm$1(this, body);
        PredicateFunctionAdapter observeAdapter = new PredicateFunctionAdapter(13, observeStep);
        // flatMapObservable switches from the one-time read to the Observable returned by the
        // step, and the filter and maps below apply to that stream.
        SingleFlatMapObservable observed = new SingleFlatMapObservable(form, observeAdapter);
        TormeTorStorage$observeEditableTormeTorForm$2 filter = TormeTorStorage$observeEditableTormeTorForm$2.INSTANCE;
        PredicateFunctionAdapter filterAdapter = new PredicateFunctionAdapter(14, filter);
        io.reactivex.Observable filtered = new io.reactivex.internal.operators.observable.ObservableFilter(observed, filterAdapter);
        TormeTorStorage$observeEditableTormeTorForm$3 firstMapper = TormeTorStorage$observeEditableTormeTorForm$3.INSTANCE;
        PredicateFunctionAdapter firstMapperAdapter = new PredicateFunctionAdapter(15, firstMapper);
        io.reactivex.Observable mapped = new io.reactivex.internal.operators.observable.ObservableMap(filtered, firstMapperAdapter);
        TormeTorStorage$observeEditableTormeTorForm$4 secondMapper = new TormeTorStorage$observeEditableTormeTorForm$4();
        PredicateFunctionAdapter secondMapperAdapter = new PredicateFunctionAdapter(16, secondMapper);
        return new io.reactivex.internal.operators.observable.ObservableMap(mapped, secondMapperAdapter);
    }

    @Override
    public io.reactivex.Observable observeLead(ObserveLeadDomainBody body) {
        TormeTorDao dao = tormeTorDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lead_scans WHERE userIdentityToken=? AND componentId=? LIMIT 1", 2);
        // A null token binds SQL NULL. Because userIdentityToken = NULL is never true in SQL, no
        // row matches in that case.
        String userIdentityToken = body.userUuid;
        if (userIdentityToken == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userIdentityToken);
        }
        query.bindLong(2, body.componentId);
        String[] tables = {"lead_scans"};
        TormeTorQuery scanQuery = new TormeTorQuery(dao, query, 1);
        // Only lead_scans is watched, so any write to that table re-runs this query, even a write
        // to another user's or component's rows.
        Observable leads = RxRoom.createObservable(dao.database, false, tables, scanQuery);
        TormeTorStorage$observeLead$1 mapper = TormeTorStorage$observeLead$1.INSTANCE;
        FunctionAdapter mapperAdapter = new FunctionAdapter(5, mapper);
        return new io.reactivex.internal.operators.observable.ObservableMap(leads, mapperAdapter);
    }

    @Override
    public io.reactivex.Observable observeTormeTorForm(ObserveTormeTorFormDomainBody body) {
        Integer formId = body.tormeTorFormId;
        // Unboxing throws NullPointerException when tormeTorFormId is null, and it does so at call
        // time.
        int intValue = formId;
        // Unlike the other observe methods, the Observable comes from the DAO's own helper rather
        // than from a query built here.
        Observable form = tormeTorFormDao.observeFormById(intValue);
        TormeTorStorage$observeTormeTorForm$1 filter = TormeTorStorage$observeTormeTorForm$1.INSTANCE;
        PredicateFunctionAdapter filterAdapter = new PredicateFunctionAdapter(8, filter);
        io.reactivex.Observable filtered = new io.reactivex.internal.operators.observable.ObservableFilter(form, filterAdapter);
        TormeTorStorage$observeTormeTorForm$2 firstMapper = TormeTorStorage$observeTormeTorForm$2.INSTANCE;
        PredicateFunctionAdapter firstMapperAdapter = new PredicateFunctionAdapter(9, firstMapper);
        io.reactivex.Observable mapped = new io.reactivex.internal.operators.observable.ObservableMap(filtered, firstMapperAdapter);
        TormeTorStorage$observeTormeTorForm$3 secondMapper = new TormeTorStorage$observeTormeTorForm$3();
        PredicateFunctionAdapter secondMapperAdapter = new PredicateFunctionAdapter(10, secondMapper);
        return new io.reactivex.internal.operators.observable.ObservableMap(mapped, secondMapperAdapter);
    }

    @Override
    public io.reactivex.Observable observeTormeTorForms(ObserveTormeTorFormsDomainBody body) {
        TormeTorFormDao dao = this.tormeTorFormDao;
        // The SQL has no isDraft condition, so drafts are included: every row with this
        // componentId is returned on each emission.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lead_scan_forms WHERE componentId=?", 1);
        query.bindLong(1, body.componentId);
        // Both tables are listed for the same reason as in observeDefaultTormeTorForm, so that
        // field edits also re-emit the list of forms.
        String[] tables = {"lead_scan_form_fields", "lead_scan_forms"};
        TormeTorFormQuery formQuery = new TormeTorFormQuery(dao, query, 4);
        Observable forms = RxRoom.createObservable(dao.__db, false, tables, formQuery);
        TormeTorStorage$observeTormeTorForms$1 firstMapper = TormeTorStorage$observeTormeTorForms$1.INSTANCE;
        FunctionAdapter firstMapperAdapter = new FunctionAdapter(3, firstMapper);
        io.reactivex.Observable mapped = new io.reactivex.internal.operators.observable.ObservableMap(forms, firstMapperAdapter);
        TormeTorStorage$observeTormeTorForms$2 secondMapper = new TormeTorStorage$observeTormeTorForms$2();
        FunctionAdapter secondMapperAdapter = new FunctionAdapter(4, secondMapper);
        return new io.reactivex.internal.operators.observable.ObservableMap(mapped, secondMapperAdapter);
    }

    @Override
    public io.reactivex.Observable observeLeadScans(ObserveLeadScansDomainBody body) {
        TormeTorDao dao = tormeTorDao;
        // Same SQL as isComponentDataLoaded, but kept live: each write to lead_scans re-runs it
        // and passes the full list through both mappers.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lead_scans WHERE componentId=?", 1);
        query.bindLong(1, body.componentId);
        String[] tables = {"lead_scans"};
        TormeTorQuery scanQuery = new TormeTorQuery(dao, query, 0);
        Observable scans = RxRoom.createObservable(dao.database, false, tables, scanQuery);
        TormeTorStorage$observeLeadScans$1 firstMapper = new TormeTorStorage$observeLeadScans$1();
        FunctionAdapter firstMapperAdapter = new FunctionAdapter(10, firstMapper);
        io.reactivex.Observable mapped = new io.reactivex.internal.operators.observable.ObservableMap(scans, firstMapperAdapter);
        TormeTorStorage$observeLeadScans$2 secondMapper = TormeTorStorage$observeLeadScans$2.INSTANCE;
        FunctionAdapter secondMapperAdapter = new FunctionAdapter(11, secondMapper);
        return new io.reactivex.internal.operators.observable.ObservableMap(mapped, secondMapperAdapter);
    }

    @Override
    public Single saveLead(SaveLeadDomainBody body) {
        // The lead is sent to the server before any local step runs. If the request fails, its
        // error reaches the subscriber and the step is skipped.
        Single request = ((RestApiManager) restApi).saveLead(body);
        TormeTorStorage$saveLead$1 saveStep = new TormeTorStorage$saveLead$1(this);
        PredicateFunctionAdapter saveAdapter = new PredicateFunctionAdapter(6, saveStep);
        Single flattened = new SingleDoOnSuccess(request, saveAdapter);
        TormeTorStorage$saveLead$2 mapper = TormeTorStorage$saveLead$2.INSTANCE;
        PredicateFunctionAdapter mapperAdapter = new PredicateFunctionAdapter(7, mapper);
        return new SingleMap(flattened, mapperAdapter);
    }

    @Override
    public Single setAsFormToEdit(SetTormeTorFormToEditDomainBody body) {
        // No REST request is built here. The work runs in the callable at subscription, and this
        // method does not wrap it in runTransaction.
        ActionCallable callable = new ActionCallable(9, this, body);
        SingleFromCallable fromCallable = new SingleFromCallable(callable);
        TormeTorStorage$setAsFormToEdit$2 mapper = TormeTorStorage$setAsFormToEdit$2.INSTANCE;
        FunctionAdapter mapperAdapter = new FunctionAdapter(8, mapper);
        return new SingleMap(fromCallable, mapperAdapter);
    }

    @Override
    public Single updateDefaultTormeTorForm(UpdateDefaultTormeTorFormDomainBody body) {
        // The default flag is changed locally only after the server request succeeds, so
        // observeDefaultTormeTorForm reflects the server-confirmed choice.
        Single request = ((RestApiManager) restApi).updateDefaultTormeTorForm(body);
        TormeTorStorage$updateDefaultTormeTorForm$1 saveStep = new TormeTorStorage$updateDefaultTormeTorForm$1(this, body);
        PredicateFunctionAdapter saveAdapter = new PredicateFunctionAdapter(11, saveStep);
        Single flattened = new SingleDoOnSuccess(request, saveAdapter);
        TormeTorStorage$updateDefaultTormeTorForm$2 mapper = TormeTorStorage$updateDefaultTormeTorForm$2.INSTANCE;
        PredicateFunctionAdapter mapperAdapter = new PredicateFunctionAdapter(12, mapper);
        return new SingleMap(flattened, mapperAdapter);
    }

    @Override
    public Single updateTormeTorForm(UpdateTormeTorFormDomainBody body) {
        // Example: updating form 42 reads the row with id -42, not row 42.
        int editableFormId = -body.tormeTorFormId;
        Single formSingle = tormeTorFormDao.observeFormByIdSingle(editableFormId);
        TormeTorStorage$updateTormeTorForm$1 firstStep = TormeTorStorage$updateTormeTorForm$1.INSTANCE;
        PredicateFunctionAdapter firstAdapter = new PredicateFunctionAdapter(29, firstStep);
        Single mapped = new SingleMap(formSingle, firstAdapter);
        TormeTorStorage$updateTormeTorForm$2 secondStep = new TormeTorStorage$updateTormeTorForm$2(this, body);
        FunctionAdapter secondAdapter = new FunctionAdapter(0, secondStep);
        // The Single from the second step must succeed before the third step runs. If it fails,
        // the third step and the mapper are skipped.
        Single chained = new SingleFlatMap(mapped, secondAdapter);
        TormeTorStorage$updateTormeTorForm$3 thirdStep = new TormeTorStorage$updateTormeTorForm$3(this, body);
        FunctionAdapter thirdAdapter = new FunctionAdapter(1, thirdStep);
        // The third step receives the second step's result, and the mapper then sees that same
        // value unchanged.
        Single flattened = new SingleDoOnSuccess(chained, thirdAdapter);
        TormeTorStorage$updateTormeTorForm$4 mapper = TormeTorStorage$updateTormeTorForm$4.INSTANCE;
        FunctionAdapter mapperAdapter = new FunctionAdapter(2, mapper);
        return new SingleMap(flattened, mapperAdapter);
    }
}
