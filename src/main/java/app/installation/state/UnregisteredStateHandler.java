/*
 * Completes a TaskCompletionSource with the installation ID once a persisted entry reaches a
 * settled status, and ignores errors. a decides for each entry whether to finish. b always
 * declines and leaves the source untouched, so this handler never fails the source.
 */
package app.installation.state;

import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class UnregisteredStateHandler implements c6.h_2 {
    public final TaskCompletionSource completionSource;

    public UnregisteredStateHandler(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    /**
     * Completes with entry.getFirebaseInstallationId() once the status is UNREGISTERED, REGISTERED or REGISTER_ERROR. Any
     * other status returns false and leaves the source unset.
     */
    @Override
    public final boolean a(PersistedInstallationEntry entry) {
        PersistedInstallation.RegistrationStatus persistedInstallation$RegistrationStatus =
                entry.getRegistrationStatus();
        if (persistedInstallation$RegistrationStatus
                != PersistedInstallation.RegistrationStatus.UNREGISTERED) {
            if (persistedInstallation$RegistrationStatus
                            != PersistedInstallation.RegistrationStatus.REGISTERED
                    && persistedInstallation$RegistrationStatus
                            != PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
                return false;
            }
        }
        // trySetResult returns false instead of throwing when the source is already complete, so
        // later settled entries do not raise an error.
        this.completionSource.trySetResult(entry.getFirebaseInstallationId());
        return true;
    }

    @Override
    public final boolean b(Exception exc) {
        // Returning false reports the error as not handled here.
        return false;
    }
}
