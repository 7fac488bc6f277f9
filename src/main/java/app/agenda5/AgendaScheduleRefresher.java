/*
 * Streams the agenda component lists. execute asks the repository to observe the components for an
 * input and passes the result through the inherited toSecondObservable and then toObservable. It
 * then converts the stream to a Flowable. The constructor binds ReactiveRequest to the main-thread
 * scheduler and the facade's IO scheduler.
 */
package app.agenda5;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import com.quaderel.domain.repository.GeneralScheduleRepository;
import com.quaderel.data.storage.agenda.GeneralScheduleStorage;
import com.quaderel.domain.component.model.ComponentDomainModel;
import app.agenda4.ObserveAgendaComponentsInput;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;


import app.scheduling.IoSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AgendaScheduleRefresher extends ReactiveRequest {

    public final GeneralScheduleRepository scheduleRepository;

    public AgendaScheduleRefresher(SchedulersFacade schedulersFacade, GeneralScheduleRepository generalscheduleRepository) {
        // The facade must implement IoSchedulerProvider. Java runs the super call first, so the
        // cast and the getIoScheduler call happen before the null checks below.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 0);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(generalscheduleRepository, "_generalScheduleRepository");
        scheduleRepository = generalscheduleRepository;
    }

    /**
     * The event's agenda components in their order, again each time the stored components change.
     */
    @SuppressWarnings("unchecked")
    public final Flowable<List<ComponentDomainModel>> execute(ObserveAgendaComponentsInput input) {
        // BackpressureStrategy.LATEST keeps only the newest list while the subscriber lags behind,
        // so intermediate emissions can be dropped and never reach it.
        return toObservable(toSecondObservable(((GeneralScheduleStorage) this.scheduleRepository).observeAgendaComponents(input)))
                .toFlowable(BackpressureStrategy.LATEST);
    }
}
