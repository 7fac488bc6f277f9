/*
 * Registers a new user. registerUser on the REST API manager sends the body, and a lambda that
 * captures this use case runs with the successful response before subscribers get it; toSingle
 * from the base class wraps the chain. The storage repository is reachable from the lambda through
 * the authorizationRepository field.
 */
package com.quaderel.domain.authorization.register;

import app.rx.LambdaAdapter;

import apimanager.AuthApiManager;

import domain.base.ReactiveRequest;

import com.quaderel.data.rest.RestAuthApiManager;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import kotlin.jvm.internal.Intrinsics;
import register.RegisterDomainBody;

import com.quaderel.domain.storage.StorageRepository;

import app.scheduling.IoSchedulerProvider;

/**
 * Sends the registration data to the server and handles the result in the execute lambda.
 */
public final class RegisterUserUseCase extends ReactiveRequest {

    public final AuthApiManager authRepository;
    public final StorageRepository authorizationRepository;

    public RegisterUserUseCase(
            AuthApiManager _authRepository,
            StorageRepository _authorizationRepository,
            SchedulersFacade schedulersFacade
    ) {
        // The facade must also implement IoSchedulerProvider, since its IO scheduler is obtained
        // through a cast.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);

        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(_authorizationRepository, "_authorizationRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        this.authRepository = _authRepository;
        this.authorizationRepository = _authorizationRepository;
    }

    public final Single execute(RegisterDomainBody body) {
        // A failed registration skips the lambda and reaches the subscriber as an error.
        return toSingle(new SingleDoOnSuccess(((RestAuthApiManager) authRepository).registerUser(body),
                new LambdaAdapter(24, new RegisterUserUseCase$execute$1(this))));
    }
}
