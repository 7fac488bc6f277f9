/*
 * Reactive request that passes an event id body to the badge storage's loadEventBadgeConfig and
 * returns the outcome as a Single of Boolean through the base class's toSingle. The data source
 * must also be an EventBadgeStorage, or execute throws ClassCastException when it is called.
 */
package app.meldedor;

import com.quaderel.domain.repository.EventBadgeDataSource;

import io.reactivex.schedulers.Schedulers;

import com.quaderel.domain.base.SchedulersFacade;

import app.scheduling.IoSchedulerProvider;

import domain.base.ReactiveRequest;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.data.storage.meldedor.EventBadgeStorage;
import app.event.domain.EventIdDomainBody;
import io.reactivex.Single;

public final class MeldeDorPrimaryFlow extends ReactiveRequest {

    public final EventBadgeDataSource meldeDorRepository;

    public MeldeDorPrimaryFlow(
            EventBadgeDataSource _meldeDorRepository,
            SchedulersFacade schedulersFacade
    ) {
        // The facade must implement IoSchedulerProvider, or this cast throws. The value 2 goes to
        // the base class with the library IO scheduler and the facade's IO scheduler.
        super(
                Schedulers.io(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2
        );

        Intrinsics.checkNotNullParameter(_meldeDorRepository, "_meldeDorRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        meldeDorRepository = _meldeDorRepository;
    }

    /** Loads the event's badge settings from the server and stores them. */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> execute(EventIdDomainBody body) {
        // The storage call happens when execute runs; only what toSingle does with it is deferred
        // to the base class.
        return toSingle(((EventBadgeStorage) this.meldeDorRepository).loadEventBadgeConfig(body));
    }
}
