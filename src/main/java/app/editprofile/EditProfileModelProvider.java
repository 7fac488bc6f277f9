/*
 * Provider exposed as one shared instance whose get builds a new CountryValidationUseCase on every
 * call, so no use case is shared through it.
 */
package app.editprofile;

import com.quaderel.domain.settings.editprofile.CountryValidationUseCase;

import javax.inject.Provider;

public final class EditProfileModelProvider implements Provider {

    public static final EditProfileModelProvider instance = new EditProfileModelProvider();

    @Override
    public final Object get() {
        return new CountryValidationUseCase();
    }
}
