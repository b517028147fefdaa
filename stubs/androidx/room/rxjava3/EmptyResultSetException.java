// Stands in for androidx.room.rxjava3.EmptyResultSetException (artifact androidx.room:room-rxjava3, not served here).
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
