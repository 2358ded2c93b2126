// Stand-in for the Realm database (io.realm), in memory: the per-path object store behind Realm instances.
package io.realm;

import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory store for one Realm path. A managed object is the model instance itself, kept per class in an
 * identity-based, insertion-ordered table. Stores live for the whole process, also after every Realm is
 * closed. Mutating and querying methods synchronise on the store.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Meta> META = new ConcurrentHashMap<>();

    private final String path;
    private final byte[] key;
    private final Map<Class<?>, Map<Ref, RealmModel>> tables = new LinkedHashMap<>();
    private boolean inTransaction;
    private Realm transactionOwner;
    private Thread transactionThread;

    private RealmStore(String path, byte[] key) {
        this.path = path;
        this.key = key == null ? null : key.clone();
    }

    // ---- store registry ----

    /** Returns the store for {@code path}, creating it and its marker file when missing; checks the key. */
    static RealmStore open(String path, byte[] key) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(path);
            if (store == null) {
                store = new RealmStore(path, key);
                STORES.put(path, store);
            } else if (!Arrays.equals(store.key, key)) {
                throw new RealmFileException("Invalid encryption key for Realm file: " + path);
            }
        }
        File file = new File(path);
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            file.createNewFile();
        } catch (IOException e) {
            throw new RealmFileException("Cannot create Realm file: " + path, e);
        }
        return store;
    }

    /** Forgets the store for {@code path}. */
    static void drop(String path) {
        synchronized (STORES) {
            STORES.remove(path);
        }
    }

    /** Returns the store managing {@code model} (also when it was deleted from it), or null. */
    static RealmStore storeOf(Object model) {
        if (model instanceof RealmObject object) {
            return object.realm$store;
        }
        if (!(model instanceof RealmModel)) {
            return null;
        }
        List<RealmStore> stores;
        synchronized (STORES) {
            stores = new ArrayList<>(STORES.values());
        }
        for (RealmStore store : stores) {
            if (store.contains((RealmModel) model)) {
                return store;
            }
        }
        return null;
    }

    /** Deletes managed objects, grouped by store; skips deleted ones; returns true if any was deleted. */
    static boolean deleteManaged(Collection<?> objects) {
        Map<RealmStore, List<RealmModel>> byStore = new LinkedHashMap<>();
        for (Object o : objects) {
            if (!(o instanceof RealmModel model)) {
                throw new IllegalArgumentException("Not a Realm object: " + o);
            }
            if (!RealmObject.isValid(model)) {
                continue;
            }
            RealmStore store = storeOf(model);
            if (store == null) {
                throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
            }
            byStore.computeIfAbsent(store, k -> new ArrayList<>()).add(model);
        }
        byStore.forEach(RealmStore::delete);
        return !byStore.isEmpty();
    }

    String path() {
        return path;
    }

    // ---- transactions ----

    /** Waits while another thread writes; a second begin on the writing thread is an error. */
    synchronized void begin(Realm owner) {
        while (inTransaction) {
            if (transactionThread == Thread.currentThread()) {
                throw new IllegalStateException("The Realm is already in a write transaction in " + path);
            }
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new RealmException("Interrupted while waiting for a write transaction in " + path, e);
            }
        }
        inTransaction = true;
        transactionOwner = owner;
        transactionThread = Thread.currentThread();
    }

    synchronized void commit() {
        requireTransaction();
        try {
            refresh();
        } finally {
            endTransaction();
        }
    }

    synchronized void cancel() {
        requireTransaction();
        endTransaction();
    }

    /** True while this thread writes. */
    synchronized boolean isInTransaction() {
        return inTransaction && transactionThread == Thread.currentThread();
    }

    /** Cancels the transaction if {@code realm} began it (called when that Realm is closed). */
    synchronized void release(Realm realm) {
        if (inTransaction && transactionOwner == realm) {
            endTransaction();
        }
    }

    synchronized void requireTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException(
                    "Cannot modify managed objects outside of a write transaction. Call beginTransaction() first.");
        }
    }

    private void endTransaction() {
        inTransaction = false;
        transactionOwner = null;
        transactionThread = null;
        notifyAll();
    }

    // ---- reading ----

    synchronized boolean contains(RealmModel model) {
        Map<Ref, RealmModel> table = tables.get(model.getClass());
        return table != null && table.containsKey(new Ref(model));
    }

    /** Returns the managed objects of {@code type} (and its subclasses), in insertion order. */
    @SuppressWarnings("unchecked")
    synchronized <E> List<E> all(Class<E> type) {
        List<E> out = new ArrayList<>();
        for (Map.Entry<Class<?>, Map<Ref, RealmModel>> table : tables.entrySet()) {
            if (type.isAssignableFrom(table.getKey())) {
                out.addAll((Collection<E>) table.getValue().values());
            }
        }
        return out;
    }

    /**
     * Registers every unmanaged object reachable from a managed one, then fills every
     * {@link LinkingObjects} field. Runs before query results and at commit.
     */
    synchronized void refresh() {
        List<RealmModel> managed = all(RealmModel.class);
        Map<Object, RealmModel> seen = new IdentityHashMap<>();
        for (RealmModel model : managed) {
            seen.put(model, model);
        }
        for (RealmModel model : managed) {
            linkChildren(model, true, seen);
        }
        Map<String, Map<Object, List<RealmModel>>> indexes = new HashMap<>();
        for (Map.Entry<Class<?>, Map<Ref, RealmModel>> table : new ArrayList<>(tables.entrySet())) {
            for (Field field : Meta.of(table.getKey()).linking) {
                Class<?> ownerType = elementType(field);
                String name = field.getAnnotation(LinkingObjects.class).value();
                Map<Object, List<RealmModel>> owners = indexes.computeIfAbsent(
                        ownerType.getName() + '#' + name, k -> ownerIndex(ownerType, name));
                for (RealmModel model : table.getValue().values()) {
                    set(field, model, new RealmResults<>(this, owners.getOrDefault(model, List.of())));
                }
            }
        }
    }

    /** Maps each object linked by field {@code name} of managed {@code ownerType} objects to its owners. */
    private Map<Object, List<RealmModel>> ownerIndex(Class<?> ownerType, String name) {
        Map<Object, List<RealmModel>> index = new IdentityHashMap<>();
        for (Object o : all(ownerType)) {
            RealmModel owner = (RealmModel) o;
            Object value = get(Meta.of(owner.getClass()).field(name), owner);
            Iterable<?> targets = value instanceof List<?> list ? list : Collections.singletonList(value);
            for (Object target : targets) {
                if (target != null) {
                    List<RealmModel> owners = index.computeIfAbsent(target, k -> new ArrayList<>());
                    if (owners.isEmpty() || owners.get(owners.size() - 1) != owner) {
                        owners.add(owner);
                    }
                }
            }
        }
        return index;
    }

    // ---- writing ----

    /** Registers {@code objects} deeply (inside a transaction) and returns the managed instances. */
    synchronized List<RealmModel> save(Iterable<? extends RealmModel> objects, boolean update) {
        requireTransaction();
        Map<Object, RealmModel> seen = new IdentityHashMap<>();
        List<RealmModel> out = new ArrayList<>();
        for (RealmModel model : objects) {
            if (model == null) {
                throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            }
            out.add(register(model, update, seen));
        }
        return out;
    }

    /** Registers detached copies without a transaction (used by writeEncryptedCopyTo). */
    synchronized void saveCopies(List<RealmModel> copies) {
        Map<Object, RealmModel> seen = new IdentityHashMap<>();
        for (RealmModel copy : copies) {
            register(copy, true, seen);
        }
    }

    /**
     * Registers {@code model} and everything reachable from it. With a primary key already stored, either
     * throws ({@code update} false) or copies the field values into the stored instance and returns that.
     */
    private RealmModel register(RealmModel model, boolean update, Map<Object, RealmModel> seen) {
        RealmModel done = seen.get(model);
        if (done != null) {
            return done;
        }
        RealmModel target = model;
        if (!contains(model)) {
            if (model instanceof RealmObject object && object.realm$store != null) {
                throw new IllegalArgumentException(object.realm$deleted
                        ? "Object has been deleted from Realm: " + model.getClass().getSimpleName()
                        : "Object belongs to another Realm: " + object.realm$store.path);
            }
            Meta meta = Meta.of(model.getClass());
            RealmModel stored = meta.primaryKey == null ? null : findByKey(model, meta.primaryKey);
            if (stored == null) {
                add(model, meta);
            } else if (!update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: "
                        + get(meta.primaryKey, model) + " ('" + model.getClass().getSimpleName() + "')");
            } else {
                target = stored;
                for (Field field : meta.fields) {
                    Object value = get(field, model);
                    set(field, stored, value instanceof RealmList<?> list ? new RealmList<>(list.toArray()) : value);
                }
            }
        }
        seen.put(model, target);
        linkChildren(target, update, seen);
        return target;
    }

    /** Registers the objects referenced by the fields and list elements of managed {@code owner}. */
    private void linkChildren(RealmModel owner, boolean update, Map<Object, RealmModel> seen) {
        for (Field field : Meta.of(owner.getClass()).fields) {
            Object value = get(field, owner);
            if (value instanceof RealmModel child) {
                RealmModel managed = register(child, update, seen);
                if (managed != child) {
                    set(field, owner, managed);
                }
            } else if (value == null && field.getType() == RealmList.class) {
                // A managed object's list is never null: a missing one is stored empty.
                RealmList<Object> empty = new RealmList<>();
                empty.owner = owner;
                set(field, owner, empty);
            } else if (value instanceof RealmList<?> list) {
                list.owner = owner;
                for (int i = 0; i < list.items.size(); i++) {
                    if (list.items.get(i) instanceof RealmModel child) {
                        RealmModel managed = register(child, update, seen);
                        if (managed != child) {
                            list.setRaw(i, managed);
                        }
                    }
                }
            }
        }
    }

    private void add(RealmModel model, Meta meta) {
        tables.computeIfAbsent(model.getClass(), k -> new LinkedHashMap<>()).put(new Ref(model), model);
        if (model instanceof RealmObject object) {
            object.realm$store = this;
            object.realm$deleted = false;
        }
        for (Field field : meta.linking) {
            if (get(field, model) == null) {
                set(field, model, new RealmResults<>(this, List.of()));
            }
        }
    }

    private RealmModel findByKey(RealmModel model, Field primaryKey) {
        Map<Ref, RealmModel> table = tables.get(model.getClass());
        if (table != null) {
            Object key = get(primaryKey, model);
            for (RealmModel stored : table.values()) {
                if (same(get(primaryKey, stored), key)) {
                    return stored;
                }
            }
        }
        return null;
    }

    /**
     * Deletes objects (inside a transaction): unregisters them, marks them invalid, removes them from every
     * managed RealmList and clears every managed link field pointing at them.
     */
    synchronized void delete(Collection<? extends RealmModel> objects) {
        requireTransaction();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (RealmModel model : objects) {
            Map<Ref, RealmModel> table = tables.get(model.getClass());
            if (table != null && table.remove(new Ref(model)) != null) {
                gone.add(model);
                if (model instanceof RealmObject object) {
                    object.realm$deleted = true;
                }
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (RealmModel model : all(RealmModel.class)) {
            for (Field field : Meta.of(model.getClass()).fields) {
                Object value = get(field, model);
                if (value instanceof RealmList<?> list) {
                    list.items.removeIf(gone::contains);
                } else if (value instanceof RealmModel && gone.contains(value)) {
                    set(field, model, null);
                }
            }
        }
    }

    /** Deletes every managed object of {@code type}. */
    synchronized void deleteAll(Class<? extends RealmModel> type) {
        requireTransaction();
        delete(all(type));
    }

    // ---- detached copies ----

    /** Deep copy through the no-arg constructor; {@code seen} maps originals to copies (cycles). */
    static RealmModel detach(RealmModel source, Map<Object, RealmModel> seen) {
        RealmModel done = seen.get(source);
        if (done != null) {
            return done;
        }
        Meta meta = Meta.of(source.getClass());
        RealmModel copy;
        try {
            var constructor = source.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            copy = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot create " + source.getClass().getName(), e);
        }
        seen.put(source, copy);
        for (Field field : meta.fields) {
            set(field, copy, detachValue(get(field, source), seen));
        }
        for (Field field : meta.linking) {
            set(field, copy, null);
        }
        return copy;
    }

    private static Object detachValue(Object value, Map<Object, RealmModel> seen) {
        if (value instanceof RealmModel model) {
            return detach(model, seen);
        }
        if (value instanceof RealmList<?> list) {
            RealmList<Object> copy = new RealmList<>();
            for (Object element : list) {
                copy.items.add(detachValue(element, seen));
            }
            return copy;
        }
        if (value instanceof Date date) {
            return new Date(date.getTime());
        }
        if (value instanceof byte[] bytes) {
            return bytes.clone();
        }
        return value;
    }

    // ---- reflection and value helpers ----

    /** Reads field {@code name} of a model for queries; a null list field reads as an empty list. */
    static Object read(Object model, String name) {
        if (!(model instanceof RealmModel)) {
            throw new IllegalArgumentException("Cannot read field '" + name + "' of a non-Realm value: " + model);
        }
        Field field = Meta.of(model.getClass()).field(name);
        Object value = get(field, model);
        return value == null && List.class.isAssignableFrom(field.getType()) ? List.of() : value;
    }

    static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read " + field, e);
        }
    }

    static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write " + field, e);
        }
    }

    /** Element type of a {@code RealmList<X>} or {@code RealmResults<X>} field, or null when unknown. */
    static Class<?> elementType(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType p && p.getActualTypeArguments()[0] instanceof Class<?> c) {
            return c;
        }
        if (field.isAnnotationPresent(LinkingObjects.class)) {
            throw new IllegalArgumentException("@LinkingObjects field needs a RealmResults<Owner> type: " + field);
        }
        return null;
    }

    private static boolean isIntegral(Object v) {
        return v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte;
    }

    /** Equality of stored values: numbers by value across boxed types, dates by time. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number x && b instanceof Number y) {
            return isIntegral(x) && isIntegral(y) ? x.longValue() == y.longValue()
                    : Double.compare(x.doubleValue(), y.doubleValue()) == 0;
        }
        if (a instanceof Date x && b instanceof Date y) {
            return x.getTime() == y.getTime();
        }
        return Objects.equals(a, b);
    }

    /** Ordering of stored values with nulls first; incomparable values count as equal. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Number x && b instanceof Number y) {
            return isIntegral(x) && isIntegral(y) ? Long.compare(x.longValue(), y.longValue())
                    : Double.compare(x.doubleValue(), y.doubleValue());
        }
        if (a instanceof Date x && b instanceof Date y) {
            return x.compareTo(y);
        }
        if (a instanceof Comparable c && a.getClass() == b.getClass()) {
            return c.compareTo(b);
        }
        return 0;
    }

    /** A key for {@code distinct}: integral numbers as Long, other numbers as Double, dates as time. */
    static Object distinctKey(Object v) {
        if (isIntegral(v)) {
            return ((Number) v).longValue();
        }
        if (v instanceof Number n) {
            return n.doubleValue();
        }
        return v instanceof Date d ? d.getTime() : v;
    }

    /** Identity wrapper so tables ignore the models' own equals/hashCode. */
    private static final class Ref {
        private final Object target;

        Ref(Object target) {
            this.target = target;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Ref r && r.target == target;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(target);
        }
    }

    /** Persisted fields (non-static, non-transient) of a model class up to RealmObject. */
    static final class Meta {
        final List<Field> fields = new ArrayList<>();
        final List<Field> linking = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        Field primaryKey;

        private Meta(Class<?> type) {
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    byName.putIfAbsent(field.getName(), field);
                    if (field.isAnnotationPresent(LinkingObjects.class)) {
                        linking.add(field);
                    } else {
                        fields.add(field);
                        if (primaryKey == null && field.isAnnotationPresent(PrimaryKey.class)) {
                            primaryKey = field;
                        }
                    }
                }
            }
        }

        static Meta of(Class<?> type) {
            return META.computeIfAbsent(type, Meta::new);
        }

        /** Returns the field named {@code name}; throws IllegalArgumentException when there is none. */
        Field field(String name) {
            Field field = byName.get(name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid field name: '" + name + "'");
            }
            return field;
        }
    }
}
