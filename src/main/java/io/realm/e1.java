/*
 * Maps GroupItemKeyNotation objects onto rows of the "GroupItemKeyNotation" table, which has two
 * nullable string columns, name and label. The expected table layout is built once by n, and l
 * turns the realm's actual schema into column indices held by class a. A proxy is bound to one row
 * when r fills the per-thread object context and constructs an e1, whose injectObjectContext
 * copies realm, row and indices into b and a_4. From then on the accessors read and write that row
 * directly. k and g copy plain objects into a realm through a builder, p and q insert rows with
 * native setters, and m copies a row back into a plain object.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Overrides the accessors so that reads and writes go to the bound row, which means an instance is
 * usable only after injectObjectContext has filled b and a_4.
 */
public class e1 extends com.telvedex.sdk.model.GroupItemKeyNotation
    implements RealmObjectProxy, GroupItemKeyNotationRealmProxyInterface {

    // Column indices of the "GroupItemKeyNotation" table
    static final class a extends ColumnInfo {
        // highest column index of the table
        long e;
        // column "name"
        long f;
        // column "label"
        long g;

        /**
         * Looks up each column's index by name in the realm's schema, so the proxy uses whatever
         * index the column actually has in the file rather than a fixed position.
         */
        a(OsSchemaInfo schemaInfo) {
            // Sized for the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GroupItemKeyNotation");
            this.f = addColumnDetails("name", "name", objectSchemaInfo);
            this.g = addColumnDetails("label", "label", objectSchemaInfo);
            // Read after both columns are registered; g passes it to OsObjectBuilder as the
            // table's highest column index.
            this.e = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies all three indices, e included, so the destination addresses the same columns as
         * the source; any index left out here would keep its old value.
         */
        @Override
        protected final void copyColumnInfoFromTo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.f = src.f;
            dst.g = src.g;
            dst.e = src.e;
        }
    }

    // Expected schema of the "GroupItemKeyNotation" table
    private static final OsObjectSchemaInfo c = n();
    /**
     * Column indices taken from the object context in injectObjectContext; every accessor uses
     * a_4.f for name and a_4.g for label.
     */
    private a a_4;
    /**
     * Holds the realm, the row and the construction flags. It stays null until injectObjectContext
     * runs, and the accessors, hashCode and equals all dereference it.
     */
    private ProxyState<com.telvedex.sdk.model.GroupItemKeyNotation> b;

    /**
     * b must already be set by injectObjectContext when this runs; ending construction makes later
     * setters take the branch that checks the realm and writes to the row at once.
     */
    e1() {
        b.finishConstruction();
    }

    @Override
    public void injectObjectContext() {
        // Makes binding happen once: a later call cannot rebind the proxy to whatever row the
        // context holds at that moment.
        if (b != null) {
            return;
        }
        // The context is the per-thread one that r fills just before constructing the proxy and
        // clears just after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        a_4 = (a) context.getColumnInfo();
        b = new ProxyState<com.telvedex.sdk.model.GroupItemKeyNotation>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        // r passes false here, so setter calls made while the proxy is under construction are
        // ignored.
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> getProxyState() {
        return b;
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Checks that the realm is still usable before the row is touched.
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a_4.f);
    }

    public void realmSet$name(String value) {
        // While under construction, a value is written only if default values are accepted, and
        // then it is marked as a default; for proxies built by r the write is skipped.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                // The trailing true flags this write as a default value.
                row.getTable().setNull(a_4.f, row.getIndex(), true);
                return;
            }
            row.getTable().setString(a_4.f, row.getIndex(), value, true);
            return;
        }

        // After construction the write goes straight to the bound row, once the realm is confirmed
        // valid.
        b.getRealm$realm().checkIfValid();
        // Null is stored as a real null because n declares the column as not required.
        if (value == null) {
            b.getRow$realm().setNull(a_4.f);
            return;
        }
        b.getRow$realm().setString(a_4.f, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$label() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a_4.g);
    }

    public void realmSet$label(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a_4.g, row.getIndex(), true);
                return;
            }
            row.getTable().setString(a_4.g, row.getIndex(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a_4.g);
            return;
        }
        b.getRow$realm().setString(a_4.g, value);
    }

    /**
     * Returns the schema that n built once when the class was initialised, so every call gives the
     * same instance.
     */
    public static OsObjectSchemaInfo o() {
        return c;
    }

    /**
     * Creates a new index holder from the given schema on every call.
     */
    public static a l(OsSchemaInfo osSchemaInfo) {
        return new a(osSchemaInfo);
    }

    private static OsObjectSchemaInfo n() {
        // Declares two persisted properties and no computed ones; this must match the two columns
        // the accessors and class a use.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GroupItemKeyNotation", 2, 0);
        // not primary key, not indexed, not required
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        // Same flags as name, so label may hold null as well.
        builder.addPersistedProperty("label", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Wraps an existing row in a new proxy. The context has to be set before new e1() because
     * injectObjectContext reads it during construction, and clearing it afterwards keeps this row
     * out of the thread's context.
     */
    private static e1 r(BaseRealm realm, Row row) {
        // Default values are not accepted while the proxy is built
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Refusing default values with an empty exclusion list means any setter call during
        // construction leaves the row as the builder filled it.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.telvedex.sdk.model.GroupItemKeyNotation.class), false, Collections.<String> emptyList());
        e1 obj = new e1();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed copy of the object. A managed object from another thread's realm is
     * rejected with IllegalArgumentException, and one managed by a realm with the same path is
     * returned unchanged. Otherwise a copy already recorded in the cache is reused, and only then
     * does g create a row. For example, passing the same plain instance twice with one cache
     * yields one row and the same proxy both times.
     */
    public static com.telvedex.sdk.model.GroupItemKeyNotation k(Realm realm, a columnInfo, com.telvedex.sdk.model.GroupItemKeyNotation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A plain object has no realm in its state and goes on to the copy path.
            if (realmObjectProxy.getProxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.getProxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Realms are matched by file path, so a managed object from a different file on
                // the same thread is copied rather than returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null
                ? (com.telvedex.sdk.model.GroupItemKeyNotation) cachedRealmObject
                : g(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies name and label into a new row through OsObjectBuilder and wraps the row with r; the
     * source is mapped to its proxy in the cache so repeats within one copy pass reuse the row.
     */
    public static com.telvedex.sdk.model.GroupItemKeyNotation g(Realm realm, a columnInfo, com.telvedex.sdk.model.GroupItemKeyNotation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.GroupItemKeyNotation) cachedRealmObject;
        }

        Table table = realm.getTable(com.telvedex.sdk.model.GroupItemKeyNotation.class);
        // columnInfo.e tells the builder the table's highest column index so it can size the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        builder.addString(columnInfo.f, newObject.realmGet$name());
        builder.addString(columnInfo.g, newObject.realmGet$label());
        // createNewObject inserts the row, and the returned proxy reads its values from the realm,
        // not from newObject.
        e1 realmObject = r(realm, builder.createNewObject());
        // Recorded only after the row exists, so a repeat of newObject in the same pass maps to
        // this row.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Inserts the object as a new row through native setters and returns the row index without
     * building a proxy. Null fields are skipped, so those columns keep the value the new row
     * starts with. An object already managed by a realm with the same path is not inserted; its
     * existing row index is returned.
     */
    public static long p(Realm realm, com.telvedex.sdk.model.GroupItemKeyNotation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getProxyState().getRealm$realm() != null && ((RealmObjectProxy)object).getProxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).getProxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.GroupItemKeyNotation.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.GroupItemKeyNotation.class);
        long rowIndex = OsObject.createRow(table);
        // Cached by source object before the fields are written, so the caller can resolve the
        // object to this row.
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            // The final false writes an ordinary value rather than a default.
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        }
        String realmGet$label = object.realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$label, false);
        }
        return rowIndex;
    }

    /**
     * Works like p, except that null fields are written as explicit nulls, so this call sets both
     * columns of the new row.
     */
    public static long q(Realm realm, com.telvedex.sdk.model.GroupItemKeyNotation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getProxyState().getRealm$realm() != null && ((RealmObjectProxy)object).getProxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).getProxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.telvedex.sdk.model.GroupItemKeyNotation.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(com.telvedex.sdk.model.GroupItemKeyNotation.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        } else {
            // Writing null here, where p skips it, means no column keeps its initial value.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$label = object.realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Copies a managed object into a new plain GroupItemKeyNotation, stopping at maxDepth. For
     * each source the cache holds the copy and the smallest depth at which it was filled. For
     * example, first met at depth 2, the copy is filled and stored with minDepth 2. Met again at
     * depth 1, the same copy is refilled and minDepth becomes 1. Met at depth 3, it is returned
     * unchanged.
     */
    public static com.telvedex.sdk.model.GroupItemKeyNotation m(com.telvedex.sdk.model.GroupItemKeyNotation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for null input, the result is null; for example, currentDepth 4 with
        // maxDepth 3 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.telvedex.sdk.model.GroupItemKeyNotation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.telvedex.sdk.model.GroupItemKeyNotation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object if recursing at a higher depth (fewer remaining layers to cut)
            // This ensures that all objects down to maxDepth will be copied
            if (currentDepth >= cachedObject.minDepth) {
                return (com.telvedex.sdk.model.GroupItemKeyNotation)cachedObject.object;
            }
            unmanagedObject = (com.telvedex.sdk.model.GroupItemKeyNotation)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Deep copy of com.telvedex.sdk.model.GroupItemKeyNotation
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        // Both values are read through the source's getters, so a managed source needs a valid
        // realm at this point.
        unmanagedObject.realmSet$label(realmObject.realmGet$label());
        return unmanagedObject;
    }

    /**
     * Returns the row's values as text, printing null for a missing value, for example
     * GroupItemKeyNotation = proxy[{name:x},{label:null}]. When c0.isValid is false, it returns a
     * fixed message without reading the row.
     */
    @Override
    public String toString() {
        if (!c0.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GroupItemKeyNotation = proxy[");
        stringBuilder.append("{name:");
        // Each getter runs twice per field, once for the null test and once for the append.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes where the row is, not what it holds: the realm path, the table name and the row
     * index, combined with multipliers 17 and 31. With both names null and row index 5 the result
     * is 17·31·31 + 5 = 16342. Two proxies for the same row therefore hash alike even after field
     * values change.
     */
    @Override
    public int hashCode() {
        String realmName = b.getRealm$realm().getPath();
        String tableName = b.getRow$realm().getTable().getName();
        long rowIndex = b.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high and low halves; any index below
        // 2^32 contributes itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another e1 bound to the same realm path, table name and row index. Field
     * values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so any other class counts as unequal even if it
        // points at the same row.
        if (o == null || getClass() != o.getClass()) return false;

        e1 aGroupItemKeyNotation = (e1)o;

        String path = b.getRealm$realm().getPath();
        String otherPath = aGroupItemKeyNotation.b.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.getRow$realm().getTable().getName();
        String otherTableName = aGroupItemKeyNotation.b.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.getRow$realm().getIndex() != aGroupItemKeyNotation.b.getRow$realm().getIndex()) return false;

        return true;
    }

}
