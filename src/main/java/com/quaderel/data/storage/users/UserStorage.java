/*
 * Serves the logged-in user and other users by combining server calls through RestApiManager with
 * Room tables for users, user_details and user_specific_fields. Server results reach a persisting
 * callback and are then mapped for the caller. The observe-style methods return Room streams that
 * re-emit when their tables change. The three methods that read the current user's id from
 * AppPreferences do so when called, not at subscription, so a stream built before login keeps its
 * no-id fallback.
 */
package com.quaderel.data.storage.users;

import actions.StorageAction;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.internal.operators.observable.ObservableEmpty;

import io.reactivex.internal.operators.single.SingleDoAfterSuccess;
import io.reactivex.internal.operators.single.SingleFromCallable;

import com.quaderel.data.database.dao.friend.FriendDao;
import com.quaderel.data.rest.RestApiManager;

import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.Observable;
import io.reactivex.Single;

import optional.BannerOptional;

import app.storage.AppPreferences;

import app.room.query.QueryTask;

import com.quaderel.data.rest.RestDataRepository;

import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.domain.repository.UserRepository;

import rx.functions.FunctionAdapter;

import app.attendee.dao.UserDao;
import app.attendee.dao.UserSpecificFieldsDao;
import app.attendee.dao.UserWithDetailsQuery;

import userparams.LoadSpecificFieldsParam;
import userparams.UpdateUserParam;
import userparams.UserSpecificFieldsParam;

public final class UserStorage implements UserRepository {
    public final UserDao userDao;
    public final FriendDao friendDao;
    public final RestDataRepository restApi;
    public final StorageRepository preferences;
    public final UserSpecificFieldsDao specificFieldsDao;

    public UserStorage(UserDao userDao,
                       FriendDao friendDao,
                       RestDataRepository restApi,
                       StorageRepository preferences,
                       UserSpecificFieldsDao specificFieldsDao) {
        this.userDao = userDao;
        this.friendDao = friendDao;
        this.restApi = restApi;
        this.preferences = preferences;
        this.specificFieldsDao = specificFieldsDao;
    }

    public final Single deleteAvatarFromLoggedInUser() {
        // fromCallable runs the action only on subscription, and runs it again for every new
        // subscriber.
        StorageAction deleteAvatar = new StorageAction(this, 1);
        SingleFromCallable deletion = new SingleFromCallable(deleteAvatar);
        DeleteAvatarFromLoggedInUserFilter toResult = DeleteAvatarFromLoggedInUserFilter.INSTANCE;
        FunctionAdapter resultAdapter = new FunctionAdapter(27, toResult);
        return new SingleMap(deletion, resultAdapter);
    }

    public final io.reactivex.Observable getCurrentlyLoggedInUser() {
        Observable remoteUser = loadCurrentlyLoggedInUser().toObservable();
        String userId = ((AppPreferences) preferences).getCurrentLoggedInUserId();
        Observable localUser;
        // With no logged-in id there is no row to watch, so an empty stream (ObservableEmpty.INSTANCE) is used in
        // place of a local query.
        if (userId != null) {
            Observable userWithDetails = userDao.getUserWithDetails(userId).toObservable();
            LoggedInUserToDomainUserDetails toUser = LoggedInUserToDomainUserDetails.INSTANCE;
            FunctionAdapter toUserAdapter = new FunctionAdapter(4, toUser);
            localUser = new io.reactivex.internal.operators.observable.ObservableMap(userWithDetails, toUserAdapter);
        } else {
            localUser = ObservableEmpty.INSTANCE;
        }
        // concatWith subscribes to the local stream only after the remote one completes, so the
        // server's user is emitted first. If the server call fails, that error ends the stream and
        // the local row is never read.
        Observable combined = remoteUser.concatWith(localUser);
        LoggedInUserTagFilter mapUser = new LoggedInUserTagFilter(this);
        FunctionAdapter mapAdapter = new FunctionAdapter(0, mapUser);
        // Both remote and local items go through the same mapping, which is given this storage
        // instance.
        return new io.reactivex.internal.operators.observable.ObservableMap(combined, mapAdapter);
    }

