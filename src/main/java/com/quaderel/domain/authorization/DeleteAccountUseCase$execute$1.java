package com.quaderel.domain.authorization;

import app.storage.AppPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Once the server has deleted the account, nothing of it stays on the device. */
public final class DeleteAccountUseCase$execute$1 implements Function1<Object, Unit> {
    public final DeleteAccountUseCase useCase;

    public DeleteAccountUseCase$execute$1(DeleteAccountUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public Unit invoke(Object deleted) {
        ((AppPreferences) useCase.storageRepository).clearAllData();
        return Unit.INSTANCE;
    }
}
