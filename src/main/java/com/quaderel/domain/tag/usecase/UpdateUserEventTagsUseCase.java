/*
 * Produces a Single<Boolean> from an UpdateTagsRequest. The locally stored current user is loaded
 * first and then flat-mapped through UpdateUserEventTagsUseCase$execute$1, which holds this use
 * case and the request. The inherited toSingle wraps the whole chain, and the profile update use
 * case is kept in a public field of that instance.
 */
package com.quaderel.domain.tag.usecase;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.single.SingleFlatMap;

import events.MappingFunction;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tagmodels.UpdateTagsRequest;

import app.scheduling.IoSchedulerProvider;

import domain.base.ReactiveRequest;

import user.GetLocalCurrentUserUseCase;
import profile.UpdateMyProfileUseCase;

public final class UpdateUserEventTagsUseCase extends ReactiveRequest {
    public final GetLocalCurrentUserUseCase localCurrentUserUseCase;
    public final UpdateMyProfileUseCase updateMyProfileUseCase;

    public UpdateUserEventTagsUseCase(GetLocalCurrentUserUseCase _getLocalCurrentUserUseCase, UpdateMyProfileUseCase _updateMyProfileUseCase, SchedulersFacade schedulersFacade) {
        // The schedulers facade is cast and used by super before it is null-checked.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_getLocalCurrentUserUseCase, "_getLocalCurrentUserUseCase");
        Intrinsics.checkNotNullParameter(_updateMyProfileUseCase, "_updateMyProfileUseCase");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.localCurrentUserUseCase = _getLocalCurrentUserUseCase;
        this.updateMyProfileUseCase = _updateMyProfileUseCase;
    }

    public final Single<Boolean> execute(UpdateTagsRequest request) {
        // localCurrentUserUseCase.execute() is invoked during this call. The flat-map step runs
        // after that Single emits, and an error from it skips the step and reaches the subscriber.
        Single currentUser = localCurrentUserUseCase.execute();
        UpdateUserEventTagsUseCase$execute$1 onUserLoaded = new UpdateUserEventTagsUseCase$execute$1(this, request);
        MappingFunction mapper = new MappingFunction(3, onUserLoaded);
        return toSingle(new SingleFlatMap(currentUser, mapper));
    }
}