    public final Single getLocalCurrentUserWithDetails() {
        String userId = ((AppPreferences) preferences).getCurrentLoggedInUserId();
        Single result;
        if (userId != null) {
            // The LEFT JOIN still returns a user with no user_details row, with that row's detail
            // columns null. LIMIT 1 yields at most one row for the id.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT users.*, user_details.* FROM users LEFT JOIN user_details ON users.id = user_details.userId WHERE ? = id LIMIT 1",
                    1);
            query.bindString(1, userId);
            // A one-shot read, run once per subscription. It does not follow later changes the way
            // observeLocalCurrentUserWithDetails does.
            Single userWithDetails = RxRoom.createSingle(new UserWithDetailsQuery(userDao, query, 2));
            LocalCurrentUserWithDetailsMapper toUser = LocalCurrentUserWithDetailsMapper.INSTANCE;
            FunctionAdapter toUserAdapter = new FunctionAdapter(23, toUser);
            result = new SingleMap(userWithDetails, toUserAdapter);
        } else {
            // With no id the subscriber still gets a value, a wrapper holding null, rather than an
            // error.
            result = Single.just(new BannerOptional(null));
        }
        return result;
    }

    public final Single loadCurrentlyLoggedInUser() {
        Single currentUser = ((RestApiManager) restApi).getCurrentUser();
        LoadedUserPersister persistUser = new LoadedUserPersister(this);
        FunctionAdapter persistAdapter = new FunctionAdapter(28, persistUser);
        // doAfterSuccess calls the persister only after the subscriber has received the mapped
        // user. An exception while saving therefore cannot replace the delivered value with an
        // error.
        Single persisted = new SingleDoAfterSuccess(currentUser, persistAdapter);
        LoadedUserToDomainUserDetails toResult = LoadedUserToDomainUserDetails.INSTANCE;
        FunctionAdapter resultAdapter = new FunctionAdapter(29, toResult);
        return new SingleMap(persisted, resultAdapter);
    }

    public final Single loadSpecificFields(LoadSpecificFieldsParam param) {
        Single specificFields = ((RestApiManager) restApi).loadSpecificFields(param);
        SpecificFieldsLoader persistFields = new SpecificFieldsLoader(this);
        FunctionAdapter persistAdapter = new FunctionAdapter(1, persistFields);
        Single persisted = new SingleDoAfterSuccess(specificFields, persistAdapter);
        SpecificFieldsAlwaysTrue toResult = SpecificFieldsAlwaysTrue.INSTANCE;
        FunctionAdapter resultAdapter = new FunctionAdapter(2, toResult);
        // The caller receives the mapped value, not the raw server response.
        return new SingleMap(persisted, resultAdapter);
    }

    public final Observable observeLocalCurrentUserWithDetails() {
        String userId = ((AppPreferences) preferences).getCurrentLoggedInUserId();
        Observable result;
        if (userId != null) {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT users.*, user_details.* FROM users LEFT JOIN user_details ON users.id = user_details.userId WHERE ? = id LIMIT 1",
                    1);
            query.bindString(1, userId);
            String[] tables = {"users", "user_details"};
            UserWithDetailsQuery callable = new UserWithDetailsQuery(userDao, query, 0);
            // Both joined tables are watched, so an edit to either the user row or its details
            // re-runs the query and emits again.
            Observable userWithDetails = RxRoom.createObservable(userDao.database, false, tables, callable);
            ObservedLocalCurrentUserWithDetailsMapper toUser = ObservedLocalCurrentUserWithDetailsMapper.INSTANCE;
            FunctionAdapter toUserAdapter = new FunctionAdapter(3, toUser);
            result = new io.reactivex.internal.operators.observable.ObservableMap(userWithDetails, toUserAdapter);
        } else {
            // Emits the null wrapper once and completes, so this stream never starts reporting a
            // user who logs in later.
            result = Observable.just(new BannerOptional(null));
        }
        return result;
    }

    public final io.reactivex.Observable observeSpecificFields(UserSpecificFieldsParam param) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from user_specific_fields WHERE eventId=? LIMIT 1", 1);
        // Filtered by event id alone. LIMIT 1 means at most one stored row per event is ever
        // emitted.
        query.bindLong(1, param.eventId);
        String[] tables = {"user_specific_fields"};
        QueryTask callable = new QueryTask(26, specificFieldsDao, query);
        Observable specificFields = RxRoom.createObservable(specificFieldsDao.database, false, tables, callable);
        ObservedSpecificFieldsMapper toResult = ObservedSpecificFieldsMapper.INSTANCE;
        FunctionAdapter resultAdapter = new FunctionAdapter(26, toResult);
        return new io.reactivex.internal.operators.observable.ObservableMap(specificFields, resultAdapter);
    }

    public final Single updateCurrentlyLoggedInUser(UpdateUserParam param) {
        Single updatedUser = ((RestApiManager) restApi).updateCurrentlyLoggedInUser(param);
        UpdatedUserPersister persistUser = new UpdatedUserPersister(this);
        FunctionAdapter persistAdapter = new FunctionAdapter(24, persistUser);
        // As in loadCurrentlyLoggedInUser, the server's updated user is saved only after it has
        // been delivered, and the caller gets the mapped result.
        Single persisted = new SingleDoAfterSuccess(updatedUser, persistAdapter);
        UserUpdatedAction toResult = UserUpdatedAction.INSTANCE;
        FunctionAdapter resultAdapter = new FunctionAdapter(25, toResult);
        return new SingleMap(persisted, resultAdapter);
    }

    public final Observable getUserById(String userId) {
        // The stored copy, when there is one, comes first; the server's copy follows and is saved
        // as it arrives.
        UserStorageGetUserById streams = new UserStorageGetUserById(this, userId);
        return Observable.concat(streams.observeLocalUserById(), streams.observeRemoteUserById());
    }
}
