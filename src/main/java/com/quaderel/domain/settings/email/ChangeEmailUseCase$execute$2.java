package com.quaderel.domain.settings.email;

import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

/**
 * Passes on the login that the profile update led to.
 */
public final class ChangeEmailUseCase$execute$2 implements Function1<SingleSource, SingleSource> {
    public static final ChangeEmailUseCase$execute$2 a = new ChangeEmailUseCase$execute$2();

    @Override
    public SingleSource invoke(SingleSource login) {
        return login;
    }
}
