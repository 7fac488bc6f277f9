/*
 * Connects the photo booth screens to the server and to the local Room database. Each write
 * (report, add, delete, load a page, change the like status) sends its REST request first. After
 * the request succeeds, a SingleDoOnSuccess step changes the local tables, and the response is
 * then mapped by a shared singleton. Reads build RoomSQLiteQuery objects by hand and run them
 * through the PrivaRioPhotoDaoImpl callables. The observed read re-emits whenever the photo or
 * user tables change.
 */
package com.quaderel.data.storage.privario;

import app.mapper.FunctionAdapter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDao;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDaoImpl;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoQueryCallable;
import com.quaderel.data.rest.RestApiManager;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;

import app.users.IndexedUserMapper;
import com.quaderel.domain.repository.PrivaRioStorageContract;

import photoboothdomain.AddPhotoDomainBody;
import photoboothdomain.DeletePhotoDomainBody;
import photoboothdomain.ObservePrivaRioPhotoDomainBody;
import photoboothdomain.PrivaRioConfig;
import photoboothdomain.ReportPhotoDomainBody;
import photoboothdomain.UpdatePhotoIsLikedStatusDomainBody;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.quaderel.domain.repository.PhotoBoothRepository;

import com.quaderel.data.rest.RestDataRepository;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import app.attendee.dao.UserDao;

/**
 * Implements both the PrivaRio storage contract and the photo booth repository, so one instance
 * serves callers of either interface.
 */
public final class PrivaRioStorage implements PrivaRioStorageContract, PhotoBoothRepository {

    public final RestDataRepository api;
    public final RoomDB database;
    public final PrivaRioPhotoDao privaRioDao;
    public final UserDao scheduler;

    /**
     * Only stores its collaborators. At runtime api must be a RestApiManager and privaRioDao a
     * PrivaRioPhotoDaoImpl, because the methods below cast them and otherwise throw
     * ClassCastException.
     */
    public PrivaRioStorage(RoomDB database, PrivaRioPhotoDao privaRioDao, UserDao scheduler, RestDataRepository api) {
        super();
        this.api = api;
        this.database = database;
        this.privaRioDao = privaRioDao;
        this.scheduler = scheduler;
    }

