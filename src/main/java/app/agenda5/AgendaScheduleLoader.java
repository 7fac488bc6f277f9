/*
 * Loads the agenda once. The constructor binds ReactiveRequest to the Android main-thread
 * scheduler and to the IO scheduler taken from the facade. loadAgenda then asks the repository for
 * the agenda sessions matching the input and wraps the result as a Single through the inherited
 * toSingle.
 */
package app.agenda5;

import app.agenda4.LoadAgendaComponentInput;

import app.scheduling.IoSchedulerProvider;

import com.quaderel.data.storage.agenda.GeneralScheduleStorage;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.Single;

import com.quaderel.domain.repository.GeneralScheduleRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class AgendaScheduleLoader extends ReactiveRequest {

    public final GeneralScheduleRepository scheduleRepository;

    public AgendaScheduleLoader(SchedulersFacade schedulersFacade, GeneralScheduleRepository generalscheduleRepository) {
        // The trailing 2 is passed through to ReactiveRequest unchanged and differs from the
        // refresher's 0.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(generalscheduleRepository, "_generalScheduleRepository");

        scheduleRepository = generalscheduleRepository;
    }

    /**
     * The repository must be a GeneralScheduleStorage. The cast happens on each call, not at
     * construction, so a repository of another type fails here with ClassCastException.
     */
    public Single loadAgenda(LoadAgendaComponentInput loadagendacomponentinput) {
        return toSingle(((GeneralScheduleStorage) scheduleRepository).loadAgendaSessions(loadagendacomponentinput));
    }
}
