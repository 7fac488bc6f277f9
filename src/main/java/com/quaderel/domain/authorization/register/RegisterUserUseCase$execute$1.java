package com.quaderel.domain.authorization.register;

import app.storage.AppPreferences;
import register.RegisterDomainModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Body of RegisterUserUseCase.execute's success step (registration): keeps the server's tokens and marks the user as
 * authorized.
 */
public final class RegisterUserUseCase$execute$1 implements Function1<RegisterDomainModel, Unit> {

    public final RegisterUserUseCase useCase;

    public RegisterUserUseCase$execute$1(RegisterUserUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public Unit invoke(RegisterDomainModel tokens) {
        ((AppPreferences) useCase.authorizationRepository).saveLogin(tokens.token, tokens.refreshToken, tokens.expirationDate);
        return Unit.INSTANCE;
    }
}
