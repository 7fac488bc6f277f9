/*
 * Leaves an event by taking the events storage's leaveEvent Single for the given body. On success,
 * a callback built from this use case and the body runs as a side effect. The Boolean is then
 * passed on through toSingle.
 */
package com.quaderel.domain.event.usecase;

import domain.base.ReactiveRequest;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import com.quaderel.data.storage.events.EventsStorageImpl;
import app.event.usecase.FunctionWrapper;
import app.event.domain.EventIdDomainBody;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import preferences.EventTagPickerSharedPreferencesRepository;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.storage.StorageRepository;
import app.scheduling.IoSchedulerProvider;

public final class LeaveEventUseCase extends ReactiveRequest {

    public final EventsRepository eventsRepository;
    public final StorageRepository storageRepository;
    /**
     * Neither this field nor storageRepository is read in this class's own code; both stay
     * reachable through this, which the success callback receives.
     */
    public final EventTagPickerSharedPreferencesRepository eventTagPickerSharedPreferencesRepository;

    public LeaveEventUseCase(
        SchedulersFacade facade,
        EventsRepository _eventsRepository,
        StorageRepository _storageRepository,
        EventTagPickerSharedPreferencesRepository _eventTagPickerSharedPreferencesRepository
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        Intrinsics.checkNotNullParameter(_eventTagPickerSharedPreferencesRepository, "_eventTagPickerSharedPreferencesRepository");
        this.eventsRepository = _eventsRepository;
        this.storageRepository = _storageRepository;
        this.eventTagPickerSharedPreferencesRepository = _eventTagPickerSharedPreferencesRepository;
    }

    public final Single<Boolean> execute(EventIdDomainBody eventBody) {
        // leaveEvent is called now, while the callback waits for success. If the leave Single
        // errors, the callback is skipped. If the callback throws, the subscriber gets that error
        // instead of the Boolean.
        Single mapped = new SingleDoOnSuccess(((EventsStorageImpl) eventsRepository).leaveEvent(eventBody), new FunctionWrapper(7, new LeaveEventUseCase$execute$1(this, eventBody)));
        return toSingle(mapped);
    }
}
