/*
 * Sends a join request for an event through the REST API manager and returns the Boolean answer as
 * a Single produced by the inherited toSingle.
 */
package app.event.usecase;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class RestDeleteUseCase extends ReactiveRequest {
    /**
     * Must be a RestApiManager at runtime, because requestJoinEvent casts it to that class.
     */
    public final RestDomainRepository restDomainRepository;

    public RestDeleteUseCase(SchedulersFacade facade, RestDomainRepository _restDomainRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_restDomainRepository, "_restDomainRepository");
        this.restDomainRepository = _restDomainRepository;
    }

    /** Asks the organisers of a whitelist event to let the user in. */
    @SuppressWarnings("unchecked")
    public final io.reactivex.Single<Boolean> requestJoinEvent(int eventId) {
        // The raw Single from toSingle is cast to Single of Boolean without checking its element
        // type, so a non-Boolean value would show up only in the subscriber.
        return (io.reactivex.Single<Boolean>) toSingle(((com.quaderel.data.rest.RestApiManager) restDomainRepository).requestJoinEvent(eventId));
    }
}
