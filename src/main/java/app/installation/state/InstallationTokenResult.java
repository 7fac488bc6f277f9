/*
 * Immutable value carrying an auth token string and two long timestamps. equals and hashCode both
 * cover all three fields, so two results with the same token but different times are unequal.
 * toString prints every field.
 */
package app.installation.state;

public final class InstallationTokenResult {
    public final String token;
    /**
     * Stored as given, with no unit conversion; RegisteredStateHandler fills it from the entry's
     * expires-in seconds.
     */
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    public InstallationTokenResult(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationTokenResult) {
            InstallationTokenResult installationTokenResult = (InstallationTokenResult) obj;
            String token = this.token;
            String otherToken = installationTokenResult.token;
            // this.token is dereferenced without a null check, here and in hashCode, so a null
            // token throws NullPointerException.
            if (token.equals(otherToken)
                    && this.tokenExpirationTimestamp == installationTokenResult.tokenExpirationTimestamp
                    && this.tokenCreationTimestamp == installationTokenResult.tokenCreationTimestamp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long expiration = this.tokenExpirationTimestamp;
        long creation = this.tokenCreationTimestamp;
        // Each long is folded to an int by XOR of its high and low halves before mixing with the
        // 1000003 multiplier; for example 0x100000002 folds to 2 ^ 1 = 3.
        return ((((this.token.hashCode() ^ 1000003) * 1000003) ^ ((int) (expiration ^ (expiration >>> 32)))) * 1000003)
                ^ ((int) (creation ^ (creation >>> 32)));
    }

    @Override
    public final String toString() {
        return "InstallationTokenResult{token="
                + this.token
                + ", tokenExpirationTimestamp="
                + this.tokenExpirationTimestamp
                + ", tokenCreationTimestamp="
                + this.tokenCreationTimestamp
                + "}";
    }
}
