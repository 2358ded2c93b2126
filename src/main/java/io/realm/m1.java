/*
 * Maps a LogicBranch object onto rows of a table registered as "LogicBranch", with two string
 * columns, three nullable boolean columns and two link lists to ReturnOption and Option rows. The
 * nested class a holds one column key per property, and every getter and setter on a proxy reads
 * or writes its row through the ProxyState in field b using those keys. The static helpers cover
 * the other directions: k and g copy an object into a Realm and return a proxy, p and q write an
 * object straight into a new row and return its index, and m builds a detached copy limited by
 * depth. The copy and insert helpers share a cache map keyed by source object, and each one
 * records the current object before walking its lists.
 */
package io.realm;

import com.telvedex.sdk.model.LogicBranch;
import com.telvedex.sdk.model.Option;
import com.telvedex.sdk.model.ReturnOption;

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
 * Each instance wraps one row, so two instances are equal when they point at the same row of the
 * same Realm and table, even if they are different Java objects.
 */
public class m1 extends LogicBranch
    implements RealmObjectProxy, LogicBranchRealmProxyInterface {

    /**
     * Holds the key of each LogicBranch column, looked up by property name in the constructor,
     * plus e, which comes from the schema's c() and is what g hands to OsObjectBuilder.
     */
    static final class a extends ColumnInfo {
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long e;

        a(OsSchemaInfo schemaInfo) {
            // The 7 matches the seven property names looked up below and the count given to the
            // Builder in n(), so adding a property means changing all three places.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("LogicBranch");
            this.f = this.b("variable", "variable", objectSchemaInfo);
            this.g = this.b("toValue", "toValue", objectSchemaInfo);
            this.h = this.b("setValueWasPresent", "setValueWasPresent", objectSchemaInfo);
            this.i = this.b("showForAllTypes", "showForAllTypes", objectSchemaInfo);
            this.j = this.b("prompt", "prompt", objectSchemaInfo);
            this.k = this.b("returnOptions", "returnOptions", objectSchemaInfo);
            this.l = this.b("options", "options", objectSchemaInfo);
            // e is not one of the seven named columns; it is taken from the object schema itself.
            this.e = objectSchemaInfo.c();
        }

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
            dstInfo.l = srcInfo.l;
            dstInfo.e = srcInfo.e;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by o().
     */
    private static final OsObjectSchemaInfo e = n();

    /**
     * Column keys taken from the context in a(); every accessor indexes the row with them.
     */
    private a a_4;
    /**
     * Null until a() runs, and a() uses that null check to run its body only once.
     */
    private ProxyState<LogicBranch> b;
    /**
     * Lazily created wrappers for the two list columns, kept so that repeated getter calls return
     * the same RealmList instance.
     */
    private RealmList<ReturnOption> c;
    private RealmList<Option> d;

    m1() {
        b.k();
    }

    /**
     * Initializes the proxy from the context returned by BaseRealm.i_3.get(). r() fills that same
     * context with g(...) before constructing an m1, so this method depends on those values still
     * being in place when it runs.
     */
    @Override
    public void a() {
        // A second call returns here, which keeps the first ProxyState and column info.
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.i_3.get();
        this.a_4 = (a) context.c();
        this.b = new ProxyState<LogicBranch>(this);
        b.m(context.e());
        b.n(context.f());
        b.j(context.b());
        b.l(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$variable() {
        b.e().f();
        return b.f().K(a_4.f);
    }

    /**
     * Setters take one of two paths. When b.g() is true, the write goes through the row's table
     * using the row index and a trailing true flag, and is dropped without error when b.c() is
     * false. Otherwise the write goes to the row directly.
     */
    @Override
    public void realmSet$variable(String value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            // Null is sent through K on the table or C on the row, because the row API takes a
            // value only for non-null writes.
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

    /**
     * Returns a Boolean instead of a boolean, so an absent value stays null: when t(...) reports
     * true for the column, the getter returns before l is read and unboxed.
     */
    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$toValue() {
        b.e().f();
        if (b.f().t(a_4.g)) {
            return null;
        }
        return (boolean) b.f().l(a_4.g);
    }

    /**
     * Uses the same two write paths as the string setters, but non-null booleans go through G on
     * the table or k on the row instead of L or a.
     */
    @Override
    public void realmSet$toValue(Boolean value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            if (value == null) {
                row.g().K(a_4.g, row.getIndex(), true);
            } else {
                row.g().G(a_4.g, row.getIndex(), value, true);
            }
            return;
        }
        b.e().f();
        if (value == null) {
            b.f().C(a_4.g);
        } else {
            b.f().k(a_4.g, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$setValueWasPresent() {
        b.e().f();
        if (b.f().t(a_4.h)) {
            return null;
        }
        return (boolean) b.f().l(a_4.h);
    }

    /**
     * Same pattern as realmSet$toValue, applied to column key h.
     */
    @Override
    public void realmSet$setValueWasPresent(Boolean value) {
        if (b.g()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.f();
            if (value == null) {
                row.g().K(a_4.h, row.getIndex(), true);
            } else {
                row.g().G(a_4.h, row.getIndex(), value, true);
            }
            return;
        }
        b.e().f();
        if (value == null) {
            b.f().C(a_4.h);
        } else {
            b.f().k(a_4.h, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$showForAllTypes() {
        b.e().f();
        if (b.f().t(a_4.i)) {
            return null;
        }
        return (boolean) b.f().l(a_4.i);
    }

    /**
     * Same pattern as realmSet$toValue, applied to column key i.
     */
    @Override
    public void realmSet$showForAllTypes(Boolean value) {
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
            return;
        }
        b.e().f();
        if (value == null) {
            b.f().C(a_4.i);
        } else {
            b.f().k(a_4.i, value);
        }
    }

    /**
     * Reads column key j the same way realmGet$variable reads f.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$prompt() {
        b.e().f();
        return b.f().K(a_4.j);
    }

    @Override
    public void realmSet$prompt(String value) {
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
            return;
        }
        b.e().f();
        if (value == null) {
            b.f().C(a_4.j);
        } else {
            b.f().a(a_4.j, value);
        }
    }

    /**
     * The first call wraps the OsList of column k in a RealmList and stores it in c; later calls
     * skip the lookup and return that stored wrapper.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<ReturnOption> realmGet$returnOptions() {
        b.e().f();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            OsList osList = b.f().p(a_4.k);
            c = new RealmList<ReturnOption>(ReturnOption.class, osList, b.e());
            return c;
        }
    }

    /**
     * In the b.g() path, this returns without writing when b.c() is false or when b.d() contains
     * "returnOptions". If the list's F() is false, the list is rebuilt: null and already managed
     * items are kept, and every other item is replaced by realm.u0(item), so each element has a
     * row before the write below.
     */
    @Override
    public void realmSet$returnOptions(RealmList<ReturnOption> value) {
        if (this.b.g()) {
            if (!b.c()) {
                return;
            }
            if (this.b.d().contains("returnOptions")) {
                return;
            }
            if (value != null && !value.F()) {
                Realm realm = (Realm) b.e();
                RealmList<ReturnOption> original = value;
                value = new RealmList<ReturnOption>();
                for (ReturnOption item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        b.e().f();
        OsList osList = b.f().p(a_4.k);
        // With matching lengths each slot is overwritten in place with K. For example, 3 items
        // against an M() of 3 give K at 0, 1 and 2. With 3 items against an M() of 2, the else
        // branch runs B() and then appends three times with i.
        if (value != null && value.size() == osList.M()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReturnOption linkedObject = value.get(i);
                // Each element passes through b.b before its row index is read, and the cast
                // requires every element to be a RealmObjectProxy.
                b.b(linkedObject);
                osList.K(i, ((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        } else {
            osList.B();
            // A null value stops right after B(), with nothing appended.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReturnOption linkedObject = value.get(i);
                b.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * Same caching scheme as realmGet$returnOptions, with field d and column key l.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<Option> realmGet$options() {
        b.e().f();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            OsList osList = b.f().p(a_4.l);
            d = new RealmList<Option>(Option.class, osList, b.e());
            return d;
        }
    }

    /**
     * Same steps as realmSet$returnOptions, for column key l, Option elements and the name
     * "options".
     */
    @Override
    public void realmSet$options(RealmList<Option> value) {
        if (this.b.g()) {
            if (!b.c()) {
                return;
            }
            if (this.b.d().contains("options")) {
                return;
            }
            if (value != null && !value.F()) {
                Realm realm = (Realm) b.e();
                RealmList<Option> original = value;
                value = new RealmList<Option>();
                for (Option item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        b.e().f();
        OsList osList = b.f().p(a_4.l);
        if (value != null && value.size() == osList.M()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Option linkedObject = value.get(i);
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
                Option linkedObject = value.get(i);
                b.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    // Builds the schema expected for the LogicBranch table
    private static OsObjectSchemaInfo n() {
        // Registers seven property names: five through c with a STRING or BOOLEAN type and three
        // false flags each, and two through b as LIST columns naming ReturnOption and Option. The
        // 7 passed to the Builder matches that count.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LogicBranch", 7, 0);
        builder.c("variable", RealmFieldType.STRING, false, false, false);
        builder.c("toValue", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("setValueWasPresent", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("showForAllTypes", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("prompt", RealmFieldType.STRING, false, false, false);
        builder.b("returnOptions", RealmFieldType.LIST, "ReturnOption");
        builder.b("options", RealmFieldType.LIST, "Option");
        return builder.e();
    }

    /**
     * Every caller gets the same static instance built by n().
     */
    public static OsObjectSchemaInfo o() {
        return e;
    }

    /**
     * Creates a fresh a on each call, so keys are looked up again for the given schema.
     */
    public static a l(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Order matters here. The context is filled with the realm, the row, the LogicBranch column
     * info from realm.P(), false and an empty list before the proxy is constructed, and
     * context.a() runs only after construction.
     */
    private static m1 r(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.i_3.get();
        context.g(realm,
            row,
            realm.P().e(LogicBranch.class),
            false,
            Collections.<String>emptyList());
        m1 obj = new m1();
        context.a();
        return obj;
    }

    /**
     * A proxy already attached to a Realm gets special handling. If that Realm's a_4 differs from
     * the target's, this throws. If the two O() values are equal, the same object is returned and
     * nothing is copied. Otherwise the cache is checked, and only on a miss does g create a new
     * row.
     */
    public static LogicBranch k(Realm realm, a columnInfo, LogicBranch object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.b().e() != null) {
                BaseRealm otherRealm = proxy.b().e();
                if (otherRealm.a_4 != realm.a_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.O().equals(realm.O())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.i_3.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LogicBranch) cachedRealmObject;
        }

        return g(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds the row in three stages: the scalars go into the builder, then z() yields the row,
     * then the lists are filled.
     */
    public static LogicBranch g(Realm realm, a columnInfo, LogicBranch newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LogicBranch) cachedRealmObject;
        }

        Table table = realm.H0(LogicBranch.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        // Add all non-"object reference" fields
        builder.x(columnInfo.f, newObject.realmGet$variable());
        builder.e(columnInfo.g, newObject.realmGet$toValue());
        builder.e(columnInfo.h, newObject.realmGet$setValueWasPresent());
        builder.e(columnInfo.i, newObject.realmGet$showForAllTypes());
        builder.x(columnInfo.j, newObject.realmGet$prompt());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.z();
        m1 realmObjectCopy = r(realm, row);
        // Putting the copy in the cache before the lists are walked means any later lookup of
        // newObject in this same cache map, through k or g, gets this copy instead of a second
        // row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<ReturnOption> returnOptionsList = newObject.realmGet$returnOptions();
        // A null source list leaves the copy's list as created. A non-null one is cleared and
        // refilled in source order, reusing cached copies and sending uncached items through i2.k
        // with the ReturnOption column info.
        if (returnOptionsList != null) {
            RealmList<ReturnOption> returnOptionsRealmList = realmObjectCopy.realmGet$returnOptions();
            returnOptionsRealmList.clear();
            for (int i = 0; i < returnOptionsList.size(); i++) {
                ReturnOption returnOptionsItem = returnOptionsList.get(i);
                ReturnOption cachereturnOptions = (ReturnOption) cache.get(returnOptionsItem);
                if (cachereturnOptions != null) {
                    returnOptionsRealmList.add(cachereturnOptions);
                } else {
                    returnOptionsRealmList.add(i2.k(realm, (i2.a) realm.P().e(ReturnOption.class), returnOptionsItem, update, cache, flags));
                }
            }
        }

        // Same as the returnOptions block, with Option items sent through s1.k.
        RealmList<Option> optionsList = newObject.realmGet$options();
        if (optionsList != null) {
            RealmList<Option> optionsRealmList = realmObjectCopy.realmGet$options();
            optionsRealmList.clear();
            for (int i = 0; i < optionsList.size(); i++) {
                Option optionsItem = optionsList.get(i);
                Option cacheoptions = (Option) cache.get(optionsItem);
                if (cacheoptions != null) {
                    optionsRealmList.add(cacheoptions);
                } else {
                    optionsRealmList.add(s1.k(realm, (s1.a) realm.P().e(Option.class), optionsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts without a proxy. An object already managed by a Realm with the same O() just returns
     * its row index. Otherwise a row is created and its index is cached before any field is read.
     * Only non-null scalars are written, so null fields get no call at all, and list items are
     * appended in order, each taken from the cache or inserted through i2.p or s1.p.
     */
    public static long p(Realm realm, LogicBranch object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().e() != null && ((RealmObjectProxy)object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy)object).b().f().getIndex();
        }
        Table table = realm.H0(LogicBranch.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.P().e(LogicBranch.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$variable = object.realmGet$variable();
        if (realmGet$variable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$variable, false);
        }
        Boolean realmGet$toValue = object.realmGet$toValue();
        if (realmGet$toValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, realmGet$toValue, false);
        }
        Boolean realmGet$setValueWasPresent = object.realmGet$setValueWasPresent();
        if (realmGet$setValueWasPresent != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, realmGet$setValueWasPresent, false);
        }
        Boolean realmGet$showForAllTypes = object.realmGet$showForAllTypes();
        if (realmGet$showForAllTypes != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, realmGet$showForAllTypes, false);
        }
        String realmGet$prompt = object.realmGet$prompt();
        if (realmGet$prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$prompt, false);
        }

        RealmList<ReturnOption> returnOptionsList = object.realmGet$returnOptions();
        if (returnOptionsList != null) {
            OsList returnOptionsOsList = new OsList(table.t(rowIndex), columnInfo.k);
            for (ReturnOption returnOptionsItem : returnOptionsList) {
                Long cacheItemIndexreturnOptions = cache.get(returnOptionsItem);
                if (cacheItemIndexreturnOptions == null) {
                    cacheItemIndexreturnOptions = i2.p(realm, returnOptionsItem, cache);
                }
                returnOptionsOsList.i(cacheItemIndexreturnOptions);
            }
        }

        RealmList<Option> optionsList = object.realmGet$options();
        if (optionsList != null) {
            OsList optionsOsList = new OsList(table.t(rowIndex), columnInfo.l);
            for (Option optionsItem : optionsList) {
                Long cacheItemIndexoptions = cache.get(optionsItem);
                if (cacheItemIndexoptions == null) {
                    cacheItemIndexoptions = s1.p(realm, optionsItem, cache);
                }
                optionsOsList.i(cacheItemIndexoptions);
            }
        }
        return rowIndex;
    }

    /**
     * Same flow as p, except that null scalars are written explicitly through nativeSetNull, and
     * each list is written with the same equal-length rule the list setters use.
     */
    public static long q(Realm realm, LogicBranch object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().e() != null && ((RealmObjectProxy)object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy)object).b().f().getIndex();
        }
        Table table = realm.H0(LogicBranch.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.P().e(LogicBranch.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$variable = object.realmGet$variable();
        if (realmGet$variable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$variable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Boolean realmGet$toValue = object.realmGet$toValue();
        if (realmGet$toValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, realmGet$toValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Boolean realmGet$setValueWasPresent = object.realmGet$setValueWasPresent();
        if (realmGet$setValueWasPresent != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, realmGet$setValueWasPresent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Boolean realmGet$showForAllTypes = object.realmGet$showForAllTypes();
        if (realmGet$showForAllTypes != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, realmGet$showForAllTypes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$prompt = object.realmGet$prompt();
        if (realmGet$prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$prompt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }

        OsList returnOptionsOsList = new OsList(table.t(rowIndex), columnInfo.k);
        RealmList<ReturnOption> returnOptionsList = object.realmGet$returnOptions();
        // For example, a source list of 2 items against an M() of 2 writes slots 0 and 1 with K. A
        // null source list, or a length that differs, goes to B() followed by appends, and for a
        // null list B() is all that runs.
        if (returnOptionsList != null && returnOptionsList.size() == returnOptionsOsList.M()) {
            // For lists of equal lengths, set each element directly
            int objectCount = returnOptionsList.size();
            for (int i = 0; i < objectCount; i++) {
                ReturnOption returnOptionsItem = returnOptionsList.get(i);
                Long cacheItemIndexreturnOptions = cache.get(returnOptionsItem);
                if (cacheItemIndexreturnOptions == null) {
                    cacheItemIndexreturnOptions = i2.q(realm, returnOptionsItem, cache);
                }
                returnOptionsOsList.K(i, cacheItemIndexreturnOptions);
            }
        } else {
            // Otherwise, remove the existing list entries and recreate them
            returnOptionsOsList.B();
            if (returnOptionsList != null) {
                for (ReturnOption returnOptionsItem : returnOptionsList) {
                    Long cacheItemIndexreturnOptions = cache.get(returnOptionsItem);
                    if (cacheItemIndexreturnOptions == null) {
                        cacheItemIndexreturnOptions = i2.q(realm, returnOptionsItem, cache);
                    }
                    returnOptionsOsList.i(cacheItemIndexreturnOptions);
                }
            }
        }

        OsList optionsOsList = new OsList(table.t(rowIndex), columnInfo.l);
        RealmList<Option> optionsList = object.realmGet$options();
        if (optionsList != null && optionsList.size() == optionsOsList.M()) {
            // For lists of equal lengths, set each element directly
            int objectCount = optionsList.size();
            for (int i = 0; i < objectCount; i++) {
                Option optionsItem = optionsList.get(i);
                Long cacheItemIndexoptions = cache.get(optionsItem);
                if (cacheItemIndexoptions == null) {
                    cacheItemIndexoptions = s1.q(realm, optionsItem, cache);
                }
                optionsOsList.K(i, cacheItemIndexoptions);
            }
        } else {
            // Otherwise, remove the existing list entries and recreate them
            optionsOsList.B();
            if (optionsList != null) {
                for (Option optionsItem : optionsList) {
                    Long cacheItemIndexoptions = cache.get(optionsItem);
                    if (cacheItemIndexoptions == null) {
                        cacheItemIndexoptions = s1.q(realm, optionsItem, cache);
                    }
                    optionsOsList.i(cacheItemIndexoptions);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Makes a copy that is not attached to the Realm. Input at a depth above maxDepth, or null
     * input, gives null. The cache maps each source object to its copy and the depth where that
     * copy was made.
     */
    public static LogicBranch m(LogicBranch realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LogicBranch unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LogicBranch();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (LogicBranch)cachedObject.b;
            }
            unmanagedObject = (LogicBranch) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Deep copy of variable
        unmanagedObject.realmSet$variable(realmObject.realmGet$variable());
        // Deep copy of toValue
        unmanagedObject.realmSet$toValue(realmObject.realmGet$toValue());
        // Deep copy of setValueWasPresent
        unmanagedObject.realmSet$setValueWasPresent(realmObject.realmGet$setValueWasPresent());
        // Deep copy of showForAllTypes
        unmanagedObject.realmSet$showForAllTypes(realmObject.realmGet$showForAllTypes());
        // Deep copy of prompt
        unmanagedObject.realmSet$prompt(realmObject.realmGet$prompt());
        // Deep copy of returnOptions
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$returnOptions(null);
        } else {
            RealmList<ReturnOption> managedreturnOptionsList = realmObject.realmGet$returnOptions();
            RealmList<ReturnOption> unmanagedreturnOptionsList = new RealmList<ReturnOption>();
            // The new list is attached to the copy before it is filled, and each item is copied
            // one level deeper through i2.m with the same cache.
            unmanagedObject.realmSet$returnOptions(unmanagedreturnOptionsList);
            int nextDepth = currentDepth + 1;
            int size = managedreturnOptionsList.size();
            for (int i = 0; i < size; i++) {
                ReturnOption item = i2.m(managedreturnOptionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedreturnOptionsList.add(item);
            }
        }

        // Deep copy of options
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$options(null);
        } else {
            RealmList<Option> managedoptionsList = realmObject.realmGet$options();
            RealmList<Option> unmanagedoptionsList = new RealmList<Option>();
            unmanagedObject.realmSet$options(unmanagedoptionsList);
            // Option items are copied one level deeper through s1.m, sharing the cache with the
            // ReturnOption copies above.
            int nextDepth = currentDepth + 1;
            int size = managedoptionsList.size();
            for (int i = 0; i < size; i++) {
                Option item = s1.m(managedoptionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedoptionsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Prints "Invalid object" when RealmObject.isValid fails. Otherwise each scalar is printed,
     * with null shown as "null", and each list only as its size, as in
     * {returnOptions:RealmList<ReturnOption>[2]}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LogicBranch = proxy[");
        stringBuilder.append("{variable:");
        stringBuilder.append(realmGet$variable() != null ? realmGet$variable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toValue:");
        stringBuilder.append(realmGet$toValue() != null ? realmGet$toValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setValueWasPresent:");
        stringBuilder.append(realmGet$setValueWasPresent() != null ? realmGet$setValueWasPresent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showForAllTypes:");
        stringBuilder.append(realmGet$showForAllTypes() != null ? realmGet$showForAllTypes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prompt:");
        stringBuilder.append(realmGet$prompt() != null ? realmGet$prompt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{returnOptions:");
        stringBuilder.append("RealmList<ReturnOption>[").append(realmGet$returnOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{options:");
        stringBuilder.append("RealmList<Option>[").append(realmGet$options().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set in a(), which is null before a() has run.
     */
    @Override
    public ProxyState<?> b() {
        return b;
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies hash alike. The 64-bit
     * row index is folded by xoring its two halves: index 5 gives 5, while index 4294967297 gives
     * 1 ^ 1 in the low half, so its int value is 0.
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
     * getClass must match exactly, so a plain LogicBranch is never equal to a proxy. The Realm O()
     * values and the table names from g().q() are compared with null treated as a value, and the
     * row indexes must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        m1 aLogicBranch = (m1)o;

        String path = b.e().O();
        String otherPath = aLogicBranch.b.e().O();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.f().g().q();
        String otherTableName = aLogicBranch.b.f().g().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.f().getIndex() != aLogicBranch.b.f().getIndex()) return false;

        return true;
    }
}
