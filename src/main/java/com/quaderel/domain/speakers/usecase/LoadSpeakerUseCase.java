/*
 * Loads a speaker as an RxJava Single. A deferred source built from SingleSupplier produces the
 * first value, and LoadSpeakerUseCase$execute$2, which also holds the request body, flat-maps that
 * value into the final result. Both helper objects receive this use case, whose two repository
 * fields are public, and the inherited toSingle wraps the finished chain.
 */
package com.quaderel.domain.speakers.usecase;

import app.domain.eventcomponents.KotlinFunctionAdapter;

import callables.SingleSupplier;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.Single;

import com.quaderel.domain.repository.SpeakersRepository;
import com.quaderel.domain.storage.StorageRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.operators.single.SingleFromCallable;

import app.speaker.requests.LoadSpeakerDomainBody;

import app.scheduling.IoSchedulerProvider;

import domain.base.ReactiveRequest;

public final class LoadSpeakerUseCase extends ReactiveRequest {
    public final SpeakersRepository speakersRepository;
    public final StorageRepository storageRepository;

    public LoadSpeakerUseCase(SpeakersRepository _speakersRepository, SchedulersFacade schedulersFacade, StorageRepository _storageRepository) {
        // super runs before the null checks below. A null schedulersFacade therefore fails on the
        // cast or on getIoScheduler, not at its check, and a facade that is not an
        // IoSchedulerProvider throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_speakersRepository, "_speakersRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        this.speakersRepository = _speakersRepository;
        this.storageRepository = _storageRepository;
    }

    public final Single execute(LoadSpeakerDomainBody body) {
        SingleSupplier supplier = new SingleSupplier(this, 5);
        // SingleFromCallable defers the supplier until subscription and calls it again for each
        // subscriber, so building the chain in execute loads nothing.
        SingleFromCallable source = new SingleFromCallable(supplier);
        LoadSpeakerUseCase$execute$2 onLoaded = new LoadSpeakerUseCase$execute$2(this, body);
        KotlinFunctionAdapter mapper = new KotlinFunctionAdapter(10, onLoaded);
        // toSingle is applied once to the whole chain, so the load and the mapping both run
        // on the base class schedulers.
        return toSingle(new SingleFlatMap(source, mapper));
    }
}
