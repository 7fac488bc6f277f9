package com.quaderel.domain.authorization;

import app.auth.AuthorizationState;
import app.auth.AuthorizedCredentials;
import app.storage.AppPreferences;

import kotlin.jvm.functions.Function1;

/**
 * Step of RefreshTokenUseCase.execute: keeps the server's new tokens and marks the user as
 * authorized, then answers with them.
 */
public final class RefreshTokenUseCase$execute$2 implements Function1<Object, AuthorizationState> {
    public final RefreshTokenUseCase this$0;

    public RefreshTokenUseCase$execute$2(RefreshTokenUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public AuthorizationState invoke(Object refreshed) {
        AuthorizedCredentials credentials = (AuthorizedCredentials) refreshed;
        ((AppPreferences) this$0.authorizationRepository).saveLogin(credentials.accessToken, credentials.refreshToken, credentials.expirationDate);
        return credentials;
    }
}
