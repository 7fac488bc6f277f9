package com.quaderel.domain.initialization;

import domain.base.ReactiveRequest;

import br.d_2;
import io.reactivex.internal.operators.single.SingleNever;

import com.quaderel.data.rest.RestApiManager;

import app.domain.eventcomponents.KotlinFunctionAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Single;

import app.rest.repositories.RestDomainRepository;

import com.quaderel.domain.base.SchedulersFacade;

import app.scheduling.IoSchedulerProvider;

public final class InitializationUseCase extends ReactiveRequest {
    public final RestDomainRepository restDomainRepository;
    public boolean initialized;

    public InitializationUseCase(SchedulersFacade schedulers,
            RestDomainRepository _restDomainRepository) {
        // The facade must be an IoSchedulerProvider; any other implementation makes this cast
        // throw ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulers).getIoScheduler(), 3);
        restDomainRepository = _restDomainRepository;
    }

    public final Single execute() {
        // While initialized is true, execute never calls initialize on the repository and returns
        // SingleNever.INSTANCE instead.
        if (initialized) {
            return SingleNever.INSTANCE;
        }

        // restDomainRepository must be a RestApiManager, or this cast throws ClassCastException.
        Single initializeCompletable = ((RestApiManager) restDomainRepository).initialize();

        // Each d_2 wraps the previous one, so execute$1, execute$2 and execute$3 are applied in
        // that order.
        d_2 subscriptionCompletable = new d_2(initializeCompletable,
                new KotlinFunctionAdapter(5, new InitializationUseCase$execute$1(this)), 2);
        KotlinFunctionAdapter newMapFunction = new KotlinFunctionAdapter(6, new InitializationUseCase$execute$2(this));
        d_2 mappingFunction = new d_2(subscriptionCompletable, newMapFunction, 3);

        d_2 completable = new d_2(mappingFunction,
                new KotlinFunctionAdapter(7, new InitializationUseCase$execute$3(this)), 1);

        return toSingle(completable);
    }
}
