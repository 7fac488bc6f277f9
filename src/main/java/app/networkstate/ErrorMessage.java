/*
 * UI model wrapping a required error message; instances are compared, hashed and printed by that
 * message only.
 */
package app.networkstate;

import strings.StringSuffix;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessage extends NetworkUIModel
{
    public final String message;
    
    public ErrorMessage(final String message) {
        super();
        // Rejecting null at construction keeps hashCode from throwing later.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Two instances with equal messages are equal and share a hash code.
        return this == o || (o instanceof ErrorMessage && Intrinsics.areEqual(this.message, ((ErrorMessage)o).message));
    }
    
    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }
    
    @Override
    public final String toString() {
        return StringSuffix.finishWithString(new StringBuilder("ErrorMessage(message="), this.message, ')');
    }
}
