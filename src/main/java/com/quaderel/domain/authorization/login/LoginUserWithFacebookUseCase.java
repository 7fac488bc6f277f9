/*
 * Logs a user in with Facebook data. The body is sent to the REST API manager, and on success a
 * lambda capturing this use case runs with the response before it reaches the subscriber; toSingle
 * from the base class then wraps the chain. It follows the email login flow except for the API
 * call and the lambda.
 */
package com.quaderel.domain.authorization.login;

import app.rx.LambdaAdapter;

import apimanager.AuthApiManager;

import domain.base.ReactiveRequest;

import com.quaderel.data.rest.RestAuthApiManager;

import auth.body.LoginWithFacebookDomainBody;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.domain.storage.StorageRepository;

import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;

public final class LoginUserWithFacebookUseCase extends ReactiveRequest {

    public final AuthApiManager authRepository;
    public final StorageRepository authorizationRepository;

    public LoginUserWithFacebookUseCase(
            AuthApiManager _authRepository,
            StorageRepository _authorizationRepository,
            SchedulersFacade schedulersFacade
    ) {
        // Arguments are null-checked only after super, so a null facade fails in this call with a
        // NullPointerException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);

        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(_authorizationRepository, "_authorizationRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        this.authRepository = _authRepository;
        this.authorizationRepository = _authorizationRepository;
    }

    /**
     * A failed login never reaches the lambda; the error goes straight to the subscriber.
     */
    public final Single execute(LoginWithFacebookDomainBody body) {
        return toSingle(new SingleDoOnSuccess(((RestAuthApiManager) authRepository).loginUserWithFacebook(body),
                new LambdaAdapter(21, new LoginUserWithFacebookUseCase$execute$1(this))));
    }
}
