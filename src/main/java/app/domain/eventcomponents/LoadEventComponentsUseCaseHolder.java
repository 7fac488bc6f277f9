/*
 * Runs the inner use case that loads event components and passes its result through
 * ReactiveRequest's toSingle. The constructor sets this up with the Android main thread and the
 * facade's getIoScheduler result. execute wraps the given component list in a new
 * LoadEventComponentsDomainBody and calls the inner use case with it.
 */
package app.domain.eventcomponents;

import app.scheduling.IoSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class LoadEventComponentsUseCaseHolder extends ReactiveRequest {
    public final LoadEventComponentsUseCase loadEventComponentsUseCase;

    public LoadEventComponentsUseCaseHolder(SchedulersFacade schedulersFacade, LoadEventComponentsUseCase loadEventComponentsUseCase) {
        // super must run first, so a null facade or one that is not an IoSchedulerProvider fails
        // here, before the named checks.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "facade");
        Intrinsics.checkNotNullParameter(loadEventComponentsUseCase, "_loadEventComponentsUseCase");
        this.loadEventComponentsUseCase = loadEventComponentsUseCase;
    }

    /** Loads the event's default component first and then the rest (the event itself only names them). */
    public final io.reactivex.Single<Object> execute(com.quaderel.domain.event.model.EventDomainModel event, java.util.List components) {
        // A new body wraps the list on each call. The unchecked cast only retypes the Single that
        // toSingle returns, so callers can take it as Single<Object>.
        return (io.reactivex.Single<Object>) toSingle(this.loadEventComponentsUseCase.execute(new app.domain.body2.LoadEventComponentsDomainBody(components)));
    }
}
