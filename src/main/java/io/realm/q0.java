/*
 * Maps the Conditional model onto a Realm table of eight columns, two of which link to FormControl
 * and FormOption rows. A bound proxy reads and writes each field through the Row held by its
 * ProxyState, using the column indexes kept in the nested class a. Static methods insert, update,
 * copy and detach whole objects. They pass linked objects to y0 and a1 together with the same
 * cache map, so an object reached more than once is handled once. Proxies get their realm, row and
 * column info from the context in BaseRealm.i_3: creators fill it with g(...) before constructing
 * a q0, and a() reads it back when the proxy binds.
 */
package io.realm;

import com.telvedex.sdk.model.Conditional;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class q0 extends Conditional
    implements io.realm.internal.RealmObjectProxy, r0 {
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column index of each Conditional field, resolved by property name against the
     * "Conditional" object schema when constructed. The 8 passed to super matches the eight fields
     * looked up below.
     */
    static final class a extends io.realm.internal.ColumnInfo {
        long maxColumnIndexValue;
        long idIndex;
        long passesIndex;
        long operatorIndex;
        long sourceModuleIndex;
        long sourceFieldIndex;
        long valueIndex;
        long sourceControlIndex;
        long sourceOptionIndex;

        a(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Conditional");
            this.idIndex = this.b("id", "id", objectSchemaInfo);
            this.passesIndex = this.b("passes", "passes", objectSchemaInfo);
            this.operatorIndex = this.b("operator", "operator", objectSchemaInfo);
            this.sourceModuleIndex = this.b("sourceModule", "sourceModule", objectSchemaInfo);
            this.sourceFieldIndex = this.b("sourceField", "sourceField", objectSchemaInfo);
            this.valueIndex = this.b("value", "value", objectSchemaInfo);
            this.sourceControlIndex = this.b("sourceControl", "sourceControl", objectSchemaInfo);
            this.sourceOptionIndex = this.b("sourceOption", "sourceOption", objectSchemaInfo);
            // Used as the capacity of every OsObjectBuilder that copy and update create for this
            // table.
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        /**
         * Overwrites every index in dst with the one in src, including maxColumnIndexValue. Both
         * casts require the arguments to be instances of a; any other ColumnInfo subclass fails
         * with ClassCastException.
         */
        @Override
        protected final void c(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final a src = (a)rawSrc;
            final a dst = (a)rawDst;
            dst.idIndex = src.idIndex;
            dst.passesIndex = src.passesIndex;
            dst.operatorIndex = src.operatorIndex;
            dst.sourceModuleIndex = src.sourceModuleIndex;
            dst.sourceFieldIndex = src.sourceFieldIndex;
            dst.valueIndex = src.valueIndex;
            dst.sourceControlIndex = src.sourceControlIndex;
            dst.sourceOptionIndex = src.sourceOptionIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Null until a() runs; every accessor reads its column index from here.
     */
    private a columnInfo;
    private ProxyState<com.telvedex.sdk.model.Conditional> proxyState;

    q0() {
        this.proxyState.k();
    }

    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.i_3.get();
        this.columnInfo = (a)context.c();
        (this.proxyState = new ProxyState<com.telvedex.sdk.model.Conditional>(this)).m(context.e());
        this.proxyState.n(context.f());
        this.proxyState.j(context.b());
        this.proxyState.l(context.d());
    }

    @Override
    public ProxyState<?> b() {
        return this.proxyState;
    }

    @Override
    public String realmGet$id() {
        this.proxyState.e().f();
        return this.proxyState.f().K(this.columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (!this.proxyState.g()) {
            this.proxyState.e().f();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public boolean realmGet$passes() {
        this.proxyState.e().f();
        return this.proxyState.f().l(this.columnInfo.passesIndex);
    }

    @Override
    public void realmSet$passes(boolean value) {
        if (!this.proxyState.g()) {
            this.proxyState.e().f();
            this.proxyState.f().k(this.columnInfo.passesIndex, value);
        }
        else if (this.proxyState.c()) {
            final io.realm.internal.Row row$ = this.proxyState.f();
            row$.g().G(this.columnInfo.passesIndex, row$.getIndex(), value, true);
        }
    }

    @Override
    public String realmGet$operator() {
        this.proxyState.e().f();
        return this.proxyState.f().K(this.columnInfo.operatorIndex);
    }

    @Override
    public void realmSet$operator(String value) {
        if (!this.proxyState.g()) {
            this.proxyState.e().f();
            if (value == null) {
                this.proxyState.f().C(this.columnInfo.operatorIndex);
                return;
            }
            this.proxyState.f().a(this.columnInfo.operatorIndex, value);
        }
        else if (this.proxyState.c()) {
            final io.realm.internal.Row row$ = this.proxyState.f();
            if (value == null) {
                row$.g().K(this.columnInfo.operatorIndex, row$.getIndex(), true);
                return;
            }
            row$.g().L(this.columnInfo.operatorIndex, row$.getIndex(), value, true);
        }
    }

    @Override
    public String realmGet$sourceModule() {
        this.proxyState.e().f();
        return this.proxyState.f().K(this.columnInfo.sourceModuleIndex);
    }

    @Override
    public void realmSet$sourceModule(String value) {
        if (!this.proxyState.g()) {
            this.proxyState.e().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sourceModule' to null.");
            }
            this.proxyState.f().a(this.columnInfo.sourceModuleIndex, value);
        }
        else if (this.proxyState.c()) {
            final io.realm.internal.Row row$ = this.proxyState.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sourceModule' to null.");
            }
            row$.g().L(this.columnInfo.sourceModuleIndex, row$.getIndex(), value, true);
        }
    }

    @Override
    public String realmGet$sourceField() {
        this.proxyState.e().f();
        return this.proxyState.f().K(this.columnInfo.sourceFieldIndex);
    }

    @Override
    public void realmSet$sourceField(String value) {
        if (!this.proxyState.g()) {
            this.proxyState.e().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sourceField' to null.");
            }
            this.proxyState.f().a(this.columnInfo.sourceFieldIndex, value);
        }
        else if (this.proxyState.c()) {
            final io.realm.internal.Row row$ = this.proxyState.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sourceField' to null.");
            }
            row$.g().L(this.columnInfo.sourceFieldIndex, row$.getIndex(), value, true);
        }
    }

    @Override
    public String realmGet$value() {
        this.proxyState.e().f();
        return this.proxyState.f().K(this.columnInfo.valueIndex);
    }

    @Override
    public void realmSet$value(String value) {
        if (!this.proxyState.g()) {
            this.proxyState.e().f();
            if (value == null) {
                this.proxyState.f().C(this.columnInfo.valueIndex);
                return;
            }
            this.proxyState.f().a(this.columnInfo.valueIndex, value);
        }
        else if (this.proxyState.c()) {
            final io.realm.internal.Row row$ = this.proxyState.f();
            if (value == null) {
                row$.g().K(this.columnInfo.valueIndex, row$.getIndex(), true);
                return;
            }
            row$.g().L(this.columnInfo.valueIndex, row$.getIndex(), value, true);
        }
    }

    @Override
    public com.telvedex.sdk.model.FormControl realmGet$sourceControl() {
        this.proxyState.e().f();
        if (this.proxyState.f().z(this.columnInfo.sourceControlIndex)) {
            return null;
        }
        return this.proxyState.e().w(com.telvedex.sdk.model.FormControl.class, this.proxyState.f().I(this.columnInfo.sourceControlIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$sourceControl(com.telvedex.sdk.model.FormControl value) {
        if (!this.proxyState.g()) {
            this.proxyState.e().f();
            if (value == null) {
                this.proxyState.f().w(this.columnInfo.sourceControlIndex);
                return;
            }
            this.proxyState.b(value);
            this.proxyState.f().n(this.columnInfo.sourceControlIndex, ((io.realm.internal.RealmObjectProxy)value).b().f().getIndex());
        }
        else if (this.proxyState.c() && !this.proxyState.d().contains("sourceControl")) {
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm)this.proxyState.e()).u0(value);
            }
            final io.realm.internal.Row row$ = this.proxyState.f();
            if (value == null) {
                row$.w(this.columnInfo.sourceControlIndex);
                return;
            }
            this.proxyState.b(value);
            row$.g().I(this.columnInfo.sourceControlIndex, row$.getIndex(), ((io.realm.internal.RealmObjectProxy)value).b().f().getIndex(), true);
        }
    }

    @Override
    public com.telvedex.sdk.model.FormOption realmGet$sourceOption() {
        this.proxyState.e().f();
        if (this.proxyState.f().z(this.columnInfo.sourceOptionIndex)) {
            return null;
        }
        return this.proxyState.e().w(com.telvedex.sdk.model.FormOption.class, this.proxyState.f().I(this.columnInfo.sourceOptionIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$sourceOption(com.telvedex.sdk.model.FormOption value) {
        if (!this.proxyState.g()) {
            this.proxyState.e().f();
            if (value == null) {
                this.proxyState.f().w(this.columnInfo.sourceOptionIndex);
                return;
            }
            this.proxyState.b(value);
            this.proxyState.f().n(this.columnInfo.sourceOptionIndex, ((io.realm.internal.RealmObjectProxy)value).b().f().getIndex());
        }
        else if (this.proxyState.c() && !this.proxyState.d().contains("sourceOption")) {
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm)this.proxyState.e()).u0(value);
            }
            final io.realm.internal.Row row$ = this.proxyState.f();
            if (value == null) {
                row$.w(this.columnInfo.sourceOptionIndex);
                return;
            }
            this.proxyState.b(value);
            row$.g().I(this.columnInfo.sourceOptionIndex, row$.getIndex(), ((io.realm.internal.RealmObjectProxy)value).b().f().getIndex(), true);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The trailing flag is true for id, passes, sourceModule and sourceField and false for
        // operator and value. This matches the setters: operator and value accept null,
        // sourceModule and sourceField reject it. id is the only field with the first two flags
        // set, and the methods below treat it as the primary key.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Conditional", 8, 0);
        builder.c("id", RealmFieldType.STRING, true, true, true);
        builder.c("passes", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("operator", RealmFieldType.STRING, false, false, false);
        builder.c("sourceModule", RealmFieldType.STRING, false, false, true);
        builder.c("sourceField", RealmFieldType.STRING, false, false, true);
        builder.c("value", RealmFieldType.STRING, false, false, false);
        // Links name their target classes by string, so "FormControl" and "FormOption" must match
        // those classes' schema names.
        builder.b("sourceControl", RealmFieldType.OBJECT, "FormControl");
        builder.b("sourceOption", RealmFieldType.OBJECT, "FormOption");
        return builder.e();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return q0.schemaInfo;
    }

    public static a createColumnInfo(final OsSchemaInfo schemaInfo) {
        // Each call builds a new index set from the given schema; nothing is cached here.
        return new a(schemaInfo);
    }

    public static long insert(final Realm realm, final com.telvedex.sdk.model.Conditional object, final Map<RealmModel, Long> cache) {
        // An object already bound to a realm with the same O() value is not written again; its
        // current row index is returned as-is.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy)object).b().e() != null && ((io.realm.internal.RealmObjectProxy)object).b().e().O().equals(realm.O())) {
            return ((io.realm.internal.RealmObjectProxy)object).b().f().getIndex();
        }
        final Table table = realm.H0(com.telvedex.sdk.model.Conditional.class);
        final long tableNativePtr = table.getNativePtr();
        final a columnInfo = (a)realm.P().e(com.telvedex.sdk.model.Conditional.class);
        final long pkColumnIndex = columnInfo.idIndex;
        final String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        // A null id skips the lookup and goes straight to createRowWithPrimaryKey with null.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a key that is not found creates a row. A key that exists is passed to Table.N,
        // whereas insertOrUpdate reuses the found row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        else {
            Table.N(primaryKeyValue);
        }
        // Recorded before links are followed, so the same map handed on to y0.insert and a1.insert
        // already holds this object's row while they run.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.passesIndex, rowIndex, object.realmGet$passes(), false);
        final String realmGet$operator = object.realmGet$operator();
        // Null strings are skipped rather than written, so the new row keeps whatever the column
        // starts with.
        if (realmGet$operator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operatorIndex, rowIndex, realmGet$operator, false);
        }
        final String realmGet$sourceModule = object.realmGet$sourceModule();
        if (realmGet$sourceModule != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceModuleIndex, rowIndex, realmGet$sourceModule, false);
        }
        final String realmGet$sourceField = object.realmGet$sourceField();
        if (realmGet$sourceField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceFieldIndex, rowIndex, realmGet$sourceField, false);
        }
        final String realmGet$value = object.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        }
        final com.telvedex.sdk.model.FormControl realmGet$sourceControl = object.realmGet$sourceControl();
        if (realmGet$sourceControl != null) {
            // The cache decides the link target. With two Conditionals sharing one FormControl
            // inserted under one map, the first call inserts it and stores its row, and the second
            // reuses that row index, so both link to the same row.
            Long aLong = cache.get(realmGet$sourceControl);
            if (aLong == null) {
                aLong = y0.insert(realm, realmGet$sourceControl, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sourceControlIndex, rowIndex, aLong, false);
        }
        final com.telvedex.sdk.model.FormOption realmGet$sourceOption = object.realmGet$sourceOption();
        if (realmGet$sourceOption != null) {
            Long aLong2 = cache.get(realmGet$sourceOption);
            if (aLong2 == null) {
                aLong2 = a1.insert(realm, realmGet$sourceOption, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sourceOptionIndex, rowIndex, aLong2, false);
        }
        return rowIndex;
    }

    public static long insertOrUpdate(final Realm realm, final com.telvedex.sdk.model.Conditional object, final Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy)object).b().e() != null && ((io.realm.internal.RealmObjectProxy)object).b().e().O().equals(realm.O())) {
            return ((io.realm.internal.RealmObjectProxy)object).b().f().getIndex();
        }
        final Table table = realm.H0(com.telvedex.sdk.model.Conditional.class);
        final long tableNativePtr = table.getNativePtr();
        final a columnInfo = (a)realm.P().e(com.telvedex.sdk.model.Conditional.class);
        final long pkColumnIndex = columnInfo.idIndex;
        final String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        // Same lookup as insert, except that an existing row with this id is reused and
        // overwritten.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.passesIndex, rowIndex, object.realmGet$passes(), false);
        final String realmGet$operator = object.realmGet$operator();
        if (realmGet$operator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operatorIndex, rowIndex, realmGet$operator, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.operatorIndex, rowIndex, false);
        }
        final String realmGet$sourceModule = object.realmGet$sourceModule();
        if (realmGet$sourceModule != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceModuleIndex, rowIndex, realmGet$sourceModule, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceModuleIndex, rowIndex, false);
        }
        final String realmGet$sourceField = object.realmGet$sourceField();
        if (realmGet$sourceField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceFieldIndex, rowIndex, realmGet$sourceField, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceFieldIndex, rowIndex, false);
        }
        final String realmGet$value = object.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
        }
        final com.telvedex.sdk.model.FormControl realmGet$sourceControl = object.realmGet$sourceControl();
        if (realmGet$sourceControl != null) {
            Long aLong = cache.get(realmGet$sourceControl);
            if (aLong == null) {
                aLong = y0.insertOrUpdate(realm, realmGet$sourceControl, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sourceControlIndex, rowIndex, aLong, false);
        }
        else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sourceControlIndex, rowIndex);
        }
        final com.telvedex.sdk.model.FormOption realmGet$sourceOption = object.realmGet$sourceOption();
        if (realmGet$sourceOption != null) {
            Long aLong2 = cache.get(realmGet$sourceOption);
            if (aLong2 == null) {
                aLong2 = a1.insertOrUpdate(realm, realmGet$sourceOption, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sourceOptionIndex, rowIndex, aLong2, false);
        }
        else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sourceOptionIndex, rowIndex);
        }
        return rowIndex;
    }

    public static com.telvedex.sdk.model.Conditional createDetachedCopy(final com.telvedex.sdk.model.Conditional realmObject, final int currentDepth, final int maxDepth, final Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth, so links beyond the depth limit come back empty. The cache
        // maps each managed object to its unmanaged copy, and the entry's a is compared with, and
        // lowered to, currentDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.telvedex.sdk.model.Conditional unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.telvedex.sdk.model.Conditional();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        else {
            // Example with maxDepth 1: an object first reached at depth 1 is copied with null
            // links, since its links would sit at depth 2. If it is reached again at depth 0, a is
            // 1, which is greater than 0, so the same copy is refilled and its links are copied at
            // depth 1. A visit at an equal or greater depth returns the copy unchanged.
            if (currentDepth >= cachedObject.a) {
                return (com.telvedex.sdk.model.Conditional)cachedObject.b;
            }
            unmanagedObject = (com.telvedex.sdk.model.Conditional)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // All fields are overwritten, so a refilled copy ends up with the values seen from the
        // shallower depth.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$passes(realmObject.realmGet$passes());
        unmanagedObject.realmSet$operator(realmObject.realmGet$operator());
        unmanagedObject.realmSet$sourceModule(realmObject.realmGet$sourceModule());
        unmanagedObject.realmSet$sourceField(realmObject.realmGet$sourceField());
        unmanagedObject.realmSet$value(realmObject.realmGet$value());
        unmanagedObject.realmSet$sourceControl(y0.createDetachedCopy(realmObject.realmGet$sourceControl(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$sourceOption(a1.createDetachedCopy(realmObject.realmGet$sourceOption(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    private static q0 createProxy(final BaseRealm realm, final io.realm.internal.Row row) {
        // The context is filled with this realm, row and Conditional column info before the proxy
        // is constructed, and a() is called on it afterwards.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        objectContext.g(realm, row, realm.P().e(com.telvedex.sdk.model.Conditional.class), false, Collections.<String>emptyList());
        final q0 obj = new q0();
        objectContext.a();
        return obj;
    }

    public static com.telvedex.sdk.model.Conditional copyOrUpdate(final Realm realm, final a columnInfo, final com.telvedex.sdk.model.Conditional object, final boolean update, final Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, final Set<ImportFlag> flags) {
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            final io.realm.internal.RealmObjectProxy rowProxy = (io.realm.internal.RealmObjectProxy)object;
            if (rowProxy.b().e() != null) {
                final BaseRealm otherRealm = rowProxy.b().e();
                // Objects whose realm has a different a_4 value are rejected with
                // IllegalArgumentException before any cache lookup or write.
                if (otherRealm.a_4 != realm.a_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already in a realm with the same O() value, so the object itself is returned and
                // no copy is made.
                if (otherRealm.O().equals(realm.O())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        final io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.Conditional)cachedRealmObject;
        }
        com.telvedex.sdk.model.Conditional realmObject = null;
        boolean canUpdate = update;
        // An update needs an existing row with the same id. If table.h finds none, the method
        // falls back to copy. copy still receives the caller's update flag, so linked objects can
        // be updated even though this one is new.
        if (canUpdate) {
            final Table table = realm.H0(com.telvedex.sdk.model.Conditional.class);
            final long pkColumnIndex = columnInfo.idIndex;
            final String value = object.realmGet$id();
            final long rowIndex = table.h(pkColumnIndex, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            }
            else {
                try {
                    // The try/finally makes sure a() is called on the context even if binding
                    // throws. The proxy is cached before update runs, so linked objects that lead
                    // back to this one resolve to it.
                    objectContext.g((BaseRealm)realm, table.t(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new q0();
                    cache.put(object, (io.realm.internal.RealmObjectProxy)realmObject);
                }
                finally {
                    objectContext.a();
                }
            }
        }
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.telvedex.sdk.model.Conditional copy(final Realm realm, final a columnInfo, final com.telvedex.sdk.model.Conditional newObject, final boolean update, final Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, final Set<ImportFlag> flags) {
        // A cache hit returns the proxy made earlier in the same copy run, so an object reachable
        // by several paths gets one row.
        final io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.Conditional)cachedRealmObject;
        }
        final Table table = realm.H0(com.telvedex.sdk.model.Conditional.class);
        // Scalar fields go into the builder first. Links are set afterwards through the new
        // proxy's setters, because a link needs the target's row, which may not exist yet.
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.x(columnInfo.idIndex, newObject.realmGet$id());
        builder.e(columnInfo.passesIndex, newObject.realmGet$passes());
        builder.x(columnInfo.operatorIndex, newObject.realmGet$operator());
        builder.x(columnInfo.sourceModuleIndex, newObject.realmGet$sourceModule());
        builder.x(columnInfo.sourceFieldIndex, newObject.realmGet$sourceField());
        builder.x(columnInfo.valueIndex, newObject.realmGet$value());
        final q0 realmObject = createProxy((BaseRealm)realm, builder.z());
        // Cached before links are followed. If a linked object's own links lead back to newObject,
        // the lookup finds this proxy instead of creating a second row.
        cache.put(newObject, realmObject);
        final com.telvedex.sdk.model.FormControl sourceControlObj = newObject.realmGet$sourceControl();
        if (sourceControlObj == null) {
            realmObject.realmSet$sourceControl((com.telvedex.sdk.model.FormControl)null);
        }
        else {
            final com.telvedex.sdk.model.FormControl cachedsourceControl = (com.telvedex.sdk.model.FormControl)cache.get(sourceControlObj);
            if (cachedsourceControl != null) {
                realmObject.realmSet$sourceControl(cachedsourceControl);
            }
            else {
                // Uncached targets are copied or updated with the same update flag and cache. The
                // returned proxy is then stored through realmSet$sourceControl.
                realmObject.realmSet$sourceControl(y0.copyOrUpdate(realm, (y0.a)realm.P().e(com.telvedex.sdk.model.FormControl.class), sourceControlObj, update, cache, flags));
            }
        }
        final com.telvedex.sdk.model.FormOption sourceOptionObj = newObject.realmGet$sourceOption();
        if (sourceOptionObj == null) {
            realmObject.realmSet$sourceOption((com.telvedex.sdk.model.FormOption)null);
        }
        else {
            final com.telvedex.sdk.model.FormOption cachedsourceOption = (com.telvedex.sdk.model.FormOption)cache.get(sourceOptionObj);
            if (cachedsourceOption != null) {
                realmObject.realmSet$sourceOption(cachedsourceOption);
            }
            else {
                realmObject.realmSet$sourceOption(a1.copyOrUpdate(realm, (a1.a)realm.P().e(com.telvedex.sdk.model.FormOption.class), sourceOptionObj, update, cache, flags));
            }
        }
        return realmObject;
    }

    static com.telvedex.sdk.model.Conditional update(final Realm realm, final a columnInfo, final com.telvedex.sdk.model.Conditional realmObject, final com.telvedex.sdk.model.Conditional newObject, final Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, final Set<ImportFlag> flags) {
        // Writes every field of newObject, including nulls and cleared links, into the existing
        // row behind realmObject. Unlike copy, links go through the builder instead of the proxy's
        // setters.
        final Table table = realm.H0(com.telvedex.sdk.model.Conditional.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.x(columnInfo.idIndex, newObject.realmGet$id());
        builder.e(columnInfo.passesIndex, newObject.realmGet$passes());
        builder.x(columnInfo.operatorIndex, newObject.realmGet$operator());
        builder.x(columnInfo.sourceModuleIndex, newObject.realmGet$sourceModule());
        builder.x(columnInfo.sourceFieldIndex, newObject.realmGet$sourceField());
        builder.x(columnInfo.valueIndex, newObject.realmGet$value());
        final com.telvedex.sdk.model.FormControl sourceControlObj = newObject.realmGet$sourceControl();
        if (sourceControlObj == null) {
            builder.t(columnInfo.sourceControlIndex);
        }
        else {
            final com.telvedex.sdk.model.FormControl cachedsourceControl = (com.telvedex.sdk.model.FormControl)cache.get(sourceControlObj);
            if (cachedsourceControl != null) {
                builder.u(columnInfo.sourceControlIndex, cachedsourceControl);
            }
            else {
                // Nested objects are always passed true here, whatever the outer call's update
                // flag was, because this path only runs when an update was asked for.
                builder.u(columnInfo.sourceControlIndex, y0.copyOrUpdate(realm, (y0.a)realm.P().e(com.telvedex.sdk.model.FormControl.class), sourceControlObj, true, cache, flags));
            }
        }
        final com.telvedex.sdk.model.FormOption sourceOptionObj = newObject.realmGet$sourceOption();
        if (sourceOptionObj == null) {
            builder.t(columnInfo.sourceOptionIndex);
        }
        else {
            final com.telvedex.sdk.model.FormOption cachedsourceOption = (com.telvedex.sdk.model.FormOption)cache.get(sourceOptionObj);
            if (cachedsourceOption != null) {
                builder.u(columnInfo.sourceOptionIndex, cachedsourceOption);
            }
            else {
                builder.u(columnInfo.sourceOptionIndex, a1.copyOrUpdate(realm, (a1.a)realm.P().e(com.telvedex.sdk.model.FormOption.class), sourceOptionObj, true, cache, flags));
            }
        }
        // No field is written to the row until O() runs on the builder. The returned object is the
        // proxy given as realmObject, not a new one.
        builder.O();
        return realmObject;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || q0.class != o.getClass()) {
            return false;
        }
        final q0 aConditional = (q0)o;
        final String path = this.proxyState.e().O();
        final String otherPath = aConditional.proxyState.e().O();
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        }
        else if (otherPath != null) {
            return false;
        }
        final String tableName = this.proxyState.f().g().q();
        final String otherTableName = aConditional.proxyState.f().g().q();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        }
        else if (otherTableName != null) {
            return false;
        }
        return this.proxyState.f().getIndex() == aConditional.proxyState.f().getIndex();
    }

    @Override
    public int hashCode() {
        // Combines the same three values that equals compares, so equal proxies get equal hashes.
        // The row index is folded to an int by XORing its high and low halves: index 4294967297
        // gives 0. With both strings null and index 5, the result is 31 * (31 * (31 * 17)) + 5 =
        // 506452.
        final String realmName = this.proxyState.e().O();
        final String tableName = this.proxyState.f().g().q();
        final long index = this.proxyState.f().getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int)(index ^ index >>> 32);
        return result;
    }

    @Override
    public String toString() {
        // A proxy that fails RealmObject.isValid prints "Invalid object" without touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("Conditional = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(this.realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passes:");
        stringBuilder.append(this.realmGet$passes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operator:");
        stringBuilder.append((this.realmGet$operator() != null) ? this.realmGet$operator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceModule:");
        stringBuilder.append(this.realmGet$sourceModule());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceField:");
        stringBuilder.append(this.realmGet$sourceField());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append((this.realmGet$value() != null) ? this.realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceControl:");
        // Links print only their target type name or "null". Linked objects are never expanded, so
        // a cycle of links cannot recurse here.
        stringBuilder.append((this.realmGet$sourceControl() != null) ? "FormControl" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceOption:");
        stringBuilder.append((this.realmGet$sourceOption() != null) ? "FormOption" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
