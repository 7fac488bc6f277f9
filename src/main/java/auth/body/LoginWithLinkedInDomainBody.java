/*
 * Immutable request body for a LinkedIn login, pairing a required access token with an optional
 * GDPR consent flag; equals, hashCode and toString all use both fields.
 */
package auth.body;

import kotlin.jvm.internal.Intrinsics;

public final class LoginWithLinkedInDomainBody {
    public final Boolean gdprAccepted;
    public final String linkedInAccessToken;

    /**
     * A null access token throws before assignment; gdprAccepted may be null and is kept without
     * change.
     */
    public LoginWithLinkedInDomainBody(String linkedInAccessToken, Boolean gdprAccepted) {
        Intrinsics.checkNotNullParameter(linkedInAccessToken, "linkedInAccessToken");
        this.linkedInAccessToken = linkedInAccessToken;
        this.gdprAccepted = gdprAccepted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginWithLinkedInDomainBody)) {
            return false;
        }
        LoginWithLinkedInDomainBody loginWithLinkedInDomainBody = (LoginWithLinkedInDomainBody) obj;
        if (!Intrinsics.areEqual(this.linkedInAccessToken, loginWithLinkedInDomainBody.linkedInAccessToken)) {
            return false;
        }
        // Two bodies with null flags compare equal, but null never matches an explicit true or
        // false.
        return Intrinsics.areEqual(this.gdprAccepted, loginWithLinkedInDomainBody.gdprAccepted);
    }

    @Override
    public final int hashCode() {
        // Worked case: a token hash of 4 gives 124; a false flag then adds 1237 for 1361, and a
        // null flag adds nothing.
        int hashCode = this.linkedInAccessToken.hashCode() * 31;
        Boolean gdprAccepted = this.gdprAccepted;
        return hashCode + (gdprAccepted == null ? 0 : gdprAccepted.hashCode());
    }

    @Override
    public final String toString() {
        return "LoginWithLinkedInDomainBody(linkedInAccessToken=" + this.linkedInAccessToken + ", gdprAccepted=" + this.gdprAccepted + ')';
    }
}
