/*
 * Stores and loads Asset objects as rows of the "Asset" table, overriding every Asset accessor so
 * that reads and writes go straight to the columns of the bound row. Each instance keeps its row
 * binding in the ProxyState field b and the table's column keys in a_4; realm$injectObjectContext
 * fills both from the per-thread object context that r sets just before constructing a proxy and
 * clears just after. Scalar setters write one column, while list setters rebuild a link list,
 * overwriting slots in place when the lengths match and otherwise clearing and re-adding. The
 * static methods describe the table schema (n, o, l), copy unmanaged Asset graphs in (k and g
 * through OsObjectBuilder, p and q through direct table writes) and copy managed ones back out to
 * a depth limit (m). Each of these copy methods threads an identity cache through the per-type
 * calls for linked items, so an item reached twice is written only once.
 */
package io.realm;

import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Video;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Extends Asset so a proxy can stand wherever an Asset is expected; equality and hashing below
 * compare realm name, table name and row index, not field values.
 */
public class i0 extends com.telvedex.sdk.model.Asset
    implements RealmObjectProxy, AssetRealmProxyInterface {

    /**
     * Column keys of the Asset table, resolved by property name when built from a schema. Every
     * accessor and copy method addresses columns only through these fields, so renaming a property
     * means changing this constructor, n and the matching accessors together.
     */
    static final class a extends ColumnInfo {
        /**
         * f through s follow n's declaration order: f assetId, g externalId, h draftId, i
         * isCheckIn, j coordinates, k to o the five JSON strings, p emailSentToList, q photos, r
         * videos and s signatures.
         */
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;
        long s;
        /**
         * Holds what objectSchemaInfo.c() returns after all column keys are added; g hands it to
         * OsObjectBuilder together with the table.
         */
        long e;

        /**
         * super(14) sizes the base for fourteen columns, which matches the fourteen
         * addColumnDetails calls below and the fourteen properties n declares.
         */
        a(OsSchemaInfo schemaInfo) {
            super(14);
            // Looked up with the same "Asset" name that n gives its builder. Each addColumnDetails
            // call below passes the property name twice, and both arguments are the same string
            // for every column here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Asset");
            this.f = addColumnDetails("assetId", "assetId", objectSchemaInfo);
            this.g = addColumnDetails("externalId", "externalId", objectSchemaInfo);
            this.h = addColumnDetails("draftId", "draftId", objectSchemaInfo);
            this.i = addColumnDetails("isCheckIn", "isCheckIn", objectSchemaInfo);
            this.j = addColumnDetails("coordinates", "coordinates", objectSchemaInfo);
            this.k = addColumnDetails("assetPdfFormJson", "assetPdfFormJson", objectSchemaInfo);
            this.l = addColumnDetails("assetFormJson", "assetFormJson", objectSchemaInfo);
            this.m = addColumnDetails("assetMappingDataJson", "assetMappingDataJson", objectSchemaInfo);
            this.n = addColumnDetails("assetExtendedJson", "assetExtendedJson", objectSchemaInfo);
            this.o = addColumnDetails("assetCommentLogJson", "assetCommentLogJson", objectSchemaInfo);
            this.p = addColumnDetails("emailSentToList", "emailSentToList", objectSchemaInfo);
            this.q = addColumnDetails("photos", "photos", objectSchemaInfo);
            this.r = addColumnDetails("videos", "videos", objectSchemaInfo);
            this.s = addColumnDetails("signatures", "signatures", objectSchemaInfo);
            // Read only after every column key is in place, so e is the last field this
            // constructor sets.
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies all fifteen keys, e included, from src into dst; both arguments must be instances
         * of a or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final a src1 = (a) src;
            final a dst1 = (a) dst;
            dst1.f = src1.f;
            dst1.g = src1.g;
            dst1.h = src1.h;
            dst1.i = src1.i;
            dst1.j = src1.j;
            dst1.k = src1.k;
            dst1.l = src1.l;
            dst1.m = src1.m;
            dst1.n = src1.n;
            dst1.o = src1.o;
            dst1.p = src1.p;
            dst1.q = src1.q;
            dst1.r = src1.r;
            dst1.s = src1.s;
            dst1.e = src1.e;
        }
    }

    /**
     * Column keys used by every accessor; null until realm$injectObjectContext assigns them from
     * the object context.
     */
    private a a_4;
    /**
     * Row binding of this proxy: e() on it yields the BaseRealm (k relies on that) and f() the Row
     * that the accessors read and write.
     */
    private ProxyState<com.telvedex.sdk.model.Asset> b;
    /**
     * c through g cache the RealmList wrappers the list getters hand out, one per list property in
     * declaration order; each starts null and is filled on its first read, after which the same
     * instance is returned.
     */
    private RealmList<com.telvedex.sdk.model.RealmArrayDouble> c;
    private RealmList<com.telvedex.sdk.model.RealmArrayString> d;
    private RealmList<com.telvedex.sdk.model.Photo> e;
    private RealmList<com.telvedex.sdk.model.Video> f;
    private RealmList<com.telvedex.sdk.model.Signature> g;

    /**
     * Built by n once when the class loads, then returned unchanged by o on every call.
     */
    private static final OsObjectSchemaInfo h = n();

    /**
     * b.k() dereferences b, so b must be assigned before this body runs. r fills the per-thread
     * context before calling this constructor, and realm$injectObjectContext is the method that
     * copies that context into b and a_4.
     */
    i0() {
        b.k();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning when b is already set keeps a repeated call from replacing the proxy state and
        // column keys of an object that is already bound to a row.
        if (this.b != null) {
            return;
        }

        // Reads the per-thread context that r fills just before constructing the proxy and clears
        // right after it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast needs the context's column info to be an a; r supplies realm.P().e(Asset.class)
        // for that slot.
        this.a_4 = (a) context.getColumnInfo();
        // The new ProxyState then receives, in this order, the realm, the row, the accept-default
        // flag and the exclude list taken from the same context.
        this.b = new ProxyState<com.telvedex.sdk.model.Asset>(this);
        b.m(context.getRealm());
        b.n(context.getRow());
        b.j(context.getAcceptDefaultValue());
        b.l(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

    /**
     * Calls f() on the realm before every read, then returns the string that K reads from column f
     * of the bound row.
     */
    @Override
    public String realmGet$assetId() {
        b.e().f();
        return b.f().K(a_4.f);
    }

    /**
     * Two write paths. When b.g() holds, the value goes to the table of the row, addressed by
     * column key and row index with a trailing true; otherwise it goes to the row itself after the
     * realm's f() call. In both paths null uses its own call (K on the table, C on the row)
     * instead of the string setter.
     */
    @Override
    public void realmSet$assetId(String value) {
        // Under b.g(), a false b.c() makes the setter return without writing, so the value is
        // dropped with no error.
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

    /**
     * Same read pattern as realmGet$assetId, taken from column g.
     */
    @Override
    public String realmGet$externalId() {
        b.e().f();
        return b.f().K(a_4.g);
    }

    /**
     * Same two write paths as realmSet$assetId, with column g: L or a for a string, K or C for
     * null.
     */
    @Override
    public void realmSet$externalId(String value) {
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

    /**
     * Reads column h of the bound row after the realm's f() call.
     */
    @Override
    public String realmGet$draftId() {
        b.e().f();
        return b.f().K(a_4.h);
    }

    /**
     * Writes column h through the same two paths as the other string setters; under b.g() nothing
     * is written while b.c() is false.
     */
    @Override
    public void realmSet$draftId(String value) {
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

    /**
     * Boxed getter, so a stored null can be returned as null rather than forced to true or false.
     */
    @Override
    public Boolean realmGet$isCheckIn() {
        b.e().f();
        // Checks t on column i first; a null column returns null here and never reaches l.
        if (b.f().t(a_4.i)) {
            return null;
        }
        return b.f().l(a_4.i);
    }

    /**
     * Boolean counterpart of the string setters: null goes through K on the table or C on the row,
     * and a value through G on the table or k on the row.
     */
    @Override
    public void realmSet$isCheckIn(Boolean value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            if (value == null) {
                row.g().K(a_4.i, row.getIndex(), true);
            } else {
                row.g().G(a_4.i, row.getIndex(), value, true);
            }
        } else {
            b.e().f();
            if (value == null) {
                b.f().C(a_4.i);
            } else {
                b.f().k(a_4.i, value);
            }
        }
    }

    /**
     * Returns the RealmArrayDouble links of column j, built once and cached in c.
     */
    @Override
    public RealmList<com.telvedex.sdk.model.RealmArrayDouble> realmGet$coordinates() {
        b.e().f();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            // The OsList comes from column j of the bound row and is wrapped with
            // RealmArrayDouble.class and the realm, so element reads go through that native list.
            OsList osList = b.f().p(a_4.j);
            c = new RealmList<com.telvedex.sdk.model.RealmArrayDouble>(com.telvedex.sdk.model.RealmArrayDouble.class, osList, b.e());
            return c;
        }
    }

    /**
     * Replaces the whole coordinates link list with the contents of value; see the steps below for
     * how length decides between overwrite and rebuild.
     */
    @Override
    public void realmSet$coordinates(RealmList<com.telvedex.sdk.model.RealmArrayDouble> value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            // Under b.g(), a property name found in the set b.d() returns makes the call a no-op,
            // as does a false b.c() just above.
            if (b.d().contains("coordinates")) {
                return;
            }
            // Builds a fresh list instead of editing the caller's: null items and items that
            // RealmObject.isManaged reports as managed are kept, and every other item is replaced
            // by realm.u0(item). This happens only under b.g() and when value.F() is false.
            if (value != null && !value.F()) {
                Realm realm = (Realm) b.e();
                RealmList<com.telvedex.sdk.model.RealmArrayDouble> original = value;
                value = new RealmList<com.telvedex.sdk.model.RealmArrayDouble>();
                for (com.telvedex.sdk.model.RealmArrayDouble item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        // Both paths meet here; the realm's f() call runs before the native list is touched.
        b.e().f();
        OsList osList = b.f().p(a_4.j);
        // Example: a stored list of 3 and a new value of 3 give three K(i, row) calls and no
        // clear; a new value of 2, or null, takes the clear path below instead.
        if (value != null && value.size() == osList.M()) {
            // Same length: overwrite each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.RealmArrayDouble linkedObject = value.get(i);
                // Each item goes through b.b before its row index is read, and the cast requires
                // it to be a RealmObjectProxy, otherwise ClassCastException is thrown mid-loop
                // with earlier slots already rewritten.
                b.b(linkedObject);
                long index = ((RealmObjectProxy) linkedObject).realmGet$proxyState().f().getIndex();
                osList.K(i, index);
            }
            return;
        }

        // Otherwise clear the list and then reinsert.
        osList.B();
        // A null value thus leaves the stored list empty rather than unchanged.
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            com.telvedex.sdk.model.RealmArrayDouble linkedObject = value.get(i);
            // Items are appended in the order of value, each as the row index of its proxy.
            b.b(linkedObject);
            long index = ((RealmObjectProxy) linkedObject).realmGet$proxyState().f().getIndex();
            osList.i(index);
        }
    }

    /**
     * Reads column k like the other string getters.
     */
    @Override
    public String realmGet$assetPdfFormJson() {
        b.e().f();
        return b.f().K(a_4.k);
    }

    /**
     * Writes column k; same null handling and b.g() and b.c() gating as realmSet$assetId.
     */
    @Override
    public void realmSet$assetPdfFormJson(String value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            if (value == null) {
                row.g().K(a_4.k, row.getIndex(), true);
            } else {
                row.g().L(a_4.k, row.getIndex(), value, true);
            }
        } else {
            b.e().f();
            if (value == null) {
                b.f().C(a_4.k);
            } else {
                b.f().a(a_4.k, value);
            }
        }
    }

    /**
     * Reads column l of the bound row.
     */
    @Override
    public String realmGet$assetFormJson() {
        b.e().f();
        return b.f().K(a_4.l);
    }

    /**
     * Writes column l through the table path under b.g() or the row path otherwise.
     */
    @Override
    public void realmSet$assetFormJson(String value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            if (value == null) {
                row.g().K(a_4.l, row.getIndex(), true);
            } else {
                row.g().L(a_4.l, row.getIndex(), value, true);
            }
        } else {
            b.e().f();
            if (value == null) {
                b.f().C(a_4.l);
            } else {
                b.f().a(a_4.l, value);
            }
        }
    }

    /**
     * Reads column m of the bound row.
     */
    @Override
    public String realmGet$assetMappingDataJson() {
        b.e().f();
        return b.f().K(a_4.m);
    }

    /**
     * Writes column m; null clears the column through K or C instead of being stored as a string.
     */
    @Override
    public void realmSet$assetMappingDataJson(String value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            if (value == null) {
                row.g().K(a_4.m, row.getIndex(), true);
            } else {
                row.g().L(a_4.m, row.getIndex(), value, true);
            }
        } else {
            b.e().f();
            if (value == null) {
                b.f().C(a_4.m);
            } else {
                b.f().a(a_4.m, value);
            }
        }
    }

    /**
     * Reads column n of the bound row.
     */
    @Override
    public String realmGet$assetExtendedJson() {
        b.e().f();
        return b.f().K(a_4.n);
    }

    /**
     * Writes column n through the same two paths as the other string setters.
     */
    @Override
    public void realmSet$assetExtendedJson(String value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            if (value == null) {
                row.g().K(a_4.n, row.getIndex(), true);
            } else {
                row.g().L(a_4.n, row.getIndex(), value, true);
            }
        } else {
            b.e().f();
            if (value == null) {
                b.f().C(a_4.n);
            } else {
                b.f().a(a_4.n, value);
            }
        }
    }

    /**
     * Reads column o of the bound row.
     */
    @Override
    public String realmGet$assetCommentLogJson() {
        b.e().f();
        return b.f().K(a_4.o);
    }

    /**
     * Writes column o; under b.g() the value is dropped while b.c() is false.
     */
    @Override
    public void realmSet$assetCommentLogJson(String value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            if (value == null) {
                row.g().K(a_4.o, row.getIndex(), true);
            } else {
                row.g().L(a_4.o, row.getIndex(), value, true);
            }
        } else {
            b.e().f();
            if (value == null) {
                b.f().C(a_4.o);
            } else {
                b.f().a(a_4.o, value);
            }
        }
    }

    /**
     * Same lazy caching as realmGet$coordinates, using field d and column p with RealmArrayString
     * elements.
     */
    @Override
    public RealmList<com.telvedex.sdk.model.RealmArrayString> realmGet$emailSentToList() {
        b.e().f();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            OsList osList = b.f().p(a_4.p);
            d = new RealmList<com.telvedex.sdk.model.RealmArrayString>(com.telvedex.sdk.model.RealmArrayString.class, osList, b.e());
            return d;
        }
    }

    /**
     * Same flow as realmSet$coordinates, applied to column p and RealmArrayString items.
     */
    @Override
    public void realmSet$emailSentToList(RealmList<com.telvedex.sdk.model.RealmArrayString> value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            // The property is skipped when "emailSentToList" is in the set from b.d().
            if (b.d().contains("emailSentToList")) {
                return;
            }
            // Unmanaged items are swapped for realm.u0(item) in a new list; null and managed items
            // pass through unchanged.
            if (value != null && !value.F()) {
                Realm realm = (Realm) b.e();
                RealmList<com.telvedex.sdk.model.RealmArrayString> original = value;
                value = new RealmList<com.telvedex.sdk.model.RealmArrayString>();
                for (com.telvedex.sdk.model.RealmArrayString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        b.e().f();
        OsList osList = b.f().p(a_4.p);
        // Matching lengths rewrite each slot with K; otherwise the list is cleared and rebuilt
        // below.
        if (value != null && value.size() == osList.M()) {
            // Same length: overwrite each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.RealmArrayString linkedObject = value.get(i);
                // b.b runs on every item, and each item must be a RealmObjectProxy for its row
                // index to be read.
                b.b(linkedObject);
                long index = ((RealmObjectProxy) linkedObject).realmGet$proxyState().f().getIndex();
                osList.K(i, index);
            }
            return;
        }

        // Otherwise clear the list and then reinsert.
        osList.B();
        // Null stops after the clear, so the stored list ends up empty.
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            com.telvedex.sdk.model.RealmArrayString linkedObject = value.get(i);
            b.b(linkedObject);
            long index = ((RealmObjectProxy) linkedObject).realmGet$proxyState().f().getIndex();
            osList.i(index);
        }
    }

    /**
     * Caches the Photo list wrapper for column q in field e on first use.
     */
    @Override
    public RealmList<com.telvedex.sdk.model.Photo> realmGet$photos() {
        b.e().f();
        // use the cached value if available
        if (e != null) {
            return e;
        } else {
            OsList osList = b.f().p(a_4.q);
            e = new RealmList<com.telvedex.sdk.model.Photo>(com.telvedex.sdk.model.Photo.class, osList, b.e());
            return e;
        }
    }

    /**
     * Same flow as realmSet$coordinates for column q with Photo items.
     */
    @Override
    public void realmSet$photos(RealmList<com.telvedex.sdk.model.Photo> value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            // Returns early when "photos" is listed in b.d().
            if (b.d().contains("photos")) {
                return;
            }
            // Builds a new list with unmanaged photos replaced through realm.u0, leaving the
            // caller's list unchanged.
            if (value != null && !value.F()) {
                Realm realm = (Realm) b.e();
                RealmList<com.telvedex.sdk.model.Photo> original = value;
                value = new RealmList<com.telvedex.sdk.model.Photo>();
                for (com.telvedex.sdk.model.Photo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        b.e().f();
        OsList osList = b.f().p(a_4.q);
        // Example: stored 4 photos and a new list of 4 give four in-place K calls; a list of 5
        // clears and appends five.
        if (value != null && value.size() == osList.M()) {
            // Same length: overwrite each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Photo linkedObject = value.get(i);
                // Every linked photo must be a proxy by now; its row index is what the native list
                // stores.
                b.b(linkedObject);
                long index = ((RealmObjectProxy) linkedObject).realmGet$proxyState().f().getIndex();
                osList.K(i, index);
            }
            return;
        }

        // Otherwise clear the list and then reinsert.
        osList.B();
        // Null clears the photo links and returns.
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            com.telvedex.sdk.model.Photo linkedObject = value.get(i);
            b.b(linkedObject);
            long index = ((RealmObjectProxy) linkedObject).realmGet$proxyState().f().getIndex();
            osList.i(index);
        }
    }

    /**
     * Caches the Video list wrapper for column r in field f on first use.
     */
    @Override
    public RealmList<com.telvedex.sdk.model.Video> realmGet$videos() {
        b.e().f();
        // use the cached value if available
        if (f != null) {
            return f;
        } else {
            OsList osList = b.f().p(a_4.r);
            f = new RealmList<com.telvedex.sdk.model.Video>(com.telvedex.sdk.model.Video.class, osList, b.e());
            return f;
        }
    }

    /**
     * Same flow as realmSet$coordinates for column r with Video items.
     */
    @Override
    public void realmSet$videos(RealmList<com.telvedex.sdk.model.Video> value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            // Returns early when "videos" is listed in b.d().
            if (b.d().contains("videos")) {
                return;
            }
            // Unmanaged videos are replaced through realm.u0 in a fresh list before linking.
            if (value != null && !value.F()) {
                Realm realm = (Realm) b.e();
                RealmList<com.telvedex.sdk.model.Video> original = value;
                value = new RealmList<com.telvedex.sdk.model.Video>();
                for (com.telvedex.sdk.model.Video item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        b.e().f();
        OsList osList = b.f().p(a_4.r);
        // Equal length overwrites slots with K; any other case clears and appends.
        if (value != null && value.size() == osList.M()) {
            // Same length: overwrite each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Video linkedObject = value.get(i);
                // Each item goes through b.b, then its proxy's row index is stored.
                b.b(linkedObject);
                long index = ((RealmObjectProxy) linkedObject).realmGet$proxyState().f().getIndex();
                osList.K(i, index);
            }
            return;
        }

        // Otherwise clear the list and then reinsert.
        osList.B();
        // Null leaves the video list cleared.
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            com.telvedex.sdk.model.Video linkedObject = value.get(i);
            b.b(linkedObject);
            long index = ((RealmObjectProxy) linkedObject).realmGet$proxyState().f().getIndex();
            osList.i(index);
        }
    }

    /**
     * Caches the Signature list wrapper for column s in field g on first use.
     */
    @Override
    public RealmList<com.telvedex.sdk.model.Signature> realmGet$signatures() {
        b.e().f();
        // use the cached value if available
        if (g != null) {
            return g;
        } else {
            OsList osList = b.f().p(a_4.s);
            g = new RealmList<com.telvedex.sdk.model.Signature>(com.telvedex.sdk.model.Signature.class, osList, b.e());
            return g;
        }
    }

    /**
     * Same flow as realmSet$coordinates for column s with Signature items.
     */
    @Override
    public void realmSet$signatures(RealmList<com.telvedex.sdk.model.Signature> value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            // Returns early when "signatures" is listed in b.d().
            if (b.d().contains("signatures")) {
                return;
            }
            // Unmanaged signatures are swapped for realm.u0(item) in a new list; null and managed
            // ones are kept.
            if (value != null && !value.F()) {
                Realm realm = (Realm) b.e();
                RealmList<com.telvedex.sdk.model.Signature> original = value;
                value = new RealmList<com.telvedex.sdk.model.Signature>();
                for (com.telvedex.sdk.model.Signature item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        b.e().f();
        OsList osList = b.f().p(a_4.s);
        // Equal length overwrites slots with K; any other case clears and appends.
        if (value != null && value.size() == osList.M()) {
            // Same length: overwrite each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Signature linkedObject = value.get(i);
                // Each item passes through b.b before its row index is read from its proxy state.
                b.b(linkedObject);
                long index = ((RealmObjectProxy) linkedObject).realmGet$proxyState().f().getIndex();
                osList.K(i, index);
            }
            return;
        }

        // Otherwise clear the list and then reinsert.
        osList.B();
        // Null leaves the signature list empty after the clear.
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            com.telvedex.sdk.model.Signature linkedObject = value.get(i);
            b.b(linkedObject);
            long index = ((RealmObjectProxy) linkedObject).realmGet$proxyState().f().getIndex();
            osList.i(index);
        }
    }

    /**
     * Declares the "Asset" table: fourteen properties, the 0 being the count of computed
     * properties. Strings and the Boolean are added through c with three false flags, and each
     * list through b naming its target class; the names must match the ones a's constructor looks
     * up, or the key lookup there fails.
     */
    private static OsObjectSchemaInfo n() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Asset", 14, 0);
        builder.c("assetId", RealmFieldType.STRING, false, false, false);
        builder.c("externalId", RealmFieldType.STRING, false, false, false);
        builder.c("draftId", RealmFieldType.STRING, false, false, false);
        builder.c("isCheckIn", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("coordinates", RealmFieldType.LIST, "RealmArrayDouble");
        builder.c("assetPdfFormJson", RealmFieldType.STRING, false, false, false);
        builder.c("assetFormJson", RealmFieldType.STRING, false, false, false);
        builder.c("assetMappingDataJson", RealmFieldType.STRING, false, false, false);
        builder.c("assetExtendedJson", RealmFieldType.STRING, false, false, false);
        builder.c("assetCommentLogJson", RealmFieldType.STRING, false, false, false);
        builder.b("emailSentToList", RealmFieldType.LIST, "RealmArrayString");
        builder.b("photos", RealmFieldType.LIST, "Photo");
        builder.b("videos", RealmFieldType.LIST, "Video");
        builder.b("signatures", RealmFieldType.LIST, "Signature");
        return builder.e();
    }

    /**
     * Returns the schema built once into h; callers share that one instance.
     */
    public static OsObjectSchemaInfo o() {
        return h;
    }

    /**
     * Creates a new column-key set from the given schema on every call; nothing is cached here.
     */
    public static a l(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy. The context is set with the realm, the row, the Asset
     * column info, false and an empty exclude list, the constructor runs, and the context is
     * cleared so the next proxy built on this thread does not reuse it.
     */
    private static i0 r(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.P().e(com.telvedex.sdk.model.Asset.class), false, Collections.<String>emptyList());
        i0 proxy = new i0();
        objectContext.clear();
        return proxy;
    }

    /**
     * Returns a managed Asset for object. A proxy already bound to a realm with the same a_4 and
     * the same O() is returned as is; a differing a_4 throws IllegalArgumentException; a cache hit
     * returns the earlier copy; anything else is copied by g.
     */
    public static com.telvedex.sdk.model.Asset k(Realm realm, a columnInfo,
                                                  com.telvedex.sdk.model.Asset object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
                                                  Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().e();
                // A BaseRealm with a different a_4 value is rejected before any name comparison or
                // copy takes place.
                if (otherRealm.a_4 != realm.a_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same O() on both realms means the object already lives in this realm, so no row
                // is created.
                if (otherRealm.O().equals(realm.O())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during this copy, so an object
        // reached twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.Asset) cachedRealmObject;
        }

        return g(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns its proxy. Scalars go in through
     * OsObjectBuilder, then each list is filled item by item, reusing cached copies and otherwise
     * calling the per-type k helper with the same realm, update flag, cache and flags.
     */
    public static com.telvedex.sdk.model.Asset g(Realm realm, a columnInfo,
                                                  com.telvedex.sdk.model.Asset newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
                                                  Set<ImportFlag> flags) {
        // Repeated here because g can be reached without passing through k's cache check.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.Asset) cachedRealmObject;
        }

        // Only the nine scalar columns are set on the builder; the five list columns j and p to s
        // are filled after the row exists.
        OsObjectBuilder builder = new OsObjectBuilder(realm.H0(com.telvedex.sdk.model.Asset.class), columnInfo.e, flags);
        builder.x(columnInfo.f, newObject.realmGet$assetId());
        builder.x(columnInfo.g, newObject.realmGet$externalId());
        builder.x(columnInfo.h, newObject.realmGet$draftId());
        builder.e(columnInfo.i, newObject.realmGet$isCheckIn());
        builder.x(columnInfo.k, newObject.realmGet$assetPdfFormJson());
        builder.x(columnInfo.l, newObject.realmGet$assetFormJson());
        builder.x(columnInfo.m, newObject.realmGet$assetMappingDataJson());
        builder.x(columnInfo.n, newObject.realmGet$assetExtendedJson());
        builder.x(columnInfo.o, newObject.realmGet$assetCommentLogJson());

        // builder.z() produces the row, which r wraps in a fresh proxy.
        i0 proxy = r(realm, builder.z());
        // Caching before the lists are filled lets a linked item that leads back to newObject find
        // this proxy instead of copying it again.
        cache.put(newObject, proxy);

        // A null source list leaves the new row's list as created; a non-null one is cleared and
        // then filled in source order.
        RealmList<com.telvedex.sdk.model.RealmArrayDouble> coordinatesList = newObject.realmGet$coordinates();
        if (coordinatesList != null) {
            RealmList<com.telvedex.sdk.model.RealmArrayDouble> coordinatesRealmList = proxy.realmGet$coordinates();
            coordinatesRealmList.clear();
            for (int i = 0; i < coordinatesList.size(); i++) {
                com.telvedex.sdk.model.RealmArrayDouble coordinatesItem = coordinatesList.get(i);
                com.telvedex.sdk.model.RealmArrayDouble cachecoordinates = (com.telvedex.sdk.model.RealmArrayDouble) cache.get(coordinatesItem);
                if (cachecoordinates != null) {
                    coordinatesRealmList.add(cachecoordinates);
                } else {
                    // Items not yet copied are passed to a2.k with the RealmArrayDouble column
                    // info; the returned object is what is linked.
                    coordinatesRealmList.add(a2.k(realm, (a2.a) realm.P().e(com.telvedex.sdk.model.RealmArrayDouble.class), coordinatesItem, update, cache, flags));
                }
            }
        }

        RealmList<com.telvedex.sdk.model.RealmArrayString> emailSentToListList = newObject.realmGet$emailSentToList();
        if (emailSentToListList != null) {
            RealmList<com.telvedex.sdk.model.RealmArrayString> emailSentToListRealmList = proxy.realmGet$emailSentToList();
            emailSentToListRealmList.clear();
            for (int i = 0; i < emailSentToListList.size(); i++) {
                com.telvedex.sdk.model.RealmArrayString emailSentToListItem = emailSentToListList.get(i);
                com.telvedex.sdk.model.RealmArrayString cacheemailSentToList = (com.telvedex.sdk.model.RealmArrayString) cache.get(emailSentToListItem);
                if (cacheemailSentToList != null) {
                    emailSentToListRealmList.add(cacheemailSentToList);
                } else {
                    // Same handling for email entries, passed to c2.k with the RealmArrayString
                    // column info.
                    emailSentToListRealmList.add(c2.k(realm, (c2.a) realm.P().e(com.telvedex.sdk.model.RealmArrayString.class), emailSentToListItem, update, cache, flags));
                }
            }
        }

        RealmList<com.telvedex.sdk.model.Photo> photosList = newObject.realmGet$photos();
        if (photosList != null) {
            RealmList<com.telvedex.sdk.model.Photo> photosRealmList = proxy.realmGet$photos();
            photosRealmList.clear();
            for (int i = 0; i < photosList.size(); i++) {
                com.telvedex.sdk.model.Photo photosItem = photosList.get(i);
                com.telvedex.sdk.model.Photo cachephotos = (com.telvedex.sdk.model.Photo) cache.get(photosItem);
                if (cachephotos != null) {
                    photosRealmList.add(cachephotos);
                } else {
                    // Photos not yet in the cache go to y1.k with the Photo column info.
                    photosRealmList.add(y1.k(realm, (y1.a) realm.P().e(com.telvedex.sdk.model.Photo.class), photosItem, update, cache, flags));
                }
            }
        }

        RealmList<com.telvedex.sdk.model.Video> videosList = newObject.realmGet$videos();
        if (videosList != null) {
            RealmList<com.telvedex.sdk.model.Video> videosRealmList = proxy.realmGet$videos();
            videosRealmList.clear();
            for (int i = 0; i < videosList.size(); i++) {
                com.telvedex.sdk.model.Video videosItem = videosList.get(i);
                com.telvedex.sdk.model.Video cachevideos = (com.telvedex.sdk.model.Video) cache.get(videosItem);
                if (cachevideos != null) {
                    videosRealmList.add(cachevideos);
                } else {
                    // Videos not yet in the cache go to a3.k with the Video column info.
                    videosRealmList.add(a3.k(realm, (a3.a) realm.P().e(com.telvedex.sdk.model.Video.class), videosItem, update, cache, flags));
                }
            }
        }

        RealmList<com.telvedex.sdk.model.Signature> signaturesList = newObject.realmGet$signatures();
        if (signaturesList != null) {
            RealmList<com.telvedex.sdk.model.Signature> signaturesRealmList = proxy.realmGet$signatures();
            signaturesRealmList.clear();
            for (int i = 0; i < signaturesList.size(); i++) {
                com.telvedex.sdk.model.Signature signaturesItem = signaturesList.get(i);
                com.telvedex.sdk.model.Signature cachesignatures = (com.telvedex.sdk.model.Signature) cache.get(signaturesItem);
                if (cachesignatures != null) {
                    signaturesRealmList.add(cachesignatures);
                } else {
                    // Signatures not yet in the cache go to k2.k with the Signature column info.
                    signaturesRealmList.add(k2.k(realm, (k2.a) realm.P().e(com.telvedex.sdk.model.Signature.class), signaturesItem, update, cache, flags));
                }
            }
        }

        return proxy;
    }

    /**
     * Writes object into a new row without building proxies and returns the row index. An object
     * already in this realm (same O()) returns its own index and nothing is written. Null scalars
     * are skipped rather than written, and each list item is linked by its cached index or by the
     * index a2.p, c2.p, y1.p, a3.p or k2.p returns for it.
     */
    public static long p(Realm realm, com.telvedex.sdk.model.Asset object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().O().equals(realm.O())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().f().getIndex();
        }
        Table table = realm.H0(com.telvedex.sdk.model.Asset.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.P().e(com.telvedex.sdk.model.Asset.class);
        // The row is created first and its index cached straight away, so cycles through the lists
        // resolve to this index instead of inserting again.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$assetId = object.realmGet$assetId();
        // Only non-null values are written; a null field leaves the new row's column as createRow
        // made it.
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$assetId, false);
        }
        String realmGet$externalId = object.realmGet$externalId();
        if (realmGet$externalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$externalId, false);
        }
        String realmGet$draftId = object.realmGet$draftId();
        if (realmGet$draftId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$draftId, false);
        }
        Boolean realmGet$isCheckIn = object.realmGet$isCheckIn();
        if (realmGet$isCheckIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, realmGet$isCheckIn, false);
        }

        RealmList<com.telvedex.sdk.model.RealmArrayDouble> coordinatesList = object.realmGet$coordinates();
        if (coordinatesList != null) {
            // The native list is opened on the new row at column j and items are appended with i
            // in source order. Example: two coordinates, one already cached at index 7, append 7
            // and then whatever a2.p returns for the other.
            OsList coordinatesOsList = new OsList(table.t(rowIndex), columnInfo.j);
            for (com.telvedex.sdk.model.RealmArrayDouble coordinatesItem : coordinatesList) {
                Long cacheItemIndexcoordinates = cache.get(coordinatesItem);
                if (cacheItemIndexcoordinates == null) {
                    cacheItemIndexcoordinates = a2.p(realm, coordinatesItem, cache);
                }
                coordinatesOsList.i(cacheItemIndexcoordinates);
            }
        }

        // JSON string columns k to o are written the same way, skipping nulls.
        String realmGet$assetPdfFormJson = object.realmGet$assetPdfFormJson();
        if (realmGet$assetPdfFormJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$assetPdfFormJson, false);
        }
        String realmGet$assetFormJson = object.realmGet$assetFormJson();
        if (realmGet$assetFormJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$assetFormJson, false);
        }
        String realmGet$assetMappingDataJson = object.realmGet$assetMappingDataJson();
        if (realmGet$assetMappingDataJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$assetMappingDataJson, false);
        }
        String realmGet$assetExtendedJson = object.realmGet$assetExtendedJson();
        if (realmGet$assetExtendedJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$assetExtendedJson, false);
        }
        String realmGet$assetCommentLogJson = object.realmGet$assetCommentLogJson();
        if (realmGet$assetCommentLogJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$assetCommentLogJson, false);
        }

        RealmList<com.telvedex.sdk.model.RealmArrayString> emailSentToListList = object.realmGet$emailSentToList();
        if (emailSentToListList != null) {
            // Email entries are appended by cached index or by c2.p.
            OsList emailSentToListOsList = new OsList(table.t(rowIndex), columnInfo.p);
            for (com.telvedex.sdk.model.RealmArrayString emailSentToListItem : emailSentToListList) {
                Long cacheItemIndexemailSentToList = cache.get(emailSentToListItem);
                if (cacheItemIndexemailSentToList == null) {
                    cacheItemIndexemailSentToList = c2.p(realm, emailSentToListItem, cache);
                }
                emailSentToListOsList.i(cacheItemIndexemailSentToList);
            }
        }

        RealmList<com.telvedex.sdk.model.Photo> photosList = object.realmGet$photos();
        if (photosList != null) {
            // Photos are appended by cached index or by y1.p.
            OsList photosOsList = new OsList(table.t(rowIndex), columnInfo.q);
            for (com.telvedex.sdk.model.Photo photosItem : photosList) {
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    cacheItemIndexphotos = y1.p(realm, photosItem, cache);
                }
                photosOsList.i(cacheItemIndexphotos);
            }
        }

        RealmList<com.telvedex.sdk.model.Video> videosList = object.realmGet$videos();
        if (videosList != null) {
            // Videos are appended by cached index or by a3.p.
            OsList videosOsList = new OsList(table.t(rowIndex), columnInfo.r);
            for (com.telvedex.sdk.model.Video videosItem : videosList) {
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = a3.p(realm, videosItem, cache);
                }
                videosOsList.i(cacheItemIndexvideos);
            }
        }

        RealmList<com.telvedex.sdk.model.Signature> signaturesList = object.realmGet$signatures();
        if (signaturesList != null) {
            // Signatures are appended by cached index or by k2.p.
            OsList signaturesOsList = new OsList(table.t(rowIndex), columnInfo.s);
            for (com.telvedex.sdk.model.Signature signaturesItem : signaturesList) {
                Long cacheItemIndexsignatures = cache.get(signaturesItem);
                if (cacheItemIndexsignatures == null) {
                    cacheItemIndexsignatures = k2.p(realm, signaturesItem, cache);
                }
                signaturesOsList.i(cacheItemIndexsignatures);
            }
        }
        return rowIndex;
    }

    /**
     * Like p, but writes nulls explicitly with nativeSetNull and rebuilds each list with the
     * in-place or clear-and-append rule of the list setters; linked items go through the q helpers
     * of their types instead of p.
     */
    public static long q(Realm realm, com.telvedex.sdk.model.Asset object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().O().equals(realm.O())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().f().getIndex();
        }
        Table table = realm.H0(com.telvedex.sdk.model.Asset.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.P().e(com.telvedex.sdk.model.Asset.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$assetId = object.realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$assetId, false);
        } else {
            // Null is written as an explicit null, so every scalar column ends up with a value set
            // by this call.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$externalId = object.realmGet$externalId();
        if (realmGet$externalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$externalId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$draftId = object.realmGet$draftId();
        if (realmGet$draftId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$draftId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Boolean realmGet$isCheckIn = object.realmGet$isCheckIn();
        if (realmGet$isCheckIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, realmGet$isCheckIn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }

        // The native list is opened before the source list is read, so its current length can
        // decide between overwriting slots and rebuilding.
        OsList coordinatesOsList = new OsList(table.t(rowIndex), columnInfo.j);
        RealmList<com.telvedex.sdk.model.RealmArrayDouble> coordinatesList = object.realmGet$coordinates();
        // Example: a source list of 3 against a native list of 3 gives three K writes; a source of
        // 3 against 0 clears and appends three; a null source just clears.
        if (coordinatesList != null && coordinatesList.size() == coordinatesOsList.M()) {
            // Same length: overwrite each element in place.
            int objects = coordinatesList.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.RealmArrayDouble coordinatesItem = coordinatesList.get(i);
                Long cacheItemIndexcoordinates = cache.get(coordinatesItem);
                if (cacheItemIndexcoordinates == null) {
                    // Uncached coordinates are inserted through a2.q and their returned index is
                    // linked.
                    cacheItemIndexcoordinates = a2.q(realm, coordinatesItem, cache);
                }
                coordinatesOsList.K(i, cacheItemIndexcoordinates);
            }
        } else {
            coordinatesOsList.B();
            if (coordinatesList != null) {
                for (com.telvedex.sdk.model.RealmArrayDouble coordinatesItem : coordinatesList) {
                    Long cacheItemIndexcoordinates = cache.get(coordinatesItem);
                    if (cacheItemIndexcoordinates == null) {
                        cacheItemIndexcoordinates = a2.q(realm, coordinatesItem, cache);
                    }
                    coordinatesOsList.i(cacheItemIndexcoordinates);
                }
            }
        }

        // JSON columns k to o follow, each set to its string or to null.
        String realmGet$assetPdfFormJson = object.realmGet$assetPdfFormJson();
        if (realmGet$assetPdfFormJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$assetPdfFormJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$assetFormJson = object.realmGet$assetFormJson();
        if (realmGet$assetFormJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$assetFormJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$assetMappingDataJson = object.realmGet$assetMappingDataJson();
        if (realmGet$assetMappingDataJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$assetMappingDataJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$assetExtendedJson = object.realmGet$assetExtendedJson();
        if (realmGet$assetExtendedJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$assetExtendedJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$assetCommentLogJson = object.realmGet$assetCommentLogJson();
        if (realmGet$assetCommentLogJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$assetCommentLogJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }

        // Same length check and rebuild for email entries, with c2.q for uncached items.
        OsList emailSentToListOsList = new OsList(table.t(rowIndex), columnInfo.p);
        RealmList<com.telvedex.sdk.model.RealmArrayString> emailSentToListList = object.realmGet$emailSentToList();
        if (emailSentToListList != null && emailSentToListList.size() == emailSentToListOsList.M()) {
            // Same length: overwrite each element in place.
            int objects = emailSentToListList.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.RealmArrayString emailSentToListItem = emailSentToListList.get(i);
                Long cacheItemIndexemailSentToList = cache.get(emailSentToListItem);
                if (cacheItemIndexemailSentToList == null) {
                    cacheItemIndexemailSentToList = c2.q(realm, emailSentToListItem, cache);
                }
                emailSentToListOsList.K(i, cacheItemIndexemailSentToList);
            }
        } else {
            emailSentToListOsList.B();
            if (emailSentToListList != null) {
                for (com.telvedex.sdk.model.RealmArrayString emailSentToListItem : emailSentToListList) {
                    Long cacheItemIndexemailSentToList = cache.get(emailSentToListItem);
                    if (cacheItemIndexemailSentToList == null) {
                        cacheItemIndexemailSentToList = c2.q(realm, emailSentToListItem, cache);
                    }
                    emailSentToListOsList.i(cacheItemIndexemailSentToList);
                }
            }
        }

        // Same rule for photos, with y1.q for uncached items.
        OsList photosOsList = new OsList(table.t(rowIndex), columnInfo.q);
        RealmList<com.telvedex.sdk.model.Photo> photosList = object.realmGet$photos();
        if (photosList != null && photosList.size() == photosOsList.M()) {
            // Same length: overwrite each element in place.
            int objects = photosList.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Photo photosItem = photosList.get(i);
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    cacheItemIndexphotos = y1.q(realm, photosItem, cache);
                }
                photosOsList.K(i, cacheItemIndexphotos);
            }
        } else {
            photosOsList.B();
            if (photosList != null) {
                for (com.telvedex.sdk.model.Photo photosItem : photosList) {
                    Long cacheItemIndexphotos = cache.get(photosItem);
                    if (cacheItemIndexphotos == null) {
                        cacheItemIndexphotos = y1.q(realm, photosItem, cache);
                    }
                    photosOsList.i(cacheItemIndexphotos);
                }
            }
        }

        // Same rule for videos, with a3.q for uncached items.
        OsList videosOsList = new OsList(table.t(rowIndex), columnInfo.r);
        RealmList<com.telvedex.sdk.model.Video> videosList = object.realmGet$videos();
        if (videosList != null && videosList.size() == videosOsList.M()) {
            // Same length: overwrite each element in place.
            int objects = videosList.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Video videosItem = videosList.get(i);
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = a3.q(realm, videosItem, cache);
                }
                videosOsList.K(i, cacheItemIndexvideos);
            }
        } else {
            videosOsList.B();
            if (videosList != null) {
                for (com.telvedex.sdk.model.Video videosItem : videosList) {
                    Long cacheItemIndexvideos = cache.get(videosItem);
                    if (cacheItemIndexvideos == null) {
                        cacheItemIndexvideos = a3.q(realm, videosItem, cache);
                    }
                    videosOsList.i(cacheItemIndexvideos);
                }
            }
        }

        // Same rule for signatures, with k2.q for uncached items.
        OsList signaturesOsList = new OsList(table.t(rowIndex), columnInfo.s);
        RealmList<com.telvedex.sdk.model.Signature> signaturesList = object.realmGet$signatures();
        if (signaturesList != null && signaturesList.size() == signaturesOsList.M()) {
            // Same length: overwrite each element in place.
            int objects = signaturesList.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.Signature signaturesItem = signaturesList.get(i);
                Long cacheItemIndexsignatures = cache.get(signaturesItem);
                if (cacheItemIndexsignatures == null) {
                    cacheItemIndexsignatures = k2.q(realm, signaturesItem, cache);
                }
                signaturesOsList.K(i, cacheItemIndexsignatures);
            }
        } else {
            signaturesOsList.B();
            if (signaturesList != null) {
                for (com.telvedex.sdk.model.Signature signaturesItem : signaturesList) {
                    Long cacheItemIndexsignatures = cache.get(signaturesItem);
                    if (cacheItemIndexsignatures == null) {
                        cacheItemIndexsignatures = k2.q(realm, signaturesItem, cache);
                    }
                    signaturesOsList.i(cacheItemIndexsignatures);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Copies a managed Asset into a plain Asset, following lists down to maxDepth. The cache maps
     * each source to its copy and the shallowest depth it was filled at, so shared items yield one
     * copy. Lists at depth maxDepth are set to null rather than to empty lists.
     */
    public static com.telvedex.sdk.model.Asset m(com.telvedex.sdk.model.Asset realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth beyond the limit, or a null source, yields null; list items past the limit
        // therefore appear as null entries.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.telvedex.sdk.model.Asset unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.telvedex.sdk.model.Asset();
            // A new copy is cached before its fields are filled, so a cycle back to realmObject
            // returns this copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy made at depth 2 and reached again at depth 3 is returned as is;
                // reached at depth 1, it is refilled below with minDepth set to 1 so its lists can
                // go one level deeper.
                return (com.telvedex.sdk.model.Asset)cachedObject.object;
            }
            unmanagedObject = (com.telvedex.sdk.model.Asset) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$assetId(realmObject.realmGet$assetId());
        unmanagedObject.realmSet$externalId(realmObject.realmGet$externalId());
        unmanagedObject.realmSet$draftId(realmObject.realmGet$draftId());
        unmanagedObject.realmSet$isCheckIn(realmObject.realmGet$isCheckIn());
        // At the limit the list is set to null; below it each item is copied at nextDepth through
        // a2.m. Example: with maxDepth 1 and currentDepth 0, items are copied at depth 1, where
        // their own lists become null.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$coordinates(null);
        } else {
            RealmList<com.telvedex.sdk.model.RealmArrayDouble> managedcoordinatesList = realmObject.realmGet$coordinates();
            RealmList<com.telvedex.sdk.model.RealmArrayDouble> unmanagedcoordinatesList = new RealmList<com.telvedex.sdk.model.RealmArrayDouble>();
            // The empty list is attached first and filled afterwards, so the copy refers to the
            // same list instance it gets filled into.
            unmanagedObject.realmSet$coordinates(unmanagedcoordinatesList);
            int nextDepth = currentDepth + 1;
            int size = managedcoordinatesList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.RealmArrayDouble item = a2.m(managedcoordinatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcoordinatesList.add(item);
            }
        }
        // The five JSON strings are copied directly; no depth check applies to scalars.
        unmanagedObject.realmSet$assetPdfFormJson(realmObject.realmGet$assetPdfFormJson());
        unmanagedObject.realmSet$assetFormJson(realmObject.realmGet$assetFormJson());
        unmanagedObject.realmSet$assetMappingDataJson(realmObject.realmGet$assetMappingDataJson());
        unmanagedObject.realmSet$assetExtendedJson(realmObject.realmGet$assetExtendedJson());
        unmanagedObject.realmSet$assetCommentLogJson(realmObject.realmGet$assetCommentLogJson());
        // Email entries follow the same depth rule, each item copied through c2.m.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$emailSentToList(null);
        } else {
            RealmList<com.telvedex.sdk.model.RealmArrayString> managedemailSentToListList = realmObject.realmGet$emailSentToList();
            RealmList<com.telvedex.sdk.model.RealmArrayString> unmanagedemailSentToListList = new RealmList<com.telvedex.sdk.model.RealmArrayString>();
            unmanagedObject.realmSet$emailSentToList(unmanagedemailSentToListList);
            int nextDepth = currentDepth + 1;
            int size = managedemailSentToListList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.RealmArrayString item = c2.m(managedemailSentToListList.get(i), nextDepth, maxDepth, cache);
                unmanagedemailSentToListList.add(item);
            }
        }
        // Photos follow the same depth rule, each item copied through y1.m.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$photos(null);
        } else {
            RealmList<com.telvedex.sdk.model.Photo> managedphotosList = realmObject.realmGet$photos();
            RealmList<com.telvedex.sdk.model.Photo> unmanagedphotosList = new RealmList<com.telvedex.sdk.model.Photo>();
            unmanagedObject.realmSet$photos(unmanagedphotosList);
            int nextDepth = currentDepth + 1;
            int size = managedphotosList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.Photo item = y1.m(managedphotosList.get(i), nextDepth, maxDepth, cache);
                unmanagedphotosList.add(item);
            }
        }
        // Videos follow the same depth rule, each item copied through a3.m.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$videos(null);
        } else {
            RealmList<com.telvedex.sdk.model.Video> managedvideosList = realmObject.realmGet$videos();
            RealmList<com.telvedex.sdk.model.Video> unmanagedvideosList = new RealmList<com.telvedex.sdk.model.Video>();
            unmanagedObject.realmSet$videos(unmanagedvideosList);
            int nextDepth = currentDepth + 1;
            int size = managedvideosList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.Video item = a3.m(managedvideosList.get(i), nextDepth, maxDepth, cache);
                unmanagedvideosList.add(item);
            }
        }
        // Signatures follow the same depth rule, each item copied through k2.m.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$signatures(null);
        } else {
            RealmList<com.telvedex.sdk.model.Signature> managedsignaturesList = realmObject.realmGet$signatures();
            RealmList<com.telvedex.sdk.model.Signature> unmanagedsignaturesList = new RealmList<com.telvedex.sdk.model.Signature>();
            unmanagedObject.realmSet$signatures(unmanagedsignaturesList);
            int nextDepth = currentDepth + 1;
            int size = managedsignaturesList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.Signature item = k2.m(managedsignaturesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsignaturesList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Two proxies are equal when they are of the same class and share realm name O(), table name
     * and row index; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        i0 aAsset = (i0) o;

        String realmName = b.e().O();
        String otherRealmName = aAsset.b.e().O();
        // Null-aware string comparison: two null names match, while one null and one non-null do
        // not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        // The table name comes from q() on the table behind the row, and is compared with the same
        // null-aware rule.
        String tableName = b.f().g().q();
        String otherTableName = aAsset.b.f().g().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return b.f().getIndex() == aAsset.b.f().getIndex();
    }

    /**
     * Hashes the same three values equals compares, so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = b.e().O();
        String tableName = b.f().g().q();
        long rowIndex = b.f().getIndex();

        // 17 and 31 seed and combine the parts; a null name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits as high XOR low. Example: index 5 gives 5; index
        // 4294967296 gives 4294967296 XOR 1, which casts to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An object that RealmObject.isValid rejects prints as "Invalid object" without reading
        // any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Asset = proxy[");
        stringBuilder.append("{assetId:");
        // Each string getter is called twice when non-null, once for the test and once for the
        // text; null prints as "null".
        stringBuilder.append(realmGet$assetId() != null ? realmGet$assetId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalId:");
        stringBuilder.append(realmGet$externalId() != null ? realmGet$externalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{draftId:");
        stringBuilder.append(realmGet$draftId() != null ? realmGet$draftId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCheckIn:");
        stringBuilder.append(realmGet$isCheckIn() != null ? realmGet$isCheckIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coordinates:");
        // Lists print only their element type and size, for example
        // "RealmList<RealmArrayDouble>[2]", never their contents.
        stringBuilder.append("RealmList<RealmArrayDouble>[").append(realmGet$coordinates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetPdfFormJson:");
        stringBuilder.append(realmGet$assetPdfFormJson() != null ? realmGet$assetPdfFormJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetFormJson:");
        stringBuilder.append(realmGet$assetFormJson() != null ? realmGet$assetFormJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetMappingDataJson:");
        stringBuilder.append(realmGet$assetMappingDataJson() != null ? realmGet$assetMappingDataJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetExtendedJson:");
        stringBuilder.append(realmGet$assetExtendedJson() != null ? realmGet$assetExtendedJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetCommentLogJson:");
        stringBuilder.append(realmGet$assetCommentLogJson() != null ? realmGet$assetCommentLogJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailSentToList:");
        stringBuilder.append("RealmList<RealmArrayString>[").append(realmGet$emailSentToList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photos:");
        stringBuilder.append("RealmList<Photo>[").append(realmGet$photos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videos:");
        stringBuilder.append("RealmList<Video>[").append(realmGet$videos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signatures:");
        stringBuilder.append("RealmList<Signature>[").append(realmGet$signatures().size()).append("]");
        stringBuilder.append("}");
        // Closes the bracket opened by "Asset = proxy[", giving output like Asset =
        // proxy[{assetId:...},...,{signatures:RealmList<Signature>[0]}].
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
