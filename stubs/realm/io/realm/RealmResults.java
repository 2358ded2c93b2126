// Stand-in for the Realm database (io.realm), in memory: unmodifiable snapshot of query results.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.RandomAccess;

/** An unmodifiable snapshot of managed objects, remembering the store it came from. */
public class RealmResults<E> extends java.util.AbstractList<E> implements RandomAccess {
    private final RealmStore store;
    private final ArrayList<E> items;

    RealmResults(RealmStore store, Collection<? extends E> items) {
        this.store = store;
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Returns a query over these objects. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(store, this);
    }

    /** Deletes every object from its Realm (the results become empty); returns true if any was deleted. */
    public boolean deleteAllFromRealm() {
        if (store != null) {
            store.requireTransaction();
        }
        boolean deleted = RealmStore.deleteManaged(items);
        items.clear();
        return deleted;
    }

    /** Returns the first object; IndexOutOfBoundsException when empty. */
    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return items.get(0);
    }

    /** Returns the last object; IndexOutOfBoundsException when empty. */
    public E last() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return items.get(items.size() - 1);
    }

    /** Returns new results sorted ascending by {@code fieldName}. */
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** Returns new results sorted by {@code fieldName}. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    /** Always true: the snapshot stays readable. */
    public boolean isValid() {
        return true;
    }

    /** Always true: results hold managed objects. */
    public boolean isManaged() {
        return true;
    }
}
