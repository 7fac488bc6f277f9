/*
 * Renews the session token using the refresh token kept in preferences. When that token is empty,
 * the user is logged out through the logout interactor and the result is mapped by a singleton
 * lambda. Otherwise the token is sent to the REST API manager and the response is mapped by a
 * lambda that captures this use case. Unlike the other use cases here, execute returns the chain
 * without passing it through toSingle or applySchedulers.
 */
package com.quaderel.domain.authorization;

import app.scheduling.IoSchedulerProvider;
import app.rx.LambdaAdapter;

import apimanager.AuthApiManager;

import domain.base.ReactiveRequest;

import com.quaderel.data.rest.RestAuthApiManager;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleMap;

import app.auth.LogoutInteractor;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;

import repository.AuthorizationRepository;


import app.storage.AppPreferences;

public final class RefreshTokenUseCase extends ReactiveRequest {

    public final AuthorizationRepository authorizationRepository;
    public final AuthApiManager authRepository;
    public final LogoutInteractor logOutUserUseCase;

    public RefreshTokenUseCase(SchedulersFacade schedulersFacade,
                               AuthorizationRepository _authorizationRepository,
                               AuthApiManager _authRepository,
                               LogoutInteractor _logOutUserUseCase) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 3);

        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(_authorizationRepository, "_authorizationRepository");
        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(_logOutUserUseCase, "_logOutUserUseCase");

        this.authorizationRepository = _authorizationRepository;
        this.authRepository = _authRepository;
        this.logOutUserUseCase = _logOutUserUseCase;
    }

    public final Single execute() {
        AppPreferences preferences = (AppPreferences) authorizationRepository;
        // checkNotNull throws if getString yields null. A stored value of "" has length 0 and
        // takes the logout branch, while "abc" has length 3 and goes to the server.
        String refreshToken = preferences.preferences.getString("_preferences_refresh_token", "");
        Intrinsics.checkNotNull(refreshToken);
        // Without a stored refresh token the user is logged out instead
        if (refreshToken.length() == 0) {
            return new SingleMap(logOutUserUseCase.logout(), new LambdaAdapter(18, RefreshTokenUseCase$execute$1.INSTANCE));
        }
        String userRefreshToken = preferences.preferences.getString("_preferences_refresh_token", "");
        Intrinsics.checkNotNull(userRefreshToken);

        return new SingleMap(((RestAuthApiManager) authRepository).refreshToken(userRefreshToken),
                new LambdaAdapter(19, new RefreshTokenUseCase$execute$2(this)));
    }
}
