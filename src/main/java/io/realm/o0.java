/*
 * Binds the ConditionalLink model to a Realm table of eight fields: n() declares the schema once,
 * the nested class a resolves the column keys, and the instance accessors read and write the bound
 * row through the ProxyState that a() sets up. The static helpers move whole object graphs in and
 * out of the Realm. k and g copy an object into the Realm and return a proxy, s overwrites a row
 * found by primary key, p and q write raw rows through native Table calls, and m builds detached
 * copies down to a depth limit. Every graph walk threads a caller-supplied map keyed by source
 * object, so an object reached twice, including through a cycle, is reused instead of being copied
 * again.
 */
package io.realm;

import com.telvedex.sdk.model.Conditional;
import com.telvedex.sdk.model.ConditionalLink;

import io.realm.exceptions.RealmException;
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

public class o0 extends ConditionalLink
    implements RealmObjectProxy, p0 {

    /**
     * Holds the column keys of the ConditionalLink table, each resolved by property name from the
     * object schema. e is read from objectSchemaInfo.c() and is passed to every OsObjectBuilder in
     * this class.
     */
    static final class a extends ColumnInfo {
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long e;

        a(OsSchemaInfo schemaInfo) {
            // The 8 here matches the eight names resolved below and the property count passed to
            // the builder in n(); adding a field means changing all three.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ConditionalLink");
            this.f = b("id", "id", objectSchemaInfo);
            this.g = b("passes", "passes", objectSchemaInfo);
            this.h = b("operator", "operator", objectSchemaInfo);
            this.i = b("conditionalLinks", "conditionalLinks", objectSchemaInfo);
            this.j = b("conditionals", "conditionals", objectSchemaInfo);
            this.k = b("conditionalsIdList", "conditionalsIdList", objectSchemaInfo);
            this.l = b("hasClearedData", "hasClearedData", objectSchemaInfo);
            this.m = b("dependsOnPrePostSource", "dependsOnPrePostSource", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies each key, including e, from src to dst; both arguments must be instances of a, or
         * the casts throw ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.e = src.e;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by o().
     */
    private static final OsObjectSchemaInfo e = n();
    /**
     * Column keys taken from the context in a(); every accessor indexes the row with them, so they
     * must be set before any accessor runs.
     */
    private a a_4;
    /**
     * Per-instance proxy state; a() returns early once this is non-null, so it is set up at most
     * once per object.
     */
    private ProxyState<ConditionalLink> b;
    /**
     * Cached wrapper, so repeated realmGet$conditionalLinks calls return the same RealmList
     * instance; d plays the same role for conditionals.
     */
    private RealmList<ConditionalLink> c;
    private RealmList<Conditional> d;

    o0() {
        b.k();
    }

    /**
     * Reads the context from BaseRealm.i_3.get() and takes the column info from context.c(),
     * before the ProxyState is created and fed four more context values. The guard at the top
     * keeps a second call from replacing state that already exists.
     */
    @Override
    public void a() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.i_3.get();
        this.a_4 = (a) context.c();
        this.b = new ProxyState<ConditionalLink>(this);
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
     * Each getter calls b.e().f() before reading the column key from a_4 on the row returned by
     * b.f(); the remaining getters follow the same two steps.
     */
    @Override
    public String realmGet$id() {
        b.e().f();
        return b.f().K(a_4.f);
    }

    /**
     * In the b.g() path the call returns without effect. In every other case no value is written:
     * after b.e().f() it throws for any argument, including the current id.
     */
    @Override
    public void realmSet$id(String value) {
        if (b.g()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key can only be set while the object is being created.
        b.e().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public boolean realmGet$passes() {
        b.e().f();
        return b.f().l(a_4.g);
    }

    /**
     * When b.g() is true, nothing is written unless b.c() is also true; the value then goes
     * through the row's table with the row index and a trailing true. Otherwise it is written
     * directly on the row with k.
     */
    @Override
    public void realmSet$passes(boolean value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            row.g().G(a_4.g, row.getIndex(), value, true);
            return;
        }

        b.e().f();
        b.f().k(a_4.g, value);
    }

    @Override
    public String realmGet$operator() {
        b.e().f();
        return b.f().K(a_4.h);
    }

    @Override
    public void realmSet$operator(String value) {
        // This follows the same two paths as realmSet$passes, but null gets its own call in each
        // path: K on the table or C on the row, instead of the string writers L and a.
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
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

    /**
     * The first call wraps the row's OsList for column i and keeps it in c; later calls skip the
     * lookup and return that same wrapper.
     */
    @Override
    public RealmList<ConditionalLink> realmGet$conditionalLinks() {
        b.e().f();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            OsList osList = b.f().p(a_4.i);
            c = new RealmList<ConditionalLink>(ConditionalLink.class, osList, b.e());
            return c;
        }
    }

    /**
     * In the b.g() path this returns early when b.c() is false or when b.d() contains
     * "conditionalLinks". When value is non-null and value.F() is false, the list is rebuilt: null
     * or managed items are kept, and unmanaged items are replaced by realm.u0(item). For example,
     * [managed x, unmanaged y, null] becomes [x, realm.u0(y), null].
     */
    @Override
    public void realmSet$conditionalLinks(RealmList<ConditionalLink> value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            if (b.d().contains("conditionalLinks")) {
                return;
            }
            if (value != null && !value.F()) {
                final Realm realm = (Realm) b.e();
                final RealmList<ConditionalLink> original = value;
                value = new RealmList<ConditionalLink>();
                for (ConditionalLink item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        // From here both paths share the write. If value is null or its size differs from the
        // stored list, the list is cleared with B and refilled by appending. If the sizes are
        // equal, each slot is overwritten in place. Example: 3 stored links and 3 given means
        // three K calls; 2 given means B and then two appends; null leaves the list empty.
        b.e().f();
        OsList links = b.f().p(a_4.i);
        int objects = (value == null) ? 0 : value.size();
        if (value == null || objects != links.M()) {
            links.B();
            if (value == null) {
                return;
            } else {
                for (int i = 0; i < objects; i++) {
                    RealmModel linkedObject = value.get(i);
                    // b.b is called on each item before its row index is read. The index comes
                    // from the item's own proxy state, so every item must be a RealmObjectProxy at
                    // this point, or the cast fails.
                    b.b(linkedObject);
                    links.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
                }
            }
            return;
        }
        for (int i = 0; i < objects; i++) {
            RealmModel linkedObject = value.get(i);
            b.b(linkedObject);
            links.K(i, ((RealmObjectProxy) linkedObject).b().f().getIndex());
        }
    }

    @Override
    public RealmList<Conditional> realmGet$conditionals() {
        b.e().f();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            OsList osList = b.f().p(a_4.j);
            d = new RealmList<Conditional>(Conditional.class, osList, b.e());
            return d;
        }
    }

    /**
     * This works like realmSet$conditionalLinks, but the b.d() check uses "conditionals" and the
     * write targets column j.
     */
    @Override
    public void realmSet$conditionals(RealmList<Conditional> value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            if (b.d().contains("conditionals")) {
                return;
            }
            if (value != null && !value.F()) {
                final Realm realm = (Realm) b.e();
                final RealmList<Conditional> original = value;
                value = new RealmList<Conditional>();
                for (Conditional item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        b.e().f();
        OsList links = b.f().p(a_4.j);
        int objects = (value == null) ? 0 : value.size();
        if (value == null || objects != links.M()) {
            links.B();
            if (value == null) {
                return;
            } else {
                for (int i = 0; i < objects; i++) {
                    RealmModel linkedObject = value.get(i);
                    b.b(linkedObject);
                    links.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
                }
            }
            return;
        }
        for (int i = 0; i < objects; i++) {
            RealmModel linkedObject = value.get(i);
            b.b(linkedObject);
            links.K(i, ((RealmObjectProxy) linkedObject).b().f().getIndex());
        }
    }

    @Override
    public String realmGet$conditionalsIdList() {
        b.e().f();
        return b.f().K(a_4.k);
    }

    /**
     * This has the same null handling and two write paths as realmSet$operator, applied to column
     * k.
     */
    @Override
    public void realmSet$conditionalsIdList(String value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            if (value == null) {
                row.g().K(a_4.k, row.getIndex(), true);
                return;
            }
            row.g().L(a_4.k, row.getIndex(), value, true);
            return;
        }

        b.e().f();
        if (value == null) {
            b.f().C(a_4.k);
            return;
        }
        b.f().a(a_4.k, value);
    }

    @Override
    public boolean realmGet$hasClearedData() {
        b.e().f();
        return b.f().l(a_4.l);
    }

    /**
     * This has the same two write paths as realmSet$passes, applied to column l;
     * realmSet$dependsOnPrePostSource does the same for column m.
     */
    @Override
    public void realmSet$hasClearedData(boolean value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            row.g().G(a_4.l, row.getIndex(), value, true);
            return;
        }

        b.e().f();
        b.f().k(a_4.l, value);
    }

    @Override
    public boolean realmGet$dependsOnPrePostSource() {
        b.e().f();
        return b.f().l(a_4.m);
    }

    @Override
    public void realmSet$dependsOnPrePostSource(boolean value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            row.g().G(a_4.m, row.getIndex(), value, true);
            return;
        }

        b.e().f();
        b.f().k(a_4.m, value);
    }

    /**
     * Declares the eight properties in the same order that a resolves them. The two lists go
     * through b(...) with the target class name, and the six value fields go through c(...) with
     * three boolean flags. Only id has all three flags set to true, and the booleans have the last
     * flag set while the two strings after id do not.
     */
    private static OsObjectSchemaInfo n() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ConditionalLink", 8, 0);
        builder.c("id", RealmFieldType.STRING, true, true, true);
        builder.c("passes", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("operator", RealmFieldType.STRING, false, false, false);
        builder.b("conditionalLinks", RealmFieldType.LIST, "ConditionalLink");
        builder.b("conditionals", RealmFieldType.LIST, "Conditional");
        builder.c("conditionalsIdList", RealmFieldType.STRING, false, false, false);
        builder.c("hasClearedData", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("dependsOnPrePostSource", RealmFieldType.BOOLEAN, false, false, true);
        return builder.e();
    }

    public static OsObjectSchemaInfo o() {
        return e;
    }

    /**
     * Builds a new column-key holder on every call, resolving every key again from the schema.
     */
    public static a l(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Returns a proxy that belongs to the other realm unchanged when that realm's O() equals
     * realm.O(). If its a_4 differs from realm.a_4, the call throws first. A cache hit then wins.
     * With update true, the id is looked up with table.h. A result of -1 means there is no row, so
     * the object is inserted through g. Otherwise a proxy is built on the found row, cached, and
     * overwritten by s.
     */
    public static ConditionalLink k(Realm realm, a columnInfo, ConditionalLink object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e() != null) {
                final BaseRealm otherRealm = proxy.b().e();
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
            return (ConditionalLink) cachedRealmObject;
        }

        o0 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.H0(ConditionalLink.class);
            long rowIndex = table.h(columnInfo.f, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // g loads the realm, row and column info into the same context object that a()
                    // reads. The finally block makes objectContext.a() run even if construction
                    // throws.
                    objectContext.g(realm, table.t(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new o0();
                    // The proxy is cached before s runs, so any item in s that links back to
                    // object gets this proxy instead of a second lookup.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            return s(realm, columnInfo, realmObject, object, cache, flags);
        }
        return g(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row: scalar fields go into the builder, z() creates the row, and the wrapping
     * proxy is cached before either list is touched. Each list on the new row is cleared and then
     * filled in source order. Items already in the cache are reused, ConditionalLink items recurse
     * through k with the same update flag, and Conditional items go to q0.k. A null source list
     * leaves that list on the new row untouched.
     */
    public static ConditionalLink g(Realm realm, a columnInfo, ConditionalLink newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ConditionalLink) cachedRealmObject;
        }

        final Table table = realm.H0(ConditionalLink.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        // Add all non-"object reference" fields
        builder.x(columnInfo.f, newObject.realmGet$id());
        builder.e(columnInfo.g, newObject.realmGet$passes());
        builder.x(columnInfo.h, newObject.realmGet$operator());
        builder.x(columnInfo.k, newObject.realmGet$conditionalsIdList());
        builder.e(columnInfo.l, newObject.realmGet$hasClearedData());
        builder.e(columnInfo.m, newObject.realmGet$dependsOnPrePostSource());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.z();
        o0 realmObjectCopy = r(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<ConditionalLink> conditionalLinksList = newObject.realmGet$conditionalLinks();
        if (conditionalLinksList != null) {
            RealmList<ConditionalLink> conditionalLinksRealmList = realmObjectCopy.realmGet$conditionalLinks();
            conditionalLinksRealmList.clear();
            for (int i = 0; i < conditionalLinksList.size(); i++) {
                ConditionalLink conditionalLinksItem = conditionalLinksList.get(i);
                ConditionalLink cacheconditionalLinks = (ConditionalLink) cache.get(conditionalLinksItem);
                if (cacheconditionalLinks != null) {
                    conditionalLinksRealmList.add(cacheconditionalLinks);
                } else {
                    conditionalLinksRealmList.add(o0.k(realm, (a) realm.P().e(ConditionalLink.class), conditionalLinksItem, update, cache, flags));
                }
            }
        }

        RealmList<Conditional> conditionalsList = newObject.realmGet$conditionals();
        if (conditionalsList != null) {
            RealmList<Conditional> conditionalsRealmList = realmObjectCopy.realmGet$conditionals();
            conditionalsRealmList.clear();
            for (int i = 0; i < conditionalsList.size(); i++) {
                Conditional conditionalsItem = conditionalsList.get(i);
                Conditional cacheconditionals = (Conditional) cache.get(conditionalsItem);
                if (cacheconditionals != null) {
                    conditionalsRealmList.add(cacheconditionals);
                } else {
                    conditionalsRealmList.add(q0.k(realm, (q0.a) realm.P().e(Conditional.class), conditionalsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Wraps an existing row in a new proxy, using the column info registered for ConditionalLink
     * in realm.P(). The context is filled just before construction and objectContext.a() is called
     * just after.
     */
    private static o0 r(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        objectContext.g(realm, row, realm.P().e(ConditionalLink.class), false, Collections.<String> emptyList());
        o0 obj = new o0();
        objectContext.a();
        return obj;
    }

    /**
     * Used for insert: a proxy whose realm O() matches realm.O() just returns its row index.
     * Otherwise the id is looked up, and a null id skips the lookup and keeps -1. A missing row is
     * created with the primary key, and Table.N(primaryKeyValue) is called when a row already
     * exists. The index is cached before the lists are written, so a list that leads back to
     * object stops at the cache.
     */
    public static long p(Realm realm, ConditionalLink object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).b().e() != null
            && ((RealmObjectProxy)object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy)object).b().f().getIndex();
        }
        Table table = realm.H0(ConditionalLink.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.P().e(ConditionalLink.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.N(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$passes(), false);
        String realmGet$operator = object.realmGet$operator();
        // A null operator is skipped instead of being written as null, so a reused row keeps
        // whatever operator it already had; the same applies to conditionalsIdList below.
        if (realmGet$operator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$operator, false);
        }

        RealmList<ConditionalLink> conditionalLinksList = object.realmGet$conditionalLinks();
        // Links are only appended here and never cleared. A null source list writes nothing, and
        // each item's index comes from the cache or from a recursive p or q0.p call.
        if (conditionalLinksList != null) {
            OsList conditionalLinksOsList = new OsList(table.t(rowIndex), columnInfo.i);
            for (ConditionalLink conditionalLinksItem : conditionalLinksList) {
                Long cacheItemIndexconditionalLinks = cache.get(conditionalLinksItem);
                if (cacheItemIndexconditionalLinks == null) {
                    cacheItemIndexconditionalLinks = o0.p(realm, conditionalLinksItem, cache);
                }
                conditionalLinksOsList.i(cacheItemIndexconditionalLinks);
            }
        }

        RealmList<Conditional> conditionalsList = object.realmGet$conditionals();
        if (conditionalsList != null) {
            OsList conditionalsOsList = new OsList(table.t(rowIndex), columnInfo.j);
            for (Conditional conditionalsItem : conditionalsList) {
                Long cacheItemIndexconditionals = cache.get(conditionalsItem);
                if (cacheItemIndexconditionals == null) {
                    cacheItemIndexconditionals = q0.p(realm, conditionalsItem, cache);
                }
                conditionalsOsList.i(cacheItemIndexconditionals);
            }
        }

        String realmGet$conditionalsIdList = object.realmGet$conditionalsIdList();
        if (realmGet$conditionalsIdList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$conditionalsIdList, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$hasClearedData(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$dependsOnPrePostSource(), false);
        return rowIndex;
    }

    /**
     * Used for insert-or-update: this differs from p in three ways. An existing row is reused
     * without the Table.N call, null strings are written as explicit nulls, and each list is
     * either overwritten or cleared before it is written.
     */
    public static long q(Realm realm, ConditionalLink object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).b().e() != null
            && ((RealmObjectProxy)object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy)object).b().f().getIndex();
        }
        Table table = realm.H0(ConditionalLink.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.P().e(ConditionalLink.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$passes(), false);
        String realmGet$operator = object.realmGet$operator();
        if (realmGet$operator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$operator, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }

        OsList conditionalLinksOsList = new OsList(table.t(rowIndex), columnInfo.i);
        RealmList<ConditionalLink> conditionalLinksList = object.realmGet$conditionalLinks();
        // If the source and stored lengths match, each slot is overwritten in place. Otherwise the
        // stored list is cleared first. Example: 2 stored and 3 given means clear and then append
        // 3; a null source leaves the list empty.
        if (conditionalLinksList != null && conditionalLinksList.size() == conditionalLinksOsList.M()) {
            // Equal lengths: overwrite each element in place.
            int objects = conditionalLinksList.size();
            for (int i = 0; i < objects; i++) {
                ConditionalLink conditionalLinksItem = conditionalLinksList.get(i);
                Long cacheItemIndexconditionalLinks = cache.get(conditionalLinksItem);
                if (cacheItemIndexconditionalLinks == null) {
                    cacheItemIndexconditionalLinks = o0.q(realm, conditionalLinksItem, cache);
                }
                conditionalLinksOsList.K(i, cacheItemIndexconditionalLinks);
            }
        } else {
            conditionalLinksOsList.B();
            if (conditionalLinksList != null) {
                for (ConditionalLink conditionalLinksItem : conditionalLinksList) {
                    Long cacheItemIndexconditionalLinks = cache.get(conditionalLinksItem);
                    if (cacheItemIndexconditionalLinks == null) {
                        cacheItemIndexconditionalLinks = o0.q(realm, conditionalLinksItem, cache);
                    }
                    conditionalLinksOsList.i(cacheItemIndexconditionalLinks);
                }
            }
        }

        OsList conditionalsOsList = new OsList(table.t(rowIndex), columnInfo.j);
        RealmList<Conditional> conditionalsList = object.realmGet$conditionals();
        if (conditionalsList != null && conditionalsList.size() == conditionalsOsList.M()) {
            // Equal lengths: overwrite each element in place.
            int objects = conditionalsList.size();
            for (int i = 0; i < objects; i++) {
                Conditional conditionalsItem = conditionalsList.get(i);
                Long cacheItemIndexconditionals = cache.get(conditionalsItem);
                if (cacheItemIndexconditionals == null) {
                    cacheItemIndexconditionals = q0.q(realm, conditionalsItem, cache);
                }
                conditionalsOsList.K(i, cacheItemIndexconditionals);
            }
        } else {
            conditionalsOsList.B();
            if (conditionalsList != null) {
                for (Conditional conditionalsItem : conditionalsList) {
                    Long cacheItemIndexconditionals = cache.get(conditionalsItem);
                    if (cacheItemIndexconditionals == null) {
                        cacheItemIndexconditionals = q0.q(realm, conditionalsItem, cache);
                    }
                    conditionalsOsList.i(cacheItemIndexconditionals);
                }
            }
        }

        String realmGet$conditionalsIdList = object.realmGet$conditionalsIdList();
        if (realmGet$conditionalsIdList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$conditionalsIdList, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$hasClearedData(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$dependsOnPrePostSource(), false);
        return rowIndex;
    }

    /**
     * Builds a detached copy, returning null for a null input or once currentDepth passes
     * maxDepth. The cache maps each managed object to CacheData, holding the depth in a and the
     * copy in b. At maxDepth both lists are set to null, and below it each item is copied at depth
     * + 1. With maxDepth 1, the root's children are copied, but the children's own lists stay
     * null.
     */
    public static ConditionalLink m(ConditionalLink realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ConditionalLink unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ConditionalLink();
            // The copy is cached before its fields are filled, so a cycle that leads back to
            // realmObject returns this same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // An object seen again at the same or a greater depth is returned as it is. One
                // reached at a shallower depth is refilled and its depth lowered, so its lists get
                // copied further down.
                return (ConditionalLink)cachedObject.b;
            }
            unmanagedObject = (ConditionalLink)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$passes(realmObject.realmGet$passes());
        unmanagedObject.realmSet$operator(realmObject.realmGet$operator());

        // Deep copy of conditionalLinks
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$conditionalLinks(null);
        } else {
            RealmList<ConditionalLink> managedconditionalLinksList = realmObject.realmGet$conditionalLinks();
            RealmList<ConditionalLink> unmanagedconditionalLinksList = new RealmList<ConditionalLink>();
            unmanagedObject.realmSet$conditionalLinks(unmanagedconditionalLinksList);
            int nextDepth = currentDepth + 1;
            int size = managedconditionalLinksList.size();
            for (int i = 0; i < size; i++) {
                ConditionalLink item = o0.m(managedconditionalLinksList.get(i), nextDepth, maxDepth, cache);
                unmanagedconditionalLinksList.add(item);
            }
        }

        // Deep copy of conditionals
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$conditionals(null);
        } else {
            RealmList<Conditional> manageconditionalsList = realmObject.realmGet$conditionals();
            RealmList<Conditional> unmanagedconditionalsList = new RealmList<Conditional>();
            unmanagedObject.realmSet$conditionals(unmanagedconditionalsList);
            int nextDepth = currentDepth + 1;
            int size = manageconditionalsList.size();
            for (int i = 0; i < size; i++) {
                Conditional item = q0.m(manageconditionalsList.get(i), nextDepth, maxDepth, cache);
                unmanagedconditionalsList.add(item);
            }
        }

        unmanagedObject.realmSet$conditionalsIdList(realmObject.realmGet$conditionalsIdList());
        unmanagedObject.realmSet$hasClearedData(realmObject.realmGet$hasClearedData());
        unmanagedObject.realmSet$dependsOnPrePostSource(realmObject.realmGet$dependsOnPrePostSource());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with newObject's values through one builder, applied
     * when O() is called. List items come from the cache or from k with update forced to true. A
     * null source list is written as an empty list, so the stored links are removed. The proxy
     * passed in is returned.
     */
    static ConditionalLink s(Realm realm, a columnInfo, ConditionalLink realmObject, ConditionalLink newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.H0(ConditionalLink.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        builder.x(columnInfo.f, newObject.realmGet$id());
        builder.e(columnInfo.g, newObject.realmGet$passes());
        builder.x(columnInfo.h, newObject.realmGet$operator());

        RealmList<ConditionalLink> conditionalLinksList = newObject.realmGet$conditionalLinks();
        if (conditionalLinksList != null) {
            RealmList<ConditionalLink> conditionalLinksManagedCopy = new RealmList<ConditionalLink>();
            for (int i = 0; i < conditionalLinksList.size(); i++) {
                ConditionalLink conditionalLinksItem = conditionalLinksList.get(i);
                ConditionalLink cacheconditionalLinks = (ConditionalLink) cache.get(conditionalLinksItem);
                if (cacheconditionalLinks != null) {
                    conditionalLinksManagedCopy.add(cacheconditionalLinks);
                } else {
                    conditionalLinksManagedCopy.add(o0.k(realm, (a) realm.P().e(ConditionalLink.class), conditionalLinksItem, true, cache, flags));
                }
            }
            builder.w(columnInfo.i, conditionalLinksManagedCopy);
        } else {
            builder.w(columnInfo.i, new RealmList<ConditionalLink>());
        }

        RealmList<Conditional> conditionalsList = newObject.realmGet$conditionals();
        if (conditionalsList != null) {
            RealmList<Conditional> conditionalsManagedCopy = new RealmList<Conditional>();
            for (int i = 0; i < conditionalsList.size(); i++) {
                Conditional conditionalsItem = conditionalsList.get(i);
                Conditional cacheconditionals = (Conditional) cache.get(conditionalsItem);
                if (cacheconditionals != null) {
                    conditionalsManagedCopy.add(cacheconditionals);
                } else {
                    conditionalsManagedCopy.add(q0.k(realm, (q0.a) realm.P().e(Conditional.class), conditionalsItem, true, cache, flags));
                }
            }
            builder.w(columnInfo.j, conditionalsManagedCopy);
        } else {
            builder.w(columnInfo.j, new RealmList<Conditional>());
        }

        builder.x(columnInfo.k, newObject.realmGet$conditionalsIdList());
        builder.e(columnInfo.l, newObject.realmGet$hasClearedData());
        builder.e(columnInfo.m, newObject.realmGet$dependsOnPrePostSource());

        builder.O();
        return realmObject;
    }

    /**
     * Gives "Invalid object" when RealmObject.isValid fails. Null strings appear as "null" and
     * lists appear only by size, for example {conditionalLinks:RealmList<ConditionalLink>[2]}.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ConditionalLink = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passes:");
        stringBuilder.append(realmGet$passes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operator:");
        stringBuilder.append(realmGet$operator() != null ? realmGet$operator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conditionalLinks:");
        stringBuilder.append("RealmList<ConditionalLink>[").append(realmGet$conditionalLinks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conditionals:");
        stringBuilder.append("RealmList<Conditional>[").append(realmGet$conditionals().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conditionalsIdList:");
        stringBuilder.append(realmGet$conditionalsIdList() != null ? realmGet$conditionalsIdList() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasClearedData:");
        stringBuilder.append(realmGet$hasClearedData());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dependsOnPrePostSource:");
        stringBuilder.append(realmGet$dependsOnPrePostSource());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm's O(), the table name and the row index. The 64-bit index is folded by
     * XOR of its halves: index 5 gives 5, and index 2^32 gives 1.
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
     * Compares only the class, the realm O(), the table name and the row index, the same inputs
     * hashCode uses, so two proxies on the same row are equal. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o0.class != o.getClass()) return false;

        o0 aConditionalLink = (o0)o;

        String path = b.e().O();
        String otherPath = aConditionalLink.b.e().O();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.f().g().q();
        String otherTableName = aConditionalLink.b.f().g().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.f().getIndex() != aConditionalLink.b.f().getIndex()) return false;

        return true;
    }

}
