package com.quaderel.domain.authorization.login;

import app.storage.AppPreferences;
import auth.body.LoginDomainModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Body of LoginUserWithMagicLinkUseCase.execute's success step (magic-link login): keeps the server's tokens and marks the user as
 * authorized.
 */
public final class LoginUserWithMagicLinkUseCase$execute$1 implements Function1<LoginDomainModel, Unit> {

    public final LoginUserWithMagicLinkUseCase useCase;

    public LoginUserWithMagicLinkUseCase$execute$1(LoginUserWithMagicLinkUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public Unit invoke(LoginDomainModel tokens) {
        ((AppPreferences) useCase.authorizationRepository).saveLogin(tokens.token, tokens.refreshToken, tokens.expirationDate);
        return Unit.INSTANCE;
    }
}
