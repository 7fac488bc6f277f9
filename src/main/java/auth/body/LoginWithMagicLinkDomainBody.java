package auth.body;

import app.ui.util.CommonUtils;
import common.Checks;

/**
 * Request carrying a single magic-link token, which must be non-null.
 */
public final class LoginWithMagicLinkDomainBody {
    public final String token;

    public LoginWithMagicLinkDomainBody(String token) {
        Checks.checkNotNullParameter(token, "token");
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LoginWithMagicLinkDomainBody) {
            return Checks.areEqual(this.token, ((LoginWithMagicLinkDomainBody) obj).token);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Safe to call directly because the constructor rejects a null token; equal tokens give
        // equal hashes.
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("LoginWithMagicLinkDomainBody(token="), this.token, ')');
    }
}
