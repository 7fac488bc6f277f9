/*
 * Builds the Single that runs repository initialization, wrapped with subscribe, success and error
 * callbacks that each receive this use case, and hands it to the ReactiveRequest base. The
 * initialized flag is checked first, and while it is true execute skips the repository entirely.
 */
package com.quaderel.domain.initialization;

import domain.base.ReactiveRequest;

import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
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
    /**
     * Checked at the start of every execute call; a true value short-circuits the whole chain.
     */
    public boolean initialized;

    public InitializationUseCase(SchedulersFacade schedulers,
            RestDomainRepository _restDomainRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulers).getIoScheduler(), 3);
        restDomainRepository = _restDomainRepository;
    }

    public final Single execute() {
        // While initialized is true, execute never calls initialize on the repository and returns
        // SingleNever.INSTANCE instead.
        if (initialized) {
            // The never Single emits neither a success nor an error, so a subscriber made in this
            // state just waits and none of the callbacks below fire.
            return SingleNever.INSTANCE;
        }

        // restDomainRepository must be a RestApiManager, or this cast throws ClassCastException
        // before any Single is built.
        Single initializeCompletable = ((RestApiManager) restDomainRepository).initialize();

        // Each Single wraps the previous one, so execute$1, execute$2 and execute$3 are applied in
        // that order.
        Single subscriptionCompletable = new SingleDoOnSubscribe(initializeCompletable,
                new KotlinFunctionAdapter(5, new InitializationUseCase$execute$1(this)));
        KotlinFunctionAdapter newMapFunction = new KotlinFunctionAdapter(6, new InitializationUseCase$execute$2(this));
        Single mappingFunction = new SingleDoOnSuccess(subscriptionCompletable, newMapFunction);

        Single completable = new SingleDoOnError(mappingFunction,
                new KotlinFunctionAdapter(7, new InitializationUseCase$execute$3(this)));

        // toSingle receives the wrapped chain; the schedulers available to it are the main-thread
        // and IO ones passed to the base constructor.
        return toSingle(completable);
    }
}
