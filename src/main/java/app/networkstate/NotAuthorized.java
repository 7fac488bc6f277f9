/*
 * UI model carrying a required message, posted by dispatchError for both NotAuthorizedException
 * and WhiteListException; it is compared, hashed and printed by the message alone.
 */
package app.networkstate;

import strings.StringSuffix;

import kotlin.jvm.internal.Intrinsics;

public final class NotAuthorized extends NetworkUIModel
{
    public final String message;
    
    public NotAuthorized(final String message) {
        super();
        // Rejecting null here keeps hashCode from throwing later.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof NotAuthorized && Intrinsics.areEqual(this.message, ((NotAuthorized)o).message));
    }
    
    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }
    
    @Override
    public final String toString() {
        return StringSuffix.finishWithString(new StringBuilder("NotAuthorized(message="), this.message, ')');
    }
}
