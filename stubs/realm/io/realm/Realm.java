// Stand-in for the Realm database (io.realm), in memory: entry point bound to one in-memory store.
package io.realm;

import android.content.Context;
import io.realm.exceptions.RealmException;
import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A handle on the in-memory store of one configuration path. Managed objects are the model instances
 * themselves; the data stays for the life of the process, also after {@link #close()}. Transactions belong
 * to the store, not to the instance. Any use of a closed Realm throws IllegalStateException.
 */
public class Realm implements Closeable {
    /** Runs inside a write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    static volatile File defaultDirectory;
    private static volatile RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private volatile boolean closed;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    // ---- static setup ----

    /** Remembers the app's files directory and sets a "default.realm" default configuration if none is set. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        defaultDirectory = context.getFilesDir();
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    /** Opens the default configuration; IllegalStateException when there is none. */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before calling this method.");
        }
        return getInstance(configuration);
    }

    /** Returns a new Realm bound to the store of {@code configuration}, creating the store and its file. */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration,
                RealmStore.open(configuration.getPath(), configuration.getEncryptionKey()));
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** Returns the default configuration, or null. */
    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /** Drops the store of {@code configuration} and deletes its file; returns true. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        RealmStore.drop(configuration.getPath());
        new File(configuration.getPath()).delete();
        return true;
    }

    // ---- queries ----

    /** Returns a query over the managed objects of {@code clazz}. */
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, store, clazz);
    }

    // ---- transactions ----

    /**
     * Runs {@code transaction} between begin and commit. On an exception the transaction is cancelled and
     * the exception rethrown (a RuntimeException as is, anything else wrapped in RealmException). Field
     * changes made to objects cannot be rolled back by the stand-in.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable t) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            if (t instanceof RuntimeException e) {
                throw e;
            }
            if (t instanceof Error e) {
                throw e;
            }
            throw new RealmException("Error during transaction.", t);
        }
        if (isInTransaction()) {
            commitTransaction();
        }
    }

    /** Same as {@link #executeTransaction}: the stand-in runs it synchronously. */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    /** Starts a write transaction, waiting for another thread's to end; IllegalStateException when this thread is in one. */
    public void beginTransaction() {
        checkOpen();
        store.begin(this);
    }

    /** Registers reachable new objects, refreshes linking objects and ends the transaction. */
    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    /** Ends the transaction; field changes are not rolled back. */
    public void cancelTransaction() {
        checkOpen();
        store.cancel();
    }

    /** Returns true while this thread is in a write transaction of the store. */
    public boolean isInTransaction() {
        checkOpen();
        return store.isInTransaction();
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closes this instance (cancelling a transaction it began); the store keeps its data. */
    @Override
    public void close() {
        if (!closed) {
            closed = true;
            store.release(this);
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    // ---- writing ----

    /** Registers {@code object} and everything reachable from it; throws on a stored primary key. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return save(object, false);
    }

    /** Registers each object deeply; throws on a stored primary key. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkOpen();
        return (List<E>) store.save(checkNotNull(objects), false);
    }

    /** Registers {@code object} deeply; with a stored primary key, updates and returns the stored instance. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return save(object, true);
    }

    /** Registers {@code object} deeply; throws on a stored primary key. */
    public void insert(RealmModel object) {
        save(object, false);
    }

    /** Registers {@code object} deeply; with a stored primary key, updates the stored instance. */
    public void insertOrUpdate(RealmModel object) {
        save(object, true);
    }

    /** Registers each object deeply; throws on a stored primary key. */
    public void insert(Collection<? extends RealmModel> objects) {
        checkOpen();
        store.save(checkNotNull(objects), false);
    }

    /** Registers each object deeply; with a stored primary key, updates the stored instance. */
    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkOpen();
        store.save(checkNotNull(objects), true);
    }

    /** Deletes every object of {@code clazz}; needs a write transaction. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.deleteAll(clazz);
    }

    // ---- copies ----

    /** Returns an unmanaged deep copy of a valid managed object. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(List.of(checkNotNull(object))).get(0);
    }

    /** Returns unmanaged deep copies of valid managed objects (shared objects are copied once); none for null. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        if (objects == null) {
            return copies;
        }
        synchronized (store) {
            Map<Object, RealmModel> seen = new IdentityHashMap<>();
            for (E object : objects) {
                if (object == null || !RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
                    throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
                }
                copies.add((E) RealmStore.detach(object, seen));
            }
        }
        return copies;
    }

    /** Deep-copies every object into the store for {@code destination} (opened with {@code key}). */
    public void writeEncryptedCopyTo(File destination, byte[] key) {
        checkOpen();
        if (destination == null) {
            throw new IllegalArgumentException("Non-null destination required.");
        }
        List<RealmModel> copies = new ArrayList<>();
        synchronized (store) {
            Map<Object, RealmModel> seen = new IdentityHashMap<>();
            for (RealmModel model : store.all(RealmModel.class)) {
                copies.add(RealmStore.detach(model, seen));
            }
        }
        RealmStore.open(destination.getAbsolutePath(), key).saveCopies(copies);
    }

    // ---- helpers ----

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E save(E object, boolean update) {
        checkOpen();
        return (E) store.save(List.of(checkNotNull(object)), update).get(0);
    }

    private static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return value;
    }
}
