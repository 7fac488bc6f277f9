/*
 * UI model that dispatchError posts for a SystemConsentsException with the first error's message;
 * equality and hash code depend on that message only.
 */
package app.networkstate;

import strings.StringSuffix;

import kotlin.jvm.internal.Intrinsics;

public final class SystemConsents extends NetworkUIModel
{
    public final String message;
    
    public SystemConsents(final String message) {
        super();
        // Rejecting null here keeps hashCode from throwing later.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof SystemConsents && Intrinsics.areEqual(this.message, ((SystemConsents)o).message));
    }
    
    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }
    
    @Override
    public final String toString() {
        return StringSuffix.finishWithString(new StringBuilder("SystemConsentsException(message="), this.message, ')');
    }
}
