/*
 * Backs a RealmArrayString model object with a row of the "RealmArrayString" table in a Realm
 * database, which has a single string column. Reads and writes of that column go through a
 * per-object ProxyState and a column key held in the nested column-info class. Static methods
 * build the schema, resolve the key, insert unmanaged objects (p, q), copy them into new proxies
 * (g, k) and detach unmanaged copies (m). r sets up each proxy by filling the thread-local
 * BaseRealm.i_3 context, which a() reads back.
 */
package io.realm;

import com.telvedex.sdk.model.RealmArrayString;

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

public class c2 extends com.telvedex.sdk.model.RealmArrayString
    implements RealmObjectProxy, d2 {

    /**
     * Column keys for the RealmArrayString table. f is looked up by the name "string", and e comes
     * from the schema's c() and is passed to OsObjectBuilder in g().
     */
    static final class a extends ColumnInfo {
        long f;
        long e;

        a(OsSchemaInfo osSchemaInfo) {
            // The 1 matches the single column resolved below and the property count in n().
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("RealmArrayString");
            this.f = b("string", "string", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        @Override
        protected final void c(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            c2.a realmArrayStringColumnInfo = (c2.a) columnInfo;
            c2.a realmArrayStringColumnInfo2 = (c2.a) columnInfo2;
            realmArrayStringColumnInfo2.f = realmArrayStringColumnInfo.f;
            realmArrayStringColumnInfo2.e = realmArrayStringColumnInfo.e;
        }
    }

    /**
     * Built once, when the class loads, and returned by o() to every caller.
     */
    private static final OsObjectSchemaInfo c = n();

    /**
     * Set in a() from the thread-local context and read by both accessors.
     */
    private c2.a a_4;
    private ProxyState<RealmArrayString> b;

    c2() {
        b.k();
    }

    /**
     * Its body runs at most once per instance, because the null check on b turns later calls into
     * no-ops. It must run while r() has BaseRealm.i_3 filled, since that is where the column info
     * and the other four values come from.
     */
    @Override
    public void a() {
        if (this.b != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        this.a_4 = (c2.a) objectContext.c();
        this.b = new ProxyState<RealmArrayString>(this);
        b.m(objectContext.e());
        b.n(objectContext.f());
        b.j(objectContext.b());
        b.l(objectContext.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$string() {
        b.e().f();
        return (java.lang.String) b.f().K(a_4.f);
    }

    @Override
    public void realmSet$string(String value) {
        // When b.g() is true, the write goes directly to the row's table and is dropped if b.c()
        // is false. Otherwise the Row setters are used. A null takes K or C, and any other string
        // takes L or a.
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            if (value == null) {
                row.g().K(a_4.f, row.getIndex(), true);
            } else {
                row.g().L(a_4.f, row.getIndex(), value, true);
            }
            return;
        }

        b.e().f();
        if (value == null) {
            b.f().C(a_4.f);
        } else {
            b.f().a(a_4.f, value);
        }
    }

    public static OsObjectSchemaInfo o() {
        return c;
    }

    /**
     * Declares one STRING column, "string", with a property count of 1 and a second count of 0.
     * The name must match the lookup in c2.a's constructor.
     */
    private static OsObjectSchemaInfo n() {
        final OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("RealmArrayString", 1, 0);
        builder.c("string", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    public static c2.a l(OsSchemaInfo schemaInfo) {
        return new c2.a(schemaInfo);
    }

    /**
     * Inserts object as a new row and returns its index. A proxy whose BaseRealm's O() equals
     * realm.O() returns its existing index instead. A null string is skipped, so that cell keeps
     * whatever the new row holds.
     */
    public static long p(Realm realm, RealmArrayString object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().e() != null && ((RealmObjectProxy)object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy)object).b().f().getIndex();
        }
        Table table = realm.H0(RealmArrayString.class);
        long tableNativePtr = table.getNativePtr();
        c2.a columnInfo = (c2.a) realm.P().e(RealmArrayString.class);
        long rowIndex = OsObject.createRow(table);
        // Cached by row index so that callers walking a larger graph can find this object again.
        cache.put(object, rowIndex);
        String realmGet$string = object.realmGet$string();
        if (realmGet$string != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$string, false);
        }
        return rowIndex;
    }

    /**
     * Same as p, except that a null string is written explicitly with nativeSetNull, so every
     * column of the new row is set.
     */
    public static long q(Realm realm, RealmArrayString object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().e() != null && ((RealmObjectProxy)object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy)object).b().f().getIndex();
        }
        Table table = realm.H0(RealmArrayString.class);
        long tableNativePtr = table.getNativePtr();
        c2.a columnInfo = (c2.a) realm.P().e(RealmArrayString.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$string = object.realmGet$string();
        if (realmGet$string != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$string, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Returns an unmanaged copy, or null when the object is null or currentDepth exceeds maxDepth.
     * A copy cached at the same or a shallower depth is reused as is. One cached deeper has its
     * recorded depth lowered and is refilled. Having no links, the copy differs only in the string
     * it holds.
     */
    public static RealmArrayString m(RealmArrayString realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmArrayString unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmArrayString();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (RealmArrayString) cachedObject.b;
            } else {
                unmanagedObject = (RealmArrayString) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        unmanagedObject.realmSet$string(realmObject.realmGet$string());
        return unmanagedObject;
    }

    /**
     * Fills the thread-local context with the realm, the row, this class's column info, false and
     * an empty list. It then constructs the proxy, whose a() reads those values, and calls
     * objectContext.a() afterwards.
     */
    private static c2 r(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        objectContext.g(realm, row, realm.P().e(RealmArrayString.class), false, Collections.<String>emptyList());
        c2 obj = new c2();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the proxy already cached for newObject, or writes the string through the builder,
     * creates the row with z() and wraps it with r. update is not used here.
     */
    @SuppressWarnings("cast")
    public static RealmArrayString g(Realm realm, c2.a columnInfo, RealmArrayString newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmArrayString) cachedRealmObject;
        }

        Table table = realm.H0(RealmArrayString.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        // Add all non-"object reference" fields
        builder.x(columnInfo.f, newObject.realmGet$string());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        c2 realmObjectCopy = r(realm, builder.z());
        // Caching here means a second call with the same newObject in the same copy returns this
        // proxy instead of adding another row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Throws IllegalArgumentException when the proxy's BaseRealm has a different a_4 than realm.
     * It returns object unchanged when the O() strings match, returns a cached proxy if there is
     * one, and otherwise copies through g.
     */
    public static RealmArrayString k(Realm realm, c2.a columnInfo, RealmArrayString object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.b().e() != null) {
                BaseRealm otherRealm = realmObjectProxy.b().e();
                if (otherRealm.a_4 != realm.a_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.O().equals(realm.O())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmArrayString) cachedRealmObject;
        }

        return g(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * For the string "abc", this returns "RealmArrayString = proxy[{string:abc}]", and a null
     * string prints as "null". An object that RealmObject.isValid rejects gives "Invalid object".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmArrayString = proxy[");
        stringBuilder.append("{string:");
        stringBuilder.append(realmGet$string() != null ? realmGet$string() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> b() {
        return b;
    }

    /**
     * Uses the same three values that equals compares, combined with 17 and 31. For example, a row
     * index of 5 adds 5 after the XOR of its high and low halves.
     */
    @Override
    public int hashCode() {
        String realmName = b.e().O();
        String tableName = b.f().g().q();
        long rowIndex = b.f().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality needs the exact class c2, the same O() string on both BaseRealms, the same q()
     * table name and the same row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || c2.class != o.getClass()) return false;

        c2 aRealmArrayString = (c2)o;

        String path = b.e().O();
        String otherPath = aRealmArrayString.b.e().O();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.f().g().q();
        String otherTableName = aRealmArrayString.b.f().g().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.f().getIndex() != aRealmArrayString.b.f().getIndex()) return false;

        return true;
    }

}
