package app.networkstate;

import strings.StringSuffix;

import bq.a_2;

/**
 * Not-found error carrying the server message; message must not be null.
 */
public final class DataNotFound extends NetworkUIModel
{
    public final String message;
    
    public DataNotFound(final String message) {
        super();
        a_2.g(message, "message");
        this.message = message;
    }
    
    /**
     * Equal when the messages are equal.
     */
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof DataNotFound && a_2.b(this.message, ((DataNotFound)o).message));
    }
    
    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }
    
    @Override
    public final String toString() {
        return StringSuffix.finishWithString(new StringBuilder("DataNotFound(message="), this.message, ')');
    }
}
