// Stand-in for the Realm database (io.realm), in memory: marker interface of model classes.
package io.realm;

/** Marker interface for classes that can be stored in a {@link Realm}. */
public interface RealmModel {
}
