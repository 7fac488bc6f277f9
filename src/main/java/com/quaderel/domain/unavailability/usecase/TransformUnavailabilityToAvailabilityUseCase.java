/*
 * Converts an UnavailabilityModel into a List<Sponsor>. The model is emitted through Single.just,
 * moved onto secondSource, mapped there by a shared transform, and delivered to subscribers on
 * firstSource.
 */
package com.quaderel.domain.unavailability.usecase;

import app.domain.eventcomponents.KotlinFunctionAdapter;

import availability.UnavailabilityModel;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleObserveOn;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import unavailability.Sponsor;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.scheduling.IoSchedulerProvider;

import domain.base.ReactiveRequest;

public final class TransformUnavailabilityToAvailabilityUseCase extends ReactiveRequest {
    public TransformUnavailabilityToAvailabilityUseCase(SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
    }

    public final Single<List<Sponsor>> execute(UnavailabilityModel unavailability) {
        // A null model makes Single.just throw a NullPointerException during execute.
        Single source = Single.just(unavailability).observeOn(this.secondSource);
        // Unlike the reverse conversion, the transform is a shared INSTANCE built without the
        // input, so it gets the model only as the emitted value.
        TransformUnavailabilityToAvailabilityUseCase$execute$1 transform = TransformUnavailabilityToAvailabilityUseCase$execute$1.INSTANCE;
        KotlinFunctionAdapter mapper = new KotlinFunctionAdapter(13, transform);
        return new SingleObserveOn(new SingleMap(source, mapper), this.firstSource);
    }
}
