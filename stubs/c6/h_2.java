// Stand-in for Firebase Installations' StateListener under the name R8 gave it (c6): a(entry) is told
// each new persisted state and answers whether it is done; b(exception) is told a failure.
package c6;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface h_2 {
    boolean a(PersistedInstallationEntry entry);

    boolean b(Exception exception);
}
