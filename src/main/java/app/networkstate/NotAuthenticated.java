/*
 * UI model that dispatchError posts for a NotAuthenticatedException, carrying the first error's
 * message; equality, hash code and text form come from that message only.
 */
package app.networkstate;

import strings.StringSuffix;

import kotlin.jvm.internal.Intrinsics;

public final class NotAuthenticated extends NetworkUIModel
{
    public final String message;
    
    public NotAuthenticated(final String message) {
        super();
        // Rejecting null here keeps hashCode from throwing later.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof NotAuthenticated && Intrinsics.areEqual(this.message, ((NotAuthenticated)o).message));
    }
    
    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }
    
    @Override
    public final String toString() {
        return StringSuffix.finishWithString(new StringBuilder("NotAuthenticated(message="), this.message, ')');
    }
}
