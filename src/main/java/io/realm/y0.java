/*
 * Backs a FormControl with a row in the FormControl table. Every realmGet$ and realmSet$ accessor
 * reads or writes a column through the Row that proxyState.f() returns, using column keys cached
 * once in the nested class a. Instances come from newProxyInstance, which fills the shared context
 * in BaseRealm.i_3 before construction so that a() can attach the realm, row and column info;
 * proxyState must already be non-null when the constructor body runs. The static methods move
 * whole graphs: k and g copy an object in through OsObjectBuilder, p and q write new rows directly
 * through Table's native setters, and m builds a detached FormControl graph down to a depth limit.
 * Each of these takes a cache map keyed by source object, so an object reached twice, or through a
 * cycle, maps to one row or one copy.
 */
package io.realm;

import com.telvedex.sdk.model.Comment;
import com.telvedex.sdk.model.ConditionalLink;
import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;

import io.realm.ColumnInfo;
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

public class y0 extends FormControl
        implements RealmObjectProxy, FormControlRealmProxyInterface {

    /**
     * Holds one long column key per persisted FormControl property, looked up by name once per
     * schema so that accessors pass a key instead of a name. The constructor fills every key from
     * the schema, and c copies all of them, e included, from one instance to another.
     */
    static final class a extends ColumnInfo {

        /**
         * Keys f through z and then A through F follow the property order of
         * createExpectedObjectSchema: f is type, k is commentLogValues, l is options, p is
         * keyboardType, u is id and F is conditionalLink. e is declared last and is not a column;
         * it is filled from objectSchemaInfo.c() and later handed to OsObjectBuilder in g.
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
        long t;
        long u;
        long v;
        long w;
        long x;
        long y;
        long z;
        long A;
        long B;
        long C;
        long D;
        long E;
        long F;
        long e;

        a(OsSchemaInfo schemaInfo) {
            // The count of 27 matches the 27 b lookups that follow; the ownerForms backlink is not
            // counted and no field stores a key for it.
            super(27);
            // The object schema is fetched under the name "FormControl", the same name
            // createExpectedObjectSchema gives its builder, so the two strings must stay in step.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FormControl");
            // Each b call gets the same property name for both string arguments and returns the
            // key that the getters, setters, g, p and q later pass to the Row, Table and
            // OsObjectBuilder calls.
            this.f = b("type", "type", objectSchemaInfo);
            this.g = b("label", "label", objectSchemaInfo);
            this.h = b("defaultValue", "defaultValue", objectSchemaInfo);
            this.i = b("dataField", "dataField", objectSchemaInfo);
            this.j = b("selectedValue", "selectedValue", objectSchemaInfo);
            this.k = b("commentLogValues", "commentLogValues", objectSchemaInfo);
            this.l = b("options", "options", objectSchemaInfo);
            this.m = b("isRequired", "isRequired", objectSchemaInfo);
            this.n = b("numberOfLines", "numberOfLines", objectSchemaInfo);
            this.o = b("prompt", "prompt", objectSchemaInfo);
            this.p = b("keyboardType", "keyboardType", objectSchemaInfo);
            this.q = b("keyboardAutocapitalizationType", "keyboardAutocapitalizationType", objectSchemaInfo);
            this.r = b("performFacialRecognition", "performFacialRecognition", objectSchemaInfo);
            this.s = b("performOfacCheck", "performOfacCheck", objectSchemaInfo);
            this.t = b("readonly", "readonly", objectSchemaInfo);
            this.u = b("id", "id", objectSchemaInfo);
            this.v = b("licenseIndex", "licenseIndex", objectSchemaInfo);
            this.w = b("onlySendIfValue", "onlySendIfValue", objectSchemaInfo);
            this.x = b("isPrePostControl", "isPrePostControl", objectSchemaInfo);
            this.y = b("preLabel", "preLabel", objectSchemaInfo);
            this.z = b("postLabel", "postLabel", objectSchemaInfo);
            this.A = b("minValue", "minValue", objectSchemaInfo);
            this.B = b("maxValue", "maxValue", objectSchemaInfo);
            this.C = b("visible", "visible", objectSchemaInfo);
            this.D = b("clear", "clear", objectSchemaInfo);
            this.E = b("passingConditions", "passingConditions", objectSchemaInfo);
            this.F = b("conditionalLink", "conditionalLink", objectSchemaInfo);
            // ownerForms is passed with the Form class and its controls field, the same triple
            // that createExpectedObjectSchema gives builder.a; nothing from this call is stored in
            // a field.
            a(schemaInfo, "ownerForms", "Form", "controls");
            // e is read after every column key is in place; g passes it to OsObjectBuilder
            // together with the table.
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies every key, e included, from columnInfo into columnInfo1. Both casts to a throw
         * ClassCastException if either argument is another ColumnInfo subclass, and a key field
         * added to a without a line here keeps its old value in the target.
         */
        @Override
        protected final void c(ColumnInfo columnInfo, ColumnInfo columnInfo1) {
            a columnInfo2 = (a) columnInfo;
            a columnInfo3 = (a) columnInfo1;
            columnInfo3.f = columnInfo2.f;
            columnInfo3.g = columnInfo2.g;
            columnInfo3.h = columnInfo2.h;
            columnInfo3.i = columnInfo2.i;
            columnInfo3.j = columnInfo2.j;
            columnInfo3.k = columnInfo2.k;
            columnInfo3.l = columnInfo2.l;
            columnInfo3.m = columnInfo2.m;
            columnInfo3.n = columnInfo2.n;
            columnInfo3.o = columnInfo2.o;
            columnInfo3.p = columnInfo2.p;
            columnInfo3.q = columnInfo2.q;
            columnInfo3.r = columnInfo2.r;
            columnInfo3.s = columnInfo2.s;
            columnInfo3.t = columnInfo2.t;
            columnInfo3.u = columnInfo2.u;
            columnInfo3.v = columnInfo2.v;
            columnInfo3.w = columnInfo2.w;
            columnInfo3.x = columnInfo2.x;
            columnInfo3.y = columnInfo2.y;
            columnInfo3.z = columnInfo2.z;
            columnInfo3.A = columnInfo2.A;
            columnInfo3.B = columnInfo2.B;
            columnInfo3.C = columnInfo2.C;
            columnInfo3.D = columnInfo2.D;
            columnInfo3.E = columnInfo2.E;
            columnInfo3.F = columnInfo2.F;
            columnInfo3.e = columnInfo2.e;
        }
    }

    /**
     * columnInfo and proxyState are assigned only in a() and are read by every accessor without a
     * null check.
     */
    private a columnInfo;
    private ProxyState<FormControl> proxyState;
    /**
     * The two list caches and ownerFormsResults start null and are filled by the first call of
     * their getters; after that the same instance is returned each time.
     */
    private RealmList<Comment> commentLogValuesList;
    private RealmList<FormOption> optionsList;
    private RealmResults<Form> ownerFormsResults;

    /**
     * proxyState has no initializer and a() is the only method here that assigns it, so a() must
     * already have run on this object by the time this body calls k() on it.
     */
    y0() {
        proxyState.k();
    }

    /**
     * Binds this proxy to the realm, row and column info that newProxyInstance placed in
     * BaseRealm.i_3. The null check makes any later call a no-op, so the proxy keeps the first row
     * it was given even if the context changes afterwards.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        // The values come from the shared context rather than from parameters, so a() only
        // attaches the right row while a caller such as newProxyInstance has filled that context.
        final BaseRealm.e_2 context = BaseRealm.i_3.get();
        // The cast to a fails with ClassCastException if the context carries column info of
        // another model class.
        columnInfo = (a) context.c();
        proxyState = new ProxyState<FormControl>(this);
        proxyState.m(context.e());
        proxyState.n(context.f());
        proxyState.j(context.b());
        proxyState.l(context.d());
    }

    /**
     * Every getter calls proxyState.e().f() on the realm before touching the row. String columns
     * come straight from the row's K call, so no separate null check is made here, unlike the
     * Boolean, Integer and Double getters below.
     */
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.f);
    }

    /**
     * Setters have two paths. When proxyState.g() is true, a false proxyState.c() drops the value
     * without an error; otherwise the write goes to the row's table with the row index and a
     * trailing true flag, and the method returns without the realm check. When g() is false,
     * proxyState.e().f() runs first and the row is written directly.
     */
    public void realmSet$type(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            // Null and non-null take different calls on each path: K against L on the table, and C
            // against a on the row.
            if (value == null) {
                row.g().K(columnInfo.f, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.f, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.f);
        } else {
            proxyState.f().a(columnInfo.f, value);
        }
    }

    /**
     * label lives in column g and is read and written exactly like type.
     */
    @SuppressWarnings("cast")
    public String realmGet$label() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.g);
    }

    public void realmSet$label(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.g, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.g, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.g);
        } else {
            proxyState.f().a(columnInfo.g, value);
        }
    }

    /**
     * defaultValue lives in column h; the getter and setter follow the String pattern of type.
     */
    @SuppressWarnings("cast")
    public String realmGet$defaultValue() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.h);
    }

    public void realmSet$defaultValue(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.h, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.h, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.h);
        } else {
            proxyState.f().a(columnInfo.h, value);
        }
    }

    /**
     * dataField lives in column i, with the same String handling as type.
     */
    @SuppressWarnings("cast")
    public String realmGet$dataField() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.i);
    }

    public void realmSet$dataField(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.i, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.i, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.i);
        } else {
            proxyState.f().a(columnInfo.i, value);
        }
    }

    /**
     * selectedValue lives in column j, with the same String handling as type.
     */
    @SuppressWarnings("cast")
    public String realmGet$selectedValue() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.j);
    }

    public void realmSet$selectedValue(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.j, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.j, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.j);
        } else {
            proxyState.f().a(columnInfo.j, value);
        }
    }

    /**
     * The RealmList is built once over the OsList that p(k) returns and is then cached, so later
     * calls return the same instance; the realm check still runs on every call, including cached
     * ones.
     */
    public RealmList<Comment> realmGet$commentLogValues() {
        proxyState.e().f();
        if (commentLogValuesList != null) {
            return commentLogValuesList;
        } else {
            OsList osList = proxyState.f().p(columnInfo.k);
            commentLogValuesList = new RealmList<Comment>(Comment.class, osList, proxyState.e());
            return commentLogValuesList;
        }
    }

    /**
     * Replaces the contents of the commentLogValues list column with the given items, in order. On
     * the g() path the value may first be rebuilt so that every item is managed; both paths then
     * share the in-place or rebuild step that follows.
     */
    public void realmSet$commentLogValues(RealmList<Comment> value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            // When "commentLogValues" is among the names in proxyState.d(), the list is left
            // untouched and the call returns.
            if (proxyState.d().contains("commentLogValues")) {
                return;
            }
            // Only when value.F() is false is a new RealmList built: null and already managed
            // items are kept as they are, and each other item is replaced by realm.u0(item). The
            // caller's list is not modified, and the new list is used from here on.
            if (value != null && !value.F()) {
                Realm realm = (Realm) proxyState.e();
                RealmList<Comment> original = value;
                value = new RealmList<Comment>();
                for (Comment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        proxyState.e().f();
        OsList osList = proxyState.f().p(columnInfo.k);
        // Equal sizes let each position be overwritten in place with K(i, row index); a 3-item
        // column given 3 new items makes three K calls. Otherwise B() runs and each item is
        // appended with i, so 2 items over 3 take B plus two appends, and a null value stops right
        // after B.
        if (value != null && value.size() == osList.M()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Comment linkedObject = value.get(i);
                // proxyState.b is called on each item before its row index is read through the
                // RealmObjectProxy cast, so by this point each item must be a proxy.
                proxyState.b(linkedObject);
                osList.K(i, ((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        } else {
            osList.B();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Comment linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * options is cached the same way as commentLogValues, over the OsList for column l.
     */
    public RealmList<FormOption> realmGet$options() {
        proxyState.e().f();
        if (optionsList != null) {
            return optionsList;
        } else {
            OsList osList = proxyState.f().p(columnInfo.l);
            optionsList = new RealmList<FormOption>(FormOption.class, osList, proxyState.e());
            return optionsList;
        }
    }

    /**
     * Same flow as realmSet$commentLogValues for column l: the g() path checks c() and d() for
     * "options" and may rebuild the list through realm.u0, then items are written in place when
     * the sizes match or appended after B().
     */
    public void realmSet$options(RealmList<FormOption> value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("options")) {
                return;
            }
            if (value != null && !value.F()) {
                Realm realm = (Realm) proxyState.e();
                RealmList<FormOption> original = value;
                value = new RealmList<FormOption>();
                for (FormOption item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        proxyState.e().f();
        OsList osList = proxyState.f().p(columnInfo.l);
        if (value != null && value.size() == osList.M()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FormOption linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.K(i, ((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        } else {
            osList.B();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FormOption linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * t is checked first and yields null; only otherwise is l read and returned as a Boolean, so
     * callers must handle null as well as true and false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$isRequired() {
        proxyState.e().f();
        if (proxyState.f().t(columnInfo.m)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.f().l(columnInfo.m);
    }

    /**
     * Boolean values go through G on the table path and k on the row path; null takes the same K
     * and C calls as the String setters.
     */
    public void realmSet$isRequired(Boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.m, row.getIndex(), true);
            } else {
                row.g().G(columnInfo.m, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.m);
        } else {
            proxyState.f().k(columnInfo.m, value);
        }
    }

    /**
     * Integer columns check t for null first. Values reach column n as Integers through J, q or
     * nativeSetLong, so they fit in int, but if m returned a wider long such as 4294967297, the
     * (int) cast would keep only the low 32 bits and give 1.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$numberOfLines() {
        proxyState.e().f();
        if (proxyState.f().t(columnInfo.n)) {
            return null;
        }
        return (int) proxyState.f().m(columnInfo.n);
    }

    /**
     * Integer values go through J on the table path and q on the row path; an Integer is unboxed
     * at those calls.
     */
    public void realmSet$numberOfLines(Integer value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.n, row.getIndex(), true);
            } else {
                row.g().J(columnInfo.n, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.n);
        } else {
            proxyState.f().q(columnInfo.n, value);
        }
    }

    /**
     * prompt lives in column o, with the same String handling as type.
     */
    @SuppressWarnings("cast")
    public String realmGet$prompt() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.o);
    }

    public void realmSet$prompt(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.o, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.o, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.o);
        } else {
            proxyState.f().a(columnInfo.o, value);
        }
    }

    /**
     * keyboardType is the only property whose last flag in createExpectedObjectSchema is true, and
     * its accessors use a primitive int with no t check and no null branch; g, p and q all write
     * it without a null test.
     */
    public int realmGet$keyboardType() {
        proxyState.e().f();
        return (int) proxyState.f().m(columnInfo.p);
    }

    /**
     * Without a null case, both paths make a single call: J on the table or q on the row.
     */
    public void realmSet$keyboardType(int value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            row.g().J(columnInfo.p, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        proxyState.f().q(columnInfo.p, value);
    }

    /**
     * keyboardAutocapitalizationType is a String column q and is unrelated to the int keyboardType
     * in column p.
     */
    @SuppressWarnings("cast")
    public String realmGet$keyboardAutocapitalizationType() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.q);
    }

    public void realmSet$keyboardAutocapitalizationType(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.q, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.q, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.q);
        } else {
            proxyState.f().a(columnInfo.q, value);
        }
    }

    /**
     * performFacialRecognition lives in column r and follows the nullable Boolean pattern of
     * isRequired.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$performFacialRecognition() {
        proxyState.e().f();
        if (proxyState.f().t(columnInfo.r)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.f().l(columnInfo.r);
    }

    public void realmSet$performFacialRecognition(Boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.r, row.getIndex(), true);
            } else {
                row.g().G(columnInfo.r, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.r);
        } else {
            proxyState.f().k(columnInfo.r, value);
        }
    }

    /**
     * performOfacCheck lives in column s and follows the nullable Boolean pattern of isRequired.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$performOfacCheck() {
        proxyState.e().f();
        if (proxyState.f().t(columnInfo.s)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.f().l(columnInfo.s);
    }

    public void realmSet$performOfacCheck(Boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.s, row.getIndex(), true);
            } else {
                row.g().G(columnInfo.s, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.s);
        } else {
            proxyState.f().k(columnInfo.s, value);
        }
    }

    /**
     * readonly is stored as a String in column t, not as a Boolean, so any text the caller sets is
     * kept as given.
     */
    @SuppressWarnings("cast")
    public String realmGet$readonly() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.t);
    }

    public void realmSet$readonly(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.t, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.t, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.t);
        } else {
            proxyState.f().a(columnInfo.t, value);
        }
    }

    /**
     * id is an ordinary String column u. Its schema flags are all false, the same as every other
     * String column.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.u);
    }

    public void realmSet$id(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.u, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.u, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.u);
        } else {
            proxyState.f().a(columnInfo.u, value);
        }
    }

    /**
     * licenseIndex lives in column v and follows the nullable Integer pattern of numberOfLines,
     * including the (int) narrowing.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$licenseIndex() {
        proxyState.e().f();
        if (proxyState.f().t(columnInfo.v)) {
            return null;
        }
        return (int) proxyState.f().m(columnInfo.v);
    }

    public void realmSet$licenseIndex(Integer value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.v, row.getIndex(), true);
            } else {
                row.g().J(columnInfo.v, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.v);
        } else {
            proxyState.f().q(columnInfo.v, value);
        }
    }

    /**
     * onlySendIfValue lives in column w, with the same String handling as type.
     */
    @SuppressWarnings("cast")
    public String realmGet$onlySendIfValue() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.w);
    }

    public void realmSet$onlySendIfValue(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.w, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.w, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.w);
        } else {
            proxyState.f().a(columnInfo.w, value);
        }
    }

    /**
     * isPrePostControl lives in column x and follows the nullable Boolean pattern of isRequired.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$isPrePostControl() {
        proxyState.e().f();
        if (proxyState.f().t(columnInfo.x)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.f().l(columnInfo.x);
    }

    public void realmSet$isPrePostControl(Boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.x, row.getIndex(), true);
            } else {
                row.g().G(columnInfo.x, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.x);
        } else {
            proxyState.f().k(columnInfo.x, value);
        }
    }

    /**
     * preLabel lives in column y, with the same String handling as type.
     */
    @SuppressWarnings("cast")
    public String realmGet$preLabel() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.y);
    }

    public void realmSet$preLabel(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.y, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.y, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.y);
        } else {
            proxyState.f().a(columnInfo.y, value);
        }
    }

    /**
     * postLabel lives in column z, with the same String handling as type.
     */
    @SuppressWarnings("cast")
    public String realmGet$postLabel() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.z);
    }

    public void realmSet$postLabel(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.z, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.z, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.z);
        } else {
            proxyState.f().a(columnInfo.z, value);
        }
    }

    /**
     * Double columns check t first and only then read F. minValue and maxValue are stored
     * independently, and nothing in this class relates one to the other.
     */
    @SuppressWarnings("cast")
    public Double realmGet$minValue() {
        proxyState.e().f();
        if (proxyState.f().t(columnInfo.A)) {
            return null;
        }
        return (java.lang.Double) proxyState.f().F(columnInfo.A);
    }

    /**
     * Double values go through H on the table path and P on the row path.
     */
    public void realmSet$minValue(Double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.A, row.getIndex(), true);
            } else {
                row.g().H(columnInfo.A, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.A);
        } else {
            proxyState.f().P(columnInfo.A, value);
        }
    }

    /**
     * maxValue lives in column B and is handled like minValue in column A.
     */
    @SuppressWarnings("cast")
    public Double realmGet$maxValue() {
        proxyState.e().f();
        if (proxyState.f().t(columnInfo.B)) {
            return null;
        }
        return (java.lang.Double) proxyState.f().F(columnInfo.B);
    }

    public void realmSet$maxValue(Double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.B, row.getIndex(), true);
            } else {
                row.g().H(columnInfo.B, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.B);
        } else {
            proxyState.f().P(columnInfo.B, value);
        }
    }

    /**
     * visible lives in column C and follows the nullable Boolean pattern of isRequired.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$visible() {
        proxyState.e().f();
        if (proxyState.f().t(columnInfo.C)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.f().l(columnInfo.C);
    }

    public void realmSet$visible(Boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.C, row.getIndex(), true);
            } else {
                row.g().G(columnInfo.C, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.C);
        } else {
            proxyState.f().k(columnInfo.C, value);
        }
    }

    /**
     * clear is a String column D, read and written like type.
     */
    @SuppressWarnings("cast")
    public String realmGet$clear() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.D);
    }

    public void realmSet$clear(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.D, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.D, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.D);
        } else {
            proxyState.f().a(columnInfo.D, value);
        }
    }

    /**
     * passingConditions lives in column E and follows the nullable Boolean pattern of isRequired.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$passingConditions() {
        proxyState.e().f();
        if (proxyState.f().t(columnInfo.E)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.f().l(columnInfo.E);
    }

    public void realmSet$passingConditions(Boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.E, row.getIndex(), true);
            } else {
                row.g().G(columnInfo.E, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.E);
        } else {
            proxyState.f().k(columnInfo.E, value);
        }
    }

    public ConditionalLink realmGet$conditionalLink() {
        proxyState.e().f();
        if (proxyState.f().z(columnInfo.F)) {
            return null;
        }
        return proxyState.e().w(ConditionalLink.class,
                proxyState.f().I(columnInfo.F), false, Collections.<String>emptyList());
    }

    /**
     * Writes the link column F. On the g() path it also returns when "conditionalLink" is in
     * proxyState.d(), and an unmanaged value is first passed through realm.u0, because the later
     * cast to RealmObjectProxy needs a proxy to read the row index from.
     */
    public void realmSet$conditionalLink(ConditionalLink value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("conditionalLink")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast fails with ClassCastException if this proxy's realm is a BaseRealm that
                // is not a Realm.
                Realm realm = (Realm) proxyState.e();
                value = realm.u0(value);
            }

            Row row = proxyState.f();
            // Null clears the link through the row's w; a non-null value stores the target's row
            // index with the trailing true flag used by the other table-path writes.
            if (value == null) {
                row.w(columnInfo.F);
            } else {
                // proxyState.b(value) runs before the target's row index is read from the target's
                // own ProxyState through b().f().getIndex().
                proxyState.b(value);
                row.g().I(columnInfo.F, row.getIndex(), ((RealmObjectProxy) value).b().f().getIndex(), true);
            }
            return;
        }

        // On the direct path an unmanaged value is not converted, so value must already be a
        // RealmObjectProxy for the cast in n's argument to succeed.
        proxyState.e().f();
        if (value == null) {
            proxyState.f().w(columnInfo.F);
        } else {
            proxyState.b(value);
            proxyState.f().n(columnInfo.F, ((RealmObjectProxy) value).b().f().getIndex());
        }
    }

    /**
     * Returns the Form rows whose controls field links to this row. The getter checks the realm
     * through a local BaseRealm, calls E() on the row, and builds RealmResults.n from the realm,
     * the row, Form.class and "controls" once, then reuses it. There is no setter, because the
     * schema declares ownerForms with builder.a rather than as one of the 27 columns.
     */
    public RealmResults<Form> realmGet$ownerForms() {
        BaseRealm realm = proxyState.e();
        realm.f();
        proxyState.f().E();
        if (ownerFormsResults == null) {
            ownerFormsResults = RealmResults.n(realm, proxyState.f(), Form.class, "controls");
        }

        return ownerFormsResults;
    }

    /**
     * Returns the schema built once during class initialization, so every call yields the same
     * OsObjectSchemaInfo instance.
     */
    public static OsObjectSchemaInfo o() {
        return expectedObjectSchemaInfo;
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    /**
     * Declares the schema this proxy expects: the builder is sized for 27 persisted properties and
     * 1 computed one, matching the 27 c and b calls and the single a call below. c entries carry a
     * RealmFieldType and three boolean flags, b entries name the linked class for LIST and OBJECT
     * properties, and a declares ownerForms from Form.controls.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        final OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("FormControl", 27, 1);
        builder.c("type", RealmFieldType.STRING, false, false, false);
        builder.c("label", RealmFieldType.STRING, false, false, false);
        builder.c("defaultValue", RealmFieldType.STRING, false, false, false);
        builder.c("dataField", RealmFieldType.STRING, false, false, false);
        builder.c("selectedValue", RealmFieldType.STRING, false, false, false);
        builder.b("commentLogValues", RealmFieldType.LIST, "Comment");
        builder.b("options", RealmFieldType.LIST, "FormOption");
        builder.c("isRequired", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("numberOfLines", RealmFieldType.INTEGER, false, false, false);
        builder.c("prompt", RealmFieldType.STRING, false, false, false);
        // keyboardType is the only entry whose last flag is true; every other c entry passes false
        // three times.
        builder.c("keyboardType", RealmFieldType.INTEGER, false, false, true);
        builder.c("keyboardAutocapitalizationType", RealmFieldType.STRING, false, false, false);
        builder.c("performFacialRecognition", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("performOfacCheck", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("readonly", RealmFieldType.STRING, false, false, false);
        builder.c("id", RealmFieldType.STRING, false, false, false);
        builder.c("licenseIndex", RealmFieldType.INTEGER, false, false, false);
        builder.c("onlySendIfValue", RealmFieldType.STRING, false, false, false);
        builder.c("isPrePostControl", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("preLabel", RealmFieldType.STRING, false, false, false);
        builder.c("postLabel", RealmFieldType.STRING, false, false, false);
        builder.c("minValue", RealmFieldType.DOUBLE, false, false, false);
        builder.c("maxValue", RealmFieldType.DOUBLE, false, false, false);
        builder.c("visible", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("clear", RealmFieldType.STRING, false, false, false);
        builder.c("passingConditions", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("conditionalLink", RealmFieldType.OBJECT, "ConditionalLink");
        builder.a("ownerForms", "Form", "controls");
        return builder.e();
    }

    /**
     * Builds a fresh a from the given schema, so each call repeats all 27 name lookups.
     */
    public static a l(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Decides whether a FormControl needs copying at all. An object whose ProxyState holds a realm
     * with a different a_4 is rejected with IllegalArgumentException before anything is written,
     * and one whose realm path O() equals this realm's is returned unchanged. Anything else,
     * including a proxy from a realm at another path with the same a_4, is looked up in cache and
     * otherwise copied by g.
     */
    @SuppressWarnings("cast")
    public static FormControl k(Realm realm, a columnInfo, FormControl object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> limits) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e() != null) {
                final BaseRealm otherRealm = proxy.b().e();
                if (otherRealm.a_4 != realm.a_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm, nothing to copy
                if (otherRealm.O().equals(realm.O())) {
                    return object;
                }
            }
        }
        final BaseRealm.e_2 objectContext = BaseRealm.i_3.get();
        // A hit in cache means this object was already copied earlier in the same operation, so
        // the earlier copy is returned rather than a second row being created.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FormControl) cachedRealmObject;
        }

        return g(realm, columnInfo, object, update, cache, limits);
    }

    /**
     * Creates a new row holding newObject's values and returns a proxy for it. The 24 scalar
     * columns go into one OsObjectBuilder; the two lists and the link are filled afterwards
     * through the new proxy's own setters, since they need the row to exist. g repeats the cache
     * lookup, so a direct call still returns an existing copy.
     */
    public static FormControl g(Realm realm, a columnInfo, FormControl newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> limits) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FormControl) cachedRealmObject;
        }

        Table table = realm.H0(FormControl.class);
        // The builder receives the table, the key e from a and limits; the column values are
        // collected first and the row is only produced by z() below.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, limits);

        // x, e, l and f take String, Boolean, Integer or int, and Double values respectively; list
        // columns k and l and link column F are left out of the builder.
        builder.x(columnInfo.f, newObject.realmGet$type());
        builder.x(columnInfo.g, newObject.realmGet$label());
        builder.x(columnInfo.h, newObject.realmGet$defaultValue());
        builder.x(columnInfo.i, newObject.realmGet$dataField());
        builder.x(columnInfo.j, newObject.realmGet$selectedValue());
        builder.e(columnInfo.m, newObject.realmGet$isRequired());
        builder.l(columnInfo.n, newObject.realmGet$numberOfLines());
        builder.x(columnInfo.o, newObject.realmGet$prompt());
        builder.l(columnInfo.p, newObject.realmGet$keyboardType());
        builder.x(columnInfo.q, newObject.realmGet$keyboardAutocapitalizationType());
        builder.e(columnInfo.r, newObject.realmGet$performFacialRecognition());
        builder.e(columnInfo.s, newObject.realmGet$performOfacCheck());
        builder.x(columnInfo.t, newObject.realmGet$readonly());
        builder.x(columnInfo.u, newObject.realmGet$id());
        builder.l(columnInfo.v, newObject.realmGet$licenseIndex());
        builder.x(columnInfo.w, newObject.realmGet$onlySendIfValue());
        builder.e(columnInfo.x, newObject.realmGet$isPrePostControl());
        builder.x(columnInfo.y, newObject.realmGet$preLabel());
        builder.x(columnInfo.z, newObject.realmGet$postLabel());
        builder.f(columnInfo.A, newObject.realmGet$minValue());
        builder.f(columnInfo.B, newObject.realmGet$maxValue());
        builder.e(columnInfo.C, newObject.realmGet$visible());
        builder.x(columnInfo.D, newObject.realmGet$clear());
        builder.e(columnInfo.E, newObject.realmGet$passingConditions());

        // The copy is put into cache before any list or link is followed, so a child that leads
        // back to newObject gets realmObjectCopy from cache instead of starting another copy.
        y0 realmObjectCopy = newProxyInstance(realm, builder.z());
        cache.put(newObject, realmObjectCopy);

        // The copy's list is cleared and then rebuilt in source order. Each item is taken from
        // cache when present and otherwise passed to m0.k with the Comment column info from
        // realm.P(); a source list of 3 comments of which one was copied earlier gives 1 cache hit
        // and 2 m0.k calls.
        RealmList<Comment> commentLogValuesList = newObject.realmGet$commentLogValues();
        if (commentLogValuesList != null) {
            RealmList<Comment> commentLogValuesRealmList = realmObjectCopy.realmGet$commentLogValues();
            commentLogValuesRealmList.clear();
            for (int i = 0; i < commentLogValuesList.size(); i++) {
                Comment commentLogValuesItem = commentLogValuesList.get(i);
                Comment cachecommentLogValues = (Comment) cache.get(commentLogValuesItem);
                if (cachecommentLogValues != null) {
                    commentLogValuesRealmList.add(cachecommentLogValues);
                } else {
                    commentLogValuesRealmList.add(m0.k(realm, (m0.a) realm.P().e(Comment.class), commentLogValuesItem, update, cache, limits));
                }
            }
        }

        // options is rebuilt the same way, with a1.k and the FormOption column info for items not
        // yet in cache.
        RealmList<FormOption> optionsList = newObject.realmGet$options();
        if (optionsList != null) {
            RealmList<FormOption> optionsRealmList = realmObjectCopy.realmGet$options();
            optionsRealmList.clear();
            for (int i = 0; i < optionsList.size(); i++) {
                FormOption optionsItem = optionsList.get(i);
                FormOption cacheoptions = (FormOption) cache.get(optionsItem);
                if (cacheoptions != null) {
                    optionsRealmList.add(cacheoptions);
                } else {
                    optionsRealmList.add(a1.k(realm, (a1.a) realm.P().e(FormOption.class), optionsItem, update, cache, limits));
                }
            }
        }

        // A null source link is written as null; otherwise the cached copy or the result of o0.k
        // is set through realmSet$conditionalLink.
        ConditionalLink conditionalLinkObj = newObject.realmGet$conditionalLink();
        if (conditionalLinkObj == null) {
            realmObjectCopy.realmSet$conditionalLink(null);
        } else {
            ConditionalLink cacheconditionalLink = (ConditionalLink) cache.get(conditionalLinkObj);
            if (cacheconditionalLink != null) {
                realmObjectCopy.realmSet$conditionalLink(cacheconditionalLink);
            } else {
                realmObjectCopy.realmSet$conditionalLink(o0.k(realm, (o0.a) realm.P().e(ConditionalLink.class), conditionalLinkObj, update, cache, limits));
            }
        }

        return realmObjectCopy;
    }

    /**
     * objectContext.g receives the realm, the row, the FormControl column info, false and an empty
     * list before the proxy is constructed, so a() can read them while the proxy is being set up;
     * objectContext.a() is called only after construction.
     */
    private static y0 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.e_2 objectContext = BaseRealm.i_3.get();
        objectContext.g(realm, row, realm.P().e(FormControl.class), false, Collections.<String>emptyList());
        y0 proxyObject = new y0();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Inserts object as a new row without creating a proxy and returns its row index. A proxy
     * whose realm path O() equals this realm's returns its current row index and writes nothing.
     * Null Strings, Booleans, Integers, Doubles, lists and the link are skipped, leaving those
     * columns as createRow left them.
     */
    public static long p(Realm realm, FormControl object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().e() != null && ((RealmObjectProxy) object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy) object).b().f().getIndex();
        }
        Table table = realm.H0(FormControl.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.P().e(FormControl.class);
        long rowIndex = OsObject.createRow(table);
        // The index goes into cache before any column or child is written, so a child that refers
        // back to object receives this rowIndex instead of creating another row.
        cache.put(object, rowIndex);
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$type, false);
        }
        String realmGet$label = object.realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$label, false);
        }
        String realmGet$defaultValue = object.realmGet$defaultValue();
        if (realmGet$defaultValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$defaultValue, false);
        }
        String realmGet$dataField = object.realmGet$dataField();
        if (realmGet$dataField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$dataField, false);
        }
        String realmGet$selectedValue = object.realmGet$selectedValue();
        if (realmGet$selectedValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$selectedValue, false);
        }

        // A non-null list is written by appending, with i, each item's row index from cache or
        // from m0.p to an OsList opened on table.t(rowIndex) and column k; B() is not called,
        // since the row was just created.
        RealmList<Comment> commentLogValuesList = object.realmGet$commentLogValues();
        if (commentLogValuesList != null) {
            OsList commentLogValuesOsList = new OsList(table.t(rowIndex), columnInfo.k);
            for (Comment commentLogValuesItem : commentLogValuesList) {
                Long cacheItemIndexcommentLogValues = cache.get(commentLogValuesItem);
                if (cacheItemIndexcommentLogValues == null) {
                    cacheItemIndexcommentLogValues = m0.p(realm, commentLogValuesItem, cache);
                }
                commentLogValuesOsList.i(cacheItemIndexcommentLogValues);
            }
        }

        // options is appended the same way, with a1.p giving row indexes for items not yet in
        // cache.
        RealmList<FormOption> optionsList = object.realmGet$options();
        if (optionsList != null) {
            OsList optionsOsList = new OsList(table.t(rowIndex), columnInfo.l);
            for (FormOption optionsItem : optionsList) {
                Long cacheItemIndexoptions = cache.get(optionsItem);
                if (cacheItemIndexoptions == null) {
                    cacheItemIndexoptions = a1.p(realm, optionsItem, cache);
                }
                optionsOsList.i(cacheItemIndexoptions);
            }
        }

        Boolean realmGet$isRequired = object.realmGet$isRequired();
        if (realmGet$isRequired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, realmGet$isRequired, false);
        }
        Integer realmGet$numberOfLines = object.realmGet$numberOfLines();
        if (realmGet$numberOfLines != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, realmGet$numberOfLines, false);
        }
        String realmGet$prompt = object.realmGet$prompt();
        if (realmGet$prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$prompt, false);
        }
        // keyboardType is written unconditionally, as an int with no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$keyboardType(), false);
        String realmGet$keyboardAutocapitalizationType = object.realmGet$keyboardAutocapitalizationType();
        if (realmGet$keyboardAutocapitalizationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$keyboardAutocapitalizationType, false);
        }
        Boolean realmGet$performFacialRecognition = object.realmGet$performFacialRecognition();
        if (realmGet$performFacialRecognition != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, realmGet$performFacialRecognition, false);
        }
        Boolean realmGet$performOfacCheck = object.realmGet$performOfacCheck();
        if (realmGet$performOfacCheck != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, realmGet$performOfacCheck, false);
        }
        String realmGet$readonly = object.realmGet$readonly();
        if (realmGet$readonly != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$readonly, false);
        }
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$id, false);
        }
        Integer realmGet$licenseIndex = object.realmGet$licenseIndex();
        if (realmGet$licenseIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.v, rowIndex, realmGet$licenseIndex, false);
        }
        String realmGet$onlySendIfValue = object.realmGet$onlySendIfValue();
        if (realmGet$onlySendIfValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$onlySendIfValue, false);
        }
        Boolean realmGet$isPrePostControl = object.realmGet$isPrePostControl();
        if (realmGet$isPrePostControl != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, realmGet$isPrePostControl, false);
        }
        String realmGet$preLabel = object.realmGet$preLabel();
        if (realmGet$preLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$preLabel, false);
        }
        String realmGet$postLabel = object.realmGet$postLabel();
        if (realmGet$postLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$postLabel, false);
        }
        Double realmGet$minValue = object.realmGet$minValue();
        if (realmGet$minValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.A, rowIndex, realmGet$minValue, false);
        }
        Double realmGet$maxValue = object.realmGet$maxValue();
        if (realmGet$maxValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.B, rowIndex, realmGet$maxValue, false);
        }
        Boolean realmGet$visible = object.realmGet$visible();
        if (realmGet$visible != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.C, rowIndex, realmGet$visible, false);
        }
        String realmGet$clear = object.realmGet$clear();
        if (realmGet$clear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, realmGet$clear, false);
        }
        Boolean realmGet$passingConditions = object.realmGet$passingConditions();
        if (realmGet$passingConditions != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.E, rowIndex, realmGet$passingConditions, false);
        }

        // The link is set only when non-null, with the target's row index taken from cache or from
        // o0.p.
        ConditionalLink conditionalLinkObj = object.realmGet$conditionalLink();
        if (conditionalLinkObj != null) {
            Long cacheconditionalLink = cache.get(conditionalLinkObj);
            if (cacheconditionalLink == null) {
                cacheconditionalLink = o0.p(realm, conditionalLinkObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.F, rowIndex, cacheconditionalLink, false);
        }

        return rowIndex;
    }

    /**
     * Like p, except that every column is written: null scalars go through nativeSetNull, a null
     * link through nativeNullifyLink, and the lists use the same overwrite-or-rebuild rule as the
     * list setters. A proxy already in this realm returns its row index and writes nothing.
     */
    public static long q(Realm realm, FormControl object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().e() != null && ((RealmObjectProxy) object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy) object).b().f().getIndex();
        }
        Table table = realm.H0(FormControl.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.P().e(FormControl.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$label = object.realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$defaultValue = object.realmGet$defaultValue();
        if (realmGet$defaultValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$defaultValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$dataField = object.realmGet$dataField();
        if (realmGet$dataField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$dataField, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$selectedValue = object.realmGet$selectedValue();
        if (realmGet$selectedValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$selectedValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }

        // The OsList is opened before the list is checked for null. With a non-null list of the
        // same size, positions are overwritten with K; otherwise B() runs and items are appended,
        // and a null list leaves only the effect of B().
        OsList commentLogValuesOsList = new OsList(table.t(rowIndex), columnInfo.k);
        RealmList<Comment> commentLogValuesList = object.realmGet$commentLogValues();
        if (commentLogValuesList != null && commentLogValuesList.size() == commentLogValuesOsList.M()) {
            int objectCount = commentLogValuesList.size();
            for (int i = 0; i < objectCount; i++) {
                Comment commentLogValuesItem = commentLogValuesList.get(i);
                Long cacheItemIndexcommentLogValues = cache.get(commentLogValuesItem);
                if (cacheItemIndexcommentLogValues == null) {
                    cacheItemIndexcommentLogValues = m0.q(realm, commentLogValuesItem, cache);
                }
                commentLogValuesOsList.K(i, cacheItemIndexcommentLogValues);
            }
        } else {
            commentLogValuesOsList.B();
            if (commentLogValuesList != null) {
                for (Comment commentLogValuesItem : commentLogValuesList) {
                    Long cacheItemIndexcommentLogValues = cache.get(commentLogValuesItem);
                    if (cacheItemIndexcommentLogValues == null) {
                        cacheItemIndexcommentLogValues = m0.q(realm, commentLogValuesItem, cache);
                    }
                    commentLogValuesOsList.i(cacheItemIndexcommentLogValues);
                }
            }
        }

        // options follows the same rule over column l, with a1.q for items not yet in cache.
        OsList optionsOsList = new OsList(table.t(rowIndex), columnInfo.l);
        RealmList<FormOption> optionsList = object.realmGet$options();
        if (optionsList != null && optionsList.size() == optionsOsList.M()) {
            int objectCount = optionsList.size();
            for (int i = 0; i < objectCount; i++) {
                FormOption optionsItem = optionsList.get(i);
                Long cacheItemIndexoptions = cache.get(optionsItem);
                if (cacheItemIndexoptions == null) {
                    cacheItemIndexoptions = a1.q(realm, optionsItem, cache);
                }
                optionsOsList.K(i, cacheItemIndexoptions);
            }
        } else {
            optionsOsList.B();
            if (optionsList != null) {
                for (FormOption optionsItem : optionsList) {
                    Long cacheItemIndexoptions = cache.get(optionsItem);
                    if (cacheItemIndexoptions == null) {
                        cacheItemIndexoptions = a1.q(realm, optionsItem, cache);
                    }
                    optionsOsList.i(cacheItemIndexoptions);
                }
            }
        }

        Boolean realmGet$isRequired = object.realmGet$isRequired();
        if (realmGet$isRequired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, realmGet$isRequired, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        Integer realmGet$numberOfLines = object.realmGet$numberOfLines();
        if (realmGet$numberOfLines != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, realmGet$numberOfLines, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$prompt = object.realmGet$prompt();
        if (realmGet$prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$prompt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        // keyboardType again has no null branch and is always written from the int getter.
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$keyboardType(), false);
        String realmGet$keyboardAutocapitalizationType = object.realmGet$keyboardAutocapitalizationType();
        if (realmGet$keyboardAutocapitalizationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$keyboardAutocapitalizationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        Boolean realmGet$performFacialRecognition = object.realmGet$performFacialRecognition();
        if (realmGet$performFacialRecognition != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, realmGet$performFacialRecognition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        Boolean realmGet$performOfacCheck = object.realmGet$performOfacCheck();
        if (realmGet$performOfacCheck != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, realmGet$performOfacCheck, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        String realmGet$readonly = object.realmGet$readonly();
        if (realmGet$readonly != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$readonly, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        Integer realmGet$licenseIndex = object.realmGet$licenseIndex();
        if (realmGet$licenseIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.v, rowIndex, realmGet$licenseIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        String realmGet$onlySendIfValue = object.realmGet$onlySendIfValue();
        if (realmGet$onlySendIfValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$onlySendIfValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
        }
        Boolean realmGet$isPrePostControl = object.realmGet$isPrePostControl();
        if (realmGet$isPrePostControl != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, realmGet$isPrePostControl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
        }
        String realmGet$preLabel = object.realmGet$preLabel();
        if (realmGet$preLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$preLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
        }
        String realmGet$postLabel = object.realmGet$postLabel();
        if (realmGet$postLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$postLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
        }
        Double realmGet$minValue = object.realmGet$minValue();
        if (realmGet$minValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.A, rowIndex, realmGet$minValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
        }
        Double realmGet$maxValue = object.realmGet$maxValue();
        if (realmGet$maxValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.B, rowIndex, realmGet$maxValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.B, rowIndex, false);
        }
        Boolean realmGet$visible = object.realmGet$visible();
        if (realmGet$visible != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.C, rowIndex, realmGet$visible, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
        }
        String realmGet$clear = object.realmGet$clear();
        if (realmGet$clear != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, realmGet$clear, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
        }
        Boolean realmGet$passingConditions = object.realmGet$passingConditions();
        if (realmGet$passingConditions != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.E, rowIndex, realmGet$passingConditions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
        }

        // Unlike p, a null link here is cleared explicitly with nativeNullifyLink.
        ConditionalLink conditionalLinkObj = object.realmGet$conditionalLink();
        if (conditionalLinkObj != null) {
            Long cacheconditionalLink = cache.get(conditionalLinkObj);
            if (cacheconditionalLink == null) {
                cacheconditionalLink = o0.q(realm, conditionalLinkObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.F, rowIndex, cacheconditionalLink, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.F, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Copies a managed FormControl into a plain FormControl, following the lists and the link down
     * to maxDepth. It returns null for a null object or when currentDepth exceeds maxDepth. cache
     * maps each managed object to a CacheData whose a is the depth it was copied at and whose b is
     * the copy.
     */
    public static FormControl m(FormControl realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FormControl unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FormControl();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is returned as is. If the object was
            // first copied at depth 3 and is now reached at depth 1, its copy is refilled and its
            // recorded depth lowered to 1, so children two levels further down are copied as well.
            if (currentDepth >= cachedObject.a) {
                return (FormControl) cachedObject.b;
            }
            unmanagedObject = (FormControl) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$label(realmObject.realmGet$label());
        unmanagedObject.realmSet$defaultValue(realmObject.realmGet$defaultValue());
        unmanagedObject.realmSet$dataField(realmObject.realmGet$dataField());
        unmanagedObject.realmSet$selectedValue(realmObject.realmGet$selectedValue());
        // At maxDepth each list becomes null rather than empty; below it each element is copied at
        // currentDepth + 1 by m0.m or a1.m. With maxDepth 0, both lists are null while every
        // scalar is still copied.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$commentLogValues(null);
        } else {
            RealmList<Comment> managedcommentLogValuesList = realmObject.realmGet$commentLogValues();
            RealmList<Comment> unmanagedcommentLogValuesList = new RealmList<Comment>();
            // The new list is set on the copy before it is filled, and the same instance is then
            // filled in place.
            unmanagedObject.realmSet$commentLogValues(unmanagedcommentLogValuesList);
            int nextDepthcommentLogValues = currentDepth + 1;
            int size = managedcommentLogValuesList.size();
            for (int i = 0; i < size; i++) {
                Comment item = m0.m(managedcommentLogValuesList.get(i), nextDepthcommentLogValues, maxDepth, cache);
                unmanagedcommentLogValuesList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$options(null);
        } else {
            RealmList<FormOption> managedoptionsList = realmObject.realmGet$options();
            RealmList<FormOption> unmanagedoptionsList = new RealmList<FormOption>();
            unmanagedObject.realmSet$options(unmanagedoptionsList);
            int nextDepthoptions = currentDepth + 1;
            int size = managedoptionsList.size();
            for (int i = 0; i < size; i++) {
                FormOption item = a1.m(managedoptionsList.get(i), nextDepthoptions, maxDepth, cache);
                unmanagedoptionsList.add(item);
            }
        }
        unmanagedObject.realmSet$isRequired(realmObject.realmGet$isRequired());
        unmanagedObject.realmSet$numberOfLines(realmObject.realmGet$numberOfLines());
        unmanagedObject.realmSet$prompt(realmObject.realmGet$prompt());
        unmanagedObject.realmSet$keyboardType(realmObject.realmGet$keyboardType());
        unmanagedObject.realmSet$keyboardAutocapitalizationType(realmObject.realmGet$keyboardAutocapitalizationType());
        unmanagedObject.realmSet$performFacialRecognition(realmObject.realmGet$performFacialRecognition());
        unmanagedObject.realmSet$performOfacCheck(realmObject.realmGet$performOfacCheck());
        unmanagedObject.realmSet$readonly(realmObject.realmGet$readonly());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$licenseIndex(realmObject.realmGet$licenseIndex());
        unmanagedObject.realmSet$onlySendIfValue(realmObject.realmGet$onlySendIfValue());
        unmanagedObject.realmSet$isPrePostControl(realmObject.realmGet$isPrePostControl());
        unmanagedObject.realmSet$preLabel(realmObject.realmGet$preLabel());
        unmanagedObject.realmSet$postLabel(realmObject.realmGet$postLabel());
        unmanagedObject.realmSet$minValue(realmObject.realmGet$minValue());
        unmanagedObject.realmSet$maxValue(realmObject.realmGet$maxValue());
        unmanagedObject.realmSet$visible(realmObject.realmGet$visible());
        unmanagedObject.realmSet$clear(realmObject.realmGet$clear());
        unmanagedObject.realmSet$passingConditions(realmObject.realmGet$passingConditions());

        // The link is always passed to o0.m at currentDepth + 1, even when currentDepth equals
        // maxDepth; with maxDepth 0 it receives depth 1.
        int nextDepthconditionalLink = currentDepth + 1;
        unmanagedObject.realmSet$conditionalLink(o0.m(realmObject.realmGet$conditionalLink(), nextDepthconditionalLink, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false; otherwise prints each property
     * in schema order as a {name:value} block. Lists appear as their size only, for example
     * {commentLogValues:RealmList<Comment>[2]}, and the link as the word ConditionalLink or null.
     * Each nullable getter is called twice, once for the check and once for the value.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FormControl = proxy[");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultValue:");
        stringBuilder.append(realmGet$defaultValue() != null ? realmGet$defaultValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataField:");
        stringBuilder.append(realmGet$dataField() != null ? realmGet$dataField() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selectedValue:");
        stringBuilder.append(realmGet$selectedValue() != null ? realmGet$selectedValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentLogValues:");
        stringBuilder.append("RealmList<Comment>[").append(realmGet$commentLogValues().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{options:");
        stringBuilder.append("RealmList<FormOption>[").append(realmGet$options().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRequired:");
        stringBuilder.append(realmGet$isRequired() != null ? realmGet$isRequired() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfLines:");
        stringBuilder.append(realmGet$numberOfLines() != null ? realmGet$numberOfLines() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prompt:");
        stringBuilder.append(realmGet$prompt() != null ? realmGet$prompt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyboardType:");
        stringBuilder.append(realmGet$keyboardType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyboardAutocapitalizationType:");
        stringBuilder.append(realmGet$keyboardAutocapitalizationType() != null ? realmGet$keyboardAutocapitalizationType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{performFacialRecognition:");
        stringBuilder.append(realmGet$performFacialRecognition() != null ? realmGet$performFacialRecognition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{performOfacCheck:");
        stringBuilder.append(realmGet$performOfacCheck() != null ? realmGet$performOfacCheck() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{readonly:");
        stringBuilder.append(realmGet$readonly() != null ? realmGet$readonly() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{licenseIndex:");
        stringBuilder.append(realmGet$licenseIndex() != null ? realmGet$licenseIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onlySendIfValue:");
        stringBuilder.append(realmGet$onlySendIfValue() != null ? realmGet$onlySendIfValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPrePostControl:");
        stringBuilder.append(realmGet$isPrePostControl() != null ? realmGet$isPrePostControl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preLabel:");
        stringBuilder.append(realmGet$preLabel() != null ? realmGet$preLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postLabel:");
        stringBuilder.append(realmGet$postLabel() != null ? realmGet$postLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minValue:");
        stringBuilder.append(realmGet$minValue() != null ? realmGet$minValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxValue:");
        stringBuilder.append(realmGet$maxValue() != null ? realmGet$maxValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visible:");
        stringBuilder.append(realmGet$visible() != null ? realmGet$visible() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clear:");
        stringBuilder.append(realmGet$clear() != null ? realmGet$clear() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passingConditions:");
        stringBuilder.append(realmGet$passingConditions() != null ? realmGet$passingConditions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conditionalLink:");
        stringBuilder.append(realmGet$conditionalLink() != null ? "ConditionalLink" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns proxyState; k, p, q and the list and link setters reach another object's realm and
     * row through this method.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they are both exactly y0 and share the realm path O(), the table
     * name from the row's table q() and the row index; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class<?> aClass = o.getClass();
        if (y0.class != aClass) return false;

        y0 other = (y0) o;

        String path = proxyState.e().O();
        String otherPath = other.proxyState.e().O();
        // Null paths are handled on both sides, so two proxies whose O() is null still compare
        // equal on this part.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().g().q();
        String otherTableName = other.proxyState.f().g().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.f().getIndex() == other.proxyState.f().getIndex();
    }

    /**
     * Combines the same three parts that equals compares, so equal proxies hash alike. Starting
     * from 17, each part is added after multiplying by 31, with a null string counting as 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e().O();
        String tableName = proxyState.f().g().q();
        long rowIndex = proxyState.f().getIndex();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // The row index is folded to 32 bits by XOR of its high and low halves: 5 stays 5, while
        // 4294967301 gives 4294967300 after the XOR with 1, which casts to 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
