/*
 * Backs a Comment object with a row of the Comment table. The nested class a looks up the four
 * column keys, and the getters and setters read and write that row through the ProxyState held in
 * b. The static helpers create rows from plain Comment objects or copy rows back out. n builds the
 * table schema once into c, and l turns a schema into column keys. r puts the realm, row and
 * column info into the thread's object context, constructs m0 so realm$injectObjectContext can
 * read them, then clears the context.
 */
package io.realm;

import com.telvedex.sdk.model.Comment;

import io.realm.ColumnInfo;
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

public class m0 extends Comment
        implements RealmObjectProxy, CommentRealmProxyInterface {

    // Column keys of the Comment table (body, createdAt, user, newComment); e is the schema's max column index.
    static final class a extends ColumnInfo {
        long f;
        long g;
        long h;
        long i;
        long e;

        /**
         * Passes 4 to ColumnInfo for the four columns. Each addColumnDetails call resolves a
         * property name against the Comment object schema taken from schemaInfo.
         */
        a(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Comment");
            this.f = addColumnDetails("body", "body", objectSchemaInfo);
            this.g = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.h = addColumnDetails("user", "user", objectSchemaInfo);
            this.i = addColumnDetails("newComment", "newComment", objectSchemaInfo);
            this.e = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final m0.a src = (m0.a) rawSrc;
            final m0.a dst = (m0.a) rawDst;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.e = src.e;
        }
    }
    /**
     * Built once when the class loads, and o hands out this same instance every time.
     */
    private static final OsObjectSchemaInfo c = n();

    /**
     * Column keys used by every getter and setter. It is assigned only in
     * realm$injectObjectContext.
     */
    private m0.a a_4;
    /**
     * Holds the realm, row and construction flags. It stays null until realm$injectObjectContext
     * runs, and that method's null check relies on this to inject at most once.
     */
    private ProxyState<Comment> b;

    m0() {
        // This constructor never assigns b, so b must already be set by realm$injectObjectContext
        // before this line runs. Once construction is marked finished, setters take their
        // validated write path instead of the under-construction branch.
        b.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns here and leaves the existing state and column keys untouched.
        if (b != null) { return; }

        // Reads the values r places in the per-thread context just before it constructs m0. The
        // data is only there while that context is still set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        a_4 = (m0.a) context.getColumnInfo();

        b = new ProxyState<Comment>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

    @Override
    public String realmGet$body() {
        // Validates the realm before the row is read; the other getters follow the same pattern.
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a_4.f);
    }

    @Override
    public String realmGet$createdAt() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a_4.g);
    }

    @Override
    public boolean realmGet$newComment() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getBoolean(a_4.i);
    }

    @Override
    public String realmGet$user() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a_4.h);
    }

    @Override
    public void realmSet$body(String value) {
        // While the object is still being built, writes go straight to the table with the default
        // flag true. They are dropped entirely unless default values are accepted.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a_4.f, row.getIndex(), true);
                return;
            }
            row.getTable().setString(a_4.f, row.getIndex(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        // A null value stores null in the column instead of calling setString.
        if (value == null) {
            b.getRow$realm().setNull(a_4.f);
            return;
        }
        b.getRow$realm().setString(a_4.f, value);
    }

    @Override
    public void realmSet$createdAt(String value) {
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

    @Override
    public void realmSet$newComment(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            // No null branch is needed here, because a Java boolean cannot be null.
            row.getTable().setBoolean(a_4.i, row.getIndex(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setBoolean(a_4.i, value);
    }

    @Override
    public void realmSet$user(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a_4.h, row.getIndex(), true);
                return;
            }
            row.getTable().setString(a_4.h, row.getIndex(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a_4.h);
            return;
        }
        b.getRow$realm().setString(a_4.h, value);
    }

    /**
     * Copies a plain Comment into a new row through OsObjectBuilder and returns the managed m0 for
     * it. If the source is already in cache, the earlier copy is returned, so repeated calls with
     * one source produce one row.
     */
    public static Comment g(Realm realm, m0.a columnInfo, Comment newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Comment) cachedRealmObject;
        }
        Table table = realm.getTable(Comment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        builder.addString(columnInfo.f, newObject.realmGet$body());
        builder.addString(columnInfo.g, newObject.realmGet$createdAt());
        builder.addString(columnInfo.h, newObject.realmGet$user());
        builder.addBoolean(columnInfo.i, newObject.realmGet$newComment());

        // The cache entry is added only after the row exists, keyed by the source object.
        m0 realmObject = r(realm, builder.createNewObject());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Returns object unchanged when a Realm at the same path already manages it. Throws
     * IllegalArgumentException when its Realm belongs to another thread, and otherwise returns a
     * cached copy or creates one through g. The thread check runs before the path check, so an
     * object from the same file on another thread still throws.
     */
    public static Comment k(Realm realm, m0.a columnInfo, Comment object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (Comment) realmObject;
        } else {
            return g(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Each call builds a fresh m0.a from schemaInfo rather than reusing one.
     */
    public static m0.a l(OsSchemaInfo schemaInfo) {
        return new m0.a(schemaInfo);
    }

    /**
     * Makes an unmanaged Comment holding the same four field values. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth, for example depth 3 with maxDepth 2.
     * The cache keeps the shallowest depth at which each source was copied. A repeat at equal or
     * greater depth returns the earlier copy, while a repeat at a smaller depth refills that same
     * copy and lowers minDepth.
     */
    public static Comment m(Comment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Comment unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Comment();
            // The entry is stored before the fields are copied, so a later lookup of this source
            // at the same or greater depth returns this object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Comment) cachedObject.object;
            }
            unmanagedObject = (Comment) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$body(realmObject.realmGet$body());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$user(realmObject.realmGet$user());
        unmanagedObject.realmSet$newComment(realmObject.realmGet$newComment());
        return unmanagedObject;
    }

    public static OsObjectSchemaInfo o() {
        return c;
    }

    private static OsObjectSchemaInfo n() {
        // Declares the Comment class with 4 persisted properties, matching the four
        // addPersistedProperty calls below and the four columns a looks up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Comment", 4, 0);
        builder.addPersistedProperty("body", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("user", RealmFieldType.STRING, false, false, false);
        // The last argument marks the property as required. It is true only here, because the
        // boolean field cannot hold null, while the three string columns stay optional.
        builder.addPersistedProperty("newComment", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Inserts object as a new row and returns its row index. If a Realm at the same path already
     * manages object, it returns that existing index instead. Null strings are skipped, so those
     * columns keep whatever the new row starts with.
     */
    public static long p(Realm realm, Comment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Comment.class);
        long tableNativePtr = table.getNativePtr();
        m0.a columnInfo = (m0.a) realm.getSchema().getColumnInfo(Comment.class);
        long rowIndex = OsObject.createRow(table);
        // The source is cached under its new row index before any column is written.
        cache.put(object, rowIndex);
        String realmGet$body = object.realmGet$body();
        if (realmGet$body != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$body, false);
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$user = object.realmGet$user();
        if (realmGet$user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$user, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$newComment(), false);
        return rowIndex;
    }

    /**
     * Same as p, except that a null string is written as null with nativeSetNull, so every column
     * of the new row is set explicitly.
     */
    public static long q(Realm realm, Comment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Comment.class);
        long tableNativePtr = table.getNativePtr();
        m0.a columnInfo = (m0.a) realm.getSchema().getColumnInfo(Comment.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$body = object.realmGet$body();
        if (realmGet$body != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$body, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$user = object.realmGet$user();
        if (realmGet$user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$user, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$newComment(), false);
        return rowIndex;
    }

    /**
     * Order matters here. The context must be set before new m0() so realm$injectObjectContext can
     * pick up the realm, row and column info, and it is cleared afterwards so this row does not
     * stay in the thread's context.
     */
    private static m0 r(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Comment.class), false, Collections.<String>emptyList());
        m0 obj = new m0();
        objectContext.clear();
        return obj;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || m0.class != o.getClass()) return false;

        m0 aComment = (m0)o;

        String path = b.getRealm$realm().getPath();
        String otherPath = aComment.b.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.getRow$realm().getTable().getName();
        String otherTableName = aComment.b.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return b.getRow$realm().getIndex() == aComment.b.getRow$realm().getIndex();

    }

    @Override
    public int hashCode() {
        String realmName = b.getRealm$realm().getPath();
        String tableName = b.getRow$realm().getTable().getName();
        long rowIndex = b.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Comment = proxy[");
        stringBuilder.append("{body:");
        stringBuilder.append(realmGet$body() != null ? realmGet$body() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? realmGet$user() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newComment:");
        stringBuilder.append(realmGet$newComment());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
