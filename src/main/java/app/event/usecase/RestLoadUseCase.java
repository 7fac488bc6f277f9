/*
 * Loads one event from the REST API manager by the id taken from an EventIdDomainBody and returns
 * it as a Single through the inherited toSingle.
 */
package app.event.usecase;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.data.rest.RestApiManager;
import app.event.domain.EventIdDomainBody;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class RestLoadUseCase extends ReactiveRequest {
    /**
     * Cast to RestApiManager in execute, so any other RestDomainRepository implementation throws
     * ClassCastException.
     */
    public final RestDomainRepository restDomainRepository;

    public RestLoadUseCase(SchedulersFacade facade, RestDomainRepository _restDomainRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_restDomainRepository, "_restDomainRepository");
        this.restDomainRepository = _restDomainRepository;
    }

    /** Loads the event from the server. */
    @SuppressWarnings("unchecked")
    public final io.reactivex.Single<EventDomainModel> execute(EventIdDomainBody body) {
        // Only the body is null-checked; its eventId field is read and passed on, so the manager
        // sees just the id, not the body.
        Intrinsics.checkNotNullParameter(body, "body");
        return toSingle(((RestApiManager) this.restDomainRepository).getDomainEvent(body.eventId));
    }
}
