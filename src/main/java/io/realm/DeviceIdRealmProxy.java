/*
 * Maps a DeviceId model object, which has one string field, deviceId, onto a Realm table row and
 * back. copyOrUpdate and insert turn an unmanaged object into a row and wrap it in a new proxy.
 * insertRow and insertOrUpdateRow write a row and return only its index. A proxy made by
 * newProxyInstance takes its column indices and ProxyState from the shared context at
 * BaseRealm.i_3 inside a(), and from then on its accessors read and write the row through those
 * indices. equals and hashCode identify a proxy by realmPath, tableName and row index.
 */
package io.realm;

import com.telvedex.sdk.model.DeviceId;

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

public class DeviceIdRealmProxy extends DeviceId implements RealmObjectProxy, DeviceIdRealmProxyInterface {
    /**
     * Built once when the class loads; getSchemaInfo returns this same instance each time.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    /**
     * Assigned in a(); every accessor uses it to find the deviceId column.
     */
    private DeviceIdColumnInfo columnInfo;
    /**
     * Null until a() runs, yet the constructor and every accessor dereference it.
     */
    private ProxyState<DeviceId> proxyState;

    /* Column indices of the "DeviceId" table. */
    static final class DeviceIdColumnInfo extends ColumnInfo {
        long deviceIdIndex;
        /**
         * Read from the schema's c() and handed to OsObjectBuilder in insert.
         */
        long maxColumnIndex;

        DeviceIdColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Passes 1, the same as the number of column indices this class looks up.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("DeviceId");
            // Uses the same field name, deviceId, that buildSchemaInfo registers.
            this.deviceIdIndex = b("deviceId", "deviceId", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        // Copies the column indices of the source into the target.
        @Override // io.realm.internal.ColumnInfo
        protected final void c(ColumnInfo source, ColumnInfo target) {
            // Every index field must be copied here; a column added to this class without a
            // matching line would keep the target's old index.
            DeviceIdColumnInfo deviceIdColumnInfo = (DeviceIdColumnInfo) source;
            DeviceIdColumnInfo deviceIdColumnInfo2 = (DeviceIdColumnInfo) target;
            deviceIdColumnInfo2.deviceIdIndex = deviceIdColumnInfo.deviceIdIndex;
            deviceIdColumnInfo2.maxColumnIndex = deviceIdColumnInfo.maxColumnIndex;
        }
    }

    DeviceIdRealmProxy() {
        // a() must already have set proxyState when this runs, or this line throws
        // NullPointerException; newProxyInstance prepares the shared context before it calls this
        // constructor.
        this.proxyState.k();
    }

    /**
     * Writes only the deviceId value through an OsObjectBuilder and wraps the resulting Row in a
     * new proxy. It then records the source-to-proxy pair in the map, so the same source object
     * met again in one operation returns that proxy instead of creating a second row.
     */
    public static DeviceId insert(Realm realm, DeviceIdColumnInfo deviceIdColumnInfo, DeviceId deviceId, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // A hit means this source object was already copied earlier in the same operation.
        RealmObjectProxy cachedProxy = map.get(deviceId);
        if (cachedProxy != null) {
            return (DeviceId) cachedProxy;
        }
        DeviceId deviceId2 = deviceId;
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.H0(DeviceId.class), deviceIdColumnInfo.maxColumnIndex, set);
        osObjectBuilder.x(deviceIdColumnInfo.deviceIdIndex, deviceId2.realmGet$deviceId());
        DeviceIdRealmProxy newProxyInstance = newProxyInstance(realm, osObjectBuilder.z());
        map.put(deviceId, newProxyInstance);
        return newProxyInstance;
    }

