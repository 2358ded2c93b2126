/*
 * Maps the Video model onto a Realm table row. Getters and setters read and write the row through
 * column indexes held in the nested ColumnInfo subclass. The static methods copy a Video into a
 * Realm, insert it with raw table calls, or build an unmanaged copy back out. newProxyInstance
 * creates each proxy by publishing the Realm, the row and the column info in
 * BaseRealm.objectContext before the constructor runs, so injectObjectContext can pick them up,
 * and it clears them afterwards. Each static copy path keeps an identity cache, so an object
 * reached twice maps to one row. The geoCoordinates links to RealmArrayDouble rows are passed on
 * item by item to the matching a2 methods.
 */
package io.realm;

import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.Video;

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

/**
 * Extends Video, so a managed row can stand in wherever a Video is expected, and overrides each
 * property accessor to go through the row.
 */
public class a3 extends Video
    implements RealmObjectProxy, VideoRealmProxyInterface {

    /**
     * Maps each Video property to its column index in the open schema, so accessors index the row
     * directly instead of looking names up.
     */
    static final class a extends ColumnInfo {
        long fileSizeColumnIndex;
        long urlColumnIndex;
        long createdAtColumnIndex;
        long resolutionColumnIndex;
        long durationColumnIndex;
        long geoCoordinatesColumnIndex;
        // Passed to OsObjectBuilder when a new row is created
        long maxColumnIndex;

        a(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Video");
            // Each call finds the property by name in the Video object schema and returns its
            // column index; both name arguments are the same here.
            this.fileSizeColumnIndex = addColumnDetails("fileSize", "fileSize", objectSchemaInfo);
            this.urlColumnIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.createdAtColumnIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.resolutionColumnIndex = addColumnDetails("resolution", "resolution", objectSchemaInfo);
            this.durationColumnIndex = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.geoCoordinatesColumnIndex = addColumnDetails("geoCoordinates", "geoCoordinates", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Copies every index, maxColumnIndex included, so dst resolves columns exactly as src
            // does; both arguments must be instances of this class or the casts throw.
            final a srcInfo = (a) src;
            final a dstInfo = (a) dst;
            dstInfo.fileSizeColumnIndex = srcInfo.fileSizeColumnIndex;
            dstInfo.urlColumnIndex = srcInfo.urlColumnIndex;
            dstInfo.createdAtColumnIndex = srcInfo.createdAtColumnIndex;
            dstInfo.resolutionColumnIndex = srcInfo.resolutionColumnIndex;
            dstInfo.durationColumnIndex = srcInfo.durationColumnIndex;
            dstInfo.geoCoordinatesColumnIndex = srcInfo.geoCoordinatesColumnIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads; lists the six columns, their types and the link target that
     * this proxy expects the Video table to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by injectObjectContext; every accessor reads its column indexes from here.
     */
    private a columnInfo;
    /**
     * Null until injectObjectContext runs; then holds the Realm, the row, the construction flag,
     * the default-value policy and the excluded fields for this proxy.
     */
    private ProxyState<Video> proxyState;
    /**
     * Wrapper around the row's geoCoordinates link list, built on first use and reused by every
     * later call to realmGet$geoCoordinates.
     */
    private RealmList<RealmArrayDouble> geoCoordinatesRealmList;

    /**
     * Relies on injectObjectContext having filled proxyState before this body runs, or this line
     * throws NullPointerException; marking construction finished switches the setters from the
     * table-level path to the checked row path.
     */
    a3() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value policy and excluded fields that
     * newProxyInstance placed in BaseRealm.objectContext into a new ProxyState, so it must run
     * while that context is set.
     */
    @Override
    @SuppressWarnings("cast")
    public void injectObjectContext() {
        // Second and later calls do nothing, so the state captured at construction is never
        // replaced.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (a) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<Video>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludedFields());
    }

    /**
     * The isNull check comes first because getLong yields a primitive that cannot express null; a
     * non-null column is boxed, e.g. 1024 becomes Long 1024.
     */
    @SuppressWarnings("cast")
    public Long realmGet$fileSize() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.fileSizeColumnIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.fileSizeColumnIndex);
    }

    /**
     * While the proxy is under construction, writes are dropped unless default values are
     * accepted, and they go through the table with the row index. Once the proxy is built, the
     * Realm is validated and the row is written directly. A null value stores null in the column.
     * The other scalar setters below follow the same pattern.
     */
    public void realmSet$fileSize(Long value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false here, so any setter called before construction
            // finishes leaves the row untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileSizeColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.fileSizeColumnIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Throws before writing if the Realm instance is no longer usable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileSizeColumnIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.fileSizeColumnIndex, value);
        }
    }

    /**
     * The string is returned as read, so a null column reads back as null without a separate
     * isNull check.
     */
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlColumnIndex);
    }

    /**
     * Same construction and null handling as realmSet$fileSize, storing a string.
     */
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.urlColumnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.urlColumnIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdAtColumnIndex);
    }

    /**
     * Same pattern as realmSet$url, writing the createdAt column.
     */
    public void realmSet$createdAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.createdAtColumnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.createdAtColumnIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$resolution() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resolutionColumnIndex);
    }

    /**
     * Same pattern as realmSet$url, writing the resolution column.
     */
    public void realmSet$resolution(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resolutionColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.resolutionColumnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resolutionColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.resolutionColumnIndex, value);
        }
    }

    /**
     * As with fileSize, null is checked before the primitive double is read, so an unset duration
     * reads back as null rather than 0.0.
     */
    @SuppressWarnings("cast")
    public Double realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.durationColumnIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.durationColumnIndex);
    }

    /**
     * Same pattern as realmSet$fileSize, storing a double.
     */
    public void realmSet$duration(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.durationColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.durationColumnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.durationColumnIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.durationColumnIndex, value);
        }
    }

    /**
     * Builds the RealmList over the row's link list on the first call and returns that same
     * instance afterwards, so edits made through it reach the stored list. The Realm is validated
     * on every call, whether or not the list is cached.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmArrayDouble> realmGet$geoCoordinates() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (geoCoordinatesRealmList != null) {
            return geoCoordinatesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.geoCoordinatesColumnIndex);
            geoCoordinatesRealmList = new RealmList<RealmArrayDouble>(RealmArrayDouble.class, osList, proxyState.getRealm$realm());
            return geoCoordinatesRealmList;
        }
    }

    /**
     * Replaces the stored link list with value. During construction it does nothing when default
     * values are refused or the field is excluded; otherwise an unmanaged list is first turned
     * into managed elements. A null value clears the list.
     */
    public void realmSet$geoCoordinates(RealmList<RealmArrayDouble> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("geoCoordinates")) {
                return;
            }
            // Builds a new list instead of editing the caller's list. Unmanaged items are copied
            // into the Realm with copyToRealm, while null items and already managed items are kept
            // as they are, in their order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmArrayDouble> original = value;
                value = new RealmList<RealmArrayDouble>();
                for (RealmArrayDouble item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction path falls through to here, so both paths write the list the same way.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.geoCoordinatesColumnIndex);
        // Equal sizes overwrite the list slot by slot with setRow; otherwise the list is emptied
        // and rebuilt. For example, 3 stored links and 3 new items give three setRow calls, while
        // 3 stored links and 2 new items give removeAll and then two addRow calls.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Each element goes to checkValidObject before its row index is read from its
                // proxy state; the cast needs every element to be a RealmObjectProxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            // A null value leaves the list empty after removeAll.
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Registers five scalar columns and one list of links to the RealmArrayDouble class under the
     * class name Video.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Video", 6, 0);
        builder.addPersistedProperty("fileSize", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("resolution", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("duration", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedLinkProperty("geoCoordinates", RealmFieldType.LIST, "RealmArrayDouble");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Returns object itself when it already belongs to a Realm at the same path, and the cached
     * proxy when this import already handled it. Otherwise it returns a new managed copy from
     * copy. update, cache and flags are only passed on.
     */
    public static Video copyOrUpdate(Realm realm, a columnInfo, Video object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A proxy owned by a Realm on another thread is rejected with
                // IllegalArgumentException before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this Realm, so no copy is made;
                // a different path falls through and the object is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made for them during this import, so an
        // object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Video) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the five scalar fields into a new row, wraps the row in a proxy, records it in cache,
     * and then fills geoCoordinates.
     */
    @SuppressWarnings("cast")
    public static Video copy(Realm realm, a columnInfo, Video newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public, so it checks the cache itself instead of relying on copyOrUpdate to have
        // done so.
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (Video) realmObject;
        }

        Table table = realm.getTable(Video.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.fileSizeColumnIndex, newObject.realmGet$fileSize());
        builder.addString(columnInfo.urlColumnIndex, newObject.realmGet$url());
        builder.addString(columnInfo.createdAtColumnIndex, newObject.realmGet$createdAt());
        builder.addString(columnInfo.resolutionColumnIndex, newObject.realmGet$resolution());
        builder.addDouble(columnInfo.durationColumnIndex, newObject.realmGet$duration());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        a3 realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmArrayDouble> geoCoordinatesList = newObject.realmGet$geoCoordinates();
        // A null source list leaves the new row's list untouched; a non-null list is copied item
        // by item in order.
        if (geoCoordinatesList != null) {
            RealmList<RealmArrayDouble> geoCoordinatesManagedList = realmObjectCopy.realmGet$geoCoordinates();
            // Clears the managed list first, so it ends up holding only the copied items.
            geoCoordinatesManagedList.clear();
            for (int i = 0; i < geoCoordinatesList.size(); i++) {
                RealmArrayDouble geoCoordinatesItem = geoCoordinatesList.get(i);
                // Items already copied in this import reuse their proxy; the others go to
                // a2.copyOrUpdate with the same cache, so a shared item maps to one row.
                RealmArrayDouble cachegeoCoordinates = (RealmArrayDouble) cache.get(geoCoordinatesItem);
                if (cachegeoCoordinates != null) {
                    geoCoordinatesManagedList.add(cachegeoCoordinates);
                } else {
                    geoCoordinatesManagedList.add(a2.copyOrUpdate(realm, (a2.a) realm.getSchema().getColumnInfo(RealmArrayDouble.class), geoCoordinatesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into a new row with raw table calls and returns its row index. An object
     * already in a Realm at the same path is not written again; its existing index is returned
     * instead. Null scalar fields are skipped rather than written.
     */
    public static long insert(Realm realm, Video object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Video.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(Video.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before the list is written, so any later lookup of this object during the
        // import reuses this row index.
        cache.put(object, rowIndex);
        Number fileSizeValue = object.realmGet$fileSize();
        if (fileSizeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColumnIndex, rowIndex, fileSizeValue.longValue(), false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, realmGet$url, false);
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColumnIndex, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$resolution = object.realmGet$resolution();
        if (realmGet$resolution != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resolutionColumnIndex, rowIndex, realmGet$resolution, false);
        }
        Double durationValue = object.realmGet$duration();
        if (durationValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.durationColumnIndex, rowIndex, durationValue, false);
        }

        RealmList<RealmArrayDouble> geoCoordinatesList = object.realmGet$geoCoordinates();
        if (geoCoordinatesList != null) {
            OsList geoCoordinatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.geoCoordinatesColumnIndex);
            // Each item's row index is appended in source order; items seen earlier in this import
            // reuse their cached index, and the others are inserted through a2.insert.
            for (RealmArrayDouble geoCoordinatesItem : geoCoordinatesList) {
                Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                if (cacheItemIndexgeoCoordinates == null) {
                    cacheItemIndexgeoCoordinates = a2.insert(realm, geoCoordinatesItem, cache);
                }
                geoCoordinatesOsList.addRow(cacheItemIndexgeoCoordinates);
            }
        }

        return rowIndex;
    }

    /**
     * Like insert, but null scalar fields are written as null, and the list follows the same
     * equal-size overwrite rule as realmSet$geoCoordinates. A new row is still created for every
     * object not already in this Realm.
     */
    public static long insertOrUpdate(Realm realm, Video object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Video.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(Video.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Number fileSizeValue = object.realmGet$fileSize();
        if (fileSizeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColumnIndex, rowIndex, fileSizeValue.longValue(), false);
        } else {
            // Unlike insert, a null value is written to the column explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.fileSizeColumnIndex, rowIndex, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, false);
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColumnIndex, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColumnIndex, rowIndex, false);
        }
        String realmGet$resolution = object.realmGet$resolution();
        if (realmGet$resolution != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resolutionColumnIndex, rowIndex, realmGet$resolution, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resolutionColumnIndex, rowIndex, false);
        }
        Double durationValue = object.realmGet$duration();
        if (durationValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.durationColumnIndex, rowIndex, durationValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.durationColumnIndex, rowIndex, false);
        }

        // A null source list takes the removeAll branch and ends up empty; a list of equal length
        // is overwritten slot by slot, and items not yet cached go through a2.insertOrUpdate.
        OsList geoCoordinatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.geoCoordinatesColumnIndex);
        RealmList<RealmArrayDouble> geoCoordinatesList = object.realmGet$geoCoordinates();
        if (geoCoordinatesList != null && geoCoordinatesList.size() == geoCoordinatesOsList.size()) {
            int objectCount = geoCoordinatesList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmArrayDouble geoCoordinatesItem = geoCoordinatesList.get(i);
                Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                if (cacheItemIndexgeoCoordinates == null) {
                    cacheItemIndexgeoCoordinates = a2.insertOrUpdate(realm, geoCoordinatesItem, cache);
                }
                geoCoordinatesOsList.setRow(i, cacheItemIndexgeoCoordinates);
            }
        } else {
            geoCoordinatesOsList.removeAll();
            if (geoCoordinatesList != null) {
                for (RealmArrayDouble geoCoordinatesItem : geoCoordinatesList) {
                    Long cacheItemIndexgeoCoordinates = cache.get(geoCoordinatesItem);
                    if (cacheItemIndexgeoCoordinates == null) {
                        cacheItemIndexgeoCoordinates = a2.insertOrUpdate(realm, geoCoordinatesItem, cache);
                    }
                    geoCoordinatesOsList.addRow(cacheItemIndexgeoCoordinates);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Builds an unmanaged Video from a managed one, copying links down to maxDepth. cache maps
     * each managed object to its copy and the shallowest depth at which it was filled, so shared
     * links reuse one copy.
     */
    public static Video createDetachedCopy(Video realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Video unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Video();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy filled at this depth or a shallower one already holds at least as many
            // levels, so it is returned as it is. A copy filled deeper is filled again here and
            // its minDepth is lowered. For example, with maxDepth 2, an object first reached at
            // depth 2 got a null list; reached again at depth 0, it is refilled with items copied
            // at depth 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (Video) cachedObject.object;
            }
            unmanagedObject = (Video) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$fileSize(realmObject.realmGet$fileSize());
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$resolution(realmObject.realmGet$resolution());
        unmanagedObject.realmSet$duration(realmObject.realmGet$duration());

        // Deep copy of geoCoordinates
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$geoCoordinates(null);
        } else {
            RealmList<RealmArrayDouble> managedgeoCoordinatesList = realmObject.realmGet$geoCoordinates();
            RealmList<RealmArrayDouble> unmanagedgeoCoordinatesList = new RealmList<RealmArrayDouble>();
            // The new list is attached before it is filled, so the copy already refers to it while
            // items are added.
            unmanagedObject.realmSet$geoCoordinates(unmanagedgeoCoordinatesList);
            int nextDepth = currentDepth + 1;
            int size = managedgeoCoordinatesList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied one level deeper with the same cache, and whatever
                // a2.createDetachedCopy returns is added in source order.
                RealmArrayDouble item = a2.createDetachedCopy(managedgeoCoordinatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedgeoCoordinatesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Publishes realm, row and the Video column info in the object context, builds the proxy, and
     * then clears the context. Construction reads the context through injectObjectContext, so set
     * must come before new and clear must come after it.
     */
    @SuppressWarnings("cast")
    private static a3 newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while the proxy is built
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row,
                realm.getSchema().getColumnInfo(Video.class), false, Collections.<String>emptyList());
        a3 obj = new a3();
        objectContext.clear();
        return obj;
    }

    /**
     * Two proxies are equal when they point at the same row: the same Realm path, the same value
     * from their tables' q() and the same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain Video or any subclass never equals a proxy.
        if (o == null || a3.class != o.getClass()) return false;

        a3 aVideo = (a3) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aVideo.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().q();
        String otherTableName = aVideo.proxyState.getRow$realm().getTable().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aVideo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies hash alike. The row
     * index is folded by XOR of its high and low 32 bits, e.g. index 5 contributes 5 and index
     * 2^32 contributes 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().q();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" for a deleted or closed object. Otherwise it lists each field,
     * printing null as null and showing the list only by its size, e.g. Video =
     * proxy[{fileSize:1024},{url:null},...,{geoCoordinates:RealmList<RealmArrayDouble>[2]}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Video = proxy[");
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
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration() != null ? realmGet$duration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geoCoordinates:");
        // Reading the size builds and caches the list wrapper if this is its first use.
        stringBuilder.append("RealmList<RealmArrayDouble>[").append(realmGet$geoCoordinates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until injectObjectContext has run; copyOrUpdate, insert and insertOrUpdate read
     * the Realm and row of any proxy passed in through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
