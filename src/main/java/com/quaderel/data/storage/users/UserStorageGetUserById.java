/*
 * Supplies the two streams that UserStorage.getUserById concatenates for one user id. The first is
 * a mapped read of the stored user with details. The second is a server fetch that passes each
 * received user to a save step before mapping it. The object keeps the storage and id it was
 * created with and reaches the DAO and REST client through the storage's public fields.
 */
package com.quaderel.data.storage.users;

import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableMap;

import base.BaseEntityDao;

import com.quaderel.data.rest.RestApiManager;

import io.reactivex.Observable;

import rx.functions.FunctionAdapter;

public final class UserStorageGetUserById extends BaseEntityDao {
    public final UserStorage userStorage;
    public final String userId;

    public UserStorageGetUserById(UserStorage userStorage, String userId) {
        this.userStorage = userStorage;
        this.userId = userId;
    }

    @Override
    public final Observable observeLocalUserById() {
        Observable userWithDetails = this.userStorage.userDao.getUserWithDetails(userId).toObservable();
        LocalUserByIdToDomainUserDetails toUser = LocalUserByIdToDomainUserDetails.INSTANCE;
        FunctionAdapter toUserAdapter = new FunctionAdapter(7, toUser);
        return new ObservableMap(userWithDetails, toUserAdapter);
    }

    @Override
    public final Observable observeRemoteUserById() {
        UserStorage userStorage = this.userStorage;
        RestApiManager restApi = (RestApiManager) userStorage.restApi;
        String userId = this.userId;
        Observable remoteUser = restApi.getUserById(userId).toObservable();
        RemoteUserSync persistUser = new RemoteUserSync(userStorage, userId);
        FunctionAdapter persistAdapter = new FunctionAdapter(5, persistUser);
        // Only the onNext slot gets a callback, so RemoteUserSync runs on the fetched user before
        // it is mapped and passed on. Errors and completion pass through untouched, and an
        // exception from the save becomes the stream's error.
        Observable persisted = new ObservableDoOnEach(remoteUser, persistAdapter, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
        RemoteUserToDomainUserDetails toResult = RemoteUserToDomainUserDetails.INSTANCE;
        FunctionAdapter resultAdapter = new FunctionAdapter(6, toResult);
        return new ObservableMap(persisted, resultAdapter);
    }
}
