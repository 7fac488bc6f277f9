/*
 * Reactive request that asks the badge storage's observeEventBadgeConfig for an event id and
 * returns the stream as an Observable of EventBadgeConfigDomainModel through the base class's
 * toObservable. It takes the same kind of data source and facade as the primary flow, but passes 0
 * rather than 2 to the base class.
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
import event.badge.EventBadgeConfigDomainModel;
import io.reactivex.Observable;

public final class MeldeDorSecondaryFlow extends ReactiveRequest {

    public final EventBadgeDataSource meldeDorRepository;

    public MeldeDorSecondaryFlow(
            EventBadgeDataSource _meldeDorRepository,
            SchedulersFacade schedulersFacade
    ) {
        // The facade must implement IoSchedulerProvider, or this cast throws ClassCastException.
        super(
                Schedulers.io(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 0
        );

        Intrinsics.checkNotNullParameter(_meldeDorRepository, "_meldeDorRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        meldeDorRepository = _meldeDorRepository;
    }

    /** The stored badge settings of the event, again on each change. */
    @SuppressWarnings("unchecked")
    public final Observable<EventBadgeConfigDomainModel> execute(EventIdDomainBody body) {
        // The data source must also be an EventBadgeStorage. Otherwise this cast throws
        // ClassCastException when execute is called, not at construction.
        return toObservable(((EventBadgeStorage) this.meldeDorRepository).observeEventBadgeConfig(body));
    }
}
