/*
 * Wraps the one e-mail address sent when asking for a new confirmation e-mail. Equality and
 * hashing depend on that address alone.
 */
package register;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ResendEmailConfirmationDomainBody {

    /**
     * Gson writes and reads this field under the key "email".
     */
    @SerializedName("email")
    private final String email;

    public ResendEmailConfirmationDomainBody(String email) {
        // A null e-mail throws here, so equals and hashCode can rely on a non-null address.
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResendEmailConfirmationDomainBody)) {
            return false;
        }
        return Intrinsics.areEqual(this.email, ((ResendEmailConfirmationDomainBody) other).email);
    }

    @Override
    public final int hashCode() {
        // Equal e-mails give equal hashes, which matches equals.
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendTwo(new StringBuilder("ResendEmailConfirmationDomainBody(email="), this.email, ")");
    }
}
