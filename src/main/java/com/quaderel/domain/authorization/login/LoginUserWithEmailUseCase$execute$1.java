package com.quaderel.domain.authorization.login;

import app.storage.AppPreferences;
import auth.body.LoginDomainModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Body of LoginUserWithEmailUseCase.execute's success step: keeps the server's tokens and marks the
 * user as authorized.
 */
public final class LoginUserWithEmailUseCase$execute$1 implements Function1<LoginDomainModel, Unit> {

    public final LoginUserWithEmailUseCase useCase;

    public LoginUserWithEmailUseCase$execute$1(LoginUserWithEmailUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public Unit invoke(LoginDomainModel login) {
        ((AppPreferences) useCase.authorizationRepository).saveLogin(login.token, login.refreshToken, login.expirationDate);
        return Unit.INSTANCE;
    }
}
