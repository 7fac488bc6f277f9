/*
 * Fetches one page of events of a given type id from the REST API manager, optionally after a last
 * event id, and returns it as a typed Single from the inherited toSingle.
 */
package app.event.usecase;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class RestSyncUseCase extends ReactiveRequest {
    public final RestDomainRepository restDomainRepository;

    public RestSyncUseCase(SchedulersFacade schedulers, RestDomainRepository _restDomainRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulers).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(_restDomainRepository, "_restDomainRepository");
        this.restDomainRepository = _restDomainRepository;
    }

    /** One page of an event list (by its type id), after lastEventId. */
    @SuppressWarnings("unchecked")
    public final io.reactivex.Single<java.util.List<com.quaderel.domain.event.model.EventDomainModel>> getEvents(int typeId, Integer lastEventId) {
        // The repository must be a RestApiManager, and lastEventId may be null and is forwarded as
        // is. The cast of the raw Single to a typed list Single is unchecked, hence the suppressed
        // warning.
        return (io.reactivex.Single<java.util.List<com.quaderel.domain.event.model.EventDomainModel>>) toSingle(((com.quaderel.data.rest.RestApiManager) this.restDomainRepository).getEvents(typeId, lastEventId));
    }
}
