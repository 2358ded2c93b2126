/*
 * Backs a Form model object with a row of the "Form" table in a Realm database. Field reads and
 * writes go through a per-object ProxyState and through column keys held in the nested column-info
 * class. Static methods build the table schema, resolve the column keys and copy object graphs in
 * and out of the database. p and q insert unmanaged graphs and keep a row-index cache, so a
 * FormControl reached twice is written once. g and k copy an object into a new proxy, and m
 * detaches a depth-limited unmanaged copy. r sets up each proxy by filling the thread-local
 * BaseRealm.i_3 context, which a() then reads back.
 */
package io.realm;

import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;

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

public class c1 extends com.telvedex.sdk.model.Form
    implements RealmObjectProxy, FormRealmProxyInterface {

    /**
     * Column keys for the Form table. f, g and h are looked up by the names "key", "name" and
     * "controls". e is taken from the schema's c() and is later passed to OsObjectBuilder in g().
     */
    static final class a extends ColumnInfo {
        long f;
        long g;
        long h;
        long e;

        a(OsSchemaInfo osSchemaInfo) {
            // The 3 matches the three columns resolved below and the property count that n()
            // passes to the schema builder.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("Form");
            this.f = b("key", "key", objectSchemaInfo);
            this.g = b("name", "name", objectSchemaInfo);
            this.h = b("controls", "controls", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        @Override
        protected final void c(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            c1.a formColumnInfo = (c1.a) columnInfo;
            c1.a formColumnInfo2 = (c1.a) columnInfo2;
            formColumnInfo2.f = formColumnInfo.f;
            formColumnInfo2.g = formColumnInfo.g;
            formColumnInfo2.h = formColumnInfo.h;
            formColumnInfo2.e = formColumnInfo.e;
        }
    }

    /**
     * Built once, when the class loads, by n(), and shared by every proxy; o() returns it.
     */
    private static final OsObjectSchemaInfo d = n();

    /**
     * Column keys set in a() from the thread-local context; every accessor reads its column key
     * from here.
     */
    private c1.a a_4;
    private ProxyState<Form> b;
    /**
     * Lazily built wrapper for the controls column, kept so repeated reads return the same
     * RealmList instance.
     */
    private RealmList<FormControl> c;

    c1() {
        b.k();
    }

    /**
     * Does its work at most once per instance, because the null check on b turns later calls into
     * no-ops. It copies the column info and four further values out of BaseRealm.i_3. It therefore
     * has to run while r() still has that context filled, that is, before r() calls
     * objectContext.a().
     */
    @Override
    public void a() {
        if (this.b != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        this.a_4 = (c1.a) objectContext.c();
        this.b = new ProxyState<Form>(this);
        b.m(objectContext.e());
        b.n(objectContext.f());
        b.j(objectContext.b());
        b.l(objectContext.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$key() {
        // Each accessor calls f() on the BaseRealm from b.e() before it touches the row.
        b.e().f();
        return (java.lang.String) b.f().K(a_4.f);
    }

    @Override
    public void realmSet$key(String value) {
        // When b.g() is true, the write goes straight to the row's table, addressed by column key
        // and row index, and nothing is written if b.c() is false. Otherwise the Row setters below
        // are used. In both paths a null takes K or C, and any other string takes L or a.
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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        b.e().f();
        return (java.lang.String) b.f().K(a_4.g);
    }

    @Override
    public void realmSet$name(String value) {
        // Same two-path write as realmSet$key, aimed at the name column g.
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
            return;
        }

        b.e().f();
        if (value == null) {
            b.f().C(a_4.g);
        } else {
            b.f().a(a_4.g, value);
        }
    }

    @Override
    public RealmList<FormControl> realmGet$controls() {
        // The OsList for column h is wrapped once and cached in c, so later calls skip the row
        // lookup.
        b.e().f();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            OsList osList = b.f().p(a_4.h);
            c = new RealmList<FormControl>(FormControl.class, osList, b.e());
            return c;
        }
    }

    @Override
    public void realmSet$controls(RealmList<FormControl> value) {
        // On the b.g() path the call does nothing when b.c() is false or when b.d() contains
        // "controls". Otherwise a list whose F() is false is rebuilt item by item: null and
        // managed items are kept, and each unmanaged item is replaced by realm.u0(item). This path
        // needs b.e() to be a Realm for the cast.
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            if (b.d().contains("controls")) {
                return;
            }
            if (value != null && !value.F()) {
                final Realm realm = (Realm) b.e();
                final RealmList<FormControl> original = value;
                value = new RealmList<FormControl>();
                for (FormControl item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        b.e().f();
        OsList osList = b.f().p(a_4.h);
        // If value's size equals osList.M(), each slot is overwritten in place with K(i,
        // rowIndex). Otherwise the list is cleared with B() and refilled with i(). For example,
        // three new items over three old ones give three K calls, while two over three give B()
        // followed by two i calls. A null value leaves the list cleared and empty. Every item must
        // be a RealmObjectProxy for the cast that reads its row index.
        if (value != null && value.size() == osList.M()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FormControl linkedObject = value.get(i);
                b.b(linkedObject);
                osList.K(i, ((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        } else {
            osList.B();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FormControl linkedObject = value.get(i);
                b.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    public static OsObjectSchemaInfo o() {
        return d;
    }

    /**
     * Declares "Form" with 3 properties and a second count of 0: two STRING columns and a LIST
     * linked to "FormControl". These names must match the lookups in c1.a's constructor.
     */
    private static OsObjectSchemaInfo n() {
        final OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("Form", 3, 0);
        builder.c("key", RealmFieldType.STRING, false, false, false);
        builder.c("name", RealmFieldType.STRING, false, false, false);
        builder.b("controls", RealmFieldType.LIST, "FormControl");
        return builder.e();
    }

    public static c1.a l(OsSchemaInfo schemaInfo) {
        return new c1.a(schemaInfo);
    }

    /**
     * Writes object as a new row and returns that row's index. If object is already a proxy whose
     * BaseRealm's O() equals realm.O(), its existing row index is returned and nothing is written.
     * Null strings are skipped, so those cells keep whatever the new row holds. Each control is
     * appended by its cached index, and y0.p inserts any control not yet in the cache.
     */
    public static long p(Realm realm, Form object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().e() != null && ((RealmObjectProxy)object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy)object).b().f().getIndex();
        }
        Table table = realm.H0(Form.class);
        long tableNativePtr = table.getNativePtr();
        c1.a columnInfo = (c1.a) realm.P().e(Form.class);
        long rowIndex = OsObject.createRow(table);
        // The row goes into the cache before the links are walked. A FormControl chain that leads
        // back to this object therefore finds its index instead of inserting the object again.
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
        }

        RealmList<FormControl> controlsList = object.realmGet$controls();
        if (controlsList != null) {
            OsList controlsOsList = new OsList(table.t(rowIndex), columnInfo.h);
            for (FormControl controlsItem : controlsList) {
                Long cacheItemIndexcontrols = cache.get(controlsItem);
                if (cacheItemIndexcontrols == null) {
                    cacheItemIndexcontrols = y0.p(realm, controlsItem, cache);
                }
                controlsOsList.i(cacheItemIndexcontrols);
            }
        }
        return rowIndex;
    }

    /**
     * Works like p, but writes every column. Null strings are set explicitly with nativeSetNull,
     * and the controls list follows the same overwrite-or-rebuild rule as realmSet$controls, with
     * y0.q for controls not yet cached.
     */
    public static long q(Realm realm, Form object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().e() != null && ((RealmObjectProxy)object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy)object).b().f().getIndex();
        }
        Table table = realm.H0(Form.class);
        long tableNativePtr = table.getNativePtr();
        c1.a columnInfo = (c1.a) realm.P().e(Form.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }

        OsList controlsOsList = new OsList(table.t(rowIndex), columnInfo.h);
        RealmList<FormControl> controlsList = object.realmGet$controls();
        if (controlsList != null && controlsList.size() == controlsOsList.M()) {
            int objectCount = controlsList.size();
            for (int i = 0; i < objectCount; i++) {
                FormControl controlsItem = controlsList.get(i);
                Long cacheItemIndexcontrols = cache.get(controlsItem);
                if (cacheItemIndexcontrols == null) {
                    cacheItemIndexcontrols = y0.q(realm, controlsItem, cache);
                }
                controlsOsList.K(i, cacheItemIndexcontrols);
            }
        } else {
            controlsOsList.B();
            if (controlsList != null) {
                for (FormControl controlsItem : controlsList) {
                    Long cacheItemIndexcontrols = cache.get(controlsItem);
                    if (cacheItemIndexcontrols == null) {
                        cacheItemIndexcontrols = y0.q(realm, controlsItem, cache);
                    }
                    controlsOsList.i(cacheItemIndexcontrols);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Returns an unmanaged copy of realmObject, cut off at maxDepth, or null when the object is
     * null or currentDepth exceeds maxDepth. The cache maps each source object to its copy and to
     * the shallowest depth it has been reached at. For example, with maxDepth 2, an object first
     * reached at depth 2 gets null controls. If it is later reached at depth 1, its recorded depth
     * drops to 1, and it is refilled with controls copied at depth 2.
     */
    public static Form m(Form realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Form unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Form();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is complete enough, so it is
            // returned unchanged.
            if (currentDepth >= cachedObject.a) {
                return (Form) cachedObject.b;
            } else {
                unmanagedObject = (Form) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        // At the depth limit, controls is set to null rather than to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$controls(null);
        } else {
            RealmList<FormControl> managedcontrolsList = realmObject.realmGet$controls();
            RealmList<FormControl> controlsList = new RealmList<FormControl>();
            unmanagedObject.realmSet$controls(controlsList);
            int nextDepth = currentDepth + 1;
            int size = managedcontrolsList.size();
            for (int i = 0; i < size; i++) {
                FormControl item = y0.m(managedcontrolsList.get(i), nextDepth, maxDepth, cache);
                controlsList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Fills the thread-local context with the realm, the row, Form's column info, false and an
     * empty list. It then constructs the proxy, whose a() reads those values, and afterwards calls
     * objectContext.a() on the context.
     */
    private static c1 r(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        objectContext.g(realm, row, realm.P().e(Form.class), false, Collections.<String>emptyList());
        c1 obj = new c1();
        objectContext.a();
        return obj;
    }

    /**
     * Copies newObject into a new row and returns the proxy for it, or the proxy already cached
     * for newObject. Scalar columns are written through the builder, and z() creates the row. The
     * new proxy's controls list is cleared and then filled from cached proxies, or from y0.k
     * copies of items not yet cached. update is only passed on to y0.k.
     */
    @SuppressWarnings("cast")
    public static Form g(Realm realm, c1.a columnInfo, Form newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Form) cachedRealmObject;
        }

        Table table = realm.H0(Form.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        // Add all non-"object reference" fields
        builder.x(columnInfo.f, newObject.realmGet$key());
        builder.x(columnInfo.g, newObject.realmGet$name());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        c1 realmObjectCopy = r(realm, builder.z());
        cache.put(newObject, realmObjectCopy);

        RealmList<FormControl> controlsList = newObject.realmGet$controls();
        if (controlsList != null) {
            RealmList<FormControl> controlsRealmList = realmObjectCopy.realmGet$controls();
            controlsRealmList.clear();
            for (int i = 0; i < controlsList.size(); i++) {
                FormControl controlsItem = controlsList.get(i);
                FormControl cacheformControl = (FormControl) cache.get(controlsItem);
                if (cacheformControl != null) {
                    controlsRealmList.add(cacheformControl);
                } else {
                    controlsRealmList.add(y0.k(realm, (y0.a) realm.P().e(FormControl.class), controlsItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Throws IllegalArgumentException for a proxy whose BaseRealm's a_4 differs from realm.a_4. It
     * returns object itself when the O() strings match, returns the cached proxy if there is one,
     * and otherwise delegates to g.
     */
    public static Form k(Realm realm, c1.a columnInfo, Form object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (Form) cachedRealmObject;
        }

        return g(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * For key "k1", a null name and two controls, this returns "Form =
     * proxy[{key:k1},{name:null},{controls:RealmList<FormControl>[2]}]". An object that
     * RealmObject.isValid rejects gives "Invalid object".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Form = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{controls:");
        stringBuilder.append("RealmList<FormControl>[").append(realmGet$controls().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> b() {
        return b;
    }

    /**
     * Built from the same three values that equals compares, so equal proxies hash alike. The long
     * row index is folded by XOR of its high and low halves; for example, index 5 adds 5.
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
     * Only another c1 can be equal. Two c1 objects are equal when the O() strings of their
     * BaseRealms match, the q() names of their rows' tables match and their row indexes match,
     * even if they are distinct Java objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || c1.class != o.getClass()) return false;

        c1 aForm = (c1)o;

        String path = b.e().O();
        String otherPath = aForm.b.e().O();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.f().g().q();
        String otherTableName = aForm.b.f().g().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.f().getIndex() != aForm.b.f().getIndex()) return false;

        return true;
    }

}
