/*
 * Resolves a TaskCompletionSource with an InstallationTokenResult when a persisted installation
 * entry is registered and TokenValidator does not count its token as expired. a returns false for
 * any other entry and leaves the source pending. b fails the source with the given exception.
 */
package app.installation.state;

import app.navigation.NavigationHelpers;

import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisteredStateHandler implements c6.h_2 {
    public final TokenValidator tokenValidator;
    public final TaskCompletionSource completionSource;

    public RegisteredStateHandler(TokenValidator tokenValidator, TaskCompletionSource completionSource) {
        this.tokenValidator = tokenValidator;
        this.completionSource = completionSource;
    }

    @Override
    public final boolean a(PersistedInstallationEntry entry) {
        // Both conditions are required: a registered entry whose token TokenValidator calls
        // expired also returns false.
        if (entry.getRegistrationStatus() == PersistedInstallation.RegistrationStatus.REGISTERED
                && !this.tokenValidator.isAuthTokenExpired(entry)) {
            j1.e_2 builder = new j1.e_2(15);
            String str = entry.getAuthToken();
            if (str == null) {
                throw new NullPointerException("Null token");
            }
            // The builder's c, d and g slots hold the token, the expiry seconds and the creation
            // epoch seconds, which the casts below read back.
            builder.c = str;
            builder.d = Long.valueOf(entry.getExpiresInSecs());
            builder.g = Long.valueOf(entry.getTokenCreationEpochInSecs());
            // Each absent property appends its name with a leading space; for example, if only g
            // were missing the message would be "Missing required properties:
            // tokenCreationTimestamp".
            String missing =
                    ((String) builder.c) == null ? " token" : "";
            if (((Long) builder.d) == null) {
                missing = missing.concat(" tokenExpirationTimestamp");
            }
            if (((Long) builder.g) == null) {
                missing = NavigationHelpers.concat(missing, " tokenCreationTimestamp");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            InstallationTokenResult installationTokenResult =
                    new InstallationTokenResult(
                            (String) builder.c,
                            (Long) builder.d,
                            (Long) builder.g);
            // setResult throws IllegalStateException if the source was already completed, so the
            // same source must not be resolved twice through this handler.
            this.completionSource.setResult(installationTokenResult);
            return true;
        }
        return false;
    }

    @Override
    public final boolean b(Exception exc) {
        this.completionSource.setException(exc);
        // Always reports the error as handled.
        return true;
    }
}
