package com.quaderel.domain.authorization;

import app.auth.AuthorizationState;
import app.auth.Unauthorized;

import kotlin.jvm.functions.Function1;

/**
 * Step of RefreshTokenUseCase.execute without a stored refresh token: once the user is logged out,
 * the answer is that nobody is authorized.
 */
public final class RefreshTokenUseCase$execute$1 implements Function1<Object, AuthorizationState> {
    public static final RefreshTokenUseCase$execute$1 INSTANCE = new RefreshTokenUseCase$execute$1();

    @Override
    public AuthorizationState invoke(Object loggedOut) {
        return Unauthorized.INSTANCE;
    }
}
