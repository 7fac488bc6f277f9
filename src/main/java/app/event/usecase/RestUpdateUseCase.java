/*
 * Runs a server-side event search described by a SearchForEventsDomainBody through the REST API
 * manager and returns the matching events as a Single via the inherited toSingle.
 */
package app.event.usecase;

import app.event.domain.SearchForEventsDomainBody;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.event.model.EventDomainModel;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import kotlin.jvm.internal.Intrinsics;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class RestUpdateUseCase extends ReactiveRequest {
    /**
     * Cast to RestApiManager in search, so another RestDomainRepository implementation fails with
     * ClassCastException.
     */
    public final RestDomainRepository restDomainRepository;

    public RestUpdateUseCase(SchedulersFacade schedulersFacade, RestDomainRepository _restDomainRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(_restDomainRepository, "_restDomainRepository");
        this.restDomainRepository = _restDomainRepository;
    }

    /** The events whose text matches the body's text, of the body's type when one is given. */
    @SuppressWarnings("unchecked")
    public final Single<List<EventDomainModel>> search(SearchForEventsDomainBody body) {
        // The body is forwarded without a null check, and the raw Single from toSingle is returned
        // as a typed list Single.
        return toSingle(((RestApiManager) this.restDomainRepository).searchEvents(body));
    }
}
