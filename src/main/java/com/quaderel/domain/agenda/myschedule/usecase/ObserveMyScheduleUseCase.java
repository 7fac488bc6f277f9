/*
 * Streams My Schedule items as a list of MyScheduleModel. execute first runs
 * FetchMyScheduleCallable, given this use case, to produce a starting value. It then turns that
 * value into an Observable through a step also given this use case and passes the result to the
 * inherited scheduleObservable. execute does not read the four repository fields directly; both
 * steps can reach them through this.
 */
package com.quaderel.domain.agenda.myschedule.usecase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import app.schedule.events.MyScheduleModel;
import io.reactivex.Observable;
import agenda.FetchMyScheduleCallable;
import agenda.FunctionAdapter;

import app.scheduling.IoSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;

import com.quaderel.domain.repository.BookingRepository;
import com.quaderel.domain.repository.BusinessMatchingRepository;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.storage.StorageRepository;



/**
 * Observes changes to the MySchedule data.
 */
public final class ObserveMyScheduleUseCase extends ReactiveRequest {


    public final StorageRepository storageRepository;
    public final SessionsRepository sessionRepository;
    public final BusinessMatchingRepository pelraVanRepository;
    public final BookingRepository bookingRepository;

    public ObserveMyScheduleUseCase(
        SchedulersFacade facade,
        StorageRepository _storageRepository,
        SessionsRepository _sessionRepository,
        BusinessMatchingRepository _pelraVanRepository,
        BookingRepository _bookingRepository
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 1);

        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        Intrinsics.checkNotNullParameter(_sessionRepository, "_sessionRepository");
        Intrinsics.checkNotNullParameter(_pelraVanRepository, "_pelraVanRepository");
        Intrinsics.checkNotNullParameter(_bookingRepository, "_bookingRepository");

        this.storageRepository = _storageRepository;
        this.sessionRepository = _sessionRepository;
        this.pelraVanRepository = _pelraVanRepository;
        this.bookingRepository = _bookingRepository;

    }

    public final Observable<List<MyScheduleModel>> execute() {
        // SingleFlatMapObservable subscribes to the inner Observable only after the callable's
        // value arrives, then forwards every item the inner Observable emits. The callable runs
        // once per subscription, so a second subscriber repeats the fetch. If the callable throws,
        // the Observable ends with that error before emitting anything.
        return scheduleObservable(
            new SingleFlatMapObservable(
                Single.fromCallable(
                    new FetchMyScheduleCallable(this)
                ),
                new FunctionAdapter(
                    new ObserveMyScheduleUseCase$execute$2(this),
                    6
                )
            )
        );
    }


}
