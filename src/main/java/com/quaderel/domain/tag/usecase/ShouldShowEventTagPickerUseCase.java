/*
 * Produces a Single<Boolean> for a ShouldShowEventTagPickerDomainBody. It gets the current event
 * from getCurrentEventUseCase and flat-maps that event through
 * ShouldShowEventTagPickerUseCase$execute$1. That step receives this use case and the request. The
 * tag picker preferences repository and the local current user use case sit in public fields of
 * the instance that the step receives.
 */
package com.quaderel.domain.tag.usecase;

import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.single.SingleFlatMap;

import events.MappingFunction;

import preferences.EventTagPickerSharedPreferencesRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import event.tags.domain.ShouldShowEventTagPickerDomainBody;

import app.scheduling.IoSchedulerProvider;

import domain.base.ReactiveRequest;

import user.GetLocalCurrentUserUseCase;

public final class ShouldShowEventTagPickerUseCase extends ReactiveRequest {
    public final GetCurrentEventUseCase getCurrentEventUseCase;
    public final EventTagPickerSharedPreferencesRepository eventTagPickerRepository;
    public final GetLocalCurrentUserUseCase localCurrentUserUseCase;

    public ShouldShowEventTagPickerUseCase(GetCurrentEventUseCase _getCurrentEventUseCase, EventTagPickerSharedPreferencesRepository _eventTagPickerSharedPreferencesRepository, GetLocalCurrentUserUseCase _getLocalCurrentUserUseCase, SchedulersFacade schedulersFacade) {
        // The base constructor is called before any null check, so a null or
        // non-IoSchedulerProvider facade fails on the cast or on getIoScheduler first.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_getCurrentEventUseCase, "_getCurrentEventUseCase");
        Intrinsics.checkNotNullParameter(_eventTagPickerSharedPreferencesRepository, "_eventTagPickerSharedPreferencesRepository");
        Intrinsics.checkNotNullParameter(_getLocalCurrentUserUseCase, "_getLocalCurrentUserUseCase");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.getCurrentEventUseCase = _getCurrentEventUseCase;
        this.eventTagPickerRepository = _eventTagPickerSharedPreferencesRepository;
        this.localCurrentUserUseCase = _getLocalCurrentUserUseCase;
    }

    public final Single<Boolean> shouldShow(ShouldShowEventTagPickerDomainBody request) {
        // getCurrentEventUseCase.execute() is called while shouldShow runs, not on subscription.
        // If that Single fails, the error reaches the subscriber and the flat-map step is skipped.
        Single currentEvent = getCurrentEventUseCase.execute();
        ShouldShowEventTagPickerUseCase$execute$1 onEventLoaded = new ShouldShowEventTagPickerUseCase$execute$1(this, request);
        MappingFunction mapper = new MappingFunction(2, onEventLoaded);
        // The chain is returned as built, without the inherited toSingle, so no scheduler switch
        // is added in this method.
        return new SingleFlatMap(currentEvent, mapper);
    }
}
