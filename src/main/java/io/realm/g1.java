/*
 * Binds the IdentityMedia model to a Realm table row. The nested class a resolves the column keys
 * of the seven fields by name. The instance getters and setters read and write the bound row
 * through b, using those keys from a_4. The static helpers copy objects into a realm (k hands off
 * to g for new rows or s for existing ones), insert rows directly (p rejects an existing id, q
 * overwrites it), and build detached copies (m). Both b and a_4 come from the shared object
 * context in a(), so k and r fill that context before each new g1() and clear it afterwards.
 */
package io.realm;

import com.telvedex.sdk.model.IdentityMedia;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "all"})
public class g1 extends IdentityMedia
    implements io.realm.internal.m, IdentityMediaRealmProxyInterface {

    // Holds the realm, row and column context that every accessor goes through; it is assigned
    // only in a().
    private w<IdentityMedia> b;
    // Built once when the class loads by n(); o() hands out this same instance every time.
    private static final OsObjectSchemaInfo c = n();

    // Column keys of the IdentityMedia table.
    static final class a extends io.realm.internal.c_2 {

        /**
         * Keys for id, url, createdAt, fileSize, source, isLinked and isFront, in that order,
         * filled by the constructor below.
         */
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long e;

        a(OsSchemaInfo schemaInfo) {
            // The 7 here, the 7 given to the schema builder in n() and the seven lookups below
            // must all change together when a field is added.
            super(7);
            // The class name must match the one registered in n(), or the lookups below run
            // against another schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("IdentityMedia");
            this.f = this.b("id", "id", objectSchemaInfo);
            this.g = this.b("url", "url", objectSchemaInfo);
            this.h = this.b("createdAt", "createdAt", objectSchemaInfo);
            this.i = this.b("fileSize", "fileSize", objectSchemaInfo);
            this.j = this.b("source", "source", objectSchemaInfo);
            this.k = this.b("isLinked", "isLinked", objectSchemaInfo);
            this.l = this.b("isFront", "isFront", objectSchemaInfo);
            // Passed as the second argument to every OsObjectBuilder created in g and s.
            this.e = objectSchemaInfo.c();
        }

        @Override
        protected final void c(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
            final g1.a srcInfo = (g1.a) src;
            final g1.a dstInfo = (g1.a) dst;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.e = srcInfo.e;
        }
    }

    // Like b, this field has no initializer, so a value assigned while the superclass constructor
    // runs is not reset afterwards.
    private g1.a a_4;

    g1() {
        // b is only ever set by a(), so this call depends on a() having run before this
        // constructor body.
        b.k();
    }

    // Takes the realm, row and column info from the current object context.
    @Override
    public void a() {
        // Makes a() idempotent: a second call keeps the context taken the first time instead of
        // rebinding to whatever the context now holds.
        if (b != null) {
            return;
        }
        // The context must already be filled by the caller, as k and r do, and its column info is
        // cast to g1.a, so it must belong to this class.
        final io.realm.a.e_2 context = io.realm.a.i_3.get();
        a_4 = (g1.a) context.c();
        b = new w<IdentityMedia>(this);
        b.m(context.e());
        b.n(context.f());
        b.j(context.b());
        b.l(context.d());
    }

    @Override
    public w<?> b() {
        return b;
    }

    @Override
    public String realmGet$url() {
        // Each getter calls b.e().f() before reading, then reads the column whose key a_4 holds; a
        // null stored value comes back as null.
        b.e().f();
        return b.f().K(a_4.g);
    }

    @Override
    public void realmSet$url(String value) {
        // When b.g() is true, the value goes through the row's table with the row index, and the
        // call is dropped silently if b.c() is false. Otherwise b.e().f() runs first and the row
        // is written directly. Null uses separate calls: K on the table path, C on the row path.
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final io.realm.internal.o row = b.f();
            if (value == null) {
                row.g().K(a_4.g, row.getIndex(), true);
                return;
            }
            row.g().L(a_4.g, row.getIndex(), value, true);
            return;
        }
        b.e().f();
        if (value == null) {
            b.f().C(a_4.g);
            return;
        }
        b.f().a(a_4.g, value);
    }

    @Override
    public String realmGet$createdAt() {
        b.e().f();
        return b.f().K(a_4.h);
    }

    @Override
    public void realmSet$createdAt(String value) {
        // Same two-path write as the url setter, aimed at the createdAt column.
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final io.realm.internal.o row = b.f();
            if (value == null) {
                row.g().K(a_4.h, row.getIndex(), true);
                return;
            }
            row.g().L(a_4.h, row.getIndex(), value, true);
            return;
        }
        b.e().f();
        if (value == null) {
            b.f().C(a_4.h);
            return;
        }
        b.f().a(a_4.h, value);
    }

    @Override
    public String realmGet$id() {
        b.e().f();
        return b.f().K(a_4.f);
    }

    @Override
    public void realmSet$id(String value) {
        // The id can never change through the proxy: this path returns without writing, and the
        // other path always throws after b.e().f().
        if (b.g()) {
            return;
        }
        b.e().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public Long realmGet$fileSize() {
        b.e().f();
        // The null check must come first because m() is read as a primitive and boxed. For a
        // stored 42 this returns 42L, and for a null cell it returns null.
        if (b.f().t(a_4.i)) {
            return null;
        }
        return (long) b.f().m(a_4.i);
    }

    @Override
    public void realmSet$fileSize(Long value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final io.realm.internal.o row = b.f();
            if (value == null) {
                row.g().K(a_4.i, row.getIndex(), true);
                return;
            }
            // Long values use J on the table path and q on the row path, in place of the string
            // calls.
            row.g().J(a_4.i, row.getIndex(), value, true);
            return;
        }
        b.e().f();
        if (value == null) {
            b.f().C(a_4.i);
            return;
        }
        b.f().q(a_4.i, value);
    }

    @Override
    public String realmGet$source() {
        b.e().f();
        return b.f().K(a_4.j);
    }

    @Override
    public void realmSet$source(String value) {
        // Same two-path write as the url setter, aimed at the source column.
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final io.realm.internal.o row = b.f();
            if (value == null) {
                row.g().K(a_4.j, row.getIndex(), true);
                return;
            }
            row.g().L(a_4.j, row.getIndex(), value, true);
            return;
        }
        b.e().f();
        if (value == null) {
            b.f().C(a_4.j);
            return;
        }
        b.f().a(a_4.j, value);
    }

    @Override
    public boolean realmGet$isLinked() {
        b.e().f();
        // Both boolean columns carry the last schema flag in n() and are read as primitives, so
        // there is no null branch here or in the setters.
        return (boolean) b.f().l(a_4.k);
    }

    @Override
    public void realmSet$isLinked(boolean value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final io.realm.internal.o row = b.f();
            // Booleans use G on the table path and k on the row path.
            row.g().G(a_4.k, row.getIndex(), value, true);
            return;
        }
        b.e().f();
        b.f().k(a_4.k, value);
    }

    @Override
    public boolean realmGet$isFront() {
        b.e().f();
        return (boolean) b.f().l(a_4.l);
    }

    @Override
    public void realmSet$isFront(boolean value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final io.realm.internal.o row = b.f();
            // Same boolean write as isLinked, using the isFront key.
            row.g().G(a_4.l, row.getIndex(), value, true);
            return;
        }
        b.e().f();
        b.f().k(a_4.l, value);
    }

    // Describes the expected IdentityMedia schema.
    private static OsObjectSchemaInfo n() {
        // The second argument must equal the number of c(...) calls below and the super(7) in a.
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("IdentityMedia", 7, 0);
        // Only id has the first two flags set. The last flag is set only for id and the two
        // boolean columns.
        builder.c("id", RealmFieldType.STRING, true, true, true);
        builder.c("url", RealmFieldType.STRING, false, false, false);
        builder.c("createdAt", RealmFieldType.STRING, false, false, false);
        builder.c("fileSize", RealmFieldType.INTEGER, false, false, false);
        builder.c("source", RealmFieldType.STRING, false, false, false);
        builder.c("isLinked", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("isFront", RealmFieldType.BOOLEAN, false, false, true);
        return builder.e();
    }

    // Returns the cached schema, so callers share one instance.
    public static OsObjectSchemaInfo o() {
        return c;
    }

    // Creates new column keys from the given schema each time; nothing is cached.
    public static g1.a l(OsSchemaInfo schemaInfo) {
        return new g1.a(schemaInfo);
    }

    // Writes an unmanaged object as a new row and returns its managed proxy.
    public static IdentityMedia g(Realm realm, g1.a columnInfo, IdentityMedia newObject, boolean update, Map<RealmModel, io.realm.internal.m> cache, Set<m> flags) {
        // The cache is keyed on the source object, so copying the same object twice in one
        // operation returns the first proxy rather than creating a second row.
        io.realm.internal.m cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IdentityMedia) cachedRealmObject;
        }
        Table table = realm.H0(IdentityMedia.class);
        // All seven values go into the builder and z() creates the row in one step; a null
        // fileSize is passed to m as null.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        builder.x(columnInfo.f, newObject.realmGet$id());
        builder.x(columnInfo.g, newObject.realmGet$url());
        builder.x(columnInfo.h, newObject.realmGet$createdAt());
        builder.m(columnInfo.i, newObject.realmGet$fileSize());
        builder.x(columnInfo.j, newObject.realmGet$source());
        builder.e(columnInfo.k, newObject.realmGet$isLinked());
        builder.e(columnInfo.l, newObject.realmGet$isFront());
        g1 managedCopy = r(realm, builder.z());
        // The entry is stored after the row exists so that later lookups in the same operation
        // find the managed copy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    // Copies an object into the Realm; with update set, an existing row with the same id is updated instead.
    public static IdentityMedia k(Realm realm, g1.a columnInfo, IdentityMedia object, boolean update, Map<RealmModel, io.realm.internal.m> cache, Set<m> flags) {
        // An object managed by a realm with a different a_4 is rejected. One whose realm has the
        // same O() value is returned as is, with no copy. If b().e() is null, the object falls
        // through and is copied like an unmanaged one.
        if (object instanceof io.realm.internal.m) {
            io.realm.internal.m proxy = (io.realm.internal.m) object;
            if (proxy.b().e() != null) {
                final io.realm.a otherRealm = proxy.b().e();
                if (otherRealm.a_4 != realm.a_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.O().equals(realm.O())) {
                    return object;
                }
            }
        }
        final io.realm.a.e_2 context = io.realm.a.i_3.get();
        io.realm.internal.m cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IdentityMedia) cachedRealmObject;
        }
        g1 realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.H0(IdentityMedia.class);
            // Looks up the row by id; -1 means no match. For example, with update true and an id
            // not in the table, canUpdate becomes false and g inserts a new row.
            long rowIndex = table.h(columnInfo.f, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Fills the context that the g1 constructor reads through a(); the finally
                    // clears it even if construction throws, so a later proxy never binds to this
                    // row by mistake.
                    context.g(realm, table.t(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new g1();
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        // When update is false, realmObject stays null and canUpdate is false, so g creates the
        // result.
        IdentityMedia result = realmObject;
        if (canUpdate) {
            // An existing row is overwritten field by field from object; result is the proxy bound
            // in the try block.
            s(realm, columnInfo, result, object, cache, flags);
        } else {
            result = g(realm, columnInfo, object, update, cache, flags);
        }
        return result;
    }

    // Creates a proxy bound to the given row.
    private static g1 r(io.realm.a otherRealm, io.realm.internal.o row) {
        final io.realm.a.e_2 objectContext = io.realm.a.i_3.get();
        // The column info comes from otherRealm's schema, so the proxy's a() receives g1.a keys
        // for that realm.
        objectContext.g(otherRealm, row, otherRealm.P().e(IdentityMedia.class), false, Collections.emptyList());
        g1 obj = new g1();
        objectContext.a();
        return obj;
    }

    // Inserts a new row; an already existing id is an error.
    @SuppressWarnings("cast")
    public static long p(Realm realm, com.telvedex.sdk.model.IdentityMedia object, Map<RealmModel,Long> cache) {
        // An object already managed by a realm with the same O() value returns its existing row
        // index and writes nothing.
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m)object).b().e() != null && ((io.realm.internal.m)object).b().e().O().equals(realm.O())) {
            return ((io.realm.internal.m)object).b().f().getIndex();
        }
        Table table = realm.H0(IdentityMedia.class);
        long tableNativePtr = table.getNativePtr();
        g1.a columnInfo = (g1.a) realm.P().e(IdentityMedia.class);
        long primaryKeyColumnIndex = columnInfo.f;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            // The lookup runs only for a non-null id. A null id always goes straight to
            // createRowWithPrimaryKey with null as the key.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        } else {
            // A row with this id already exists.
            Table.N(primaryKeyValue);
            throw null;
        }
        // The object-to-row entry is recorded before any field is written.
        cache.put(object, rowIndex);
        String realmGet$url = object.realmGet$url();
        // Null fields are skipped, so the new row keeps whatever value row creation gave that
        // column.
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$url, false);
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$createdAt, false);
        }
        Long realmGet$fileSize = object.realmGet$fileSize();
        if (realmGet$fileSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, realmGet$fileSize, false);
        }
        String realmGet$source = object.realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$source, false);
        }
        // Booleans are written unconditionally; every native setter here and in q passes false as
        // its last argument.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$isLinked(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$isFront(), false);
        return rowIndex;
    }

    // Inserts a new row or overwrites the row with the same id.
    @SuppressWarnings("cast")
    public static long q(Realm realm, com.telvedex.sdk.model.IdentityMedia object, Map<RealmModel,Long> cache) {
        if (object instanceof io.realm.internal.m && ((io.realm.internal.m)object).b().e() != null && ((io.realm.internal.m)object).b().e().O().equals(realm.O())) {
            return ((io.realm.internal.m)object).b().f().getIndex();
        }
        Table table = realm.H0(IdentityMedia.class);
        long tableNativePtr = table.getNativePtr();
        g1.a columnInfo = (g1.a) realm.P().e(IdentityMedia.class);
        long primaryKeyColumnIndex = columnInfo.f;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Unlike p, a matching row is reused rather than rejected, so every field below is
        // rewritten.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$url, false);
        } else {
            // An explicit null is needed because the row may already hold data. For example, an
            // existing url of "a" with a null incoming url is cleared here instead of staying "a".
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Long realmGet$fileSize = object.realmGet$fileSize();
        if (realmGet$fileSize != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, realmGet$fileSize, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$source = object.realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$isLinked(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$isFront(), false);
        return rowIndex;
    }

    // Builds an unmanaged copy, reusing cached copies made at a shallower depth.
    public static com.telvedex.sdk.model.IdentityMedia m( com.telvedex.sdk.model.IdentityMedia realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.m.a<RealmModel>> cache) {
        // Depth is bounded: with maxDepth 0, a call at currentDepth 1 returns null before touching
        // the cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cache entry pairs the depth it was made at (field a) with the unmanaged copy (field
        // b).
        io.realm.internal.m.a<RealmModel> cachedObject = cache.get(realmObject);
        com.telvedex.sdk.model.IdentityMedia unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.telvedex.sdk.model.IdentityMedia();
            cache.put(realmObject, new io.realm.internal.m.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is. A deeper one is
            // refilled below and its depth lowered; a copy cached at depth 2 and reached again at
            // depth 1 gets depth 1 and fresh values.
            if (currentDepth >= cachedObject.a) {
                return (com.telvedex.sdk.model.IdentityMedia)cachedObject.b;
            }
            unmanagedObject = (com.telvedex.sdk.model.IdentityMedia)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // All seven fields are copied through the managed getters into the setters of the plain
        // IdentityMedia.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$fileSize(realmObject.realmGet$fileSize());
        unmanagedObject.realmSet$source(realmObject.realmGet$source());
        unmanagedObject.realmSet$isLinked(realmObject.realmGet$isLinked());
        unmanagedObject.realmSet$isFront(realmObject.realmGet$isFront());
        return unmanagedObject;
    }

    // Overwrites the managed object's row with the values of newObject.
    static com.telvedex.sdk.model.IdentityMedia s(Realm realm, g1.a columnInfo, IdentityMedia realmObject, IdentityMedia newObject, Map<RealmModel, io.realm.internal.m> cache, Set<m> flags) {
        Table table = realm.H0(IdentityMedia.class);
        // The builder receives every field of newObject, id included; realmObject is never read,
        // only returned.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        // Add all non-"object reference" fields
        builder.x(columnInfo.f, newObject.realmGet$id());
        builder.x(columnInfo.g, newObject.realmGet$url());
        builder.x(columnInfo.h, newObject.realmGet$createdAt());
        builder.m(columnInfo.i, newObject.realmGet$fileSize());
        builder.x(columnInfo.j, newObject.realmGet$source());
        builder.e(columnInfo.k, newObject.realmGet$isLinked());
        builder.e(columnInfo.l, newObject.realmGet$isFront());

        // O() applies the collected values; without this call nothing from the builder is written.
        builder.O();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checks validity before any getter runs, so a deleted or closed object prints a fixed
        // text instead of being read.
        if (!c0.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as IdentityMedia =
        // proxy[{id:x},{url:null},{createdAt:null},{fileSize:3},{source:null},{isLinked:true},{isFront:false}].
        StringBuilder stringBuilder = new StringBuilder("IdentityMedia = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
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
        stringBuilder.append("{fileSize:");
        stringBuilder.append(realmGet$fileSize() != null ? realmGet$fileSize() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLinked:");
        stringBuilder.append(realmGet$isLinked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFront:");
        stringBuilder.append(realmGet$isFront());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses the same three values that equals compares: realm path, table name and row
        // index, so equal proxies hash alike.
        String realmName = b.e().O();
        String tableName = b.f().g().q();
        long rowIndex = b.f().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int; a row index of 5 adds 5, while higher bits are
        // XORed into the low word.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact g1 class, so a proxy never equals a plain IdentityMedia with the same
        // values.
        if (o == null || g1.class != o.getClass()) return false;

        g1 aIdentityMedia = (g1)o;

        String path = b.e().O();
        String otherPath = aIdentityMedia.b.e().O();
        // Compares while allowing null on either side; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.f().g().q();
        String otherTableName = aIdentityMedia.b.f().g().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies are equal only when they share realm path, table name and row index, whatever
        // their field values.
        if (b.f().getIndex() != aIdentityMedia.b.f().getIndex()) return false;

        return true;
    }

}
