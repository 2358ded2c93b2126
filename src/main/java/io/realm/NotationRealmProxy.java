/*
 * Maps a Notation model object, which has a String title and a nullable Integer rank, onto a Realm
 * table row and back. copyOrUpdate and insert build a row and a new proxy from an unmanaged
 * object. insertRow and insertOrUpdateRow write the row through Table's native setters and return
 * its index. Each proxy is built by newProxyInstance and, in a(), takes its column indices and
 * ProxyState from the shared BaseRealm.i_3 context; every accessor then goes through those
 * indices. Proxies compare and hash by realmPath, tableName and row index, never by field values.
 */
package io.realm;

import com.telvedex.sdk.model.Notation;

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

public class NotationRealmProxy extends Notation implements RealmObjectProxy, NotationRealmProxyInterface {
    /**
     * Built once at class load; getSchemaInfo always returns this instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    /**
     * Assigned in a() and read by every accessor for the title and rank columns.
     */
    private NotationColumnInfo columnInfo;
    /**
     * Null until a() runs; the constructor and all accessors dereference it.
     */
    private ProxyState<Notation> proxyState;

    /* Column indices of the "Notation" table. */
    static final class NotationColumnInfo extends ColumnInfo {
        /**
         * Read from the schema's c() and given to OsObjectBuilder in insert.
         */
        long maxColumnIndex;
        long rankIndex;
        long titleIndex;

        NotationColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Passes 2, the same as the number of column indices looked up below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("Notation");
            // The names title and rank match the fields added in buildSchemaInfo.
            this.titleIndex = b("title", "title", objectSchemaInfo);
            this.rankIndex = b("rank", "rank", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        // Copies the column indices of the source into the target.
        @Override // io.realm.internal.ColumnInfo
        protected final void c(ColumnInfo source, ColumnInfo target) {
            // Each index field, maxColumnIndex included, must be copied here; a new column needs
            // its own line, or the target keeps a stale index.
            NotationColumnInfo notationColumnInfo = (NotationColumnInfo) source;
            NotationColumnInfo notationColumnInfo2 = (NotationColumnInfo) target;
            notationColumnInfo2.titleIndex = notationColumnInfo.titleIndex;
            notationColumnInfo2.rankIndex = notationColumnInfo.rankIndex;
            notationColumnInfo2.maxColumnIndex = notationColumnInfo.maxColumnIndex;
        }
    }

    NotationRealmProxy() {
        // a() must have set proxyState before this runs, or the call throws NullPointerException;
        // newProxyInstance prepares the context before calling this constructor.
        this.proxyState.k();
    }

    /**
     * Writes title and rank through an OsObjectBuilder and wraps the resulting Row in a new proxy.
     * It then records the source-to-proxy pair in the map, so one source object yields one row per
     * operation even if it is reached twice.
     */
    public static Notation insert(Realm realm, NotationColumnInfo notationColumnInfo, Notation notation, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // A hit means this same source object was already copied in the current operation.
        RealmObjectProxy cachedProxy = map.get(notation);
        if (cachedProxy != null) {
            return (Notation) cachedProxy;
        }
        Notation notation2 = notation;
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.H0(Notation.class), notationColumnInfo.maxColumnIndex, set);
        osObjectBuilder.x(notationColumnInfo.titleIndex, notation2.realmGet$title());
        // rank goes through l, and title goes through x as a string.
        osObjectBuilder.l(notationColumnInfo.rankIndex, notation2.realmGet$rank());
        NotationRealmProxy newProxyInstance = newProxyInstance(realm, osObjectBuilder.z());
        map.put(notation, newProxyInstance);
        return newProxyInstance;
    }

