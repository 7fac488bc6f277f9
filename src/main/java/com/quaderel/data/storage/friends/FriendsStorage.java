/*
 * Exposes friends and friend invitations by combining REST calls with Room tables. Each network
 * write follows one pattern: call the server, run a callback on success that updates local
 * storage, and then map the response for the caller. Reads come straight from Room: a paged
 * LiveData of friend users, a LiveData for a single user's friend status, and Observables for
 * invitations that re-run when their tables change. Several methods cast their collaborators to
 * concrete types, so the injected objects must match those types at runtime.
 */
package com.quaderel.data.storage.friends;

import adapters.FunctionAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.attendee.dao.UserDao;

import app.events.calendar.ActionRunnable;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.friend.FriendDao;
import com.quaderel.data.database.dao.friend.FriendDaoImpl;
import com.quaderel.data.database.dao.friend.FriendInvitationDao;
import com.quaderel.data.database.dao.friend.FriendQueryCallable;
import com.quaderel.data.database.dao.friend.FriendUserDataSourceFactory;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.user.UserDomainModel;

import friendinvitation.FriendInvitationsInsertModel;

import domain.friends.GetPaginatedUsersDomainBody;
import domain.friends.UpdateMyFriendsDomainBody;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import app.mapper.ComponentFactory;
import com.quaderel.domain.repository.FriendsMapper;
import app.ixlebex.FunctionWrapper;


import app.room.query.QueryTask;

import io.reactivex.Observable;

import com.quaderel.data.rest.RestDataRepository;

import com.quaderel.domain.repository.FriendsRepository;
import com.quaderel.domain.storage.StorageRepository;

import app.booking.reservation.ViewModelMapper;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import app.storage.AppPreferences;

import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.mapper.DataModelMapper;

public final class FriendsStorage implements FriendsRepository, FriendsMapper {
    public final RoomDB database;

    public final RestDataRepository restApi;

    /**
     * Must be a FriendDaoImpl, because getMyFriendsPaged and observeIsFriend cast it.
     */
    public final FriendDao friendDao;

    public final UserDao userDao;

    public final FriendInvitationDao friendInvitationDao;

    /**
     * Must be an AppPreferences, because getMyFriendsPaged casts it to read the current event id.
     */
    public final StorageRepository storageRepository;

    public FriendsStorage(RoomDB roomDB, FriendDao friendDao, UserDao userDao, FriendInvitationDao friendInvitationDao, RestDataRepository restDataRepository, StorageRepository storageRepository) {
        this.storageRepository = storageRepository;
        this.database = roomDB;
        this.friendDao = friendDao;
        this.userDao = userDao;
        this.friendInvitationDao = friendInvitationDao;
        this.restApi = restDataRepository;
    }

    /**
     * Runs an ActionRunnable built from this storage and the invitation inside one Room
     * transaction. Its writes either commit together or, if it throws, roll back together.
     */
    public static final void runInTransaction(FriendsStorage friendsStorage, FriendInvitationsInsertModel invitation) {
        ActionRunnable action = new ActionRunnable(7, friendsStorage, invitation);
        friendsStorage.database.runInTransaction(action);
    }

    @Override
    public Single acceptInvitation(UserDomainModel user) {
        Single request = ((RestApiManager) restApi).acceptInvitationFromUser(user.getId());
        AcceptInvitationFromUserCallback saveFriend = new AcceptInvitationFromUserCallback(this, user);
        FunctionAdapter saveAdapter = new FunctionAdapter(19, saveFriend);
        // The callback also receives the user model. It runs only when the server call succeeds,
        // so a failed request leaves local data untouched and the error skips the map.
        Single flatMapped = new SingleDoOnSuccess(request, saveAdapter);
        AcceptInvitationFromUserPredicate mapper = AcceptInvitationFromUserPredicate.INSTANCE;
        FunctionAdapter mapAdapter = new FunctionAdapter(20, mapper);
        return new SingleMap(flatMapped, mapAdapter);
    }

