/*
 * Judges whether a persisted entry's auth token is expired, counting a token as expired from one
 * hour before its stated end.
 */
package app.installation.state;

import android.text.TextUtils;
import com.google.firebase.installations.time.Clock;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class TokenValidator {
    public static TokenValidator instance = null;
    /**
     * Accepts only an "A" followed by exactly 38 word characters or hyphens, anchored at both
     * ends.
     */
    public static final Pattern VALID_TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static final long DEFAULT_BUFFER_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    public final Clock clock;

    public TokenValidator(Clock clock) {
        this.clock = clock;
    }


    public final boolean isAuthTokenExpired(PersistedInstallationEntry status) {
        if (TextUtils.isEmpty(status.getAuthToken())) {
            return true;
        } else {
            long expirationTimeSeconds = status.getExpiresInSecs() + status.getTokenCreationEpochInSecs();
            long nowSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            // For example, a token created at 1000 with 3600 seconds to live ends at 4600. At now
            // 1000, 4600 < 3600 + 1000 is false, so it is not expired; at now 1001 it is expired.
            return expirationTimeSeconds < DEFAULT_BUFFER_SECONDS + nowSeconds;
        }
    }
}
