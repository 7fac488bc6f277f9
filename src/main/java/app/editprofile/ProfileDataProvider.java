/*
 * Provider exposed as one shared instance that creates a fresh TagValidationUseCase on each get
 * call, caching nothing between calls.
 */
package app.editprofile;

import com.quaderel.domain.settings.editprofile.TagValidationUseCase;

import javax.inject.Provider;

public final class ProfileDataProvider implements Provider {

    public static final ProfileDataProvider instance = new ProfileDataProvider();

    @Override
    public final Object get() {
        return new TagValidationUseCase();
    }

}
