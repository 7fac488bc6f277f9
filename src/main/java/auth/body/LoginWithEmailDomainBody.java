/*
 * Immutable request body for an email-and-password login that carries an optional GDPR consent
 * flag. Equality and hashing cover the email, the password and the flag, so null, true and false
 * for the flag give three distinct values.
 */
package auth.body;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class LoginWithEmailDomainBody {
    public final String email;
    public final Boolean gdprAccepted;
    public final String password;

    /**
     * Email and password are checked, but gdprAccepted is not, so null is a valid third state next
     * to true and false.
     */
    public LoginWithEmailDomainBody(String email, String password, Boolean gdprAccepted) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.email = email;
        this.password = password;
        this.gdprAccepted = gdprAccepted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginWithEmailDomainBody)) {
            return false;
        }
        LoginWithEmailDomainBody loginWithEmailDomainBody = (LoginWithEmailDomainBody) obj;
        if (!Intrinsics.areEqual(this.email, loginWithEmailDomainBody.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, loginWithEmailDomainBody.password)) {
            return false;
        }
        // areEqual treats two null flags as equal, and a null flag never equals false.
        return Intrinsics.areEqual(this.gdprAccepted, loginWithEmailDomainBody.gdprAccepted);
    }

    @Override
    public final int hashCode() {
        // The email hash times 31 is the seed passed to NavigationHelpers.scaledHash together with
        // the password.
        int hashMix = NavigationHelpers.scaledHash(this.password, this.email.hashCode() * 31, 31);
        Boolean gdprAccepted = this.gdprAccepted;
        // A null flag adds 0, while true adds 1231 and false adds 1237, so an unanswered flag
        // hashes differently from either answer.
        return hashMix + (gdprAccepted == null ? 0 : gdprAccepted.hashCode());
    }

    @Override
    public final String toString() {
        return "LoginWithEmailDomainBody(email=" + this.email + ", password=" + this.password + ", gdprAccepted=" + this.gdprAccepted + ')';
    }
}
