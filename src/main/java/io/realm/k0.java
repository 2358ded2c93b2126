/*
 * Maps the CDWData model onto a table with four string columns: acceptText, declineText,
 * resultAcceptText and resultDeclineText. Static helpers copy a plain CDWData into the table,
 * either through an OsObjectBuilder (g, reached from k) or by writing cells directly (p and q),
 * and m copies a row back out to a detached CDWData. Instances read and write their row through
 * the ProxyState in b and the column indices in a_4, and both are filled by a() from the
 * thread-local BaseRealm.i_3 context. The nested class a resolves those column indices by property
 * name from the schema.
 */
package io.realm;

import com.telvedex.sdk.model.CDWData;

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

public class k0 extends CDWData
    implements RealmObjectProxy, CDWDataRealmProxyInterface {

    /**
     * Built once when the class loads, so o() hands every caller the same schema object.
     */
    private static final OsObjectSchemaInfo c = n();

    /**
     * Column indices used by every getter and setter; assigned only in a().
     */
    private k0.a a_4;
    private ProxyState<CDWData> b;

    k0() {
        b.k();
    }

    /**
     * Builds a new row from newObject's four strings, wraps it in a k0 and caches that proxy under
     * newObject, so a second call with the same source returns the first copy. The update argument
     * is not read here.
     */
    public static CDWData g(Realm realm, k0.a columnInfo, CDWData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CDWData) cachedRealmObject;
        }

        Table table = realm.H0(CDWData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        builder.x(columnInfo.f, newObject.realmGet$acceptText());
        builder.x(columnInfo.g, newObject.realmGet$declineText());
        builder.x(columnInfo.h, newObject.realmGet$resultAcceptText());
        builder.x(columnInfo.i, newObject.realmGet$resultDeclineText());

        // r wraps the row that builder.z() returns in a new proxy.
        k0 realmObjectCopy = r(realm, builder.z());

        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns object itself when it is a proxy whose b().e() is non-null and whose O() string
     * equals realm.O(). It throws IllegalArgumentException when the two a_4 values differ.
     * Otherwise it returns any cached copy, else a new one from g.
     */
    public static CDWData k(Realm realm, k0.a columnInfo, CDWData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObject =  (RealmObjectProxy) object;
            if (realmObject.b().e() != null) {
                BaseRealm realm$realm = realmObject.b().e();
                if (realm$realm.a_4 != realm.a_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.O().equals(realm.O())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CDWData) cachedRealmObject;
        }

        return g(realm, columnInfo, object, update, cache, flags);
    }

    public static k0.a l(OsSchemaInfo schemaInfo) {
        return new k0.a(schemaInfo);
    }

    /**
     * Copies a row into an unmanaged CDWData, returning null past maxDepth or for null input. The
     * cache keeps the shallowest depth seen. For example, an entry stored at depth 2 is returned
     * unchanged when reached at depth 3. Reached at depth 1, the same object is reused, its depth
     * becomes 1, and its fields are copied again.
     */
    public static CDWData m(CDWData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CDWData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CDWData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (CDWData) cachedObject.b;
            } else {
                unmanagedObject = (CDWData) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        unmanagedObject.realmSet$acceptText(realmObject.realmGet$acceptText());
        unmanagedObject.realmSet$declineText(realmObject.realmGet$declineText());
        unmanagedObject.realmSet$resultAcceptText(realmObject.realmGet$resultAcceptText());
        unmanagedObject.realmSet$resultDeclineText(realmObject.realmGet$resultDeclineText());
        return unmanagedObject;
    }

    /**
     * The 4 matches the four string properties added below; each is added with the same three
     * false flags.
     */
    private static OsObjectSchemaInfo n() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CDWData", 4, 0);
        builder.c("acceptText", RealmFieldType.STRING, false, false, false);
        builder.c("declineText", RealmFieldType.STRING, false, false, false);
        builder.c("resultAcceptText", RealmFieldType.STRING, false, false, false);
        builder.c("resultDeclineText", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo o() {
        return c;
    }

    /**
     * Inserts object as a new row and returns its row index. If object is already a proxy whose
     * b().e().O() equals realm.O(), it returns that proxy's existing index instead. Null strings
     * are skipped, so those cells keep whatever value the new row starts with.
     */
    public static long p(Realm realm, CDWData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().e() != null && ((RealmObjectProxy)object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy)object).b().f().getIndex();
        }
        Table table = realm.H0(CDWData.class);
        long tableNativePtr = table.getNativePtr();
        k0.a columnInfo = (k0.a) realm.P().e(CDWData.class);
        long rowIndex = OsObject.createRow(table);
        // The new index is cached under object before any cell is written.
        cache.put(object, rowIndex);
        String realmGet$acceptText = object.realmGet$acceptText();
        if (realmGet$acceptText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$acceptText, false);
        }
        String realmGet$declineText = object.realmGet$declineText();
        if (realmGet$declineText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$declineText, false);
        }
        String realmGet$resultAcceptText = object.realmGet$resultAcceptText();
        if (realmGet$resultAcceptText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$resultAcceptText, false);
        }
        String realmGet$resultDeclineText = object.realmGet$resultDeclineText();
        if (realmGet$resultDeclineText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$resultDeclineText, false);
        }
        return rowIndex;
    }

    /**
     * Same as p, except that a null field is written explicitly with nativeSetNull rather than
     * skipped.
     */
    public static long q(Realm realm, CDWData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().e() != null && ((RealmObjectProxy)object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy)object).b().f().getIndex();
        }
        Table table = realm.H0(CDWData.class);
        long tableNativePtr = table.getNativePtr();
        k0.a columnInfo = (k0.a) realm.P().e(CDWData.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$acceptText = object.realmGet$acceptText();
        if (realmGet$acceptText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$acceptText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$declineText = object.realmGet$declineText();
        if (realmGet$declineText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$declineText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$resultAcceptText = object.realmGet$resultAcceptText();
        if (realmGet$resultAcceptText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$resultAcceptText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$resultDeclineText = object.realmGet$resultDeclineText();
        if (realmGet$resultDeclineText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$resultDeclineText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The context is loaded with realm, row and the CDWData column info before the constructor
     * runs. objectContext.a() is called only after the k0 exists, so the context holds these
     * values during construction.
     */
    private static k0 r(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        objectContext.g(realm, row, realm.P().e(CDWData.class), false, Collections.<String>emptyList());
        k0 obj = new k0();
        objectContext.a();
        return obj;
    }

    /**
     * Reads the column info, b().e(), row and the other state from the thread-local context. It
     * returns early once b is set, so only the first call takes effect and later calls cannot
     * overwrite the state.
     */
    @Override
    @SuppressWarnings("cast")
    public void a() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        a_4 = (k0.a) objectContext.c();

        b = new ProxyState<CDWData>(this);
        b.m(objectContext.e());
        b.n(objectContext.f());
        b.j(objectContext.b());
        b.l(objectContext.d());
    }

    @Override
    public ProxyState<?> b() {
        return b;
    }

    /**
     * Two proxies are equal when they are both exactly k0 and share the O() string, the table name
     * from q() and the row index; null names match only null. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (k0.class != o.getClass()) return false;

        k0 aCDWData = (k0)o;

        String path = b.e().O();
        String otherPath = aCDWData.b.e().O();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.f().g().q();
        String otherTableName = aCDWData.b.f().g().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.f().getIndex() != aCDWData.b.f().getIndex()) return false;

        return true;
    }

    /**
     * Hashes the same three values that equals compares. With both strings null and row index 5,
     * the result is 31·(31·(31·17)) + 5 = 506447 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = b.e().O();
        String tableName = b.f().g().q();
        long rowIndex = b.f().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-ing the high 32 bits onto the low 32 bits folds the long index into an int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String realmGet$acceptText() {
        // b.e().f() is called before every read and before each write on the non-g() path.
        b.e().f();
        return b.f().K(a_4.f);
    }

    @Override
    public String realmGet$declineText() {
        b.e().f();
        return b.f().K(a_4.g);
    }

    @Override
    public String realmGet$resultAcceptText() {
        b.e().f();
        return b.f().K(a_4.h);
    }

    @Override
    public String realmGet$resultDeclineText() {
        b.e().f();
        return b.f().K(a_4.i);
    }

    /**
     * When b.g() is true, the write goes through the table with the row index and a true flag, and
     * it is dropped entirely if b.c() is false. Otherwise a null clears the cell with C and any
     * other value is stored with a. The next three setters follow the same steps on their own
     * column.
     */
    @Override
    public void realmSet$acceptText(String value) {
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
        } else {
            b.e().f();
            if (value == null) {
                b.f().C(a_4.f);
            } else {
                b.f().a(a_4.f, value);
            }
        }
    }

    @Override
    public void realmSet$declineText(String value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            if (value == null) {
                row.g().K(a_4.g, row.getIndex(), true);
            } else {
                row.g().L(a_4.g, row.getIndex(), value, true);
            }
        } else {
            b.e().f();
            if (value == null) {
                b.f().C(a_4.g);
            } else {
                b.f().a(a_4.g, value);
            }
        }
    }

    @Override
    public void realmSet$resultAcceptText(String value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            if (value == null) {
                row.g().K(a_4.h, row.getIndex(), true);
            } else {
                row.g().L(a_4.h, row.getIndex(), value, true);
            }
        } else {
            b.e().f();
            if (value == null) {
                b.f().C(a_4.h);
            } else {
                b.f().a(a_4.h, value);
            }
        }
    }

    @Override
    public void realmSet$resultDeclineText(String value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            if (value == null) {
                row.g().K(a_4.i, row.getIndex(), true);
            } else {
                row.g().L(a_4.i, row.getIndex(), value, true);
            }
        } else {
            b.e().f();
            if (value == null) {
                b.f().C(a_4.i);
            } else {
                b.f().a(a_4.i, value);
            }
        }
    }

    @Override
    public String toString() {
        // The proxy is only read when c0.isValid passes. A valid proxy prints as, for example,
        // CDWData =
        // proxy[{acceptText:Yes},{declineText:null},{resultAcceptText:null},{resultDeclineText:null}].
        // Each non-null field is read twice.
        if (!c0.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CDWData = proxy[");
        stringBuilder.append("{acceptText:");
        stringBuilder.append(realmGet$acceptText() != null ? realmGet$acceptText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{declineText:");
        stringBuilder.append(realmGet$declineText() != null ? realmGet$declineText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resultAcceptText:");
        stringBuilder.append(realmGet$resultAcceptText() != null ? realmGet$resultAcceptText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resultDeclineText:");
        stringBuilder.append(realmGet$resultDeclineText() != null ? realmGet$resultDeclineText() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the resolved column index for each of the four properties in f, g, h and i, plus the
     * value of objectSchemaInfo.c() in e, which g passes to OsObjectBuilder.
     */
    static final class a extends ColumnInfo {
        long f;
        long g;
        long h;
        long i;
        long e;

        a(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CDWData");
            // Each index is looked up by name in the CDWData schema, so the order of the table's
            // columns does not matter.
            this.f = b("acceptText", "acceptText", objectSchemaInfo);
            this.g = b("declineText", "declineText", objectSchemaInfo);
            this.h = b("resultAcceptText", "resultAcceptText", objectSchemaInfo);
            this.i = b("resultDeclineText", "resultDeclineText", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies all five values from src to dst. Both arguments must be k0.a, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final k0.a srcInfo = (k0.a) src;
            final k0.a dstInfo = (k0.a) dst;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.e = srcInfo.e;
        }
    }
}
