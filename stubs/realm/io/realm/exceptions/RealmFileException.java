// Stand-in for the Realm database (io.realm), in memory: file access failure (e.g. wrong encryption key).
package io.realm.exceptions;

/** Thrown when a Realm file cannot be opened, for instance with a different encryption key. */
public class RealmFileException extends RealmException {
    public RealmFileException(String message) {
        super(message);
    }

    public RealmFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
