/*
 * Both constructor arguments must be concrete types: the facade an IoSchedulerProvider and the
 * repository a RestApiManager. Any other implementation makes a cast throw ClassCastException, the
 * first at construction and the second when orderTaxi is called.
 */
package app.taxi;

import app.rest.repositories.RestDomainRepository;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import taxi.OrderTaxiRequest;

/**
 * Sends a new taxi order to the server on the IO scheduler; the server answers with the order made.
 */
public final class OrderTaxiUseCase extends ReactiveRequest {
    public final RestDomainRepository repository;

    public OrderTaxiUseCase(SchedulersFacade schedulersFacade, RestDomainRepository repository) {
        // The main-thread scheduler goes first and the IO scheduler second, in the same order
        // SpeakersRefresher uses.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.repository = repository;
    }

    @SuppressWarnings("unchecked")
    public final Single<TaxiOrderDomainModel> orderTaxi(OrderTaxiRequest request) {
        // toSingle, inherited from ReactiveRequest, wraps the RestApiManager's Single before the
        // caller subscribes.
        return toSingle(((RestApiManager) repository).orderTaxi(request));
    }
}
