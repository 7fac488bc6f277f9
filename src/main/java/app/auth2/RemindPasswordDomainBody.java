/*
 * Immutable value holding one non-null e-mail address. Equality, hash and string form all rest on
 * that single field, so two bodies with the same address compare equal and hash alike.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

public final class RemindPasswordDomainBody {
    public final String email;

    public RemindPasswordDomainBody(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RemindPasswordDomainBody)) return false;
        RemindPasswordDomainBody that = (RemindPasswordDomainBody) other;
        // areEqual tolerates null, but the constructor already rejects a null email, so this
        // reduces to String.equals.
        if (!Intrinsics.areEqual(this.email, that.email)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        return "RemindPasswordDomainBody(email=" + this.email + ')';
    }
}
