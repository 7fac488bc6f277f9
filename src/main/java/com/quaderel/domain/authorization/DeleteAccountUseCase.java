/*
 * Deletes the signed-in user's account. It checks the stored authorized flag, asks the REST API
 * manager to delete the user, and on success runs a generated lambda that captures this use case,
 * giving it the preferences and storage repositories. The chain is passed to toSingle from the
 * base class before it is returned.
 */
package com.quaderel.domain.authorization;

import app.rx.LambdaAdapter;

import apimanager.AuthApiManager;

import domain.base.ReactiveRequest;

import com.quaderel.data.rest.RestAuthApiManager;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import preferences.AuthSharedPreferencesRepository;
import com.quaderel.domain.storage.StorageRepository;

import app.scheduling.IoSchedulerProvider;

import app.storage.AppPreferences;

public final class DeleteAccountUseCase extends ReactiveRequest {

    public final AuthApiManager authRepository;
    public final AuthSharedPreferencesRepository authorizationRepository;
    public final StorageRepository storageRepository;

    public DeleteAccountUseCase(SchedulersFacade schedulersFacade,
                                AuthApiManager _authRepository,
                                AuthSharedPreferencesRepository _authorizationRepository,
                                StorageRepository _storageRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 3);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(_authorizationRepository, "_authorizationRepository");
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        this.authRepository = _authRepository;
        this.authorizationRepository = _authorizationRepository;
        this.storageRepository = _storageRepository;
    }

    /**
     * The authorization check runs synchronously when execute is called, so an unauthorized user
     * gets an IllegalStateException thrown to the caller rather than an error emitted by the
     * Single.
     */
    public final Single execute() {
        if (!((AppPreferences) authorizationRepository).getIsUserAuthorized()) {
            throw new IllegalStateException("Can't delete account, because user is not authorized");
        }

        // The lambda runs only after deleteUser succeeds; if the request fails, the lambda is
        // skipped and the error reaches the subscriber.
        return toSingle(new SingleDoOnSuccess(((RestAuthApiManager) authRepository).deleteUser(), new LambdaAdapter(17, new DeleteAccountUseCase$execute$1(this))));
    }

}
