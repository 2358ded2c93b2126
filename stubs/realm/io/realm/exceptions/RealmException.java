// Stand-in for the Realm database (io.realm), in memory: base unchecked exception.
package io.realm.exceptions;

/** Thrown when a Realm operation fails. */
public class RealmException extends RuntimeException {
    public RealmException(String message) {
        super(message);
    }

    public RealmException(String message, Throwable cause) {
        super(message, cause);
    }
}
