/*
 * Forwards an event id and a list of consent request models to the REST API manager's joinEvent
 * and returns the Boolean result as a Single through the inherited toSingle.
 */
package app.event.usecase;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class RestDomainUseCase extends ReactiveRequest {
    /**
     * Held as the RestDomainRepository interface but cast to RestApiManager in joinEvent, so other
     * implementations throw ClassCastException.
     */
    public final RestDomainRepository restDomainRepository;

    public RestDomainUseCase(SchedulersFacade facade, RestDomainRepository _restDomainRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_restDomainRepository, "_restDomainRepository");
        this.restDomainRepository = _restDomainRepository;
    }

    /** Joins the event as the current user, with the consents given for it. */
    @SuppressWarnings("unchecked")
    public final io.reactivex.Single<Boolean> joinEvent(int eventId, java.util.List<com.quaderel.data.rest.model.consent.ConsentRequestModel> consents) {
        // Neither the id nor the consents list is checked here; both reach the manager unchanged.
        return (io.reactivex.Single<Boolean>) toSingle(((com.quaderel.data.rest.RestApiManager) restDomainRepository).joinEvent(eventId, consents));
    }
}
