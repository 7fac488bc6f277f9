/*
 * Immutable request body for a Facebook login: a required access token and an optional GDPR
 * consent flag, with equality and hashing over both.
 */
package auth.body;

import kotlin.jvm.internal.Intrinsics;

public final class LoginWithFacebookDomainBody {
    public final Boolean gdprAccepted;
    public final String facebookAccessToken;

    /**
     * Only the access token is checked; a null gdprAccepted is stored as is and means no answer
     * was given.
     */
    public LoginWithFacebookDomainBody(String facebookAccessToken, Boolean gdprAccepted) {
        Intrinsics.checkNotNullParameter(facebookAccessToken, "facebookAccessToken");
        this.facebookAccessToken = facebookAccessToken;
        this.gdprAccepted = gdprAccepted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginWithFacebookDomainBody)) {
            return false;
        }
        LoginWithFacebookDomainBody loginWithFacebookDomainBody = (LoginWithFacebookDomainBody) obj;
        if (!Intrinsics.areEqual(this.facebookAccessToken, loginWithFacebookDomainBody.facebookAccessToken)) {
            return false;
        }
        return Intrinsics.areEqual(this.gdprAccepted, loginWithFacebookDomainBody.gdprAccepted);
    }

    @Override
    public final int hashCode() {
        // Worked case: a token whose hash is 10 gives 310, and a true flag then adds 1231 for
        // 1541, while a null flag leaves 310.
        int hashCode = this.facebookAccessToken.hashCode() * 31;
        Boolean gdprAccepted = this.gdprAccepted;
        return hashCode + (gdprAccepted == null ? 0 : gdprAccepted.hashCode());
    }

    @Override
    public final String toString() {
        // The full access token appears in the result, as for every field of this type.
        return "LoginWithFacebookDomainBody(facebookAccessToken=" + this.facebookAccessToken + ", gdprAccepted=" + this.gdprAccepted + ')';
    }
}