    @Override
    public final Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body) {
        int componentId = body.component.id;
        PrivaRioPhotoDaoImpl dao = (PrivaRioPhotoDaoImpl) this.privaRioDao;
        // LIMIT 5 caps the rows read, so the mapper sees at most five photos of the component. The
        // argument count 1 matches the single placeholder, which bindLong fills at the 1-based
        // index 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photo_booth_photos WHERE componentId =? LIMIT 5", 1);
        query.bindLong(1, componentId);
        // createSingle runs the callable once per subscription and is given no table names, so
        // this Single does not refresh when the table later changes.
        Single photos = RxRoom.createSingle(new PrivaRioPhotoQueryCallable(dao, query, 1));
        PrivaRioStorage$isComponentDataLoaded$1 resultMapper = PrivaRioStorage$isComponentDataLoaded$1.INSTANCE;
        IndexedUserMapper mapper = new IndexedUserMapper(0, resultMapper);
        return new SingleMap(photos, mapper);
    }

    @Override
    public final Single reportPhoto(ReportPhotoDomainBody body) {
        Single response = ((RestApiManager) api).reportPhoto(body);
        PrivaRioStorage$reportPhoto$1 updateReported = new PrivaRioStorage$reportPhoto$1(this, body);
        IndexedUserMapper updateMapper = new IndexedUserMapper(1, updateReported);
        // SingleDoOnSuccess runs the local update only after the server call succeeds and passes
        // the response on unchanged. A server error skips the update and leaves the database as it
        // was. An exception thrown by the update fails the Single instead of reaching the mapper.
        Single updated = new SingleDoOnSuccess(response, updateMapper);
        PrivaRioStorage$reportPhoto$2 resultMapper = PrivaRioStorage$reportPhoto$2.INSTANCE;
        IndexedUserMapper mapper = new IndexedUserMapper(2, resultMapper);
        return new SingleMap(updated, mapper);
    }

    public final Single addPhoto(AddPhotoDomainBody body) {
        Single response = ((RestApiManager) api).addPhoto(body);
        PrivaRioStorage$addPhoto$1 savePhoto = new PrivaRioStorage$addPhoto$1(this);
        FunctionAdapter saveAdapter = new FunctionAdapter(28, savePhoto);
        // Uses the same remote-then-local order as reportPhoto. The save step receives only the
        // storage and not the body, so it has only the server response to work from.
        Single saved = new SingleDoOnSuccess(response, saveAdapter);
        PrivaRioStorage$addPhoto$2 resultMapper = PrivaRioStorage$addPhoto$2.INSTANCE;
        FunctionAdapter mapAdapter = new FunctionAdapter(29, resultMapper);
        return new SingleMap(saved, mapAdapter);
    }

    @Override
    public final Single deletePhoto(DeletePhotoDomainBody body) {
        Single response = ((RestApiManager) api).deletePhoto(body);
        PrivaRioStorage$deletePhoto$1 deleteLocal = new PrivaRioStorage$deletePhoto$1(this, body);
        IndexedUserMapper deleteMapper = new IndexedUserMapper(3, deleteLocal);
        // The local delete is built from the body and runs only once the server confirms. If the
        // request fails, the photo stays in the database.
        Single deleted = new SingleDoOnSuccess(response, deleteMapper);
        PrivaRioStorage$deletePhoto$2 resultMapper = PrivaRioStorage$deletePhoto$2.INSTANCE;
        IndexedUserMapper mapper = new IndexedUserMapper(4, resultMapper);
        return new SingleMap(deleted, mapper);
    }

    public final Observable observePrivaRioPhotoFromDB(ObservePrivaRioPhotoDomainBody body) {
        PrivaRioPhotoDaoImpl dao = (PrivaRioPhotoDaoImpl) this.privaRioDao;
        // This read joins users on userId, so each row carries the photo together with the matched
        // user's columns. Because of the LEFT JOIN, a photo whose user row is absent still
        // appears, with those columns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photo_booth_photos LEFT JOIN users ON photo_booth_photos.userId = users.id WHERE photo_booth_photo_id=?",
                1);
        query.bindLong(1, body.photoId);
        // Both joined tables are watched, so any write to either one re-runs the query and emits
        // again. Passing true runs each query inside a transaction.
        String[] tableNames = {"photo_booth_photos", "users"};
        PrivaRioPhotoQueryCallable callable = new PrivaRioPhotoQueryCallable(dao, query, 0);
        Observable photos = RxRoom.createObservable(dao.database, true, tableNames, callable);
        PrivaRioStorage$observePrivaRioPhotoFromDB$1 firstMapper = PrivaRioStorage$observePrivaRioPhotoFromDB$1.INSTANCE;
        FunctionAdapter firstAdapter = new FunctionAdapter(23, firstMapper);
        // Results rejected by the filter are dropped before the two map steps, so subscribers see
        // no emission for them rather than an error.
        Observable firstPhoto = new ObservableFilter(photos, firstAdapter);
        PrivaRioStorage$observePrivaRioPhotoFromDB$2 secondMapper = PrivaRioStorage$observePrivaRioPhotoFromDB$2.INSTANCE;
        FunctionAdapter secondAdapter = new FunctionAdapter(24, secondMapper);
        Observable mappedPhoto = new ObservableMap(firstPhoto, secondAdapter);
        PrivaRioStorage$observePrivaRioPhotoFromDB$3 resultMapper = new PrivaRioStorage$observePrivaRioPhotoFromDB$3();
        FunctionAdapter resultAdapter = new FunctionAdapter(25, resultMapper);
        return new ObservableMap(mappedPhoto, resultAdapter);
    }

    @Override
    public final Single loadPhotoPage(PrivaRioConfig body) {
        Single response = ((RestApiManager) api).getPrivaRioPhotos(body);
        PrivaRioStorage$loadPhotoPage$1 savePage = new PrivaRioStorage$loadPhotoPage$1(this, body);
        IndexedUserMapper saveMapper = new IndexedUserMapper(5, savePage);
        Single saved = new SingleDoOnSuccess(response, saveMapper);
        PrivaRioStorage$loadPhotoPage$2 resultMapper = PrivaRioStorage$loadPhotoPage$2.INSTANCE;
        IndexedUserMapper mapper = new IndexedUserMapper(6, resultMapper);
        return new SingleMap(saved, mapper);
    }

    public final Single updatePhotoIsLikedStatus(UpdatePhotoIsLikedStatusDomainBody body) {
        Single response = ((RestApiManager) api).updatePhotoIsLikedStatus(body);
        PrivaRioStorage$updatePhotoIsLikedStatus$1 updateLiked = new PrivaRioStorage$updatePhotoIsLikedStatus$1(this, body);
        FunctionAdapter updateAdapter = new FunctionAdapter(26, updateLiked);
        // The stored like status changes only after the server accepts the request, so a failed
        // request leaves the local value untouched.
        Single updated = new SingleDoOnSuccess(response, updateAdapter);
        PrivaRioStorage$updatePhotoIsLikedStatus$2 resultMapper = PrivaRioStorage$updatePhotoIsLikedStatus$2.INSTANCE;
        FunctionAdapter mapAdapter = new FunctionAdapter(27, resultMapper);
        return new SingleMap(updated, mapAdapter);
    }
}
