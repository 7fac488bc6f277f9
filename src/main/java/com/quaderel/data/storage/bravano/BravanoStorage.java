/*
 * Reads and refreshes bravano data for an event component, using a Room database and a REST
 * service. Each read binds its parameters into a pooled RoomSQLiteQuery, wraps a DAO callable in
 * an RxRoom Single or Observable, and maps the rows through a per-method function object, so no
 * SQL runs until something subscribes. The two observe methods re-run their query whenever Room
 * invalidates one of the tables they list, while the Single methods emit once. Only loading goes
 * to the network: the REST result passes through a save step before it is mapped.
 */
package com.quaderel.data.storage.bravano;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.ui.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import com.quaderel.data.rest.RestDataRepository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import app.room.query.QueryTask;

import com.quaderel.domain.repository.BravanoRepository;

import app.ixlebex.FunctionWrapper;

import vk.ExhibitorContactUserRequest;
import vk.ExhibitorIdParams;
import vk.BravanoLoadParams;
import vk.BravanoSearchParams;

import app.data.bravano.ExhibitorAttachmentDao;
import app.data.bravano.ExhibitorContactPersonDao;
import app.data.bravano.ExhibitorContactUserDao;
import app.data.bravano.ExhibitorDao;
import app.data.bravano.ExhibitorQueryCallable;

/**
 * Repository that serves bravano from the Room database and refreshes them from the REST
 * service; reads are lazy Rx streams, so nothing queries until subscribed.
 */
public final class BravanoStorage implements BravanoRepository {

    /**
     * Remote source; only loadBravano uses it, and it casts it to RestApiManager there.
     */
    public final RestDataRepository restService;

    public final RoomDB database;

    /**
     * Its database and queries back every read of the bravano table below.
     */
    public final ExhibitorDao exhibitorDao;
    public final ExhibitorContactPersonDao contactPersonDao;
    public final ExhibitorContactUserDao exhibitorContactUserDao;
    public final ExhibitorAttachmentDao attachmentDao;

    public BravanoStorage(RestDataRepository restDataRepository, RoomDB roomDB, ExhibitorDao exhibitorDao, ExhibitorContactPersonDao exhibitorContactPersonDao, ExhibitorContactUserDao exhibitorContactUserDao, ExhibitorAttachmentDao exhibitorAttachmentDao) {
        this.restService = restDataRepository;
        this.database = roomDB;
        this.exhibitorDao = exhibitorDao;
        this.contactPersonDao = exhibitorContactPersonDao;
        this.exhibitorContactUserDao = exhibitorContactUserDao;
        this.attachmentDao = exhibitorAttachmentDao;
    }

