/*
 * Logs a user in from magic link data. loginUserWithMagicLink on the REST API manager produces the
 * response, and a doOnSuccess lambda capturing this use case runs on it before subscribers see it.
 * toSingle from the base class wraps the chain.
 */
package com.quaderel.domain.authorization.login;

import app.rx.LambdaAdapter;

import apimanager.AuthApiManager;

import domain.base.ReactiveRequest;

import com.quaderel.data.rest.RestAuthApiManager;

import auth.body.LoginWithMagicLinkDomainBody;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.domain.storage.StorageRepository;

import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the magic link login data to the server and handles the result in the execute lambda.
 */
public final class LoginUserWithMagicLinkUseCase extends ReactiveRequest {

    public final AuthApiManager authRepository;
    public final StorageRepository authorizationRepository;

    public LoginUserWithMagicLinkUseCase(
            AuthApiManager _authRepository,
            StorageRepository _authorizationRepository,
            SchedulersFacade schedulersFacade
    ) {
        // Because the null checks follow this super call, a null facade throws a
        // NullPointerException here rather than the named parameter error.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);

        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(_authorizationRepository, "_authorizationRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        this.authRepository = _authRepository;
        this.authorizationRepository = _authorizationRepository;
    }

    public final Single execute(LoginWithMagicLinkDomainBody body) {
        // An exception thrown inside the lambda turns the successful response into an error for
        // the subscriber.
        return toSingle(new SingleDoOnSuccess(((RestAuthApiManager) authRepository).loginUserWithMagicLink(body),
                new LambdaAdapter(23, new LoginUserWithMagicLinkUseCase$execute$1(this))));
    }
}