    @Override
    public Single addUserToFriends(String userUuid) {
        Single request = ((RestApiManager) restApi).addUserToFriends(userUuid);
        AddUserToFriendsCallback saveFriend = new AddUserToFriendsCallback(this);
        FunctionAdapter saveAdapter = new FunctionAdapter(27, saveFriend);
        // Only the success response reaches this callback. The uuid itself is not passed to it,
        // unlike in deleteUserFromFriends.
        Single flatMapped = new SingleDoOnSuccess(request, saveAdapter);
        AddUserToFriendsPredicate mapper = AddUserToFriendsPredicate.INSTANCE;
        FunctionAdapter mapAdapter = new FunctionAdapter(28, mapper);
        return new SingleMap(flatMapped, mapAdapter);
    }

    @Override
    public Single deleteUserFromFriends(String userUuid) {
        Single request = ((RestApiManager) restApi).deleteUserFromFriends(userUuid);
        // The uuid is passed to the callback, so the local removal targets the same user that the
        // server call named.
        DeleteUserFromFriendsCallback removeFriend = new DeleteUserFromFriendsCallback(this, userUuid);
        FunctionAdapter removeAdapter = new FunctionAdapter(25, removeFriend);
        Single flatMapped = new SingleDoOnSuccess(request, removeAdapter);
        DeleteUserFromFriendsPredicate mapper = DeleteUserFromFriendsPredicate.INSTANCE;
        FunctionAdapter mapAdapter = new FunctionAdapter(26, mapper);
        return new SingleMap(flatMapped, mapAdapter);
    }

    @Override
    public Single getMyFriends(int limit, String lastId) {
        GetPaginatedUsersDomainBody body = new GetPaginatedUsersDomainBody(limit, lastId);
        Single request = ((RestApiManager) restApi).getMyFriends(body);
        // lastId goes into the request body and also to the save callback, together with the
        // response.
        GetMyFriendsCallback savePage = new GetMyFriendsCallback(this, lastId);
        FunctionAdapter saveAdapter = new FunctionAdapter(23, savePage);
        Single flatMapped = new SingleDoOnSuccess(request, saveAdapter);
        GetMyFriendsMapper mapper = new GetMyFriendsMapper();
        FunctionAdapter mapAdapter = new FunctionAdapter(24, mapper);
        return new SingleMap(flatMapped, mapAdapter);
    }

