// Stand-in for the Realm database (io.realm), in memory: base class of model classes.
package io.realm;

import java.util.List;

/**
 * Base class of model classes. A managed object is the instance itself, registered in an in-memory store;
 * the bookkeeping lives in transient fields so the reflective field walk never copies it.
 */
public abstract class RealmObject implements RealmModel {
    /** Store the object is (or was, when deleted) registered in; null when unmanaged. */
    transient RealmStore realm$store;
    /** True once the object was deleted from its store. */
    transient boolean realm$deleted;

    public RealmObject() {
    }

    /** Deletes this object from its Realm; needs a write transaction. */
    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    /** Returns true when unmanaged, or managed and not deleted. */
    public final boolean isValid() {
        return isValid(this);
    }

    /** Returns true when the object is (or was) registered in a Realm. */
    public final boolean isManaged() {
        return isManaged(this);
    }

    /** Deletes a managed object from its Realm; needs a write transaction. */
    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = RealmStore.storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!isValid(object)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        store.delete(List.of(object));
    }

    /** Returns true when {@code object} is unmanaged, or managed and not deleted; false for null. */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObject realmObject) {
            return !realmObject.realm$deleted;
        }
        return object != null;
    }

    /** Returns true when {@code object} is (or was) registered in a Realm; false for null. */
    public static <E extends RealmModel> boolean isManaged(E object) {
        return RealmStore.storeOf(object) != null;
    }
}