    /**
     * Returns the argument itself when it is already a proxy whose e().O() equals this realm's
     * O(). Otherwise it reuses a proxy from the map or falls through to insert. A proxy whose a_4
     * differs from this realm's is refused with IllegalArgumentException before any copying.
     */
    public static DeviceId copyOrUpdate(Realm realm, DeviceIdColumnInfo deviceIdColumnInfo, DeviceId deviceId, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // Plain unmanaged objects, and proxies whose state has no e(), skip both checks.
        if ((deviceId instanceof RealmObjectProxy) && ((RealmObjectProxy) deviceId).b().e() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) deviceId).b().e();
            if (otherRealm.a_4 != realm.a_4) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.O().equals(realm.O())) {
                return deviceId;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        RealmObjectProxy cachedProxy = map.get(deviceId);
        return cachedProxy != null ? (DeviceId) cachedProxy : insert(realm, deviceIdColumnInfo, deviceId, update, map, set);
    }

    public static DeviceIdColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new DeviceIdColumnInfo(osSchemaInfo);
    }

    /**
     * Builds a plain DeviceId that holds the field's value, and returns null past maxDepth or for
     * a null input. When the map entry's a is not above currentDepth, the stored object comes back
     * unchanged. Otherwise a is lowered and the field is copied again. Example: entry a = 3
     * reached at depth 1 gives 1 < 3, so a becomes 1 and deviceId is recopied; reached at depth 4,
     * 4 >= 3 returns the stored object.
     */
    public static DeviceId createDetachedCopy(DeviceId deviceId, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        DeviceId deviceId2;
        // With maxDepth 0, depth 0 still copies and depth 1 returns null.
        if (currentDepth > maxDepth || deviceId == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedData = map.get(deviceId);
        if (cachedData == null) {
            deviceId2 = new DeviceId();
            map.put(deviceId, new RealmObjectProxy.CacheData<>(currentDepth, deviceId2));
        } else {
            if (currentDepth >= cachedData.a) {
                return (DeviceId) cachedData.b;
            }
            DeviceId cachedDeviceId = (DeviceId) cachedData.b;
            cachedData.a = currentDepth;
            deviceId2 = cachedDeviceId;
        }
        // Runs both for a fresh copy and for a cached one whose depth was just lowered.
        deviceId2.realmSet$deviceId(deviceId.realmGet$deviceId());
        return deviceId2;
    }

    private static OsObjectSchemaInfo buildSchemaInfo() {
        // Registers the class name "DeviceId" with the values 1 and 0; the 1 agrees with the
        // single field added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DeviceId", 1, 0);
        builder.c("deviceId", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Creates a new row for an object that is not already in this realm and returns the new row's
     * index. A proxy whose e().O() matches realm.O() is not copied, and its existing row index is
     * returned instead. A null deviceId is skipped, so the new row keeps whatever that column
     * starts with.
     */
    public static long insertRow(Realm realm, DeviceId deviceId, Map<RealmModel, Long> map) {
        if ((deviceId instanceof RealmObjectProxy) && ((RealmObjectProxy) deviceId).b().e() != null && ((RealmObjectProxy) deviceId).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy) deviceId).b().f().getIndex();
        }
        Table table = realm.H0(DeviceId.class);
        long nativePtr = table.getNativePtr();
        DeviceIdColumnInfo deviceIdColumnInfo = (DeviceIdColumnInfo) realm.P().e(DeviceId.class);
        long createRow = OsObject.createRow(table);
        // Maps the source object to its new row index for the caller.
        map.put(deviceId, Long.valueOf(createRow));
        String realmGet$deviceId = deviceId.realmGet$deviceId();
        if (realmGet$deviceId != null) {
            Table.nativeSetString(nativePtr, deviceIdColumnInfo.deviceIdIndex, createRow, realmGet$deviceId, false);
        }
        return createRow;
    }

    /**
     * Has the same early return and fresh row as insertRow, but a null deviceId is written
     * explicitly with nativeSetNull rather than skipped.
     */
    public static long insertOrUpdateRow(Realm realm, DeviceId deviceId, Map<RealmModel, Long> map) {
        if ((deviceId instanceof RealmObjectProxy) && ((RealmObjectProxy) deviceId).b().e() != null && ((RealmObjectProxy) deviceId).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy) deviceId).b().f().getIndex();
        }
        Table table = realm.H0(DeviceId.class);
        long nativePtr = table.getNativePtr();
        DeviceIdColumnInfo deviceIdColumnInfo = (DeviceIdColumnInfo) realm.P().e(DeviceId.class);
        long createRow = OsObject.createRow(table);
        map.put(deviceId, Long.valueOf(createRow));
        String realmGet$deviceId = deviceId.realmGet$deviceId();
        if (realmGet$deviceId != null) {
            Table.nativeSetString(nativePtr, deviceIdColumnInfo.deviceIdIndex, createRow, realmGet$deviceId, false);
        } else {
            Table.nativeSetNull(nativePtr, deviceIdColumnInfo.deviceIdIndex, createRow, false);
        }
        return createRow;
    }

    /**
     * The i_3 context receives the realm, row and column info through g before the constructor
     * runs, because the proxy's a() reads columnInfo and its state from that same context.
     * objectContext.a() runs only after construction.
     */
    private static DeviceIdRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        objectContext.g(baseRealm, row, baseRealm.P().e(DeviceId.class), false, Collections.emptyList());
        DeviceIdRealmProxy deviceIdRealmProxy = new DeviceIdRealmProxy();
        objectContext.a();
        return deviceIdRealmProxy;
    }

    /**
     * Returns at once if proxyState is set, so a second call keeps the first state. Otherwise it
     * takes columnInfo and four ProxyState values from the i_3 context. c() must hold a
     * DeviceIdColumnInfo, or the cast throws ClassCastException.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        this.columnInfo = (DeviceIdColumnInfo) objectContext.c();
        ProxyState<DeviceId> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.m(objectContext.e());
        this.proxyState.n(objectContext.f());
        this.proxyState.j(objectContext.b());
        this.proxyState.l(objectContext.d());
    }

    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> b() {
        return this.proxyState;
    }

    /**
     * True only for two instances of exactly this class whose realmPath and tableName strings
     * match, with null equal to null, and whose row indices are equal; the deviceId values are
     * never compared.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DeviceIdRealmProxy.class != obj.getClass()) {
            return false;
        }
        DeviceIdRealmProxy deviceIdRealmProxy = (DeviceIdRealmProxy) obj;
        String realmPath = this.proxyState.e().O();
        String otherRealmPath = deviceIdRealmProxy.proxyState.e().O();
        if (realmPath == null ? otherRealmPath != null : !realmPath.equals(otherRealmPath)) {
            return false;
        }
        String tableName = this.proxyState.f().g().q();
        String otherTableName = deviceIdRealmProxy.proxyState.f().g().q();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.f().getIndex() == deviceIdRealmProxy.proxyState.f().getIndex();
    }

    /**
     * Uses the same three values as equals, so equal proxies hash alike. With both strings null
     * and index 0: (0 + 527) * 31 = 16337, and times 31 gives 506447. The index is folded with its
     * upper 32 bits, so index 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to int 0.
     */
    public int hashCode() {
        String realmPath = this.proxyState.e().O();
        String tableName = this.proxyState.f().g().q();
        long index = this.proxyState.f().getIndex();
        return ((((((realmPath != null ? realmPath.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (index ^ (index >>> 32))));
    }

    @Override // io.realm.DeviceIdRealmProxyInterface
    public String realmGet$deviceId() {
        this.proxyState.e().f();
        return this.proxyState.f().K(this.columnInfo.deviceIdIndex);
    }

    @Override // io.realm.DeviceIdRealmProxyInterface
    public void realmSet$deviceId(String str) {
        if (!this.proxyState.g()) {
            this.proxyState.e().f();
            if (str == null) {
                this.proxyState.f().C(this.columnInfo.deviceIdIndex);
                return;
            } else {
                this.proxyState.f().a(this.columnInfo.deviceIdIndex, str);
                return;
            }
        }
        if (this.proxyState.c()) {
            Row row = this.proxyState.f();
            if (str == null) {
                row.g().K(this.columnInfo.deviceIdIndex, row.getIndex(), true);
            } else {
                row.g().L(this.columnInfo.deviceIdIndex, row.getIndex(), str, true);
            }
        }
    }

    /**
     * Returns "Invalid object" without reading any field; otherwise a deviceId of abc prints
     * DeviceId = proxy[{deviceId:abc}], and a null one prints the text null.
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("DeviceId = proxy[");
        sb.append("{deviceId:");
        sb.append(realmGet$deviceId() != null ? realmGet$deviceId() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
