/*
 * Logs a user in with email credentials. The body goes to the REST API manager, and a doOnSuccess
 * lambda that captures this use case sees the server response before subscribers do, with access
 * to the storage repository held in authorizationRepository. toSingle from the base class wraps
 * the chain.
 */
package com.quaderel.domain.authorization.login;

import app.rx.LambdaAdapter;

import apimanager.AuthApiManager;

import domain.base.ReactiveRequest;

import com.quaderel.data.rest.RestAuthApiManager;

import auth.body.LoginWithEmailDomainBody;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.domain.storage.StorageRepository;

import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the email login data to the server and handles the result in the execute lambda.
 */
public final class LoginUserWithEmailUseCase extends ReactiveRequest {

    public final AuthApiManager authRepository;
    public final StorageRepository authorizationRepository;

    public LoginUserWithEmailUseCase(AuthApiManager _authRepository, StorageRepository _authorizationRepository, SchedulersFacade schedulersFacade) {
        // The facade must implement IoSchedulerProvider for this cast to succeed; otherwise
        // construction fails with a ClassCastException before any field is set.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);

        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(_authorizationRepository, "_authorizationRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.authRepository = _authRepository;
        this.authorizationRepository = _authorizationRepository;
    }


    /**
     * If the lambda throws, the Single ends with that error instead of the response.
     */
    public final Single execute(LoginWithEmailDomainBody body) {
        // The server's tokens pass through the lambda, which stores them, before they reach the
        // subscriber.
        return toSingle(new SingleDoOnSuccess(((RestAuthApiManager) authRepository).loginUserWithEmail(body),
                        new LambdaAdapter(20, new LoginUserWithEmailUseCase$execute$1(this)))
        );
    }
}
