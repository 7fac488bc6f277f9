package app.networkstate;

import strings.StringSuffix;

import bq.a_2;

/**
 * Not-authenticated error carrying the server message; message must not be null.
 */
public final class NotAuthenticated extends NetworkUIModel
{
    public final String message;
    
    public NotAuthenticated(final String message) {
        super();
        a_2.g(message, "message");
        this.message = message;
    }
    
    /**
     * Equal when the messages are equal.
     */
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof NotAuthenticated && a_2.b(this.message, ((NotAuthenticated)o).message));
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
