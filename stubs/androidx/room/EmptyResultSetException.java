// Stand-in for room-rxjava2's EmptyResultSetException (no served version matches Room 2.2.5).
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
