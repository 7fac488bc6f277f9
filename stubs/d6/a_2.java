// Stand-in for Firebase Installations' PersistedInstallationEntry under the name R8 gave it (d6):
// a = installation id, b = registration status, c = auth token, d = refresh token,
// e = token lifetime (seconds), f = token creation time (epoch seconds), g = error message.
package d6;

import com.google.firebase.installations.local.PersistedInstallation;

public final class a_2 {
    public final String a;
    public final PersistedInstallation.RegistrationStatus b;
    public final String c;
    public final String d;
    public final long e;
    public final long f;
    public final String g;

    public a_2(String fid, PersistedInstallation.RegistrationStatus status, String authToken, String refreshToken,
            long expiresInSecs, long tokenCreationEpochInSecs, String errorMessage) {
        a = fid;
        b = status;
        c = authToken;
        d = refreshToken;
        e = expiresInSecs;
        f = tokenCreationEpochInSecs;
        g = errorMessage;
    }
}
