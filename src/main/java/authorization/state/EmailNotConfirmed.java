/*
 * Value-style AuthorizationUIModel holding one non-null email address; two instances are equal
 * exactly when their emails are equal, and hashCode uses the same field, so the two stay
 * consistent.
 */
package authorization.state;

import app.navigation.NavigationHelpers;
import com.quaderel.app.ui.global.authorize.AuthorizationUIModel;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class EmailNotConfirmed extends AuthorizationUIModel {

    @NotNull
    public final String email;

    public EmailNotConfirmed(@NotNull String email) {
        // Rejects a null email at construction, which lets hashCode call email.hashCode without a
        // null check.
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailNotConfirmed)) {
            return false;
        }
        return Intrinsics.areEqual(this.email, ((EmailNotConfirmed) other).email);
    }

    @Override
    public int hashCode() {
        return this.email.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return NavigationHelpers.appendObjectChar(new StringBuilder("EmailNotConfirmed(email="), this.email, ')');
    }
}
