/*
 * Immutable request body that carries only the token of a magic-link login.
 */
package auth.body;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class LoginWithMagicLinkDomainBody {
    public final String token;

    public LoginWithMagicLinkDomainBody(String token) {
        // A null token throws here, so every instance holds a non-null token.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LoginWithMagicLinkDomainBody) {
            return Intrinsics.areEqual(this.token, ((LoginWithMagicLinkDomainBody) obj).token);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is just the token's hash, which matches equals since that compares only the
        // token.
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        // Passes the prefix builder, the token and the closing parenthesis to
        // NavigationHelpers.appendTwo.
        return NavigationHelpers.appendTwo(new StringBuilder("LoginWithMagicLinkDomainBody(token="), this.token, ")");
    }
}