    /**
     * Looks up one contact user by id with a one-shot query on the contact-user DAO rather than
     * the exhibitor DAO.
     */
    public final Single getExhibitorContactUser(ExhibitorContactUserRequest exhibitorContactUserRequest) {
        ExhibitorContactUserDao contactUserDao = this.exhibitorContactUserDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM exhibitor_contact_users WHERE exhibitor_contact_user_id = ?", 1);
        String contactUserId = exhibitorContactUserRequest.contactUserId;
        // A null id binds SQL NULL, and because "= NULL" is never true, no row can match.
        if (contactUserId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, contactUserId);
        }
        // The query runs only on subscription. The mapper is built with the request, so its output
        // can depend on the request as well as the row.
        io.reactivex.Single single = RxRoom.createSingle(new QueryTask(8, contactUserDao, query));
        BravanoStorage$getExhibitorContactUser$1 mapper = new BravanoStorage$getExhibitorContactUser$1(exhibitorContactUserRequest);
        FunctionWrapper function = new FunctionWrapper(7, mapper);
        return new SingleMap(single, function);
    }

    /**
     * Fetches every bravano row of the component; the shared mapper alone turns those rows into
     * the answer.
     */
    public final Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody) {
        int componentId = checkIfComponentDataIsLoadedDomainBody.component.id;
        ExhibitorDao dao = this.exhibitorDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bravano WHERE eventComponentId=?", 1);
        // The component id is an int, widened to long for binding; for example, component 12 binds
        // 12 to the only placeholder.
        query.bindLong(1, componentId);
        io.reactivex.Single single = RxRoom.createSingle(new ExhibitorQueryCallable(dao, query, 0));
        BravanoStorage$isComponentDataLoaded$1 mapper = BravanoStorage$isComponentDataLoaded$1.INSTANCE;
        FunctionWrapper function = new FunctionWrapper(5, mapper);
        return new SingleMap(single, function);
    }

    public final Single loadBravano(BravanoLoadParams bravanoLoadParams) {
        // Bravano are fetched from the REST service first, then the saver writes them
        // locally before the final mapper runs; if the fetch fails, nothing is saved and the error
        // reaches the subscriber.
        io.reactivex.Single bravano = ((RestApiManager) this.restService).getBravano(bravanoLoadParams);
        // The saver holds this storage and the load params. If it throws, the error replaces the
        // success and the final mapper is skipped.
        BravanoStorage$loadBravano$1 saver = new BravanoStorage$loadBravano$1(this, bravanoLoadParams);
        FunctionWrapper saveFunction = new FunctionWrapper(8, saver);
        Single saved = new SingleDoOnSuccess(bravano, saveFunction);
        BravanoStorage$loadBravano$2 mapper = BravanoStorage$loadBravano$2.INSTANCE;
        FunctionWrapper function = new FunctionWrapper(9, mapper);
        return new SingleMap(saved, function);
    }

    /**
     * The query runs in a transaction, and the stream re-emits when any of the six listed tables
     * changes.
     */
    public final Observable observeExhibitor(ExhibitorIdParams exhibitorIdParams) {
        ExhibitorDao dao = this.exhibitorDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bravano WHERE id=?", 1);
        query.bindLong(1, exhibitorIdParams.id);
        // Related tables are listed because related rows feed this query's result. For example,
        // inserting an exhibitor attachment invalidates exhibitor_attachments and makes the
        // exhibitor emit again.
        String[] tables = {"exhibitor_contact_persons", "exhibitor_contact_users", "exhibitor_attachments",
                "interactive_map_location_exhibitor_join", "interactive_map_locations", "bravano"};
        ExhibitorQueryCallable callable = new ExhibitorQueryCallable(dao, query, 2);
        io.reactivex.Observable stream = RxRoom.createObservable(dao.database, true, tables, callable);
        BravanoStorage$observeExhibitor$1 mapper = new BravanoStorage$observeExhibitor$1(exhibitorIdParams);
        FunctionWrapper function = new FunctionWrapper(3, mapper);
        return new ObservableMap(stream, function);
    }

    /**
     * Emits the component's list once on subscription and again after each write to bravano, until
     * disposed.
     */
    public final Observable observeBravano(int componentId) {
        ExhibitorDao dao = this.exhibitorDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bravano WHERE eventComponentId=?", 1);
        query.bindLong(1, componentId);
        // Only the bravano table is watched here, and the query runs outside a transaction, so
        // changes to related tables do not re-emit this list.
        String[] tables = {"bravano"};
        ExhibitorQueryCallable callable = new ExhibitorQueryCallable(dao, query, 1);
        io.reactivex.Observable stream = RxRoom.createObservable(dao.database, false, tables, callable);
        BravanoStorage$observeBravano$1 mapper = new BravanoStorage$observeBravano$1();
        FunctionWrapper function = new FunctionWrapper(4, mapper);
        return new ObservableMap(stream, function);
    }

    /**
     * One-shot search limited to one component; the mapper gets only the matched rows, not the
     * phrase.
     */
    public final Single searchBravanoByPhrase(BravanoSearchParams bravanoSearchParams) {
        // Wildcards around the phrase for the full-text MATCH query
        String pattern = CommonUtils.format(new Object[]{bravanoSearchParams.phrase}, 1, "*%s*", "format(format, *args)");
        ExhibitorDao dao = this.exhibitorDao;
        // The phrase is wrapped as "*%s*" and passed through MATCH, so it goes to the full-text
        // index rather than a LIKE scan; ids come from bravano_fts docid, which must stay equal
        // to bravano.id for results to line up.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bravano WHERE id IN (SELECT docid FROM bravano_fts WHERE bravano_fts MATCH ?) AND bravano.eventComponentId = ?",
                2);
        // Bind order follows the placeholders: for phrase "hall" and component 7, "*hall*" fills
        // the MATCH and 7 fills eventComponentId.
        query.bindString(1, pattern);
        query.bindLong(2, bravanoSearchParams.componentId);
        io.reactivex.Single single = RxRoom.createSingle(new ExhibitorQueryCallable(dao, query, 3));
        BravanoStorage$searchBravanoByPhrase$1 mapper = new BravanoStorage$searchBravanoByPhrase$1();
        FunctionWrapper function = new FunctionWrapper(6, mapper);
        return new SingleMap(single, function);
    }
}
