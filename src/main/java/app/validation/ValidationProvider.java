/*
 * Singleton javax.inject Provider for credential validation use cases. It holds no state, so its
 * one shared instance can serve every caller.
 */
package app.validation;

import com.quaderel.domain.validation.CredentialsValidationUseCase;

import javax.inject.Provider;

/**
 * Each get call returns a new CredentialsValidationUseCase instance.
 */
public final class ValidationProvider implements Provider {

    public static final ValidationProvider instance = new ValidationProvider();

    @Override
    public final Object get() {
        return new CredentialsValidationUseCase();
    }

}
