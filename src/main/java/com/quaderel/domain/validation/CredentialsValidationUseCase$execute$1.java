package com.quaderel.domain.validation;

import kotlin.jvm.functions.Function1;

/**
 * Combiner of CredentialsValidationUseCase.validate: the fields are valid together when each one's
 * latest result is true.
 */
public final class CredentialsValidationUseCase$execute$1 implements Function1<Object[], Boolean> {
    public static final CredentialsValidationUseCase$execute$1 INSTANCE = new CredentialsValidationUseCase$execute$1();

    @Override
    public Boolean invoke(Object[] results) {
        for (Object result : results) {
            if (!Boolean.TRUE.equals(result)) {
                return false;
            }
        }
        return true;
    }
}