    @Override
    public LiveData getMyFriendsPaged() {
        // The event id is read once here and captured by the mapping lambda, so every page from
        // this factory uses that value. A changed event id takes effect only after a new call.
        Integer currentEventId = ((AppPreferences) storageRepository).getCurrentEventId();
        FriendDaoImpl friendDaoImpl = (FriendDaoImpl) this.friendDao;
        // COLLATE NOCASE sorts without regard to case. For example, adams comes before Baker,
        // whereas SQLite's default binary order would put Baker first because uppercase letters
        // sort before lowercase.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT users.* from users INNER JOIN friends ON users.id=friends.userId ORDER BY lastName COLLATE NOCASE",
                0);
        // Each UserDB row becomes a domain user carrying the captured event id. Each whole page is
        // then passed through ComponentFactory.
        DataSource.Factory factory = new FriendUserDataSourceFactory(friendDaoImpl, query)
                .map(user -> DataModelMapper.INSTANCE.toDomainUser((UserDB) user, currentEventId)).mapByPage(new ComponentFactory(0));
        // Pages are loaded 40 items at a time.
        return new LivePagedListBuilder<>(factory, 40).build();
    }

    @Override
    public LiveData observeIsFriend(String userUUID) {
        FriendDaoImpl friendDaoImpl = (FriendDaoImpl) this.friendDao;
        // COUNT(1) always returns exactly one row, with a value of 0 when no friends row has this
        // userId.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(1) FROM friends WHERE userId=?", 1);
        query.bindString(1, userUUID);
        // emits true while the user is stored as a friend
        LiveData data = Transformations.map(friendDaoImpl.database.getInvalidationTracker()
                .createLiveData(new String[]{"friends"}, false, new QueryTask(9, friendDaoImpl, query)), new ViewModelMapper(9));
        return data;
    }

    @Override
    public Single loadFriendInvitations() {
        Single request = ((RestApiManager) restApi).getFriendInvitations();
        LoadFriendInvitationsCallback saveInvitations = new LoadFriendInvitationsCallback(this);
        FunctionAdapter saveAdapter = new FunctionAdapter(29, saveInvitations);
        // Stored invitations are written by the callback before mapping. A failed request writes
        // nothing.
        Single flatMapped = new SingleDoOnSuccess(request, saveAdapter);
        LoadFriendInvitationsPredicate mapper = LoadFriendInvitationsPredicate.INSTANCE;
        FunctionWrapper mapAdapter = new FunctionWrapper(0, mapper);
        return new SingleMap(flatMapped, mapAdapter);
    }

    @Override
    public Observable observeFriendInvitations() {
        FriendInvitationDao friendInvitationDao = this.friendInvitationDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from friend_invitations", 0);
        // users is listed along with friend_invitations, so the stream re-emits after a change to
        // either table, not only after invitation writes.
        String[] tables = {"users", "friend_invitations"};
        FriendQueryCallable callable = new FriendQueryCallable(friendInvitationDao,
                query, 0);
        Observable observable = RxRoom.createObservable(friendInvitationDao.database, false, tables, callable);
        ObserveFriendInvitationsMapper toDomain = new ObserveFriendInvitationsMapper();
        FunctionAdapter toDomainAdapter = new FunctionAdapter(18, toDomain);
        return new io.reactivex.internal.operators.observable.ObservableMap(observable, toDomainAdapter);
    }

    @Override
    public Single rejectInvitation(UserDomainModel user) {
        // Rejecting calls the server's cancel-invitation endpoint with the user's id.
        Single request = ((RestApiManager) restApi).cancelInvitationFromUser(user.getId());
        RejectInvitationFromUserCallback removeInvitation = new RejectInvitationFromUserCallback(this);
        FunctionAdapter removeAdapter = new FunctionAdapter(21, removeInvitation);
        Single flatMapped = new SingleDoOnSuccess(request, removeAdapter);
        RejectInvitationFromUserPredicate mapper = RejectInvitationFromUserPredicate.INSTANCE;
        FunctionAdapter mapAdapter = new FunctionAdapter(22, mapper);
        return new SingleMap(flatMapped, mapAdapter);
    }

    @Override
    public Single updateMyFriends(UpdateMyFriendsDomainBody domainBody) {
        Single request = ((RestApiManager) restApi).updateMyFriends(domainBody);
        UpdateMyFriendsCallback saveFriends = new UpdateMyFriendsCallback(this);
        FunctionWrapper saveAdapter = new FunctionWrapper(1, saveFriends);
        // The save callback runs before the mapper, and here both are adapted through
        // FunctionWrapper rather than FunctionAdapter.
        Single flatMapped = new SingleDoOnSuccess(request, saveAdapter);
        UpdateMyFriendsMapper mapper = new UpdateMyFriendsMapper();
        FunctionWrapper mapAdapter = new FunctionWrapper(2, mapper);
        return new SingleMap(flatMapped, mapAdapter);
    }

    /** Counts the invitations stored as pending. */
    @Override
    public io.reactivex.Observable<Integer> observePendingInvitationsCount() {
        // RxRoom runs the lambda on Room's query executor when subscribed and again after each
        // change to friend_invitations, emitting each new count.
        return androidx.room.RxRoom.createObservable(this.database, false, new String[]{"friend_invitations"}, () -> {
            // try-with-resources closes the cursor on every path, including when reading the count
            // throws.
            try (android.database.Cursor cursor = this.database.query(new androidx.sqlite.db.SimpleSQLiteQuery("SELECT COUNT(*) FROM friend_invitations WHERE type = 'pending'"))) {
                // COUNT(*) returns one row even for an empty table, so the 0 fallback applies only
                // if the cursor has no rows.
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        });
    }
}
