// Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 (not served for room-runtime 2.3.0):
// thrown by the DAOs when a query that must return one row returns none.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
