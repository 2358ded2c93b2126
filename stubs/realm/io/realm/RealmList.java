// Stand-in for the Realm database (io.realm), in memory: list field of model classes, backed by an ArrayList.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.RandomAccess;

/**
 * A list field of a model. It is managed when held by a managed object; adding an unmanaged object to a
 * managed list makes it queryable at the next query or commit.
 */
public class RealmList<E> extends java.util.AbstractList<E> implements RandomAccess {
    final ArrayList<E> items = new ArrayList<>();
    /** Managed object holding this list, set when the owner is registered. */
    transient RealmModel owner;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... items) {
        if (items == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        Collections.addAll(this.items, items);
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, object);
    }

    @Override
    public void add(int location, E object) {
        items.add(location, object);
        modCount++;
    }

    @Override
    public E remove(int location) {
        modCount++;
        return items.remove(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @SuppressWarnings("unchecked")
    void setRaw(int location, Object object) {
        items.set(location, (E) object);
    }

    /** Returns a query over the elements. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(store(), this);
    }

    /** Deletes every element from its Realm and clears the list; needs a write transaction. */
    public void deleteAllFromRealm() {
        RealmStore store = store();
        if (store != null) {
            store.requireTransaction();
        }
        RealmStore.deleteManaged(new ArrayList<>(items));
        items.clear();
        modCount++;
    }

    /** Returns a fixed copy of the current elements, safe to iterate while deleting. */
    public RealmResults<E> createSnapshot() {
        return new RealmResults<>(store(), items);
    }

    /** Returns the elements sorted ascending by {@code fieldName}. */
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** Returns the elements sorted by {@code fieldName}. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    /** Returns true when the list is held by a managed object. */
    public boolean isManaged() {
        return owner != null && RealmObject.isManaged(owner);
    }

    /** Returns true when unmanaged, or when its owner has not been deleted. */
    public boolean isValid() {
        return owner == null || RealmObject.isValid(owner);
    }

    /** Returns the first element; IndexOutOfBoundsException when empty. */
    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(0);
    }

    /** Returns the last element; IndexOutOfBoundsException when empty. */
    public E last() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(items.size() - 1);
    }

    private RealmStore store() {
        return owner == null ? null : RealmStore.storeOf(owner);
    }
}
