/*
 * A Realm proxy subclass of Photo that stores a Photo's six fields in the realm's "Photo" table:
 * four strings, a nullable Long, and a list of RealmArrayDouble links. Instance getters and
 * setters read and write the current row through the ProxyState in b, using the column keys held
 * in a_4; both are filled in by a() from the context that r() prepares. The static methods move
 * whole objects between Java and the table. g and k copy an unmanaged Photo in, p and q insert
 * rows directly, and m builds a detached copy. An identity cache in each of these methods lets
 * shared or cyclic RealmArrayDouble links resolve to one row or object.
 */
package io.realm;

import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayDouble;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

public class y1 extends Photo
    implements RealmObjectProxy, z1 {

    /**
     * Column keys for the Photo table, one long per field, looked up by name from the schema. The
     * count 6 passed to super matches the six addColumnDetails calls.
     */
    static final class a extends ColumnInfo {
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long e;

        a(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Photo");
            this.f = addColumnDetails("notation", "notation", objectSchemaInfo);
            this.g = addColumnDetails("fileSize", "fileSize", objectSchemaInfo);
            this.h = addColumnDetails("url", "url", objectSchemaInfo);
            this.i = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.j = addColumnDetails("resolution", "resolution", objectSchemaInfo);
            this.k = addColumnDetails("geoCoordinates", "geoCoordinates", objectSchemaInfo);
            // Unlike the six column keys, e comes straight from the object schema, and g passes it
            // to OsObjectBuilder as its second argument.
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies all seven keys, e included, from src to dst. Both must be instances of a, or the
         * casts throw ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a srcInfo = (a) src;
            final a dstInfo = (a) dst;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.e = srcInfo.e;
        }
    }

    /**
     * Column keys for this object's table, assigned once in a() and then used by every accessor.
     */
    private a a_4;
    /**
     * Per-instance proxy state; it stays null until a() runs, and every accessor dereferences it.
     */
    private ProxyState<Photo> b;
    /**
     * Lazily built wrapper for the geoCoordinates list, created on the first getter call and then
     * returned as is.
     */
    private RealmList<RealmArrayDouble> c;

    y1() {
        // Dereferences b, so b must already be non-null when this body runs; a() is the only
        // method here that assigns it.
        b.k();
    }

    /**
     * Pulls column info, realm, row and the other values from the context returned by
     * BaseRealm.i_3.get() into a_4 and a new ProxyState. The early return on a non-null b makes
     * repeat calls keep the first values.
     */
    @Override
    public void a() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.i_3.get();
        a_4 = (a) context.c();
        b = new ProxyState<>(this);
        b.m(context.e());
        b.n(context.f());
        b.j(context.b());
        b.l(context.d());
    }

    @Override
    public ProxyState<?> b() {
        return b;
    }

    /**
     * Each getter calls b.e().f() before reading the row. The string columns are read with K using
     * the matching column key from a_4.
     */
    @Override
    public String realmGet$notation() {
        b.e().f();
        return b.f().K(a_4.f);
    }

    /**
     * The setters share one shape. When b.g() is true, the write goes through the row's table with
     * the row index and a final true argument, or is skipped when b.c() is false. Otherwise
     * b.e().f() is called first and the row is written directly.
     */
    @Override
    public void realmSet$notation(String value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            // A null value goes to the K call, which takes no value argument, so null is written
            // as its own operation rather than passed to L.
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

    /**
     * The Long is nullable, so t is checked first and null is returned for that case; only then is
     * m read and cast to Long.
     */
    @Override
    public Long realmGet$fileSize() {
        b.e().f();
        if (b.f().t(a_4.g)) {
            return null;
        }
        return (java.lang.Long) b.f().m(a_4.g);
    }

    /**
     * Same shape as the string setters, but a non-null Long goes to J in the first branch and q in
     * the second, and null still uses K and C.
     */
    @Override
    public void realmSet$fileSize(Long value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            if (value == null) {
                row.g().K(a_4.g, row.getIndex(), true);
            } else {
                row.g().J(a_4.g, row.getIndex(), value, true);
            }
        } else {
            b.e().f();
            if (value == null) {
                b.f().C(a_4.g);
            } else {
                b.f().q(a_4.g, value);
            }
        }
    }

    @Override
    public String realmGet$url() {
        b.e().f();
        return b.f().K(a_4.h);
    }

    /**
     * The url, createdAt and resolution setters differ from realmSet$notation only in the column
     * key, h, i or j.
     */
    @Override
    public void realmSet$url(String value) {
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
    public String realmGet$createdAt() {
        b.e().f();
        return b.f().K(a_4.i);
    }

    @Override
    public void realmSet$createdAt(String value) {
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
    public String realmGet$resolution() {
        b.e().f();
        return b.f().K(a_4.j);
    }

    @Override
    public void realmSet$resolution(String value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            if (value == null) {
                row.g().K(a_4.j, row.getIndex(), true);
            } else {
                row.g().L(a_4.j, row.getIndex(), value, true);
            }
        } else {
            b.e().f();
            if (value == null) {
                b.f().C(a_4.j);
            } else {
                b.f().a(a_4.j, value);
            }
        }
    }

    /**
     * Once c is built it keeps wrapping the same OsList, so later getter calls skip p and return
     * that list.
     */
    @Override
    public RealmList<RealmArrayDouble> realmGet$geoCoordinates() {
        b.e().f();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            OsList osList = b.f().p(a_4.k);
            c = new RealmList<RealmArrayDouble>(RealmArrayDouble.class, osList, b.e());
            return c;
        }
    }

    /**
     * Replaces the row's geoCoordinates links with the elements of value, in order. Each element
     * is read back as a RealmObjectProxy for its row index, so by the list loops every element
     * must be a proxy.
     */
    @Override
    public void realmSet$geoCoordinates(RealmList<RealmArrayDouble> value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            // In the first branch, a field name present in b.d() makes the setter return without
            // touching the list.
            if (b.d().contains("geoCoordinates")) {
                return;
            }
            // Builds a new list, keeping null and already managed items and replacing each
            // unmanaged item with realm.u0(item). The caller's list is left as it was, and only
            // the local variable points at the copy.
            if (value != null && !value.F()) {
                final Realm realm = (Realm) b.e();
                final RealmList<RealmArrayDouble> original = value;
                value = new RealmList<RealmArrayDouble>();
                for (RealmArrayDouble item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        // Both branches above fall through to here, so the list is written in the same way no
        // matter which path prepared value.
        b.e().f();
        OsList osList = b.f().p(a_4.k);
        // When the sizes match, each slot i is overwritten in place with K. For example, two links
        // replacing two existing links give K(0, row0) and K(1, row1).
        if (value != null && value.size() == osList.M()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayDouble linkedObject = value.get(i);
                b.b(linkedObject);
                osList.K(i,
                    ((RealmObjectProxy)linkedObject).b().f().getIndex()
                );
            }
        } else {
            // When the sizes differ or value is null, B() runs first. A null value stops here, and
            // otherwise each element's row index is appended with i in list order.
            osList.B();
            if(value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayDouble linkedObject = value.get(i);
                b.b(linkedObject);
                osList.i(((RealmObjectProxy)linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * An object that fails RealmObject.isValid prints "Invalid object" and no field is read.
     * Otherwise each scalar prints its value or the text "null".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Photo = proxy[");
        stringBuilder.append("{notation:");
        stringBuilder.append(realmGet$notation() != null ? realmGet$notation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileSize:");
        stringBuilder.append(realmGet$fileSize() != null ? realmGet$fileSize() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resolution:");
        stringBuilder.append(realmGet$resolution() != null ? realmGet$resolution() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geoCoordinates:");
        // The list is printed as its size only, so three links print as
        // RealmList<RealmArrayDouble>[3].
        stringBuilder.append("RealmList<RealmArrayDouble>[").append(realmGet$geoCoordinates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three parts that equals compares (the realm's O() name, the table name and
     * the row index), so two equal proxies always have the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = b.e().O();
        String tableName = b.f().g().q();
        long rowIndex = b.f().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded from 64 to 32 bits by xoring the high half into the low half. A
        // small index such as 5 contributes 5 unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact class check means a plain Photo, or any other subclass, is never equal to a y1
        // proxy.
        if (y1.class != o.getClass()) return false;
        y1 aPhoto = (y1)o;

        String path = b.e().O();
        String otherPath = aPhoto.b.e().O();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.f().g().q();
        String otherTableName = aPhoto.b.f().g().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies with the same realm name and table are equal only when they point at the same
        // row index; the field values are never compared.
        if (b.f().getIndex() != aPhoto.b.f().getIndex()) return false;

        return true;
    }

    /**
     * Copies an unmanaged Photo into the realm as a new row, or returns the proxy already cached
     * for newObject. The update and excludeFields arguments pass unchanged to a2.k for each linked
     * element.
     */
    public static Photo g(Realm realm, a columnInfo, Photo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> excludeFields) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (Photo) realmObjectProxy;
        }

        // The builder collects the scalar columns and excludeFields is given to it. geoCoordinates
        // is not set here, because its elements must exist as rows before they can be linked.
        Table table = realm.H0(Photo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, excludeFields);

        // Add all non-"object reference" fields except 'geoCoordinates'
        builder.x(columnInfo.f, newObject.realmGet$notation());
        builder.m(columnInfo.g, newObject.realmGet$fileSize());
        builder.x(columnInfo.h, newObject.realmGet$url());
        builder.x(columnInfo.i, newObject.realmGet$createdAt());
        builder.x(columnInfo.j, newObject.realmGet$resolution());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        y1 obj = r(realm, builder.z());
        cache.put(newObject, obj);

        // A null source list leaves the new row's list as created. Otherwise the proxy's list is
        // cleared and refilled in the source order.
        RealmList<RealmArrayDouble> geoCoordinatesObjList = newObject.realmGet$geoCoordinates();
        if (geoCoordinatesObjList != null) {
            RealmList<RealmArrayDouble> geoCoordinatesRealmList = obj.realmGet$geoCoordinates();
            geoCoordinatesRealmList.clear();
            for (int i = 0; i < geoCoordinatesObjList.size(); i++) {
                RealmArrayDouble geoCoordinatesItem = geoCoordinatesObjList.get(i);
                // The cache maps source objects to the proxies already created for them, so an
                // element seen earlier, even inside another Photo's list, is linked and not copied
                // again.
                RealmArrayDouble cachegeoCoordinates = (RealmArrayDouble) cache.get(geoCoordinatesItem);
                if  (cachegeoCoordinates != null) {
                    geoCoordinatesRealmList.add(cachegeoCoordinates);
                } else {
                    geoCoordinatesRealmList.add(a2.k(realm, (a2.a) realm.P().e(RealmArrayDouble.class), geoCoordinatesItem, update, cache, excludeFields));
                }
            }
        }

        return obj;
    }

    /**
     * Inserts object as a new row and returns its row index. A proxy whose realm has the same O()
     * name as this realm just returns its existing index, and no row is created.
     */
    public static long p(Realm realm, Photo object, Map<RealmModel, Long> cache) {
        // A proxy whose realm is null, or that belongs to a realm with another name, goes on to be
        // copied as a new row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().e() != null && ((RealmObjectProxy) object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy) object).b().f().getIndex();
        }
        Table table = realm.H0(Photo.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.P().e(Photo.class);
        long rowIndex = OsObject.createRow(table);
        // The new row is cached before the list is walked, so a later reference to the same object
        // resolves to this index and is not inserted twice.
        cache.put(object, rowIndex);
        String realmGet$notation = object.realmGet$notation();
        // Null fields are skipped, so the new row keeps whatever the column holds for a freshly
        // created row, and nativeSetNull is never called.
        if (realmGet$notation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$notation, false);
        }
        Long realmGet$fileSize = object.realmGet$fileSize();
        if (realmGet$fileSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileSize, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$url, false);
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$resolution = object.realmGet$resolution();
        if (realmGet$resolution != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$resolution, false);
        }

        RealmList<RealmArrayDouble> geoCoordinatesList = object.realmGet$geoCoordinates();
        // A null list writes no links. Each element is taken from the cache or passed to a2.p, and
        // the long it yields is appended.
        if (geoCoordinatesList != null) {
            OsList geoCoordinatesOsList = new OsList(table.t(rowIndex), columnInfo.k);
            for (RealmArrayDouble geoCoordinatesItem : geoCoordinatesList) {
                Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                if (cacheItemIndexgeoCoordinates == null) {
                    cacheItemIndexgeoCoordinates = a2.p(realm, geoCoordinatesItem, cache);
                }
                geoCoordinatesOsList.i(cacheItemIndexgeoCoordinates);
            }
        }
        return rowIndex;
    }

    /**
     * Same as p, except that every null scalar is written with nativeSetNull and the list is
     * reconciled, not just appended to. Elements are handed to a2.q.
     */
    public static long q(Realm realm, Photo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().e() != null && ((RealmObjectProxy) object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy) object).b().f().getIndex();
        }
        Table table = realm.H0(Photo.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.P().e(Photo.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$notation = object.realmGet$notation();
        if (realmGet$notation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$notation, false);
        } else {
            // Writing null explicitly, where p skips the call, means every column ends up holding
            // exactly the object's current value.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Long realmGet$fileSize = object.realmGet$fileSize();
        if (realmGet$fileSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileSize, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$resolution = object.realmGet$resolution();
        if (realmGet$resolution != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$resolution, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }

        // Unlike p, the OsList is opened even when the source list is null, so B() below can still
        // run on it.
        OsList geoCoordinatesOsList = new OsList(table.t(rowIndex), columnInfo.k);
        RealmList<RealmArrayDouble> geoCoordinatesList = object.realmGet$geoCoordinates();
        if (geoCoordinatesList != null && geoCoordinatesList.size() == geoCoordinatesOsList.M()) {
            // Lists of equal length are updated element by element
            int objectCount = geoCoordinatesList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmArrayDouble geoCoordinatesItem = geoCoordinatesList.get(i);
                Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                if (cacheItemIndexgeoCoordinates == null) {
                    cacheItemIndexgeoCoordinates = a2.q(realm, geoCoordinatesItem, cache);
                }
                geoCoordinatesOsList.K(i, cacheItemIndexgeoCoordinates);
            }
        } else {
            // With 3 existing links and a source of 2, B() runs and then both new indexes are
            // appended; with a null source only B() runs.
            geoCoordinatesOsList.B();
            if (geoCoordinatesList != null) {
                for (RealmArrayDouble geoCoordinatesItem : geoCoordinatesList) {
                    Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                    if (cacheItemIndexgeoCoordinates == null) {
                        cacheItemIndexgeoCoordinates = a2.q(realm, geoCoordinatesItem, cache);
                    }
                    geoCoordinatesOsList.i(cacheItemIndexgeoCoordinates);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Builds a detached copy of realmObject down to maxDepth link levels, returning null when
     * currentDepth already exceeds maxDepth or realmObject is null. For example, maxDepth 0 copies
     * the five scalars and leaves geoCoordinates null.
     */
    public static Photo m(Photo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // See if this object is already in the cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Photo unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Photo) cachedObject.b;
            }
            unmanagedObject = (Photo) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new Photo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }

        // Copy basic fields
        unmanagedObject.realmSet$notation(realmObject.realmGet$notation());
        unmanagedObject.realmSet$fileSize(realmObject.realmGet$fileSize());
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$resolution(realmObject.realmGet$resolution());

        // Copy object references (+1 depth)
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$geoCoordinates(null);
        } else {
            RealmList<RealmArrayDouble> managedgeoCoordinatesList = realmObject.realmGet$geoCoordinates();
            RealmList<RealmArrayDouble> unmanagedgeoCoordinatesList = new RealmList<RealmArrayDouble>();
            unmanagedObject.realmSet$geoCoordinates(unmanagedgeoCoordinatesList);
            int nextDepth = currentDepth + 1;
            // The new list is attached to the copy before it is filled, so the copy and the loop
            // hold the same list object. Each element is copied at nextDepth by a2.m.
            int size = managedgeoCoordinatesList.size();
            for (int i = 0; i < size; i++) {
                RealmArrayDouble item = a2.m(managedgeoCoordinatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedgeoCoordinatesList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. Calling g on the context first means realm, row and
     * the Photo column info are in the context while the y1 constructor runs; objectContext.a() is
     * called only after construction.
     */
    private static y1 r(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        objectContext.g(realm, row, realm.P().e(Photo.class), false, Collections.<String>emptyList());
        y1 obj = new y1();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed Photo for object. A proxy from a realm with the same O() name comes back
     * unchanged, a cached source returns its cached proxy, and anything else is copied by g.
     */
    public static Photo k(Realm realm, a columnInfo, Photo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.b().e();
            if (otherRealm != null) {
                // A proxy whose realm has a different a_4 from this realm is refused with
                // IllegalArgumentException, before any realm names are compared.
                if (otherRealm.a_4 != realm.a_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.O().equals(realm.O())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        // The cache check here keeps a source already copied during this call tree from being
        // copied a second time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Photo) cachedRealmObject;
        } else {
            return g(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds column info from the given schema; the "Photo" entry is looked up inside the
     * constructor of a.
     */
    public static a l(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Returns the schema built once by n() when the class initializes.
     */
    public static OsObjectSchemaInfo o() {
        return d;
    }

    private static final OsObjectSchemaInfo d = n();

    /**
     * Declares six properties, matching the 6 given to the builder and to super(6) in a. The
     * geoCoordinates list is linked by name to the "RealmArrayDouble" class.
     */
    private static OsObjectSchemaInfo n() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Photo", 6, 0);
        builder.c("notation", RealmFieldType.STRING, false, false, false);
        builder.c("fileSize", RealmFieldType.INTEGER, false, false, false);
        builder.c("url", RealmFieldType.STRING, false, false, false);
        builder.c("createdAt", RealmFieldType.STRING, false, false, false);
        builder.c("resolution", RealmFieldType.STRING, false, false, false);
        // The list property is added with b and not with c like the others, and its element class
        // is given by the name "RealmArrayDouble" only.
        builder.b("geoCoordinates", RealmFieldType.LIST, "RealmArrayDouble");
        return builder.e();
    }

}
