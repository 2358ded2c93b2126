/*
 * Maps the Email model onto a database table with four nullable columns: two Boolean and two
 * String. The nested class a holds the column keys resolved from the schema. The static methods
 * copy unmanaged Email objects into a Realm, insert them as rows, build detached unmanaged copies
 * and describe the expected schema. newProxyInstance fills a thread-wide object context that a()
 * later reads to set columnInfo and proxyState, and the getters and setters then go through that
 * state to the row. The identity maps passed to the copy and insert methods record each source
 * object, so repeated references reuse one proxy or row.
 */
package io.realm;

import com.telvedex.sdk.model.Email;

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
 * Subclass of Email whose realmGet$ and realmSet$ methods act on a row rather than on the
 * inherited fields; equality and hashing come from the path string, table name and row index, not
 * from the field values.
 */
public class w0 extends Email
    implements RealmObjectProxy, EmailRealmProxyInterface {

    // Column keys of the "Email" table.
    static final class a extends ColumnInfo {

        /**
         * Copies all five key fields from source into destination; both arguments must really be
         * of type a or the casts throw ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo source, ColumnInfo destination) {
            a sourceInfo = (a) source;
            a destinationInfo = (a) destination;
            destinationInfo.visibleIndex = sourceInfo.visibleIndex;
            destinationInfo.defaultEmailListIndex = sourceInfo.defaultEmailListIndex;
            destinationInfo.includeDefaultEmailOnCheckInIndex = sourceInfo.includeDefaultEmailOnCheckInIndex;
            destinationInfo.emailAddressesCopiedToIndex = sourceInfo.emailAddressesCopiedToIndex;
            destinationInfo.maxColumnIndexValue = sourceInfo.maxColumnIndexValue;
        }

        long visibleIndex;
        long defaultEmailListIndex;
        long includeDefaultEmailOnCheckInIndex;
        long emailAddressesCopiedToIndex;
        /**
         * Read from objectSchemaInfo.c() and handed to OsObjectBuilder in copy, alongside the four
         * column keys.
         */
        long maxColumnIndexValue;

        /**
         * super(4) matches the four columns resolved below, each through b with the same name
         * given twice, from the "Email" schema entry.
         */
        a(OsSchemaInfo osSchemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("Email");
            this.visibleIndex = b("visible", "visible", objectSchemaInfo);
            this.defaultEmailListIndex = b("defaultEmailList", "defaultEmailList", objectSchemaInfo);
            this.includeDefaultEmailOnCheckInIndex = b("includeDefaultEmailOnCheckIn", "includeDefaultEmailOnCheckIn", objectSchemaInfo);
            this.emailAddressesCopiedToIndex = b("emailAddressesCopiedTo", "emailAddressesCopiedTo", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }
    }

    /**
     * Both fields stay null until a() runs, and every getter and setter dereferences them.
     */
    private a columnInfo;
    private ProxyState<Email> proxyState;


    w0() {
        proxyState.k();
    }

    
    /**
     * Returns the proxy already stored in map for this source if there is one; otherwise it builds
     * a row from the four values in column order with e() for the Booleans and x() for the
     * Strings, wraps it in a new proxy and records it in map.
     */
    public static Email copy(Realm realm, a columnInfo, Email email, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy cachedProxy = map.get(email);
        if (cachedProxy != null) {
            return (Email) cachedProxy;
        }
        Table table = realm.H0(Email.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, set);
        builder.e(columnInfo.visibleIndex, email.realmGet$visible());
        builder.x(columnInfo.defaultEmailListIndex, email.realmGet$defaultEmailList());
        builder.e(columnInfo.includeDefaultEmailOnCheckInIndex, email.realmGet$includeDefaultEmailOnCheckIn());
        builder.x(columnInfo.emailAddressesCopiedToIndex, email.realmGet$emailAddressesCopiedTo());
        w0 proxy = newProxyInstance(realm, builder.z());
        // Recording the pair lets a second reference to the same source within one call return
        // this proxy instead of making another row.
        map.put(email, proxy);
        return proxy;
    }

    
    /**
     * A source that is already a proxy with a non-null e() value is checked first: a differing a_4
     * field throws IllegalArgumentException, and an equal O() result returns the object unchanged
     * with nothing copied.
     */
    public static Email copyOrUpdate(Realm realm, a columnInfo, Email email, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if (email instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) email;
            if (proxy.b().e() != null) {
                BaseRealm baseRealm = proxy.b().e();
                if (baseRealm.a_4 != realm.a_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.O().equals(realm.O())) {
                    return email;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        RealmObjectProxy cachedProxy = map.get(email);
        // Falls back to copy only when map has no entry for this source.
        return cachedProxy != null ? (Email) cachedProxy : copy(realm, columnInfo, email, update, map, set);
    }

public static a createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new a(osSchemaInfo);
    }

   
    /**
     * Builds an unmanaged Email holding the four field values, tracking the depth at which each
     * source was first reached. For example, with maxDepth 2 a call at depth 3 returns null; a
     * source cached at depth 2 and met again at depth 1 has its depth lowered to 1 and its fields
     * refilled, while meeting it again at depth 3 returns the cached copy untouched.
     */
    public static Email createDetachedCopy(Email email, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        Email unmanagedCopy;
        if (currentDepth > maxDepth || email == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = map.get(email);
        if (cachedObject == null) {
            // The empty copy is put into map before its fields are filled, so later lookups of the
            // same source find it.
            cachedObject = new RealmObjectProxy.CacheData<>(currentDepth, (RealmModel) new Email());
            map.put(email, cachedObject);
        } else {
            if (currentDepth >= cachedObject.a) {
                return (Email) cachedObject.b;
            }
            cachedObject.a = currentDepth;
        }
        unmanagedCopy = (Email) cachedObject.b;
        unmanagedCopy.realmSet$visible(email.realmGet$visible());
        unmanagedCopy.realmSet$defaultEmailList(email.realmGet$defaultEmailList());
        unmanagedCopy.realmSet$includeDefaultEmailOnCheckIn(email.realmGet$includeDefaultEmailOnCheckIn());
        unmanagedCopy.realmSet$emailAddressesCopiedTo(email.realmGet$emailAddressesCopiedTo());
        return unmanagedCopy;
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 4 matches the four properties added below; every property passes false for all
        // three trailing flags.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Email", 4, 0);
        builder.c("visible", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("defaultEmailList", RealmFieldType.STRING, false, false, false);
        builder.c("includeDefaultEmailOnCheckIn", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("emailAddressesCopiedTo", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * A proxy whose e() is non-null and whose O() equals this Realm's returns its existing row
     * index and writes nothing. Otherwise a new row is created and its index recorded in map, then
     * only the non-null fields are written, so a null field leaves that column as createRow
     * produced it.
     */
    public static long insert(Realm realm, Email email, Map<RealmModel, Long> map) {
        if (email instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)
                    email;
            if (proxy.b().e() != null && proxy.b().e().O().equals(realm.O())) {
                return proxy.b().f().getIndex();
            }
        }
        Table table = realm.H0(Email.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.P().e(Email.class);
        long rowIndex = OsObject.createRow(table);
        // The index is stored before any field is written, so map holds it even if a later native
        // call fails.
        map.put(email, Long.valueOf(rowIndex));
        Boolean realmGet$visible = email.realmGet$visible();
        if (realmGet$visible != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, rowIndex, realmGet$visible.booleanValue(), false);
        }
        String realmGet$defaultEmailList = email.realmGet$defaultEmailList();
        if (realmGet$defaultEmailList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultEmailListIndex, rowIndex, realmGet$defaultEmailList, false);
        }
        Boolean realmGet$includeDefaultEmailOnCheckIn = email.realmGet$includeDefaultEmailOnCheckIn();
        if (realmGet$includeDefaultEmailOnCheckIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.includeDefaultEmailOnCheckInIndex, rowIndex, realmGet$includeDefaultEmailOnCheckIn.booleanValue(), false);
        }
        String realmGet$emailAddressesCopiedTo = email.realmGet$emailAddressesCopiedTo();
        if (realmGet$emailAddressesCopiedTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailAddressesCopiedToIndex, rowIndex, realmGet$emailAddressesCopiedTo, false);
        }
        return rowIndex;
    }

    /**
     * Takes the same proxy shortcut as insert and otherwise creates a new row, but each null field
     * gets an explicit nativeSetNull, so all four columns are written every time; rowIndex equals
     * createdRow in both branches.
     */
    public static long insertOrUpdate(Realm realm, Email email, Map<RealmModel, Long> map) {
        long rowIndex;
        if (email instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)
                    email;
            if (proxy.b().e() != null && proxy.b().e().O().equals(realm.O())) {
                return proxy.b().f().getIndex();
            }
        }
        Table table = realm.H0(Email.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.P().e(Email.class);
        long createdRow = OsObject.createRow(table);
        map.put(email, Long.valueOf(createdRow));
        Boolean realmGet$visible = email.realmGet$visible();
        if (realmGet$visible != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, createdRow, realmGet$visible.booleanValue(), false);
            rowIndex = createdRow;
        } else {
            rowIndex = createdRow;
            Table.nativeSetNull(tableNativePtr, columnInfo.visibleIndex, rowIndex, false);
        }
        String realmGet$defaultEmailList = email.realmGet$defaultEmailList();
        if (realmGet$defaultEmailList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultEmailListIndex, rowIndex, realmGet$defaultEmailList, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.defaultEmailListIndex, rowIndex, false);
        }
        Boolean realmGet$includeDefaultEmailOnCheckIn = email.realmGet$includeDefaultEmailOnCheckIn();
        if (realmGet$includeDefaultEmailOnCheckIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.includeDefaultEmailOnCheckInIndex, rowIndex, realmGet$includeDefaultEmailOnCheckIn.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.includeDefaultEmailOnCheckInIndex, rowIndex, false);
        }
        String realmGet$emailAddressesCopiedTo = email.realmGet$emailAddressesCopiedTo();
        if (realmGet$emailAddressesCopiedTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailAddressesCopiedToIndex, rowIndex, realmGet$emailAddressesCopiedTo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailAddressesCopiedToIndex, rowIndex, false);
        }
        return rowIndex;
    }

    
    /**
     * The context is filled by g() before the constructor runs and a() is called on it afterwards,
     * so code that reads the context while the proxy is built sees this Realm, row and column
     * info.
     */
    private static w0 newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        objectContext.g(baseRealm, row, baseRealm.P().e(Email.class), false, Collections.emptyList());
        w0 proxy = new w0();
        objectContext.a();
        return proxy;
    }

    /**
     * Returns at once if proxyState already exists, so repeated calls keep the first state.
     * Otherwise it takes columnInfo and four values from the thread's context, so it has to run
     * while newProxyInstance has that context filled.
     */
    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        this.columnInfo = (a) objectContext.c();
        this.proxyState = new ProxyState<Email>(this);
        this.proxyState.m(objectContext.e());
        this.proxyState.n(objectContext.f());
        this.proxyState.j(objectContext.b());
        this.proxyState.l(objectContext.d());
    }

    @Override
    public ProxyState<?> b() {
        return this.proxyState;
    }

    /**
     * Two proxies are equal only when they have the same class, the same O() path (two nulls count
     * as equal), the same table name from q() and the same row index.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        w0 other = (w0) obj;
        String realmPath = this.proxyState.e().O();
        String otherRealmPath = other.proxyState.e().O();
        if (realmPath == null ? otherRealmPath != null : !realmPath.equals(otherRealmPath)) {
            return false;
        }
        String tableName = this.proxyState.f().g().q();
        String otherTableName = other.proxyState.f().g().q();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.f().getIndex() == other.proxyState.f().getIndex();
    }

    public int hashCode() {
        String realmPath = this.proxyState.e().O();
        String tableName = this.proxyState.f().g().q();
        long index = this.proxyState.f().getIndex();
        // Starts from 17 * 31 = 527 and folds the long index into an int by XOR-ing its high and
        // low halves. For example, a null path and table name with index 5 give (527 * 31 + 0) *
        // 31 + 5 = 506452.
        return ((((((realmPath != null ? realmPath.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((index >>> 32) ^ index)));
    }

    @Override 
    public String realmGet$defaultEmailList() {
         this.proxyState.e().f();
        return this.proxyState.f().K(this.columnInfo.defaultEmailListIndex);
     }

    @Override 
    public String realmGet$emailAddressesCopiedTo() {
         this.proxyState.e().f();
        return this.proxyState.f().K(this.columnInfo.emailAddressesCopiedToIndex);
     }

    /**
     * When t() reports true for the column, returns null instead of reading l(), so a null column
     * comes back as null rather than false.
     */
    @Override 
    public Boolean realmGet$includeDefaultEmailOnCheckIn() {
         this.proxyState.e().f();
        if (this.proxyState.f().t(this.columnInfo.includeDefaultEmailOnCheckInIndex)) {
            return null;
        }
        return Boolean.valueOf(this.proxyState.f().l(this.columnInfo.includeDefaultEmailOnCheckInIndex));
     }

    @Override 
    public Boolean realmGet$visible() {
         this.proxyState.e().f();
        if (this.proxyState.f().t(this.columnInfo.visibleIndex)) {
            return null;
        }
        return Boolean.valueOf(this.proxyState.f().l(this.columnInfo.visibleIndex));
     }

    /**
     * The path is chosen by g(). When g() is true and c() is false, the write is dropped silently;
     * otherwise the table from row.g() gets K for null or L for a value, with true as the last
     * argument. When g() is false, e().f() runs first, then the row gets C for null or a() for a
     * value.
     */
    @Override 
    public void realmSet$defaultEmailList(String value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.c()) {
                return;
            }
            Row row = this.proxyState.f();
            if (value == null) {
                row.g().K(this.columnInfo.defaultEmailListIndex, row.getIndex(), true);
            } else {
                row.g().L(this.columnInfo.defaultEmailListIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.e().f();
            if (value == null) {
                this.proxyState.f().C(this.columnInfo.defaultEmailListIndex);
            } else {
                this.proxyState.f().a(this.columnInfo.defaultEmailListIndex, value);
            }
        }
     }

    @Override 
    public void realmSet$emailAddressesCopiedTo(String value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.c()) {
                return;
            }
            Row row = this.proxyState.f();
            if (value == null) {
                row.g().K(this.columnInfo.emailAddressesCopiedToIndex, row.getIndex(), true);
            } else {
                row.g().L(this.columnInfo.emailAddressesCopiedToIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.e().f();
            if (value == null) {
                this.proxyState.f().C(this.columnInfo.emailAddressesCopiedToIndex);
            } else {
                this.proxyState.f().a(this.columnInfo.emailAddressesCopiedToIndex, value);
            }
        }
     }

    /**
     * Same two-path scheme as the String setters, but a non-null value goes through G on the table
     * or k() on the row as a primitive boolean.
     */
    @Override 
    public void realmSet$includeDefaultEmailOnCheckIn(Boolean value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.c()) {
                return;
            }
            Row row = this.proxyState.f();
            if (value == null) {
                row.g().K(this.columnInfo.includeDefaultEmailOnCheckInIndex, row.getIndex(), true);
            } else {
                row.g().G(this.columnInfo.includeDefaultEmailOnCheckInIndex, row.getIndex(), value.booleanValue(), true);
            }
        } else {
            this.proxyState.e().f();
            if (value == null) {
                this.proxyState.f().C(this.columnInfo.includeDefaultEmailOnCheckInIndex);
            } else {
                this.proxyState.f().k(this.columnInfo.includeDefaultEmailOnCheckInIndex, value.booleanValue());
            }
        }
     }

    @Override 
    public void realmSet$visible(Boolean value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.c()) {
                return;
            }
            Row row = this.proxyState.f();
            if (value == null) {
                row.g().K(this.columnInfo.visibleIndex, row.getIndex(), true);
            } else {
                row.g().G(this.columnInfo.visibleIndex, row.getIndex(), value.booleanValue(), true);
            }
        } else {
            this.proxyState.e().f();
            if (value == null) {
                this.proxyState.f().C(this.columnInfo.visibleIndex);
            } else {
                this.proxyState.f().k(this.columnInfo.visibleIndex, value.booleanValue());
            }
        }
     }

    /**
     * An object that fails RealmObject.isValid prints as "Invalid object". Otherwise the four
     * fields are printed in schema order, with null shown as "null"; each getter is called twice,
     * once for the null test and once for the value.
     */
    @Override 
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
         return "Email = proxy[" + "{visible:" + (realmGet$visible() != null ? realmGet$visible() : "null") + "}" + "," + "{defaultEmailList:" + (realmGet$defaultEmailList() != null ? realmGet$defaultEmailList() : "null") + "}" + "," + "{includeDefaultEmailOnCheckIn:" + (realmGet$includeDefaultEmailOnCheckIn() != null ? realmGet$includeDefaultEmailOnCheckIn() : "null") + "}" + "," + "{emailAddressesCopiedTo:" + (realmGet$emailAddressesCopiedTo() != null ? realmGet$emailAddressesCopiedTo() : "null") + "}]";
    } 

}
