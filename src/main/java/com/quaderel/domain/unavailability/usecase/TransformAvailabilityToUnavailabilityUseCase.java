/*
 * Converts an AvailabilityRequest into a List<UnavailabilityItem>. The request is emitted through
 * Single.just, moved onto secondSource, mapped there by
 * TransformAvailabilityToUnavailabilityUseCase$execute$1, and delivered on firstSource.
 */
package com.quaderel.domain.unavailability.usecase;

import app.domain.eventcomponents.KotlinFunctionAdapter;

import availability.AvailabilityRequest;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleObserveOn;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import unavailability.UnavailabilityItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.scheduling.IoSchedulerProvider;

import domain.base.ReactiveRequest;

public final class TransformAvailabilityToUnavailabilityUseCase extends ReactiveRequest {
    public TransformAvailabilityToUnavailabilityUseCase(SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
    }

    public final Single<List<UnavailabilityItem>> execute(AvailabilityRequest request) {
        // Single.just rejects a null request with a NullPointerException while execute runs.
        // observeOn makes the map below run on secondSource.
        Single source = Single.just(request).observeOn(this.secondSource);
        TransformAvailabilityToUnavailabilityUseCase$execute$1 transform = new TransformAvailabilityToUnavailabilityUseCase$execute$1(this,
                request);
        KotlinFunctionAdapter mapper = new KotlinFunctionAdapter(12, transform);
        // Scheduling is set inline here instead of through toSingle. The mapped list reaches
        // subscribers on firstSource.
        return new SingleObserveOn(new SingleMap(source, mapper), this.firstSource);
    }
}
