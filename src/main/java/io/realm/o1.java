/*
 * Stores the Module model in a Realm table: this proxy subclass overrides every
 * realmGet$/realmSet$ accessor so that reads and writes reach a table row through the column keys
 * held in the nested class a, not through Java fields. The static side builds the expected
 * 43-column schema once (n, returned by o) and resolves column keys (l). It copies unmanaged
 * objects into a realm (k, which falls back to g), inserts rows through native table calls (p
 * leaves null values unwritten, q writes nulls and replaces list contents), and copies managed
 * objects back out to a chosen link depth (m). Each proxy takes its state from the thread-local
 * BaseRealm.i_3 context, which r fills before constructing it. Linked types are handed to the
 * static k, p, q and m methods of k0, w0, m1, m2, q1, i1, y0 and e1 through the same cache maps.
 */
package io.realm;

import com.telvedex.sdk.model.CDWData;
import com.telvedex.sdk.model.Email;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.GroupItemKeyNotation;
import com.telvedex.sdk.model.Instruction;
import com.telvedex.sdk.model.LogicBranch;
import com.telvedex.sdk.model.Notation;
import com.telvedex.sdk.model.TabBarItem;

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
 * Extending the model type lets a proxy stand wherever a Module is expected, and implementing
 * RealmObjectProxy lets code such as k, p and q reach its ProxyState through b(). The overridden
 * accessors below never read or write the superclass fields; all data lives in the row.
 */