    /**
     * A proxy whose a_4 differs from this realm's a_4 is rejected with IllegalArgumentException. A
     * proxy whose e().O() equals realm.O() is returned as is. Anything else is taken from the map
     * if present, or otherwise passed to insert.
     */
    public static Notation copyOrUpdate(Realm realm, NotationColumnInfo notationColumnInfo, Notation notation, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if ((notation instanceof RealmObjectProxy) && ((RealmObjectProxy) notation).b().e() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) notation).b().e();
            if (otherRealm.a_4 != realm.a_4) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.O().equals(realm.O())) {
                return notation;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        RealmObjectProxy cachedProxy = map.get(notation);
        return cachedProxy != null ? (Notation) cachedProxy : insert(realm, notationColumnInfo, notation, update, map, set);
    }

    public static NotationColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new NotationColumnInfo(osSchemaInfo);
    }

    /**
     * Makes a plain Notation holding title and rank, and returns null for a null input or when
     * currentDepth exceeds maxDepth. If the map entry's a is at most currentDepth, the stored copy
     * comes back untouched. Otherwise a drops to currentDepth and both fields are copied again.
     * Example: entry a = 2 reached at depth 0 is refreshed with a = 0; reached at depth 5 it is
     * returned as stored.
     */
    public static Notation createDetachedCopy(Notation notation, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        Notation notation2;
        // With maxDepth 1, depths 0 and 1 copy and depth 2 returns null.
        if (currentDepth > maxDepth || notation == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedData = map.get(notation);
        if (cachedData == null) {
            notation2 = new Notation();
            map.put(notation, new RealmObjectProxy.CacheData<>(currentDepth, notation2));
        } else {
            if (currentDepth >= cachedData.a) {
                return (Notation) cachedData.b;
            }
            Notation cachedNotation = (Notation) cachedData.b;
            cachedData.a = currentDepth;
            notation2 = cachedNotation;
        }
        // Runs both for a new copy and for a cached copy whose depth was just lowered.
        notation2.realmSet$title(notation.realmGet$title());
        notation2.realmSet$rank(notation.realmGet$rank());
        return notation2;
    }

    private static OsObjectSchemaInfo buildSchemaInfo() {
        // Gives the name "Notation" with 2 and 0; the 2 agrees with the two fields added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Notation", 2, 0);
        builder.c("title", RealmFieldType.STRING, false, false, false);
        // rank is an INTEGER column and title a STRING one.
        builder.c("rank", RealmFieldType.INTEGER, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Inserts a fresh row and returns its index, unless the object is already a proxy whose
     * e().O() equals realm.O(), in which case its current row index is returned and nothing is
     * written. A null title or rank is skipped, leaving that column as the new row has it.
     */
    public static long insertRow(Realm realm, Notation notation, Map<RealmModel, Long> map) {
        if ((notation instanceof RealmObjectProxy) && ((RealmObjectProxy) notation).b().e() != null && ((RealmObjectProxy) notation).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy) notation).b().f().getIndex();
        }
        Table table = realm.H0(Notation.class);
        long nativePtr = table.getNativePtr();
        NotationColumnInfo notationColumnInfo = (NotationColumnInfo) realm.P().e(Notation.class);
        long createRow = OsObject.createRow(table);
        // Records the new row index against the source object so the caller can find it.
        map.put(notation, Long.valueOf(createRow));
        String realmGet$title = notation.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(nativePtr, notationColumnInfo.titleIndex, createRow, realmGet$title, false);
        }
        // rank is read as a Number and stored through longValue, so a rank of 7 becomes 7L.
        Number realmGet$rank = notation.realmGet$rank();
        if (realmGet$rank != null) {
            Table.nativeSetLong(nativePtr, notationColumnInfo.rankIndex, createRow, realmGet$rank.longValue(), false);
        }
        return createRow;
    }

    /**
     * Same early return and fresh row as insertRow, but a null title or rank is written explicitly
     * with nativeSetNull instead of being left alone.
     */
    public static long insertOrUpdateRow(Realm realm, Notation notation, Map<RealmModel, Long> map) {
        if ((notation instanceof RealmObjectProxy) && ((RealmObjectProxy) notation).b().e() != null && ((RealmObjectProxy) notation).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy) notation).b().f().getIndex();
        }
        Table table = realm.H0(Notation.class);
        long nativePtr = table.getNativePtr();
        NotationColumnInfo notationColumnInfo = (NotationColumnInfo) realm.P().e(Notation.class);
        long createRow = OsObject.createRow(table);
        map.put(notation, Long.valueOf(createRow));
        String realmGet$title = notation.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(nativePtr, notationColumnInfo.titleIndex, createRow, realmGet$title, false);
        } else {
            Table.nativeSetNull(nativePtr, notationColumnInfo.titleIndex, createRow, false);
        }
        Number realmGet$rank = notation.realmGet$rank();
        if (realmGet$rank != null) {
            Table.nativeSetLong(nativePtr, notationColumnInfo.rankIndex, createRow, realmGet$rank.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, notationColumnInfo.rankIndex, createRow, false);
        }
        return createRow;
    }

    /**
     * The i_3 context receives the realm, row and Notation column info through g before the
     * constructor runs, since the proxy's a() reads from that same context. objectContext.a() is
     * called only once the proxy exists.
     */
    private static NotationRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        objectContext.g(baseRealm, row, baseRealm.P().e(Notation.class), false, Collections.emptyList());
        NotationRealmProxy notationRealmProxy = new NotationRealmProxy();
        objectContext.a();
        return notationRealmProxy;
    }

    @Override // io.realm.internal.RealmObjectProxy
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        this.columnInfo = (NotationColumnInfo) objectContext.c();
        ProxyState<Notation> proxyState = new ProxyState<>(this);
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
     * True only when obj is exactly a NotationRealmProxy with the same realmPath, the same
     * tableName (two nulls count as equal) and the same row index; two proxies holding the same
     * title and rank on different rows are not equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NotationRealmProxy.class != obj.getClass()) {
            return false;
        }
        NotationRealmProxy notationRealmProxy = (NotationRealmProxy) obj;
        String realmPath = this.proxyState.e().O();
        String otherRealmPath = notationRealmProxy.proxyState.e().O();
        if (realmPath == null ? otherRealmPath != null : !realmPath.equals(otherRealmPath)) {
            return false;
        }
        String tableName = this.proxyState.f().g().q();
        String otherTableName = notationRealmProxy.proxyState.f().g().q();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.f().getIndex() == notationRealmProxy.proxyState.f().getIndex();
    }

    /**
     * Hashes the same three values that equals compares. With both strings null and index 3: (0 +
     * 527) * 31 = 16337, then 16337 * 31 + 3 = 506450. An index above 32 bits is folded by XOR
     * with its upper half before the int cast.
     */
    public int hashCode() {
        String realmPath = this.proxyState.e().O();
        String tableName = this.proxyState.f().g().q();
        long index = this.proxyState.f().getIndex();
        return ((((((realmPath != null ? realmPath.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (index ^ (index >>> 32))));
    }

    @Override // io.realm.NotationRealmProxyInterface
    public Integer realmGet$rank() {
        this.proxyState.e().f();
        if (this.proxyState.f().t(this.columnInfo.rankIndex)) {
            return null;
        }
        return Integer.valueOf((int) this.proxyState.f().m(this.columnInfo.rankIndex));
    }

    @Override // io.realm.NotationRealmProxyInterface
    public String realmGet$title() {
        this.proxyState.e().f();
        return this.proxyState.f().K(this.columnInfo.titleIndex);
    }

    @Override // io.realm.NotationRealmProxyInterface
    public void realmSet$rank(Integer num) {
        if (!this.proxyState.g()) {
            this.proxyState.e().f();
            if (num == null) {
                this.proxyState.f().C(this.columnInfo.rankIndex);
                return;
            } else {
                this.proxyState.f().q(this.columnInfo.rankIndex, num.intValue());
                return;
            }
        }
        if (this.proxyState.c()) {
            Row row = this.proxyState.f();
            if (num == null) {
                row.g().K(this.columnInfo.rankIndex, row.getIndex(), true);
            } else {
                row.g().J(this.columnInfo.rankIndex, row.getIndex(), num.intValue(), true);
            }
        }
    }

    @Override // io.realm.NotationRealmProxyInterface
    public void realmSet$title(String str) {
        if (!this.proxyState.g()) {
            this.proxyState.e().f();
            if (str == null) {
                this.proxyState.f().C(this.columnInfo.titleIndex);
                return;
            } else {
                this.proxyState.f().a(this.columnInfo.titleIndex, str);
                return;
            }
        }
        if (this.proxyState.c()) {
            Row row = this.proxyState.f();
            if (str == null) {
                row.g().K(this.columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.g().L(this.columnInfo.titleIndex, row.getIndex(), str, true);
            }
        }
    }

    /**
     * An invalid object yields "Invalid object". A title of Intro with rank 2 prints Notation =
     * proxy[{title:Intro},{rank:2}], and null fields print as the text null.
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("Notation = proxy[");
        sb.append("{title:");
        sb.append(realmGet$title() != null ? realmGet$title() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{rank:");
        sb.append(realmGet$rank() != null ? realmGet$rank() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
