/*
 * Runnable whose kind picks one of two jobs on a FirebaseInstallations instance. Kind 0 reads the
 * persisted entry under two locks. It passes a REGISTER_ERROR or UNREGISTERED entry to i, and any
 * other entry to c when a refresh is forced or the token is expired. The updated entry then goes
 * through f and m and is dispatched on its new status to l, j or k. A
 * FirebaseInstallationsException from i or c goes to j and ends the run before f is called. Every
 * other kind just calls b with forceRefresh.
 */
package app.installation.state;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.io.IOException;

public final class RegistrationTask implements Runnable {
    public final FirebaseInstallations installations;
    /**
     * Only 0 selects the inline branch; any other value, negatives included, takes the default.
     */
    public final int kind;
    public final boolean forceRefresh;

    public RegistrationTask(FirebaseInstallations installations, boolean forceRefresh, int kind) {
        this.kind = kind;
        this.installations = installations;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    FirebaseInstallations installations = this.installations;
                    boolean forceRefresh = this.forceRefresh;
                    PersistedInstallationEntry entry;
                    // The entry is read while holding both the class-wide FirebaseInstallations.m
                    // monitor and the object from dt.e_2.b. The finally block calls m on that
                    // object even if o throws, and skips the call when b returned null.
                    synchronized (FirebaseInstallations.m) {
                        x4.g_2 firebaseApp = installations.a;
                        firebaseApp.a();
                        dt.e_2 lock = dt.e_2.b(firebaseApp.a);
                        try {
                            entry = installations.c.o();
                        } finally {
                            if (lock != null) {
                                lock.m();
                            }
                        }
                    }
                    PersistedInstallationEntry updated;
                    try {
                        if (entry.getRegistrationStatus() == PersistedInstallation.RegistrationStatus.REGISTER_ERROR
                                || entry.getRegistrationStatus() == PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                            updated = installations.i(entry);
                        } else {
                            // When the token is still valid and no refresh was forced, the run
                            // returns without calling f, m, j or k.
                            if (!forceRefresh && !installations.d.isAuthTokenExpired(entry)) {
                                return;
                            }
                            updated = installations.c(entry);
                        }
                    } catch (FirebaseInstallationsException e) {
                        installations.j(e);
                        return;
                    }
                    // f and m receive the updated entry before any status check, whatever that
                    // status is; m also gets the entry as it was first read.
                    installations.f(updated);
                    installations.m(entry, updated);
                    PersistedInstallation.RegistrationStatus persistedInstallation$RegistrationStatus = updated.getRegistrationStatus();
                    if (persistedInstallation$RegistrationStatus
                            == PersistedInstallation.RegistrationStatus.REGISTERED) {
                        // l receives updated.getFirebaseInstallationId() only when the new status is REGISTERED.
                        installations.l(updated.getFirebaseInstallationId());
                    }
                    // Outcome by new status: REGISTER_ERROR is reported as BAD_CONFIG through j,
                    // and NOT_GENERATED or ATTEMPT_MIGRATION as an IOException through j. Every
                    // other status, REGISTERED included, is passed to k, so a REGISTERED entry
                    // reaches both l and k.
                    if (persistedInstallation$RegistrationStatus
                            == PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
                        FirebaseInstallationsException.Status badConfig =
                                FirebaseInstallationsException.Status.BAD_CONFIG;
                        installations.j(new FirebaseInstallationsException(badConfig));
                    } else if (persistedInstallation$RegistrationStatus
                                    == (PersistedInstallation.RegistrationStatus
                                            .NOT_GENERATED)
                            || persistedInstallation$RegistrationStatus
                                    == (PersistedInstallation.RegistrationStatus
                                            .ATTEMPT_MIGRATION)) {
                        installations.j(
                                new IOException(
                                        "Installation ID could not be validated with the"
                                            + " Firebase servers (maybe it was deleted)."
                                            + " Firebase Installations will need to"
                                            + " create a new Installation ID and auth"
                                            + " token. Please retry your last"
                                            + " request."));
                    } else {
                        installations.k(updated);
                    }
                    return;
                }
            default:
                FirebaseInstallations target = this.installations;
                target.b(this.forceRefresh);
        }
    }
}