public class o1 extends com.telvedex.sdk.model.Module
        implements RealmObjectProxy, ModuleRealmProxyInterface {

    // Column keys of the Module table.
    static final class a extends ColumnInfo {

        /**
         * Each long from f through V holds the key of one persisted column, in the order the
         * schema builder in n registers them. Getters and setters pass these keys to the row, and
         * g, p and q pass them to the builder or native calls, so a wrong key here misroutes every
         * read and write of that column.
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
        long G;
        long H;
        long I;
        long J;
        long K;
        long L;
        long M;
        long N;
        long O;
        long P;
        long Q;
        long R;
        long S;
        long T;
        long U;
        long V;
        /**
         * e is not a column key looked up by name; it comes from the schema info's c() after all
         * columns are resolved, and g passes it to OsObjectBuilder together with the table and the
         * import flags.
         */
        long e;

        a(OsSchemaInfo schemaInfo) {
            // 43 is the number of column keys set below: the 21 lower-case fields f to z plus the
            // 22 upper-case A to V. It must agree with the 43 given to the schema builder in n and
            // with the 43 properties that builder registers.
            super(43);
            // The lookup uses the name "Module", the same name the builder in n registers, so the
            // two strings must change together or the lookup cannot find the table's schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Module");
            // Each key is looked up by its property name, passed identically as both string
            // arguments to b, within the Module schema info fetched on the line above.
            this.f = this.b("serverId", "serverId", objectSchemaInfo);
            this.g = this.b("moduleKey", "moduleKey", objectSchemaInfo);
            this.h = this.b("label", "label", objectSchemaInfo);
            this.i = this.b("checkInLabel", "checkInLabel", objectSchemaInfo);
            this.j = this.b("moduleName", "moduleName", objectSchemaInfo);
            this.k = this.b("agreementUrl", "agreementUrl", objectSchemaInfo);
            this.l = this.b("signatureLogoUrl", "signatureLogoUrl", objectSchemaInfo);
            this.m = this.b("isHome", "isHome", objectSchemaInfo);
            this.n = this.b("allowMultipleNotations", "allowMultipleNotations", objectSchemaInfo);
            this.o = this.b("signatureRequired", "signatureRequired", objectSchemaInfo);
            this.p = this.b("allowMultipleSignatures", "allowMultipleSignatures", objectSchemaInfo);
            this.q = this.b("onlyValidateOnUpload", "onlyValidateOnUpload", objectSchemaInfo);
            this.r = this.b("assetAutocompleteUrl", "assetAutocompleteUrl", objectSchemaInfo);
            this.s = this.b("assetMappingDataUrl", "assetMappingDataUrl", objectSchemaInfo);
            this.t = this.b("emailAutocompleteUrl", "emailAutocompleteUrl", objectSchemaInfo);
            this.u = this.b("showConfirmationDialog", "showConfirmationDialog", objectSchemaInfo);
            this.v = this.b("showCDW", "showCDW", objectSchemaInfo);
            this.w = this.b("referenceEntryPrompt", "referenceEntryPrompt", objectSchemaInfo);
            this.x = this.b("referenceEntryDescription", "referenceEntryDescription", objectSchemaInfo);
            this.y = this.b("requiredPhotoCount", "requiredPhotoCount", objectSchemaInfo);
            this.z = this.b("requiredVideoCount", "requiredVideoCount", objectSchemaInfo);
            this.A = this.b("requiredSignatureCount", "requiredSignatureCount", objectSchemaInfo);
            this.B = this.b("keyboardAutoCapitalizationType", "keyboardAutoCapitalizationType", objectSchemaInfo);
            this.C = this.b("noSpacesAllowed", "noSpacesAllowed", objectSchemaInfo);
            this.D = this.b("pdfTemplateId", "pdfTemplateId", objectSchemaInfo);
            this.E = this.b("keyboardType", "keyboardType", objectSchemaInfo);
            this.F = this.b("photoButtonPrimary", "photoButtonPrimary", objectSchemaInfo);
            this.G = this.b("hideVideoButton", "hideVideoButton", objectSchemaInfo);
            this.H = this.b("hidePhotoButton", "hidePhotoButton", objectSchemaInfo);
            this.I = this.b("forcedResolution", "forcedResolution", objectSchemaInfo);
            this.J = this.b("forcedTimestampMode", "forcedTimestampMode", objectSchemaInfo);
            this.K = this.b("forcedNativeMode", "forcedNativeMode", objectSchemaInfo);
            this.L = this.b("transactionTypes", "transactionTypes", objectSchemaInfo);
            this.M = this.b("keepPreviousSignaturesAfterDataChange", "keepPreviousSignaturesAfterDataChange", objectSchemaInfo);
            this.N = this.b("cdwData", "cdwData", objectSchemaInfo);
            this.O = this.b("email", "email", objectSchemaInfo);
            this.P = this.b("logicBranch", "logicBranch", objectSchemaInfo);
            this.Q = this.b("tabBarItem", "tabBarItem", objectSchemaInfo);
            this.R = this.b("notations", "notations", objectSchemaInfo);
            this.S = this.b("instructions", "instructions", objectSchemaInfo);
            this.T = this.b("formControls", "formControls", objectSchemaInfo);
            this.U = this.b("groupItemKeyNotations", "groupItemKeyNotations", objectSchemaInfo);
            this.V = this.b("refNumLock", "refNumLock", objectSchemaInfo);
            // e is read last, from the same schema info object that supplied every column key.
            this.e = objectSchemaInfo.c();
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            o1.a src_ = (o1.a) src;
            o1.a dst_ = (o1.a) dst;
            dst_.f = src_.f;
            dst_.g = src_.g;
            dst_.h = src_.h;
            dst_.i = src_.i;
            dst_.j = src_.j;
            dst_.k = src_.k;
            dst_.l = src_.l;
            dst_.m = src_.m;
            dst_.n = src_.n;
            dst_.o = src_.o;
            dst_.p = src_.p;
            dst_.q = src_.q;
            dst_.r = src_.r;
            dst_.s = src_.s;
            dst_.t = src_.t;
            dst_.u = src_.u;
            dst_.v = src_.v;
            dst_.w = src_.w;
            dst_.x = src_.x;
            dst_.y = src_.y;
            dst_.z = src_.z;
            dst_.A = src_.A;
            dst_.B = src_.B;
            dst_.C = src_.C;
            dst_.D = src_.D;
            dst_.E = src_.E;
            dst_.F = src_.F;
            dst_.G = src_.G;
            dst_.H = src_.H;
            dst_.I = src_.I;
            dst_.J = src_.J;
            dst_.K = src_.K;
            dst_.L = src_.L;
            dst_.M = src_.M;
            dst_.N = src_.N;
            dst_.O = src_.O;
            dst_.P = src_.P;
            dst_.Q = src_.Q;
            dst_.R = src_.R;
            dst_.S = src_.S;
            dst_.T = src_.T;
            dst_.U = src_.U;
            dst_.V = src_.V;
            dst_.e = src_.e;
        }
    }

    /**
     * Column keys for this proxy's table, taken from the context's c() in a(); every accessor
     * indexes the row through these fields, so they must be set before the first access.
     */
    private o1.a a_4;
    /**
     * Per-object ProxyState created once by a(). It stays null until then, which is the test a()
     * uses to run only once; b() hands it to other code.
     */
    private ProxyState<com.telvedex.sdk.model.Module> b;
    /**
     * Wrapper around the stored transactionTypes string list, created on the first getter call and
     * returned unchanged by later ones.
     */
    private RealmList<String> c;
    /**
     * This field and the next three cache the wrappers for the notations, instructions,
     * formControls and groupItemKeyNotations link lists, each built on the first getter call from
     * the row's p.
     */
    private RealmList<Notation> d;
    private RealmList<Instruction> e;
    private RealmList<FormControl> f;
    private RealmList<GroupItemKeyNotation> g;
    /**
     * Built once when the class loads by calling n, so every call to o returns this same schema
     * object.
     */
    private static final OsObjectSchemaInfo h = n();

    o1() {
        this.b.k();
    }

    // Injects the current object context into the proxy state.
    @Override
    public void a() {
        // Returns at once when state already exists, so a later call never replaces b or a_4 with
        // values from whatever context is current at that time.
        if (this.b != null) {
            return;
        }
        // The context is read from the thread-local BaseRealm.i_3, which r fills through g just
        // before constructing a proxy; this method therefore picks up whatever the most recent g
        // call on the same thread stored.
        final BaseRealm.RealmObjectContext context = BaseRealm.i_3.get();
        // Column info arrives as the generic ColumnInfo type and is cast to o1.a; a context
        // holding info for another table would throw ClassCastException here.
        this.a_4 = (o1.a) context.c();
        // The new state is tied to this proxy and then given four values from the context (e, f, b
        // and d) through m, n, j and l; the accessors rely on all four being set before their
        // first use.
        this.b = new ProxyState<com.telvedex.sdk.model.Module>(this);
        this.b.m(context.e());
        this.b.n(context.f());
        this.b.j(context.b());
        this.b.l(context.d());
    }

    @Override
    public ProxyState<?> b() {
        // Other code reaches this proxy's realm and row through the returned state, as k, p and q
        // do with b().e(), and the link setters do with b().f().getIndex() on the value being
        // linked.
        return this.b;
    }

    @Override
    public Integer realmGet$serverId() {
        // Every getter first calls f() on the owning realm, obtained from b.e(), before reading
        // the row obtained from b.f().
        this.b.e().f();
        // The null test with t comes before the read because m yields a primitive number that has
        // no null form; without it a stored null could not be told apart from a number.
        if (this.b.f().t(this.a_4.f)) {
            return null;
        }
        // The primitive from m is cast to int and then boxed into the Integer return value.
        return (int) this.b.f().m(this.a_4.f);
    }

    @Override
    public void realmSet$serverId(Integer value) {
        // Setters take one of two paths chosen by b.g(). When it is true the write goes to the
        // row's table, row.g(), with the row index and a trailing true, and only if b.c() also
        // holds; otherwise the realm's f() runs first and the value is set on the row itself.
        if (this.b.g()) {
            // When b.c() is false the value is dropped without any error, and the column keeps its
            // previous content.
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                // A null Integer goes through K rather than J, because J is given the numeric
                // value; the schema in n registers serverId with its last flag false, like every
                // nullable scalar column.
                row.g().K(this.a_4.f, row.getIndex(), true);
            } else {
                row.g().J(this.a_4.f, row.getIndex(), value, true);
            }
        } else {
            // The realm's f() is called before the row write, the same order every getter uses
            // before a read.
            this.b.e().f();
            if (value == null) {
                // On the row path null is written with C, the counterpart of K on the table path;
                // q then carries non-null numbers.
                this.b.f().C(this.a_4.f);
            } else {
                this.b.f().q(this.a_4.f, value);
            }
        }
    }

    @Override
    public String realmGet$moduleKey() {
        this.b.e().f();
        // String getters make no t check: the value from K is returned directly, so whatever K
        // yields for an empty cell reaches the caller.
        return this.b.f().K(this.a_4.g);
    }

    @Override
    public void realmSet$moduleKey(String value) {
        // Same two-path shape as realmSet$serverId, but String values go through L on the table
        // path and a on the row path; null still uses K and C.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.g, row.getIndex(), true);
            } else {
                row.g().L(this.a_4.g, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.g);
            } else {
                this.b.f().a(this.a_4.g, value);
            }
        }
    }

    @Override
    public String realmGet$label() {
        this.b.e().f();
        // Reads column h, registered in n as a STRING with all three flags false.
        return this.b.f().K(this.a_4.h);
    }

    @Override
    public void realmSet$label(String value) {
        // Writes column h with the String branch pattern: L or a for text, K or C for null, with
        // nothing written when b.g() is true and b.c() is false.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.h, row.getIndex(), true);
            } else {
                row.g().L(this.a_4.h, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.h);
            } else {
                this.b.f().a(this.a_4.h, value);
            }
        }
    }

    @Override
    public String realmGet$checkInLabel() {
        this.b.e().f();
        // Reads column i the same way as the other String getters, with no separate null check.
        return this.b.f().K(this.a_4.i);
    }

    @Override
    public void realmSet$checkInLabel(String value) {
        // Writes column i; a skipped write on the b.g() path leaves the old text in place.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.i, row.getIndex(), true);
            } else {
                row.g().L(this.a_4.i, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.i);
            } else {
                this.b.f().a(this.a_4.i, value);
            }
        }
    }

    @Override
    public String realmGet$moduleName() {
        this.b.e().f();
        // Reads column j, the fifth key resolved in a's constructor.
        return this.b.f().K(this.a_4.j);
    }

    @Override
    public void realmSet$moduleName(String value) {
        // Writes column j; a null value clears the cell rather than storing an empty string.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.j, row.getIndex(), true);
            } else {
                row.g().L(this.a_4.j, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.j);
            } else {
                this.b.f().a(this.a_4.j, value);
            }
        }
    }

    @Override
    public String realmGet$agreementUrl() {
        this.b.e().f();
        // Reads column k directly through K.
        return this.b.f().K(this.a_4.k);
    }

    @Override
    public void realmSet$agreementUrl(String value) {
        // Writes column k using the String branch pattern of realmSet$moduleKey.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.k, row.getIndex(), true);
            } else {
                row.g().L(this.a_4.k, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.k);
            } else {
                this.b.f().a(this.a_4.k, value);
            }
        }
    }

    @Override
    public String realmGet$signatureLogoUrl() {
        this.b.e().f();
        // Reads column l, the last String column before the first Boolean one in schema order.
        return this.b.f().K(this.a_4.l);
    }

    @Override
    public void realmSet$signatureLogoUrl(String value) {
        // Writes column l; only the null test decides between K/C and L/a.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.l, row.getIndex(), true);
            } else {
                row.g().L(this.a_4.l, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.l);
            } else {
                this.b.f().a(this.a_4.l, value);
            }
        }
    }

    @Override
    public Boolean realmGet$isHome() {
        this.b.e().f();
        // As with Integer columns, t is tested first, so a stored null comes back as a null
        // Boolean and not as false.
        if (this.b.f().t(this.a_4.m)) {
            return null;
        }
        // l is reached only for a non-null cell, and its result is boxed into the Boolean return
        // value.
        return this.b.f().l(this.a_4.m);
    }

    @Override
    public void realmSet$isHome(Boolean value) {
        // Boolean setters follow the same two paths, using G on the table path and k on the row
        // path for true or false, and K or C for null.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.m, row.getIndex(), true);
            } else {
                row.g().G(this.a_4.m, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.m);
            } else {
                this.b.f().k(this.a_4.m, value);
            }
        }
    }

    @Override
    public Boolean realmGet$allowMultipleNotations() {
        this.b.e().f();
        // Reads column n, returning null when t reports the cell as null.
        if (this.b.f().t(this.a_4.n)) {
            return null;
        }
        return this.b.f().l(this.a_4.n);
    }

    @Override
    public void realmSet$allowMultipleNotations(Boolean value) {
        // Writes column n; true and false go through G or k, null through K or C.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.n, row.getIndex(), true);
            } else {
                row.g().G(this.a_4.n, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.n);
            } else {
                this.b.f().k(this.a_4.n, value);
            }
        }
    }

    @Override
    public Boolean realmGet$signatureRequired() {
        this.b.e().f();
        // Reads column o with the nullable Boolean pattern.
        if (this.b.f().t(this.a_4.o)) {
            return null;
        }
        return this.b.f().l(this.a_4.o);
    }

    @Override
    public void realmSet$signatureRequired(Boolean value) {
        // Writes column o; when b.g() is true the write needs b.c() as well, else it is dropped.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.o, row.getIndex(), true);
            } else {
                row.g().G(this.a_4.o, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.o);
            } else {
                this.b.f().k(this.a_4.o, value);
            }
        }
    }

    @Override
    public Boolean realmGet$allowMultipleSignatures() {
        this.b.e().f();
        // Reads column p; null, true and false are three distinct results.
        if (this.b.f().t(this.a_4.p)) {
            return null;
        }
        return this.b.f().l(this.a_4.p);
    }

    @Override
    public void realmSet$allowMultipleSignatures(Boolean value) {
        // Writes column p with the Boolean branch pattern.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.p, row.getIndex(), true);
            } else {
                row.g().G(this.a_4.p, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.p);
            } else {
                this.b.f().k(this.a_4.p, value);
            }
        }
    }

    @Override
    public Boolean realmGet$onlyValidateOnUpload() {
        this.b.e().f();
        // Reads column q, the last of five Boolean columns declared one after another in n.
        if (this.b.f().t(this.a_4.q)) {
            return null;
        }
        return this.b.f().l(this.a_4.q);
    }

    @Override
    public void realmSet$onlyValidateOnUpload(Boolean value) {
        // Writes column q; passing null stores a null cell instead of false.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.q, row.getIndex(), true);
            } else {
                row.g().G(this.a_4.q, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.q);
            } else {
                this.b.f().k(this.a_4.q, value);
            }
        }
    }

    @Override
    public String realmGet$assetAutocompleteUrl() {
        this.b.e().f();
        // Reads column r as a String without a t check.
        return this.b.f().K(this.a_4.r);
    }

    @Override
    public void realmSet$assetAutocompleteUrl(String value) {
        // Writes column r through L or a, or clears it through K or C when the value is null.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.r, row.getIndex(), true);
            } else {
                row.g().L(this.a_4.r, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.r);
            } else {
                this.b.f().a(this.a_4.r, value);
            }
        }
    }

    @Override
    public String realmGet$assetMappingDataUrl() {
        this.b.e().f();
        // Reads column s as a String.
        return this.b.f().K(this.a_4.s);
    }

    @Override
    public void realmSet$assetMappingDataUrl(String value) {
        // Writes column s with the String branch pattern.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.s, row.getIndex(), true);
            } else {
                row.g().L(this.a_4.s, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.s);
            } else {
                this.b.f().a(this.a_4.s, value);
            }
        }
    }

    @Override
    public String realmGet$emailAutocompleteUrl() {
        this.b.e().f();
        // Reads column t as a String.
        return this.b.f().K(this.a_4.t);
    }

    @Override
    public void realmSet$emailAutocompleteUrl(String value) {
        // Writes column t; nothing is written on the b.g() path unless b.c() is true.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.t, row.getIndex(), true);
            } else {
                row.g().L(this.a_4.t, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.t);
            } else {
                this.b.f().a(this.a_4.t, value);
            }
        }
    }

    @Override
    public Boolean realmGet$showConfirmationDialog() {
        this.b.e().f();
        // Reads column u, giving null for a null cell.
        if (this.b.f().t(this.a_4.u)) {
            return null;
        }
        return this.b.f().l(this.a_4.u);
    }

    @Override
    public void realmSet$showConfirmationDialog(Boolean value) {
        // Writes column u with the Boolean branch pattern.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.u, row.getIndex(), true);
            } else {
                row.g().G(this.a_4.u, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.u);
            } else {
                this.b.f().k(this.a_4.u, value);
            }
        }
    }

    @Override
    public Boolean realmGet$showCDW() {
        this.b.e().f();
        // Reads column v, giving null for a null cell.
        if (this.b.f().t(this.a_4.v)) {
            return null;
        }
        return this.b.f().l(this.a_4.v);
    }

    @Override
    public void realmSet$showCDW(Boolean value) {
        // Writes column v; null goes through K or C.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.v, row.getIndex(), true);
            } else {
                row.g().G(this.a_4.v, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.v);
            } else {
                this.b.f().k(this.a_4.v, value);
            }
        }
    }

    @Override
    public String realmGet$referenceEntryPrompt() {
        this.b.e().f();
        // Reads column w as a String.
        return this.b.f().K(this.a_4.w);
    }

    @Override
    public void realmSet$referenceEntryPrompt(String value) {
        // Writes column w with the String branch pattern.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.w, row.getIndex(), true);
            } else {
                row.g().L(this.a_4.w, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.w);
            } else {
                this.b.f().a(this.a_4.w, value);
            }
        }
    }

    @Override
    public String realmGet$referenceEntryDescription() {
        this.b.e().f();
        // Reads column x as a String.
        return this.b.f().K(this.a_4.x);
    }

    @Override
    public void realmSet$referenceEntryDescription(String value) {
        // Writes column x; a null value clears the cell.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.x, row.getIndex(), true);
            } else {
                row.g().L(this.a_4.x, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.x);
            } else {
                this.b.f().a(this.a_4.x, value);
            }
        }
    }

    @Override
    public Integer realmGet$requiredPhotoCount() {
        this.b.e().f();
        // Reads column y; t guards against a null cell before m is read and narrowed to int.
        if (this.b.f().t(this.a_4.y)) {
            return null;
        }
        return (int) this.b.f().m(this.a_4.y);
    }

    @Override
    public void realmSet$requiredPhotoCount(Integer value) {
        // Writes column y with the Integer branch pattern: J or q for numbers, K or C for null.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.y, row.getIndex(), true);
            } else {
                row.g().J(this.a_4.y, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.y);
            } else {
                this.b.f().q(this.a_4.y, value);
            }
        }
    }

    @Override
    public Integer realmGet$requiredVideoCount() {
        this.b.e().f();
        // Reads column z with the same null guard as the other Integer getters.
        if (this.b.f().t(this.a_4.z)) {
            return null;
        }
        return (int) this.b.f().m(this.a_4.z);
    }

    @Override
    public void realmSet$requiredVideoCount(Integer value) {
        // Writes column z; a null Integer stores a null cell, not 0.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.z, row.getIndex(), true);
            } else {
                row.g().J(this.a_4.z, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.z);
            } else {
                this.b.f().q(this.a_4.z, value);
            }
        }
    }

    @Override
    public Integer realmGet$requiredSignatureCount() {
        this.b.e().f();
        // Reads column A, the last of three nullable Integer columns declared together in n.
        if (this.b.f().t(this.a_4.A)) {
            return null;
        }
        return (int) this.b.f().m(this.a_4.A);
    }

    @Override
    public void realmSet$requiredSignatureCount(Integer value) {
        // Writes column A with the Integer branch pattern.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.A, row.getIndex(), true);
            } else {
                row.g().J(this.a_4.A, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.A);
            } else {
                this.b.f().q(this.a_4.A, value);
            }
        }
    }

    @Override
    public String realmGet$keyboardAutoCapitalizationType() {
        this.b.e().f();
        // Reads column B as a String.
        return this.b.f().K(this.a_4.B);
    }

    @Override
    public void realmSet$keyboardAutoCapitalizationType(String value) {
        // Writes column B with the String branch pattern.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.B, row.getIndex(), true);
            } else {
                row.g().L(this.a_4.B, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.B);
            } else {
                this.b.f().a(this.a_4.B, value);
            }
        }
    }

    @Override
    public Boolean realmGet$noSpacesAllowed() {
        this.b.e().f();
        // Reads column C, giving null for a null cell.
        if (this.b.f().t(this.a_4.C)) {
            return null;
        }
        return this.b.f().l(this.a_4.C);
    }

    @Override
    public void realmSet$noSpacesAllowed(Boolean value) {
        // Writes column C with the Boolean branch pattern.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.C, row.getIndex(), true);
            } else {
                row.g().G(this.a_4.C, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.C);
            } else {
                this.b.f().k(this.a_4.C, value);
            }
        }
    }

    @Override
    public String realmGet$pdfTemplateId() {
        this.b.e().f();
        // Reads column D as a String.
        return this.b.f().K(this.a_4.D);
    }

    @Override
    public void realmSet$pdfTemplateId(String value) {
        // Writes column D; text goes through L or a.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.D, row.getIndex(), true);
            } else {
                row.g().L(this.a_4.D, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.D);
            } else {
                this.b.f().a(this.a_4.D, value);
            }
        }
    }

    @Override
    public int realmGet$keyboardType() {
        // keyboardType is the only column read without a t check and returned as a primitive int;
        // in n it is also the only scalar column registered with its last flag true.
        this.b.e().f();
        return (int) this.b.f().m(this.a_4.E);
    }

    @Override
    public void realmSet$keyboardType(int value) {
        // The value is a primitive, so there is no null branch: both paths always write a number,
        // J on the table path and q on the row path.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            row.g().J(this.a_4.E, row.getIndex(), value, true);
        } else {
            this.b.e().f();
            this.b.f().q(this.a_4.E, value);
        }
    }

    @Override
    public Boolean realmGet$photoButtonPrimary() {
        this.b.e().f();
        // Reads column F, giving null for a null cell.
        if (this.b.f().t(this.a_4.F)) {
            return null;
        }
        return this.b.f().l(this.a_4.F);
    }

    @Override
    public void realmSet$photoButtonPrimary(Boolean value) {
        // Writes column F with the Boolean branch pattern.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.F, row.getIndex(), true);
            } else {
                row.g().G(this.a_4.F, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.F);
            } else {
                this.b.f().k(this.a_4.F, value);
            }
        }
    }

    @Override
    public Boolean realmGet$hideVideoButton() {
        this.b.e().f();
        // Reads column G, giving null for a null cell.
        if (this.b.f().t(this.a_4.G)) {
            return null;
        }
        return this.b.f().l(this.a_4.G);
    }

    @Override
    public void realmSet$hideVideoButton(Boolean value) {
        // Writes column G; null goes through K or C.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.G, row.getIndex(), true);
            } else {
                row.g().G(this.a_4.G, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.G);
            } else {
                this.b.f().k(this.a_4.G, value);
            }
        }
    }

    @Override
    public Boolean realmGet$hidePhotoButton() {
        this.b.e().f();
        // Reads column H, giving null for a null cell.
        if (this.b.f().t(this.a_4.H)) {
            return null;
        }
        return this.b.f().l(this.a_4.H);
    }

    @Override
    public void realmSet$hidePhotoButton(Boolean value) {
        // Writes column H with the Boolean branch pattern.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.H, row.getIndex(), true);
            } else {
                row.g().G(this.a_4.H, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.H);
            } else {
                this.b.f().k(this.a_4.H, value);
            }
        }
    }

    @Override
    public String realmGet$forcedResolution() {
        this.b.e().f();
        return this.b.f().K(this.a_4.I);
    }

    @Override
    public void realmSet$forcedResolution(String value) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.I, row.getIndex(), true);
            } else {
                row.g().L(this.a_4.I, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.I);
            } else {
                this.b.f().a(this.a_4.I, value);
            }
        }
    }

    @Override
    public Boolean realmGet$forcedTimestampMode() {
        this.b.e().f();
        // Reads column J, giving null for a null cell.
        if (this.b.f().t(this.a_4.J)) {
            return null;
        }
        return this.b.f().l(this.a_4.J);
    }

    @Override
    public void realmSet$forcedTimestampMode(Boolean value) {
        // Writes column J with the Boolean branch pattern.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.J, row.getIndex(), true);
            } else {
                row.g().G(this.a_4.J, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.J);
            } else {
                this.b.f().k(this.a_4.J, value);
            }
        }
    }

    @Override
    public Boolean realmGet$forcedNativeMode() {
        this.b.e().f();
        // Reads column K, giving null for a null cell.
        if (this.b.f().t(this.a_4.K)) {
            return null;
        }
        return this.b.f().l(this.a_4.K);
    }

    @Override
    public void realmSet$forcedNativeMode(Boolean value) {
        // Writes column K; when b.g() is true and b.c() false, the call has no effect.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.K, row.getIndex(), true);
            } else {
                row.g().G(this.a_4.K, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.K);
            } else {
                this.b.f().k(this.a_4.K, value);
            }
        }
    }

    @Override
    public RealmList<String> realmGet$transactionTypes() {
        // The realm's f() runs on every call, before the cache check, so even the cached wrapper
        // is returned only after that call.
        this.b.e().f();
        if (this.c != null) {
            return this.c;
        }
        // Primitive lists need L with the explicit STRING_LIST type, whereas the link lists
        // further down come from p with only a column key.
        OsList osList = this.b.f().L(this.a_4.L, RealmFieldType.STRING_LIST);
        // The wrapper is bound to the owning realm from b.e() and stored in c, so later calls
        // return this same RealmList instance.
        this.c = new RealmList<String>(String.class, osList, this.b.e());
        return this.c;
    }

    @Override
    public void realmSet$transactionTypes(RealmList<String> listValue) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            // On the b.g() path a field name found in b.d() makes the setter skip the write
            // entirely; the same name check guards every link and list setter in this class.
            if (this.b.d().contains("transactionTypes")) {
                return;
            }
        }
        // Unlike scalar setters, both paths fall through to this shared code once the guards pass.
        this.b.e().f();
        OsList targetList = this.b.f().L(this.a_4.L, RealmFieldType.STRING_LIST);
        // The stored list is emptied before the null check, so passing null leaves an empty list
        // rather than the old contents.
        targetList.B();
        if (listValue == null) {
            return;
        }
        for (String item : listValue) {
            // Null elements are appended with h and non-null strings with j, keeping order and
            // nulls; for example ["a", null] becomes j("a") followed by h().
            if (item == null) {
                targetList.h();
            } else {
                targetList.j(item);
            }
        }
    }

    @Override
    public Boolean realmGet$keepPreviousSignaturesAfterDataChange() {
        this.b.e().f();
        // Reads column M, giving null for a null cell.
        if (this.b.f().t(this.a_4.M)) {
            return null;
        }
        return this.b.f().l(this.a_4.M);
    }

    @Override
    public void realmSet$keepPreviousSignaturesAfterDataChange(Boolean value) {
        // Writes column M with the Boolean branch pattern.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.M, row.getIndex(), true);
            } else {
                row.g().G(this.a_4.M, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.M);
            } else {
                this.b.f().k(this.a_4.M, value);
            }
        }
    }

    @Override
    public CDWData realmGet$cdwData() {
        this.b.e().f();
        // Link getters test the column with z instead of t; when z reports true the getter returns
        // null and creates no object.
        if (this.b.f().z(this.a_4.N)) {
            return null;
        }
        return this.b.e().w(CDWData.class, this.b.f().I(this.a_4.N), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$cdwData(CDWData value) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            // A name listed in b.d() stops the write before any conversion of the value takes
            // place.
            if (this.b.d().contains("cdwData")) {
                return;
            }
            // On the b.g() path an unmanaged value is first passed to the realm's u0 and replaced
            // by the result, so the link points to the returned object's row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) this.b.e()).u0(value);
            }
            Row row = this.b.f();
            if (value == null) {
                // A null value clears the link with the row's w, on this path and on the other
                // one.
                row.w(this.a_4.N);
            } else {
                this.b.b((RealmModel) value);
                row.g().I(this.a_4.N, row.getIndex(), ((RealmObjectProxy) value).b().f().getIndex(), true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().w(this.a_4.N);
            } else {
                // On this path no u0 conversion happens, so value must already implement
                // RealmObjectProxy; otherwise the cast on the next line throws ClassCastException.
                this.b.b((RealmModel) value);
                this.b.f().n(this.a_4.N, ((RealmObjectProxy) value).b().f().getIndex());
            }
        }
    }

    @Override
    public Email realmGet$email() {
        this.b.e().f();
        // Reads the link in column O; z decides between null and an Email built by the realm's w.
        if (this.b.f().z(this.a_4.O)) {
            return null;
        }
        return this.b.e().w(Email.class, this.b.f().I(this.a_4.O), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$email(Email value) {
        // Same shape as realmSet$cdwData for column O: name guard, u0 conversion of unmanaged
        // values, then w for null or b.b followed by the row index for a value.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            if (this.b.d().contains("email")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) this.b.e()).u0(value);
            }
            Row row = this.b.f();
            if (value == null) {
                row.w(this.a_4.O);
            } else {
                this.b.b((RealmModel) value);
                row.g().I(this.a_4.O, row.getIndex(), ((RealmObjectProxy) value).b().f().getIndex(), true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().w(this.a_4.O);
            } else {
                this.b.b((RealmModel) value);
                this.b.f().n(this.a_4.O, ((RealmObjectProxy) value).b().f().getIndex());
            }
        }
    }

    @Override
    public LogicBranch realmGet$logicBranch() {
        this.b.e().f();
        // Reads the link in column P, giving null when z reports the link as empty.
        if (this.b.f().z(this.a_4.P)) {
            return null;
        }
        return this.b.e().w(LogicBranch.class, this.b.f().I(this.a_4.P), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$logicBranch(LogicBranch value) {
        // Sets or clears the link in column P with the same steps as realmSet$cdwData.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            if (this.b.d().contains("logicBranch")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) this.b.e()).u0(value);
            }
            Row row = this.b.f();
            if (value == null) {
                row.w(this.a_4.P);
            } else {
                this.b.b((RealmModel) value);
                row.g().I(this.a_4.P, row.getIndex(), ((RealmObjectProxy) value).b().f().getIndex(), true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().w(this.a_4.P);
            } else {
                this.b.b((RealmModel) value);
                this.b.f().n(this.a_4.P, ((RealmObjectProxy) value).b().f().getIndex());
            }
        }
    }

    @Override
    public TabBarItem realmGet$tabBarItem() {
        this.b.e().f();
        // Reads the link in column Q; a linked row becomes a TabBarItem through the realm's w.
        if (this.b.f().z(this.a_4.Q)) {
            return null;
        }
        return this.b.e().w(TabBarItem.class, this.b.f().I(this.a_4.Q), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$tabBarItem(TabBarItem value) {
        // Sets or clears the link in column Q; on the row path the value must already implement
        // RealmObjectProxy.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            if (this.b.d().contains("tabBarItem")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) this.b.e()).u0(value);
            }
            Row row = this.b.f();
            if (value == null) {
                row.w(this.a_4.Q);
            } else {
                this.b.b((RealmModel) value);
                row.g().I(this.a_4.Q, row.getIndex(), ((RealmObjectProxy) value).b().f().getIndex(), true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().w(this.a_4.Q);
            } else {
                this.b.b((RealmModel) value);
                this.b.f().n(this.a_4.Q, ((RealmObjectProxy) value).b().f().getIndex());
            }
        }
    }

    @Override
    public RealmList<Notation> realmGet$notations() {
        this.b.e().f();
        // Returns the cached wrapper in d once it exists; the realm's f() runs first even then.
        if (this.d != null) {
            return this.d;
        }
        // Object lists come from the row's p with only the column key, unlike the STRING_LIST
        // lookup through L used for transactionTypes.
        OsList osList = this.b.f().p(this.a_4.R);
        this.d = new RealmList<Notation>(Notation.class, osList, this.b.e());
        return this.d;
    }

    @Override
    public void realmSet$notations(RealmList<Notation> listValue) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            if (this.b.d().contains("notations")) {
                return;
            }
            // On the b.g() path a list for which F() is false is rebuilt into a new RealmList:
            // null and managed items are copied as they are, and unmanaged ones are replaced by
            // the realm's u0 result, leaving the caller's list untouched.
            if (listValue != null && !listValue.F()) {
                Realm realm = (Realm) this.b.e();
                RealmList<Notation> original = listValue;
                listValue = new RealmList<Notation>();
                for (Notation item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        listValue.add(item);
                        continue;
                    }
                    listValue.add(realm.u0(item));
                }
            }
        }
        this.b.e().f();
        OsList targetList = this.b.f().p(this.a_4.R);
        // When the new list has as many items as the stored one (M), each slot is overwritten in
        // place with K; for example 3 new items over 3 stored ones make 3 K calls and no clear.
        if (listValue != null && listValue.size() == targetList.M()) {
            int i = 0;
            int count = listValue.size();
            while (i < count) {
                RealmModel linkedObject = listValue.get(i);
                // b.b receives each linked object before its row index is read, the same order the
                // single-link setters use.
                this.b.b((RealmModel) linkedObject);
                targetList.K(i++, ((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
            return;
        }
        // Any size difference, for example 2 new items over 3 stored ones, empties the stored list
        // with B and appends each row index with i; a null listValue stops right after the clear
        // and so leaves the list empty.
        targetList.B();
        if (listValue == null) {
            return;
        }
        int i = 0;
        int count = listValue.size();
        while (i < count) {
            RealmModel linkedObject = listValue.get(i);
            this.b.b((RealmModel) linkedObject);
            targetList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            ++i;
        }
    }

    @Override
    public RealmList<Instruction> realmGet$instructions() {
        this.b.e().f();
        // Returns the cached wrapper in e after the first call.
        if (this.e != null) {
            return this.e;
        }
        OsList osList = this.b.f().p(this.a_4.S);
        this.e = new RealmList<Instruction>(Instruction.class, osList, this.b.e());
        return this.e;
    }

    @Override
    public void realmSet$instructions(RealmList<Instruction> listValue) {
        // Same flow as realmSet$notations for column S: name guard, u0 conversion of unmanaged
        // items when F() is false, then in-place K writes for equal sizes or a clear followed by i
        // appends.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            if (this.b.d().contains("instructions")) {
                return;
            }
            if (listValue != null && !listValue.F()) {
                Realm realm = (Realm) this.b.e();
                RealmList<Instruction> original = listValue;
                listValue = new RealmList<Instruction>();
                for (Instruction item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        listValue.add(item);
                        continue;
                    }
                    listValue.add(realm.u0(item));
                }
            }
        }
        this.b.e().f();
        OsList targetList = this.b.f().p(this.a_4.S);
        // Equal sizes keep the stored list's length and rewrite slots 0 to count minus 1 in order.
        if (listValue != null && listValue.size() == targetList.M()) {
            int i = 0;
            int count = listValue.size();
            while (i < count) {
                RealmModel linkedObject = listValue.get(i);
                this.b.b((RealmModel) linkedObject);
                targetList.K(i++, ((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
            return;
        }
        targetList.B();
        if (listValue == null) {
            return;
        }
        int i = 0;
        int count = listValue.size();
        while (i < count) {
            RealmModel linkedObject = listValue.get(i);
            this.b.b((RealmModel) linkedObject);
            targetList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            ++i;
        }
    }

    @Override
    public RealmList<FormControl> realmGet$formControls() {
        this.b.e().f();
        // Returns the cached wrapper in f after the first call.
        if (this.f != null) {
            return this.f;
        }
        OsList osList = this.b.f().p(this.a_4.T);
        this.f = new RealmList<FormControl>(FormControl.class, osList, this.b.e());
        return this.f;
    }

    @Override
    public void realmSet$formControls(RealmList<FormControl> listValue) {
        // Same flow as realmSet$notations for column T; only the item type and the guard name
        // differ.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            if (this.b.d().contains("formControls")) {
                return;
            }
            if (listValue != null && !listValue.F()) {
                Realm realm = (Realm) this.b.e();
                RealmList<FormControl> original = listValue;
                listValue = new RealmList<FormControl>();
                for (FormControl item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        listValue.add(item);
                        continue;
                    }
                    listValue.add(realm.u0(item));
                }
            }
        }
        this.b.e().f();
        OsList targetList = this.b.f().p(this.a_4.T);
        // Equal sizes are overwritten in place; with a different size the list is cleared and
        // rebuilt by appending.
        if (listValue != null && listValue.size() == targetList.M()) {
            int i = 0;
            int count = listValue.size();
            while (i < count) {
                RealmModel linkedObject = listValue.get(i);
                this.b.b((RealmModel) linkedObject);
                targetList.K(i++, ((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
            return;
        }
        targetList.B();
        if (listValue == null) {
            return;
        }
        int i = 0;
        int count = listValue.size();
        while (i < count) {
            RealmModel linkedObject = listValue.get(i);
            this.b.b((RealmModel) linkedObject);
            targetList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            ++i;
        }
    }

    @Override
    public RealmList<GroupItemKeyNotation> realmGet$groupItemKeyNotations() {
        this.b.e().f();
        // Returns the cached wrapper in g after the first call.
        if (this.g != null) {
            return this.g;
        }
        OsList osList = this.b.f().p(this.a_4.U);
        this.g = new RealmList<GroupItemKeyNotation>(GroupItemKeyNotation.class, osList, this.b.e());
        return this.g;
    }

    @Override
    public void realmSet$groupItemKeyNotations(RealmList<GroupItemKeyNotation> listValue) {
        // Same flow as realmSet$notations for column U, with "groupItemKeyNotations" as the
        // guarded name.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            if (this.b.d().contains("groupItemKeyNotations")) {
                return;
            }
            if (listValue != null && !listValue.F()) {
                Realm realm = (Realm) this.b.e();
                RealmList<GroupItemKeyNotation> original = listValue;
                listValue = new RealmList<GroupItemKeyNotation>();
                for (GroupItemKeyNotation item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        listValue.add(item);
                        continue;
                    }
                    listValue.add(realm.u0(item));
                }
            }
        }
        this.b.e().f();
        OsList targetList = this.b.f().p(this.a_4.U);
        // Equal sizes are overwritten in place; with a different size the list is cleared and
        // rebuilt by appending.
        if (listValue != null && listValue.size() == targetList.M()) {
            int i = 0;
            int count = listValue.size();
            while (i < count) {
                RealmModel linkedObject = listValue.get(i);
                this.b.b((RealmModel) linkedObject);
                targetList.K(i++, ((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
            return;
        }
        targetList.B();
        if (listValue == null) {
            return;
        }
        int i = 0;
        int count = listValue.size();
        while (i < count) {
            RealmModel linkedObject = listValue.get(i);
            this.b.b((RealmModel) linkedObject);
            targetList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            ++i;
        }
    }

    @Override
    public String realmGet$refNumLock() {
        this.b.e().f();
        // Reads column V, the last key resolved in a's constructor, as a String.
        return this.b.f().K(this.a_4.V);
    }

    @Override
    public void realmSet$refNumLock(String value) {
        // Writes column V with the String branch pattern.
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }
            Row row = this.b.f();
            if (value == null) {
                row.g().K(this.a_4.V, row.getIndex(), true);
            } else {
                row.g().L(this.a_4.V, row.getIndex(), value, true);
            }
        } else {
            this.b.e().f();
            if (value == null) {
                this.b.f().C(this.a_4.V);
            } else {
                this.b.f().a(this.a_4.V, value);
            }
        }
    }

    // Builds the expected schema of the Module table.
    private static OsObjectSchemaInfo n() {
        // The builder is created for the "Module" table with 43 and 0; the 43 must match the
        // registrations below, 34 through c, 1 through d and 8 through b.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Module", 43, 0);
        // Scalar columns go through c with a type and three booleans; the type chosen here decides
        // which Row and Table calls the accessors must use for the column.
        builder.c("serverId", RealmFieldType.INTEGER, false, false, false);
        builder.c("moduleKey", RealmFieldType.STRING, false, false, false);
        builder.c("label", RealmFieldType.STRING, false, false, false);
        builder.c("checkInLabel", RealmFieldType.STRING, false, false, false);
        builder.c("moduleName", RealmFieldType.STRING, false, false, false);
        builder.c("agreementUrl", RealmFieldType.STRING, false, false, false);
        builder.c("signatureLogoUrl", RealmFieldType.STRING, false, false, false);
        builder.c("isHome", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("allowMultipleNotations", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("signatureRequired", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("allowMultipleSignatures", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("onlyValidateOnUpload", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("assetAutocompleteUrl", RealmFieldType.STRING, false, false, false);
        builder.c("assetMappingDataUrl", RealmFieldType.STRING, false, false, false);
        builder.c("emailAutocompleteUrl", RealmFieldType.STRING, false, false, false);
        builder.c("showConfirmationDialog", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("showCDW", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("referenceEntryPrompt", RealmFieldType.STRING, false, false, false);
        builder.c("referenceEntryDescription", RealmFieldType.STRING, false, false, false);
        builder.c("requiredPhotoCount", RealmFieldType.INTEGER, false, false, false);
        builder.c("requiredVideoCount", RealmFieldType.INTEGER, false, false, false);
        builder.c("requiredSignatureCount", RealmFieldType.INTEGER, false, false, false);
        builder.c("keyboardAutoCapitalizationType", RealmFieldType.STRING, false, false, false);
        builder.c("noSpacesAllowed", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("pdfTemplateId", RealmFieldType.STRING, false, false, false);
        // The last flag is true for keyboardType alone, matching its primitive int getter and
        // setter that have no null path.
        builder.c("keyboardType", RealmFieldType.INTEGER, false, false, true);
        builder.c("photoButtonPrimary", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("hideVideoButton", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("hidePhotoButton", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("forcedResolution", RealmFieldType.STRING, false, false, false);
        builder.c("forcedTimestampMode", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("forcedNativeMode", RealmFieldType.BOOLEAN, false, false, false);
        // The string list is registered through d with STRING_LIST, the same type the list getter
        // passes to L.
        builder.d("transactionTypes", RealmFieldType.STRING_LIST, false);
        builder.c("keepPreviousSignaturesAfterDataChange", RealmFieldType.BOOLEAN, false, false, false);
        // Link columns go through b with the target table name; OBJECT columns hold one link and
        // LIST columns a list of links.
        builder.b("cdwData", RealmFieldType.OBJECT, "CDWData");
        builder.b("email", RealmFieldType.OBJECT, "Email");
        builder.b("logicBranch", RealmFieldType.OBJECT, "LogicBranch");
        builder.b("tabBarItem", RealmFieldType.OBJECT, "TabBarItem");
        builder.b("notations", RealmFieldType.LIST, "Notation");
        builder.b("instructions", RealmFieldType.LIST, "Instruction");
        builder.b("formControls", RealmFieldType.LIST, "FormControl");
        builder.b("groupItemKeyNotations", RealmFieldType.LIST, "GroupItemKeyNotation");
        builder.c("refNumLock", RealmFieldType.STRING, false, false, false);
        // e() finishes the builder; n runs only once, for the static field h.
        return builder.e();
    }

    // Returns the expected schema of the Module table.
    public static OsObjectSchemaInfo o() {
        // Returns the schema built at class load, without rebuilding it.
        return h;
    }

    // Resolves the column keys of the Module table.
    public static o1.a l(OsSchemaInfo schemaInfo) {
        // Builds a new o1.a on every call, running all 43 column lookups against the given schema
        // info.
        return new o1.a(schemaInfo);
    }

    // Creates a managed copy of an unmanaged Module, copying linked objects that are not cached yet.
    public static com.telvedex.sdk.model.Module g(Realm realm, o1.a columnInfo, com.telvedex.sdk.model.Module newObject,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already copied in this run returns its cached proxy, so one unmanaged object
        // reached twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.Module) cachedRealmObject;
        }
        Table table = realm.H0(com.telvedex.sdk.model.Module.class);
        // The builder is given the key e and the import flags along with the table; all scalar
        // values are collected first, and the row is created only by z() further down.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        // Integer and int values go through l, String values through x and Boolean values through
        // e; link and object-list columns are left out here and set after the row exists.
        builder.l(columnInfo.f, newObject.realmGet$serverId());
        builder.x(columnInfo.g, newObject.realmGet$moduleKey());
        builder.x(columnInfo.h, newObject.realmGet$label());
        builder.x(columnInfo.i, newObject.realmGet$checkInLabel());
        builder.x(columnInfo.j, newObject.realmGet$moduleName());
        builder.x(columnInfo.k, newObject.realmGet$agreementUrl());
        builder.x(columnInfo.l, newObject.realmGet$signatureLogoUrl());
        builder.e(columnInfo.m, newObject.realmGet$isHome());
        builder.e(columnInfo.n, newObject.realmGet$allowMultipleNotations());
        builder.e(columnInfo.o, newObject.realmGet$signatureRequired());
        builder.e(columnInfo.p, newObject.realmGet$allowMultipleSignatures());
        builder.e(columnInfo.q, newObject.realmGet$onlyValidateOnUpload());
        builder.x(columnInfo.r, newObject.realmGet$assetAutocompleteUrl());
        builder.x(columnInfo.s, newObject.realmGet$assetMappingDataUrl());
        builder.x(columnInfo.t, newObject.realmGet$emailAutocompleteUrl());
        builder.e(columnInfo.u, newObject.realmGet$showConfirmationDialog());
        builder.e(columnInfo.v, newObject.realmGet$showCDW());
        builder.x(columnInfo.w, newObject.realmGet$referenceEntryPrompt());
        builder.x(columnInfo.x, newObject.realmGet$referenceEntryDescription());
        builder.l(columnInfo.y, newObject.realmGet$requiredPhotoCount());
        builder.l(columnInfo.z, newObject.realmGet$requiredVideoCount());
        builder.l(columnInfo.A, newObject.realmGet$requiredSignatureCount());
        builder.x(columnInfo.B, newObject.realmGet$keyboardAutoCapitalizationType());
        builder.e(columnInfo.C, newObject.realmGet$noSpacesAllowed());
        builder.x(columnInfo.D, newObject.realmGet$pdfTemplateId());
        builder.l(columnInfo.E, newObject.realmGet$keyboardType());
        builder.e(columnInfo.F, newObject.realmGet$photoButtonPrimary());
        builder.e(columnInfo.G, newObject.realmGet$hideVideoButton());
        builder.e(columnInfo.H, newObject.realmGet$hidePhotoButton());
        builder.x(columnInfo.I, newObject.realmGet$forcedResolution());
        builder.e(columnInfo.J, newObject.realmGet$forcedTimestampMode());
        builder.e(columnInfo.K, newObject.realmGet$forcedNativeMode());
        // The string list is written with y from the unmanaged object's list as part of the same
        // row creation.
        builder.y(columnInfo.L, newObject.realmGet$transactionTypes());
        builder.e(columnInfo.M, newObject.realmGet$keepPreviousSignaturesAfterDataChange());
        // refNumLock is written here with the other scalars even though it comes last in schema
        // order, after the link columns.
        builder.x(columnInfo.V, newObject.realmGet$refNumLock());
        // z() creates the row from the collected values and r wraps that row in a new proxy.
        o1 managedCopy = r(realm, builder.z());
        // The copy is cached before any link is followed, so a later lookup of newObject in the
        // same cache, such as the check at the top of g or k, returns this copy instead of
        // creating another row.
        cache.put(newObject, managedCopy);

        // Each single link has three cases: null clears it, a cached copy is reused, and otherwise
        // the linked object is copied through its own k with the column info from realm.P().e for
        // that class.
        CDWData cdwDataObj = newObject.realmGet$cdwData();
        if (cdwDataObj == null) {
            managedCopy.realmSet$cdwData(null);
        } else {
            CDWData cachedCdwData = (CDWData) cache.get(cdwDataObj);
            if (cachedCdwData != null) {
                managedCopy.realmSet$cdwData(cachedCdwData);
            } else {
                // update, cache and flags are passed on unchanged; within g, update is only
                // forwarded to these calls and never read.
                managedCopy.realmSet$cdwData(k0.k(realm, (k0.a) realm.P().e(CDWData.class), cdwDataObj, update, cache, flags));
            }
        }
        Email emailObj = newObject.realmGet$email();
        if (emailObj == null) {
            managedCopy.realmSet$email(null);
        } else {
            Email cachedEmail = (Email) cache.get(emailObj);
            if (cachedEmail != null) {
                managedCopy.realmSet$email(cachedEmail);
            } else {
                managedCopy.realmSet$email(w0.k(realm, (w0.a) realm.P().e(Email.class), emailObj, update, cache, flags));
            }
        }
        LogicBranch logicBranchObj = newObject.realmGet$logicBranch();
        if (logicBranchObj == null) {
            managedCopy.realmSet$logicBranch(null);
        } else {
            LogicBranch cachedLogicBranch = (LogicBranch) cache.get(logicBranchObj);
            if (cachedLogicBranch != null) {
                managedCopy.realmSet$logicBranch(cachedLogicBranch);
            } else {
                managedCopy.realmSet$logicBranch(m1.k(realm, (m1.a) realm.P().e(LogicBranch.class), logicBranchObj, update, cache, flags));
            }
        }
        TabBarItem tabBarItemObj = newObject.realmGet$tabBarItem();
        if (tabBarItemObj == null) {
            managedCopy.realmSet$tabBarItem(null);
        } else {
            TabBarItem cachedTabBarItem = (TabBarItem) cache.get(tabBarItemObj);
            if (cachedTabBarItem != null) {
                managedCopy.realmSet$tabBarItem(cachedTabBarItem);
            } else {
                managedCopy.realmSet$tabBarItem(m2.k(realm, (m2.a) realm.P().e(TabBarItem.class), tabBarItemObj, update, cache, flags));
            }
        }
        RealmList<Notation> notationsList = newObject.realmGet$notations();
        if (notationsList != null) {
            // The managed list is cleared first, so the copy holds exactly the source items in
            // source order.
            RealmList<Notation> notationsRealmList = managedCopy.realmGet$notations();
            notationsRealmList.clear();
            // Each item is taken from the cache when present or copied through q1.k; a null source
            // list leaves the managed list as the row was created.
            for (int i = 0; i < notationsList.size(); i++) {
                Notation notationsItem = notationsList.get(i);
                Notation cachedNotation = (Notation) cache.get(notationsItem);
                if (cachedNotation != null) {
                    notationsRealmList.add(cachedNotation);
                } else {
                    notationsRealmList.add(q1.k(realm, (q1.a) realm.P().e(Notation.class), notationsItem, update, cache, flags));
                }
            }
        }
        // Copies instructions with the same clear-then-append steps as notations, using i1.k for
        // items not yet in the cache.
        RealmList<Instruction> instructionsList = newObject.realmGet$instructions();
        if (instructionsList != null) {
            RealmList<Instruction> instructionsRealmList = managedCopy.realmGet$instructions();
            instructionsRealmList.clear();
            for (int i = 0; i < instructionsList.size(); i++) {
                Instruction instructionsItem = instructionsList.get(i);
                Instruction cachedInstruction = (Instruction) cache.get(instructionsItem);
                if (cachedInstruction != null) {
                    instructionsRealmList.add(cachedInstruction);
                } else {
                    instructionsRealmList.add(i1.k(realm, (i1.a) realm.P().e(Instruction.class), instructionsItem, update, cache, flags));
                }
            }
        }
        // Copies formControls the same way, using y0.k for items not yet in the cache.
        RealmList<FormControl> formControlsList = newObject.realmGet$formControls();
        if (formControlsList != null) {
            RealmList<FormControl> formControlsRealmList = managedCopy.realmGet$formControls();
            formControlsRealmList.clear();
            for (int i = 0; i < formControlsList.size(); i++) {
                FormControl formControlsItem = formControlsList.get(i);
                FormControl cachedFormControl = (FormControl) cache.get(formControlsItem);
                if (cachedFormControl != null) {
                    formControlsRealmList.add(cachedFormControl);
                } else {
                    formControlsRealmList.add(y0.k(realm, (y0.a) realm.P().e(FormControl.class), formControlsItem, update, cache, flags));
                }
            }
        }
        // Copies groupItemKeyNotations the same way, using e1.k for items not yet in the cache.
        RealmList<GroupItemKeyNotation> groupItemKeyNotationsList = newObject.realmGet$groupItemKeyNotations();
        if (groupItemKeyNotationsList != null) {
            RealmList<GroupItemKeyNotation> groupItemKeyNotationsRealmList = managedCopy.realmGet$groupItemKeyNotations();
            groupItemKeyNotationsRealmList.clear();
            for (int i = 0; i < groupItemKeyNotationsList.size(); i++) {
                GroupItemKeyNotation groupItemKeyNotationsItem = groupItemKeyNotationsList.get(i);
                GroupItemKeyNotation cachedGroupItemKeyNotation = (GroupItemKeyNotation) cache.get(groupItemKeyNotationsItem);
                if (cachedGroupItemKeyNotation != null) {
                    groupItemKeyNotationsRealmList.add(cachedGroupItemKeyNotation);
                } else {
                    groupItemKeyNotationsRealmList.add(e1.k(realm, (e1.a) realm.P().e(GroupItemKeyNotation.class), groupItemKeyNotationsItem, update, cache, flags));
                }
            }
        }
        return managedCopy;
    }

    // Returns the object itself when it already belongs to this Realm, otherwise a managed copy of it.
    public static com.telvedex.sdk.model.Module k(Realm realm, o1.a columnInfo, com.telvedex.sdk.model.Module object,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy that already has a realm is checked before any copying; a plain unmanaged Module
        // skips this block.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.b().e() != null) {
                BaseRealm otherRealm = realmObjectProxy.b().e();
                // Differing a_4 values between the object's realm and the target realm cause an
                // IllegalArgumentException, as the message says, instead of a copy.
                if (otherRealm.a_4 != realm.a_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When both realms give equal O() values, the same values equals and hashCode
                // compare, the object is returned unchanged and no row is written.
                if (otherRealm.O().equals(realm.O())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        // A cache hit returns the earlier copy, as in g, so a second visit in one run does not
        // duplicate the row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.telvedex.sdk.model.Module) cachedRealmObject;
        }
        return g(realm, columnInfo, object, update, cache, flags);
    }

    // Wraps a row of the Module table in a new proxy.
    private static o1 r(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.i_3.get();
        // g on the context stores the realm, the row, the Module column info, false and an empty
        // list before the proxy exists.
        objectContext.g(realm, row, realm.P().e(com.telvedex.sdk.model.Module.class), false, Collections.<String>emptyList());
        // The context is filled before construction and objectContext.a() runs only afterwards, so
        // anything reading BaseRealm.i_3 meanwhile, such as this class's a(), sees this realm and
        // row.
        o1 proxy = new o1();
        objectContext.a();
        return proxy;
    }

    // Inserts a Module as a new row, leaving unset columns at their defaults.
    public static long p(Realm realm, com.telvedex.sdk.model.Module object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An object whose realm gives the same O() value as the target is taken as already
            // stored: its existing row index is returned and nothing is written.
            if (realmObjectProxy.b().e() != null && realmObjectProxy.b().e().O().equals(realm.O())) {
                return realmObjectProxy.b().f().getIndex();
            }
        }
        Table table = realm.H0(com.telvedex.sdk.model.Module.class);
        long tableNativePtr = table.getNativePtr();
        o1.a columnInfo = (o1.a) realm.P().e(com.telvedex.sdk.model.Module.class);
        // The row is created before any value is read, and its index is cached right away so that
        // a linked object leading back to this one finds the index instead of inserting again.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        Integer realmGetterResult$serverId = object.realmGet$serverId();
        // Null values are skipped, so the row keeps whatever the column held when createRow made
        // it; q writes explicit nulls instead.
        if (realmGetterResult$serverId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, realmGetterResult$serverId, false);
        }
        String realmGetterResult$moduleKey = object.realmGet$moduleKey();
        if (realmGetterResult$moduleKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGetterResult$moduleKey, false);
        }
        String realmGetterResult$label = object.realmGet$label();
        if (realmGetterResult$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGetterResult$label, false);
        }
        String realmGetterResult$checkInLabel = object.realmGet$checkInLabel();
        if (realmGetterResult$checkInLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGetterResult$checkInLabel, false);
        }
        String realmGetterResult$moduleName = object.realmGet$moduleName();
        if (realmGetterResult$moduleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGetterResult$moduleName, false);
        }
        String realmGetterResult$agreementUrl = object.realmGet$agreementUrl();
        if (realmGetterResult$agreementUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGetterResult$agreementUrl, false);
        }
        String realmGetterResult$signatureLogoUrl = object.realmGet$signatureLogoUrl();
        if (realmGetterResult$signatureLogoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGetterResult$signatureLogoUrl, false);
        }
        Boolean realmGetterResult$isHome = object.realmGet$isHome();
        if (realmGetterResult$isHome != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, realmGetterResult$isHome, false);
        }
        Boolean realmGetterResult$allowMultipleNotations = object.realmGet$allowMultipleNotations();
        if (realmGetterResult$allowMultipleNotations != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, realmGetterResult$allowMultipleNotations, false);
        }
        Boolean realmGetterResult$signatureRequired = object.realmGet$signatureRequired();
        if (realmGetterResult$signatureRequired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, realmGetterResult$signatureRequired, false);
        }
        Boolean realmGetterResult$allowMultipleSignatures = object.realmGet$allowMultipleSignatures();
        if (realmGetterResult$allowMultipleSignatures != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, realmGetterResult$allowMultipleSignatures, false);
        }
        Boolean realmGetterResult$onlyValidateOnUpload = object.realmGet$onlyValidateOnUpload();
        if (realmGetterResult$onlyValidateOnUpload != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, realmGetterResult$onlyValidateOnUpload, false);
        }
        String realmGetterResult$assetAutocompleteUrl = object.realmGet$assetAutocompleteUrl();
        if (realmGetterResult$assetAutocompleteUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGetterResult$assetAutocompleteUrl, false);
        }
        String realmGetterResult$assetMappingDataUrl = object.realmGet$assetMappingDataUrl();
        if (realmGetterResult$assetMappingDataUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGetterResult$assetMappingDataUrl, false);
        }
        String realmGetterResult$emailAutocompleteUrl = object.realmGet$emailAutocompleteUrl();
        if (realmGetterResult$emailAutocompleteUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGetterResult$emailAutocompleteUrl, false);
        }
        Boolean realmGetterResult$showConfirmationDialog = object.realmGet$showConfirmationDialog();
        if (realmGetterResult$showConfirmationDialog != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, realmGetterResult$showConfirmationDialog, false);
        }
        Boolean realmGetterResult$showCDW = object.realmGet$showCDW();
        if (realmGetterResult$showCDW != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.v, rowIndex, realmGetterResult$showCDW, false);
        }
        String realmGetterResult$referenceEntryPrompt = object.realmGet$referenceEntryPrompt();
        if (realmGetterResult$referenceEntryPrompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGetterResult$referenceEntryPrompt, false);
        }
        String realmGetterResult$referenceEntryDescription = object.realmGet$referenceEntryDescription();
        if (realmGetterResult$referenceEntryDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGetterResult$referenceEntryDescription, false);
        }
        Integer realmGetterResult$requiredPhotoCount = object.realmGet$requiredPhotoCount();
        if (realmGetterResult$requiredPhotoCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.y, rowIndex, realmGetterResult$requiredPhotoCount, false);
        }
        Integer realmGetterResult$requiredVideoCount = object.realmGet$requiredVideoCount();
        if (realmGetterResult$requiredVideoCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.z, rowIndex, realmGetterResult$requiredVideoCount, false);
        }
        Integer realmGetterResult$requiredSignatureCount = object.realmGet$requiredSignatureCount();
        if (realmGetterResult$requiredSignatureCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.A, rowIndex, realmGetterResult$requiredSignatureCount, false);
        }
        String realmGetterResult$keyboardAutoCapitalizationType = object.realmGet$keyboardAutoCapitalizationType();
        if (realmGetterResult$keyboardAutoCapitalizationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, realmGetterResult$keyboardAutoCapitalizationType, false);
        }
        Boolean realmGetterResult$noSpacesAllowed = object.realmGet$noSpacesAllowed();
        if (realmGetterResult$noSpacesAllowed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.C, rowIndex, realmGetterResult$noSpacesAllowed, false);
        }
        String realmGetterResult$pdfTemplateId = object.realmGet$pdfTemplateId();
        if (realmGetterResult$pdfTemplateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, realmGetterResult$pdfTemplateId, false);
        }
        // keyboardType is written without a null test because its getter returns a primitive int.
        Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, object.realmGet$keyboardType(), false);
        Boolean realmGetterResult$photoButtonPrimary = object.realmGet$photoButtonPrimary();
        if (realmGetterResult$photoButtonPrimary != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.F, rowIndex, realmGetterResult$photoButtonPrimary, false);
        }
        Boolean realmGetterResult$hideVideoButton = object.realmGet$hideVideoButton();
        if (realmGetterResult$hideVideoButton != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.G, rowIndex, realmGetterResult$hideVideoButton, false);
        }
        Boolean realmGetterResult$hidePhotoButton = object.realmGet$hidePhotoButton();
        if (realmGetterResult$hidePhotoButton != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.H, rowIndex, realmGetterResult$hidePhotoButton, false);
        }
        String realmGetterResult$forcedResolution = object.realmGet$forcedResolution();
        if (realmGetterResult$forcedResolution != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGetterResult$forcedResolution, false);
        }
        Boolean realmGetterResult$forcedTimestampMode = object.realmGet$forcedTimestampMode();
        if (realmGetterResult$forcedTimestampMode != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.J, rowIndex, realmGetterResult$forcedTimestampMode, false);
        }
        Boolean realmGetterResult$forcedNativeMode = object.realmGet$forcedNativeMode();
        if (realmGetterResult$forcedNativeMode != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowIndex, realmGetterResult$forcedNativeMode, false);
        }
        RealmList<String> realmGetterResult$transactionTypes = object.realmGet$transactionTypes();
        if (realmGetterResult$transactionTypes != null) {
            // The string list is opened on the new row through table.t(rowIndex) and filled
            // without a clear first, unlike in q; null elements go through h and strings through
            // j.
            OsList osList = new OsList(table.t(rowIndex), columnInfo.L);
            for (String realmElement : realmGetterResult$transactionTypes) {
                if (realmElement == null) {
                    osList.h();
                } else {
                    osList.j(realmElement);
                }
            }
        }
        Boolean realmGetterResult$keepPreviousSignaturesAfterDataChange = object.realmGet$keepPreviousSignaturesAfterDataChange();
        if (realmGetterResult$keepPreviousSignaturesAfterDataChange != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.M, rowIndex, realmGetterResult$keepPreviousSignaturesAfterDataChange, false);
        }
        CDWData realmGetterResult$cdwData = object.realmGet$cdwData();
        if (realmGetterResult$cdwData != null) {
            // The cache maps already-inserted objects to row indexes; a miss inserts the linked
            // CDWData through k0.p, which receives the same cache.
            Long aLong = cache.get(realmGetterResult$cdwData);
            if (aLong == null) {
                aLong = k0.p(realm, realmGetterResult$cdwData, cache);
            }
            // The link is set from the cached or newly returned row index; with a null cdwData the
            // link is not written at all.
            Table.nativeSetLink(tableNativePtr, columnInfo.N, rowIndex, aLong, false);
        }
        Email realmGetterResult$email = object.realmGet$email();
        if (realmGetterResult$email != null) {
            // Email links follow the CDWData steps, inserting through w0.p on a cache miss.
            Long aLong = cache.get(realmGetterResult$email);
            if (aLong == null) {
                aLong = w0.p(realm, realmGetterResult$email, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.O, rowIndex, aLong, false);
        }
        LogicBranch realmGetterResult$logicBranch = object.realmGet$logicBranch();
        if (realmGetterResult$logicBranch != null) {
            // LogicBranch links follow the same steps, inserting through m1.p on a cache miss.
            Long aLong = cache.get(realmGetterResult$logicBranch);
            if (aLong == null) {
                aLong = m1.p(realm, realmGetterResult$logicBranch, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.P, rowIndex, aLong, false);
        }
        TabBarItem realmGetterResult$tabBarItem = object.realmGet$tabBarItem();
        if (realmGetterResult$tabBarItem != null) {
            // TabBarItem links follow the same steps, inserting through m2.p on a cache miss.
            Long aLong = cache.get(realmGetterResult$tabBarItem);
            if (aLong == null) {
                aLong = m2.p(realm, realmGetterResult$tabBarItem, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.Q, rowIndex, aLong, false);
        }
        RealmList<Notation> realmGetterResult$notations = object.realmGet$notations();
        if (realmGetterResult$notations != null) {
            // Each object list is opened on the new row and filled by appending row indexes with
            // i, in the source order.
            OsList notationsOsList = new OsList(table.t(rowIndex), columnInfo.R);
            for (Notation notationsItem : realmGetterResult$notations) {
                Long aLong = cache.get(notationsItem);
                if (aLong == null) {
                    // Items not yet in the cache are inserted through q1.p before their index is
                    // appended.
                    aLong = q1.p(realm, notationsItem, cache);
                }
                notationsOsList.i(aLong);
            }
        }
        RealmList<Instruction> realmGetterResult$instructions = object.realmGet$instructions();
        if (realmGetterResult$instructions != null) {
            // Instructions are appended the same way, inserting missing items through i1.p.
            OsList instructionsOsList = new OsList(table.t(rowIndex), columnInfo.S);
            for (Instruction instructionsItem : realmGetterResult$instructions) {
                Long aLong = cache.get(instructionsItem);
                if (aLong == null) {
                    aLong = i1.p(realm, instructionsItem, cache);
                }
                instructionsOsList.i(aLong);
            }
        }
        RealmList<FormControl> realmGetterResult$formControls = object.realmGet$formControls();
        if (realmGetterResult$formControls != null) {
            // FormControls are appended the same way, inserting missing items through y0.p.
            OsList formControlsOsList = new OsList(table.t(rowIndex), columnInfo.T);
            for (FormControl formControlsItem : realmGetterResult$formControls) {
                Long aLong = cache.get(formControlsItem);
                if (aLong == null) {
                    aLong = y0.p(realm, formControlsItem, cache);
                }
                formControlsOsList.i(aLong);
            }
        }
        RealmList<GroupItemKeyNotation> realmGetterResult$groupItemKeyNotations = object.realmGet$groupItemKeyNotations();
        if (realmGetterResult$groupItemKeyNotations != null) {
            // GroupItemKeyNotations are appended the same way, inserting missing items through
            // e1.p.
            OsList groupItemKeyNotationsOsList = new OsList(table.t(rowIndex), columnInfo.U);
            for (GroupItemKeyNotation groupItemKeyNotationsItem : realmGetterResult$groupItemKeyNotations) {
                Long aLong = cache.get(groupItemKeyNotationsItem);
                if (aLong == null) {
                    aLong = e1.p(realm, groupItemKeyNotationsItem, cache);
                }
                groupItemKeyNotationsOsList.i(aLong);
            }
        }
        String realmGetterResult$refNumLock = object.realmGet$refNumLock();
        if (realmGetterResult$refNumLock != null) {
            // refNumLock, the last column in schema order, is written after every link and list.
            Table.nativeSetString(tableNativePtr, columnInfo.V, rowIndex, realmGetterResult$refNumLock, false);
        }
        // The caller receives the new row index, the same value stored in the cache for object.
        return rowIndex;
    }

    // Inserts a Module as a new row, writing nulls for unset values and replacing list contents.
    public static long q(Realm realm, com.telvedex.sdk.model.Module object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Same shortcut as in p: an object from a realm with an equal O() value is not written
            // again and its existing row index is returned.
            if (realmObjectProxy.b().e() != null && realmObjectProxy.b().e().O().equals(realm.O())) {
                return realmObjectProxy.b().f().getIndex();
            }
        }
        Table table = realm.H0(com.telvedex.sdk.model.Module.class);
        long tableNativePtr = table.getNativePtr();
        o1.a columnInfo = (o1.a) realm.P().e(com.telvedex.sdk.model.Module.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before links are followed, as in p, so a cycle back to this
        // object ends at the cache.
        cache.put(object, rowIndex);
        Integer realmGetterResult$serverId = object.realmGet$serverId();
        if (realmGetterResult$serverId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, realmGetterResult$serverId, false);
        } else {
            // Unlike p, a null value is written explicitly with nativeSetNull, so every nullable
            // column ends up with a defined value.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGetterResult$moduleKey = object.realmGet$moduleKey();
        if (realmGetterResult$moduleKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGetterResult$moduleKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGetterResult$label = object.realmGet$label();
        if (realmGetterResult$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGetterResult$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGetterResult$checkInLabel = object.realmGet$checkInLabel();
        if (realmGetterResult$checkInLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGetterResult$checkInLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGetterResult$moduleName = object.realmGet$moduleName();
        if (realmGetterResult$moduleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGetterResult$moduleName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGetterResult$agreementUrl = object.realmGet$agreementUrl();
        if (realmGetterResult$agreementUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGetterResult$agreementUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGetterResult$signatureLogoUrl = object.realmGet$signatureLogoUrl();
        if (realmGetterResult$signatureLogoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGetterResult$signatureLogoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        Boolean realmGetterResult$isHome = object.realmGet$isHome();
        if (realmGetterResult$isHome != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, realmGetterResult$isHome, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        Boolean realmGetterResult$allowMultipleNotations = object.realmGet$allowMultipleNotations();
        if (realmGetterResult$allowMultipleNotations != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, realmGetterResult$allowMultipleNotations, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        Boolean realmGetterResult$signatureRequired = object.realmGet$signatureRequired();
        if (realmGetterResult$signatureRequired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, realmGetterResult$signatureRequired, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        Boolean realmGetterResult$allowMultipleSignatures = object.realmGet$allowMultipleSignatures();
        if (realmGetterResult$allowMultipleSignatures != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, realmGetterResult$allowMultipleSignatures, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        Boolean realmGetterResult$onlyValidateOnUpload = object.realmGet$onlyValidateOnUpload();
        if (realmGetterResult$onlyValidateOnUpload != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, realmGetterResult$onlyValidateOnUpload, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGetterResult$assetAutocompleteUrl = object.realmGet$assetAutocompleteUrl();
        if (realmGetterResult$assetAutocompleteUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGetterResult$assetAutocompleteUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        String realmGetterResult$assetMappingDataUrl = object.realmGet$assetMappingDataUrl();
        if (realmGetterResult$assetMappingDataUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGetterResult$assetMappingDataUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        String realmGetterResult$emailAutocompleteUrl = object.realmGet$emailAutocompleteUrl();
        if (realmGetterResult$emailAutocompleteUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGetterResult$emailAutocompleteUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        Boolean realmGetterResult$showConfirmationDialog = object.realmGet$showConfirmationDialog();
        if (realmGetterResult$showConfirmationDialog != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.u, rowIndex, realmGetterResult$showConfirmationDialog, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        Boolean realmGetterResult$showCDW = object.realmGet$showCDW();
        if (realmGetterResult$showCDW != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.v, rowIndex, realmGetterResult$showCDW, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        String realmGetterResult$referenceEntryPrompt = object.realmGet$referenceEntryPrompt();
        if (realmGetterResult$referenceEntryPrompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGetterResult$referenceEntryPrompt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
        }
        String realmGetterResult$referenceEntryDescription = object.realmGet$referenceEntryDescription();
        if (realmGetterResult$referenceEntryDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGetterResult$referenceEntryDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
        }
        Integer realmGetterResult$requiredPhotoCount = object.realmGet$requiredPhotoCount();
        if (realmGetterResult$requiredPhotoCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.y, rowIndex, realmGetterResult$requiredPhotoCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
        }
        Integer realmGetterResult$requiredVideoCount = object.realmGet$requiredVideoCount();
        if (realmGetterResult$requiredVideoCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.z, rowIndex, realmGetterResult$requiredVideoCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
        }
        Integer realmGetterResult$requiredSignatureCount = object.realmGet$requiredSignatureCount();
        if (realmGetterResult$requiredSignatureCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.A, rowIndex, realmGetterResult$requiredSignatureCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
        }
        String realmGetterResult$keyboardAutoCapitalizationType = object.realmGet$keyboardAutoCapitalizationType();
        if (realmGetterResult$keyboardAutoCapitalizationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, realmGetterResult$keyboardAutoCapitalizationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.B, rowIndex, false);
        }
        Boolean realmGetterResult$noSpacesAllowed = object.realmGet$noSpacesAllowed();
        if (realmGetterResult$noSpacesAllowed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.C, rowIndex, realmGetterResult$noSpacesAllowed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
        }
        String realmGetterResult$pdfTemplateId = object.realmGet$pdfTemplateId();
        if (realmGetterResult$pdfTemplateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, realmGetterResult$pdfTemplateId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
        }
        // keyboardType is again written unconditionally, with no null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, object.realmGet$keyboardType(), false);
        Boolean realmGetterResult$photoButtonPrimary = object.realmGet$photoButtonPrimary();
        if (realmGetterResult$photoButtonPrimary != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.F, rowIndex, realmGetterResult$photoButtonPrimary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
        }
        Boolean realmGetterResult$hideVideoButton = object.realmGet$hideVideoButton();
        if (realmGetterResult$hideVideoButton != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.G, rowIndex, realmGetterResult$hideVideoButton, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
        }
        Boolean realmGetterResult$hidePhotoButton = object.realmGet$hidePhotoButton();
        if (realmGetterResult$hidePhotoButton != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.H, rowIndex, realmGetterResult$hidePhotoButton, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
        }
        String realmGetterResult$forcedResolution = object.realmGet$forcedResolution();
        if (realmGetterResult$forcedResolution != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGetterResult$forcedResolution, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
        }
        Boolean realmGetterResult$forcedTimestampMode = object.realmGet$forcedTimestampMode();
        if (realmGetterResult$forcedTimestampMode != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.J, rowIndex, realmGetterResult$forcedTimestampMode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
        }
        Boolean realmGetterResult$forcedNativeMode = object.realmGet$forcedNativeMode();
        if (realmGetterResult$forcedNativeMode != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowIndex, realmGetterResult$forcedNativeMode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
        }
        OsList osList = new OsList(table.t(rowIndex), columnInfo.L);
        // The string list is cleared with B before filling, so a null source list leaves the
        // stored list empty.
        osList.B();
        RealmList<String> realmGetterResult$transactionTypes = object.realmGet$transactionTypes();
        if (realmGetterResult$transactionTypes != null) {
            for (String realmElement : realmGetterResult$transactionTypes) {
                if (realmElement == null) {
                    osList.h();
                } else {
                    osList.j(realmElement);
                }
            }
        }
        Boolean realmGetterResult$keepPreviousSignaturesAfterDataChange = object.realmGet$keepPreviousSignaturesAfterDataChange();
        if (realmGetterResult$keepPreviousSignaturesAfterDataChange != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.M, rowIndex, realmGetterResult$keepPreviousSignaturesAfterDataChange, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.M, rowIndex, false);
        }
        CDWData realmGetterResult$cdwData = object.realmGet$cdwData();
        if (realmGetterResult$cdwData != null) {
            Long aLong = cache.get(realmGetterResult$cdwData);
            if (aLong == null) {
                aLong = k0.q(realm, realmGetterResult$cdwData, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.N, rowIndex, aLong, false);
        } else {
            // A null link is cleared with nativeNullifyLink instead of being skipped as p does.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.N, rowIndex);
        }
        Email realmGetterResult$email = object.realmGet$email();
        if (realmGetterResult$email != null) {
            Long aLong = cache.get(realmGetterResult$email);
            if (aLong == null) {
                aLong = w0.q(realm, realmGetterResult$email, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.O, rowIndex, aLong, false);
        } else {
            // Email links are set from the cache or w0.q, or nullified when the value is null.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.O, rowIndex);
        }
        LogicBranch realmGetterResult$logicBranch = object.realmGet$logicBranch();
        if (realmGetterResult$logicBranch != null) {
            Long aLong = cache.get(realmGetterResult$logicBranch);
            if (aLong == null) {
                aLong = m1.q(realm, realmGetterResult$logicBranch, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.P, rowIndex, aLong, false);
        } else {
            // LogicBranch links are set from the cache or m1.q, or nullified when the value is
            // null.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.P, rowIndex);
        }
        TabBarItem realmGetterResult$tabBarItem = object.realmGet$tabBarItem();
        if (realmGetterResult$tabBarItem != null) {
            Long aLong = cache.get(realmGetterResult$tabBarItem);
            if (aLong == null) {
                aLong = m2.q(realm, realmGetterResult$tabBarItem, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.Q, rowIndex, aLong, false);
        } else {
            // TabBarItem links are set from the cache or m2.q, or nullified when the value is
            // null.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.Q, rowIndex);
        }
        OsList notationsOsList = new OsList(table.t(rowIndex), columnInfo.R);
        RealmList<Notation> realmGetterResult$notations = object.realmGet$notations();
        // When the source size equals the stored size M, each slot i is overwritten with K; for
        // example, 2 source items over 2 stored entries rewrite slots 0 and 1 with no clear.
        if (realmGetterResult$notations != null && realmGetterResult$notations.size() == notationsOsList.M()) {
            int objects = realmGetterResult$notations.size();
            for (int i = 0; i < objects; ++i) {
                Notation notationsItem = realmGetterResult$notations.get(i);
                Long aLong = cache.get(notationsItem);
                if (aLong == null) {
                    // Items missing from the cache are inserted through q1.q, so nested objects
                    // also get explicit nulls.
                    aLong = q1.q(realm, notationsItem, cache);
                }
                notationsOsList.K(i, aLong);
            }
        } else {
            // Any other case, including a null source list, clears the stored list first and then
            // appends the source items with i, if there are any.
            notationsOsList.B();
            if (realmGetterResult$notations != null) {
                for (Notation notationsItem : realmGetterResult$notations) {
                    Long aLong = cache.get(notationsItem);
                    if (aLong == null) {
                        aLong = q1.q(realm, notationsItem, cache);
                    }
                    notationsOsList.i(aLong);
                }
            }
        }
        OsList instructionsOsList = new OsList(table.t(rowIndex), columnInfo.S);
        RealmList<Instruction> realmGetterResult$instructions = object.realmGet$instructions();
        // Instructions use the same size test: in-place K writes for equal sizes, otherwise a
        // clear followed by appends through i.
        if (realmGetterResult$instructions != null && realmGetterResult$instructions.size() == instructionsOsList.M()) {
            int objects = realmGetterResult$instructions.size();
            for (int i = 0; i < objects; ++i) {
                Instruction instructionsItem = realmGetterResult$instructions.get(i);
                Long aLong = cache.get(instructionsItem);
                if (aLong == null) {
                    aLong = i1.q(realm, instructionsItem, cache);
                }
                instructionsOsList.K(i, aLong);
            }
        } else {
            instructionsOsList.B();
            if (realmGetterResult$instructions != null) {
                for (Instruction instructionsItem : realmGetterResult$instructions) {
                    Long aLong = cache.get(instructionsItem);
                    if (aLong == null) {
                        aLong = i1.q(realm, instructionsItem, cache);
                    }
                    instructionsOsList.i(aLong);
                }
            }
        }
        OsList formControlsOsList = new OsList(table.t(rowIndex), columnInfo.T);
        RealmList<FormControl> realmGetterResult$formControls = object.realmGet$formControls();
        // FormControls use the same size test, inserting missing items through y0.q.
        if (realmGetterResult$formControls != null && realmGetterResult$formControls.size() == formControlsOsList.M()) {
            int objects = realmGetterResult$formControls.size();
            for (int i = 0; i < objects; ++i) {
                FormControl formControlsItem = realmGetterResult$formControls.get(i);
                Long aLong = cache.get(formControlsItem);
                if (aLong == null) {
                    aLong = y0.q(realm, formControlsItem, cache);
                }
                formControlsOsList.K(i, aLong);
            }
        } else {
            formControlsOsList.B();
            if (realmGetterResult$formControls != null) {
                for (FormControl formControlsItem : realmGetterResult$formControls) {
                    Long aLong = cache.get(formControlsItem);
                    if (aLong == null) {
                        aLong = y0.q(realm, formControlsItem, cache);
                    }
                    formControlsOsList.i(aLong);
                }
            }
        }
        OsList groupItemKeyNotationsOsList = new OsList(table.t(rowIndex), columnInfo.U);
        RealmList<GroupItemKeyNotation> realmGetterResult$groupItemKeyNotations = object.realmGet$groupItemKeyNotations();
        // GroupItemKeyNotations use the same size test, inserting missing items through e1.q.
        if (realmGetterResult$groupItemKeyNotations != null && realmGetterResult$groupItemKeyNotations.size() == groupItemKeyNotationsOsList.M()) {
            int objects = realmGetterResult$groupItemKeyNotations.size();
            for (int i = 0; i < objects; ++i) {
                GroupItemKeyNotation groupItemKeyNotationsItem = realmGetterResult$groupItemKeyNotations.get(i);
                Long aLong = cache.get(groupItemKeyNotationsItem);
                if (aLong == null) {
                    aLong = e1.q(realm, groupItemKeyNotationsItem, cache);
                }
                groupItemKeyNotationsOsList.K(i, aLong);
            }
        } else {
            groupItemKeyNotationsOsList.B();
            if (realmGetterResult$groupItemKeyNotations != null) {
                for (GroupItemKeyNotation groupItemKeyNotationsItem : realmGetterResult$groupItemKeyNotations) {
                    Long aLong = cache.get(groupItemKeyNotationsItem);
                    if (aLong == null) {
                        aLong = e1.q(realm, groupItemKeyNotationsItem, cache);
                    }
                    groupItemKeyNotationsOsList.i(aLong);
                }
            }
        }
        // refNumLock is read into a local named after the field and written last, with an explicit
        // null when it is absent.
        String refNumLock = object.realmGet$refNumLock();
        if (refNumLock != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.V, rowIndex, refNumLock, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.V, rowIndex, false);
        }

        // Returns the index of the row this call created.
        return rowIndex;
    }

    // Creates an unmanaged copy of a Module, following links down to the given depth.
    public static com.telvedex.sdk.model.Module m(com.telvedex.sdk.model.Module realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth grows by one for each link followed; once currentDepth exceeds maxDepth, or the
        // source is null, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the shallowest depth at
        // which it was filled, so shared or cyclic links reuse one copy.
        RealmObjectProxy.CacheData<RealmModel> cacheData = cache.get(realmObject);
        com.telvedex.sdk.model.Module unmanagedObject;
        if (cacheData == null) {
            unmanagedObject = new com.telvedex.sdk.model.Module();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already filled at the same or a shallower depth is returned as it is. Reached
            // again higher up, for example first at depth 2 and now at depth 1, it is refilled at
            // depth 1 so that more levels below it get copied.
            if (currentDepth >= cacheData.a) {
                return (com.telvedex.sdk.model.Module) cacheData.b;
            }
            unmanagedObject = (com.telvedex.sdk.model.Module) cacheData.b;
            cacheData.a = currentDepth;
        }
        // Scalar values are copied through the unmanaged object's plain setters, keeping nulls as
        // nulls.
        unmanagedObject.realmSet$serverId(realmObject.realmGet$serverId());
        unmanagedObject.realmSet$moduleKey(realmObject.realmGet$moduleKey());
        unmanagedObject.realmSet$label(realmObject.realmGet$label());
        unmanagedObject.realmSet$checkInLabel(realmObject.realmGet$checkInLabel());
        unmanagedObject.realmSet$moduleName(realmObject.realmGet$moduleName());
        unmanagedObject.realmSet$agreementUrl(realmObject.realmGet$agreementUrl());
        unmanagedObject.realmSet$signatureLogoUrl(realmObject.realmGet$signatureLogoUrl());
        unmanagedObject.realmSet$isHome(realmObject.realmGet$isHome());
        unmanagedObject.realmSet$allowMultipleNotations(realmObject.realmGet$allowMultipleNotations());
        unmanagedObject.realmSet$signatureRequired(realmObject.realmGet$signatureRequired());
        unmanagedObject.realmSet$allowMultipleSignatures(realmObject.realmGet$allowMultipleSignatures());
        unmanagedObject.realmSet$onlyValidateOnUpload(realmObject.realmGet$onlyValidateOnUpload());
        unmanagedObject.realmSet$assetAutocompleteUrl(realmObject.realmGet$assetAutocompleteUrl());
        unmanagedObject.realmSet$assetMappingDataUrl(realmObject.realmGet$assetMappingDataUrl());
        unmanagedObject.realmSet$emailAutocompleteUrl(realmObject.realmGet$emailAutocompleteUrl());
        unmanagedObject.realmSet$showConfirmationDialog(realmObject.realmGet$showConfirmationDialog());
        unmanagedObject.realmSet$showCDW(realmObject.realmGet$showCDW());
        unmanagedObject.realmSet$referenceEntryPrompt(realmObject.realmGet$referenceEntryPrompt());
        unmanagedObject.realmSet$referenceEntryDescription(realmObject.realmGet$referenceEntryDescription());
        unmanagedObject.realmSet$requiredPhotoCount(realmObject.realmGet$requiredPhotoCount());
        unmanagedObject.realmSet$requiredVideoCount(realmObject.realmGet$requiredVideoCount());
        unmanagedObject.realmSet$requiredSignatureCount(realmObject.realmGet$requiredSignatureCount());
        unmanagedObject.realmSet$keyboardAutoCapitalizationType(realmObject.realmGet$keyboardAutoCapitalizationType());
        unmanagedObject.realmSet$noSpacesAllowed(realmObject.realmGet$noSpacesAllowed());
        unmanagedObject.realmSet$pdfTemplateId(realmObject.realmGet$pdfTemplateId());
        // keyboardType is copied as a primitive int, so no null can occur here.
        unmanagedObject.realmSet$keyboardType(realmObject.realmGet$keyboardType());
        unmanagedObject.realmSet$photoButtonPrimary(realmObject.realmGet$photoButtonPrimary());
        unmanagedObject.realmSet$hideVideoButton(realmObject.realmGet$hideVideoButton());
        unmanagedObject.realmSet$hidePhotoButton(realmObject.realmGet$hidePhotoButton());
        unmanagedObject.realmSet$forcedResolution(realmObject.realmGet$forcedResolution());
        unmanagedObject.realmSet$forcedTimestampMode(realmObject.realmGet$forcedTimestampMode());
        unmanagedObject.realmSet$forcedNativeMode(realmObject.realmGet$forcedNativeMode());
        // A new unmanaged RealmList is set and then filled with addAll, so the copy does not share
        // the managed string list.
        unmanagedObject.realmSet$transactionTypes(new RealmList<String>());
        unmanagedObject.realmGet$transactionTypes().addAll(realmObject.realmGet$transactionTypes());
        unmanagedObject.realmSet$keepPreviousSignaturesAfterDataChange(realmObject.realmGet$keepPreviousSignaturesAfterDataChange());

        // Deep copy of cdwData
        unmanagedObject.realmSet$cdwData(k0.m(realmObject.realmGet$cdwData(), currentDepth + 1, maxDepth, cache));

        // Deep copy of email
        unmanagedObject.realmSet$email(w0.m(realmObject.realmGet$email(), currentDepth + 1, maxDepth, cache));

        // Deep copy of logicBranch
        unmanagedObject.realmSet$logicBranch(m1.m(realmObject.realmGet$logicBranch(), currentDepth + 1, maxDepth, cache));

        // Deep copy of tabBarItem
        unmanagedObject.realmSet$tabBarItem(m2.m(realmObject.realmGet$tabBarItem(), currentDepth + 1, maxDepth, cache));

        // Deep copy of notations
        if (currentDepth == maxDepth) {
            // At the maximum depth object lists are set to null rather than to empty lists; with
            // maxDepth 0 every one of the four is null while all scalars are still copied.
            unmanagedObject.realmSet$notations(null);
        } else {
            // Below the maximum depth each item is copied with nextDepth, one more than
            // currentDepth; an item beyond maxDepth comes back null and is still added.
            RealmList<Notation> managedlistValue = realmObject.realmGet$notations();
            RealmList<Notation> unmanagedlistValue = new RealmList<Notation>();
            unmanagedObject.realmSet$notations(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                Notation item = q1.m(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }

        // Deep copy of instructions
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$instructions(null);
        } else {
            // Instructions are deep-copied the same way through i1.m.
            RealmList<Instruction> managedlistValue = realmObject.realmGet$instructions();
            RealmList<Instruction> unmanagedlistValue = new RealmList<Instruction>();
            unmanagedObject.realmSet$instructions(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                Instruction item = i1.m(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }

        // Deep copy of formControls
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$formControls(null);
        } else {
            // FormControls are deep-copied the same way through y0.m.
            RealmList<FormControl> managedlistValue = realmObject.realmGet$formControls();
            RealmList<FormControl> unmanagedlistValue = new RealmList<FormControl>();
            unmanagedObject.realmSet$formControls(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                FormControl item = y0.m(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }

        // Deep copy of groupItemKeyNotations
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$groupItemKeyNotations(null);
        } else {
            // GroupItemKeyNotations are deep-copied the same way through e1.m.
            RealmList<GroupItemKeyNotation> managedlistValue = realmObject.realmGet$groupItemKeyNotations();
            RealmList<GroupItemKeyNotation> unmanagedlistValue = new RealmList<GroupItemKeyNotation>();
            unmanagedObject.realmSet$groupItemKeyNotations(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                GroupItemKeyNotation item = e1.m(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }
        // refNumLock is copied last, after every link and list.
        unmanagedObject.realmSet$refNumLock(realmObject.realmGet$refNumLock());

        // Returns the filled copy, which is also the object stored in the cache for realmObject.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object yields "Invalid object" without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Module = proxy[");
        stringBuilder.append("{serverId:");
        // Each nullable value is read twice, once for the null test and once for the text, so each
        // getter call also runs the realm's f() twice.
        stringBuilder.append(realmGet$serverId() != null ? realmGet$serverId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moduleKey:");
        stringBuilder.append(realmGet$moduleKey() != null ? realmGet$moduleKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checkInLabel:");
        stringBuilder.append(realmGet$checkInLabel() != null ? realmGet$checkInLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moduleName:");
        stringBuilder.append(realmGet$moduleName() != null ? realmGet$moduleName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agreementUrl:");
        stringBuilder.append(realmGet$agreementUrl() != null ? realmGet$agreementUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signatureLogoUrl:");
        stringBuilder.append(realmGet$signatureLogoUrl() != null ? realmGet$signatureLogoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isHome:");
        stringBuilder.append(realmGet$isHome() != null ? realmGet$isHome() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowMultipleNotations:");
        stringBuilder.append(realmGet$allowMultipleNotations() != null ? realmGet$allowMultipleNotations() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signatureRequired:");
        stringBuilder.append(realmGet$signatureRequired() != null ? realmGet$signatureRequired() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowMultipleSignatures:");
        stringBuilder.append(realmGet$allowMultipleSignatures() != null ? realmGet$allowMultipleSignatures() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onlyValidateOnUpload:");
        stringBuilder.append(realmGet$onlyValidateOnUpload() != null ? realmGet$onlyValidateOnUpload() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetAutocompleteUrl:");
        stringBuilder.append(realmGet$assetAutocompleteUrl() != null ? realmGet$assetAutocompleteUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetMappingDataUrl:");
        stringBuilder.append(realmGet$assetMappingDataUrl() != null ? realmGet$assetMappingDataUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailAutocompleteUrl:");
        stringBuilder.append(realmGet$emailAutocompleteUrl() != null ? realmGet$emailAutocompleteUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showConfirmationDialog:");
        stringBuilder.append(realmGet$showConfirmationDialog() != null ? realmGet$showConfirmationDialog() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showCDW:");
        stringBuilder.append(realmGet$showCDW() != null ? realmGet$showCDW() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referenceEntryPrompt:");
        stringBuilder.append(realmGet$referenceEntryPrompt() != null ? realmGet$referenceEntryPrompt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referenceEntryDescription:");
        stringBuilder.append(realmGet$referenceEntryDescription() != null ? realmGet$referenceEntryDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requiredPhotoCount:");
        stringBuilder.append(realmGet$requiredPhotoCount() != null ? realmGet$requiredPhotoCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requiredVideoCount:");
        stringBuilder.append(realmGet$requiredVideoCount() != null ? realmGet$requiredVideoCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requiredSignatureCount:");
        stringBuilder.append(realmGet$requiredSignatureCount() != null ? realmGet$requiredSignatureCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyboardAutoCapitalizationType:");
        stringBuilder.append(realmGet$keyboardAutoCapitalizationType() != null ? realmGet$keyboardAutoCapitalizationType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noSpacesAllowed:");
        stringBuilder.append(realmGet$noSpacesAllowed() != null ? realmGet$noSpacesAllowed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfTemplateId:");
        stringBuilder.append(realmGet$pdfTemplateId() != null ? realmGet$pdfTemplateId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyboardType:");
        // keyboardType is appended directly, since its primitive getter cannot return null.
        stringBuilder.append(realmGet$keyboardType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoButtonPrimary:");
        stringBuilder.append(realmGet$photoButtonPrimary() != null ? realmGet$photoButtonPrimary() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hideVideoButton:");
        stringBuilder.append(realmGet$hideVideoButton() != null ? realmGet$hideVideoButton() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hidePhotoButton:");
        stringBuilder.append(realmGet$hidePhotoButton() != null ? realmGet$hidePhotoButton() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forcedResolution:");
        stringBuilder.append(realmGet$forcedResolution() != null ? realmGet$forcedResolution() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forcedTimestampMode:");
        stringBuilder.append(realmGet$forcedTimestampMode() != null ? realmGet$forcedTimestampMode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forcedNativeMode:");
        stringBuilder.append(realmGet$forcedNativeMode() != null ? realmGet$forcedNativeMode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionTypes:");
        // Lists are shown only by element type and size; for example a list of 3 strings prints as
        // RealmList<String>[3].
        stringBuilder.append("RealmList<String>[").append(realmGet$transactionTypes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keepPreviousSignaturesAfterDataChange:");
        stringBuilder.append(realmGet$keepPreviousSignaturesAfterDataChange() != null ? realmGet$keepPreviousSignaturesAfterDataChange() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cdwData:");
        // Linked objects are shown only by type name or "null"; their fields are not printed.
        stringBuilder.append(realmGet$cdwData() != null ? "CDWData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? "Email" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logicBranch:");
        stringBuilder.append(realmGet$logicBranch() != null ? "LogicBranch" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tabBarItem:");
        stringBuilder.append(realmGet$tabBarItem() != null ? "TabBarItem" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notations:");
        stringBuilder.append("RealmList<Notation>[").append(realmGet$notations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instructions:");
        stringBuilder.append("RealmList<Instruction>[").append(realmGet$instructions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formControls:");
        stringBuilder.append("RealmList<FormControl>[").append(realmGet$formControls().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupItemKeyNotations:");
        stringBuilder.append("RealmList<GroupItemKeyNotation>[").append(realmGet$groupItemKeyNotations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refNumLock:");
        stringBuilder.append(realmGet$refNumLock() != null ? realmGet$refNumLock() : "null");
        stringBuilder.append("}");
        // The closing bracket ends the text opened by "Module = proxy[".
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // getClass() is compared, so only another o1 can be equal; a plain unmanaged Module never
        // is.
        if (other == null || o1.class != other.getClass()) {
            return false;
        }
        o1 otherProxy = (o1) other;
        // Equality requires the same O() value from both realms, then the same table name from the
        // row's table, then the same row index.
        String path = this.b.e().O();
        String otherPath = otherProxy.b.e().O();
        // A null O() value on both sides counts as a match; null on only one side does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = this.b.f().g().q();
        String otherTableName = otherProxy.b.f().g().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // The row index is the final test, so two proxies for one row in the same table and realm
        // are equal even though they are separate Java objects.
        return this.b.f().getIndex() == otherProxy.b.f().getIndex();
    }

    @Override
    public int hashCode() {
        // The hash uses the same three values as equals, so equal proxies always get equal hashes.
        String path = this.b.e().O();
        String tableName = this.b.f().g().q();
        long index = this.b.f().getIndex();
        // Starts at 17 and folds in each part with multiplier 31; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // The 64-bit index is folded by XOR of its high and low halves before the int cast; for
        // example index 5 contributes 5, while index 4294967297 gives 4294967296, which the cast
        // turns into 0.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }
}
