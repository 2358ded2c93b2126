/*
 * Maps the UploadTransaction model onto a Realm table row. w2 extends UploadTransaction and
 * overrides each realmGet$/realmSet$ pair to read and write one of 32 columns (16 strings, 5
 * booleans, 10 lists of linked objects and one single link) through proxyState and the column
 * indexes kept in the nested w2.a. The static side declares the expected schema, builds column
 * maps, copies an object into a realm (k, which hands off to g), makes a depth-limited detached
 * copy (m), and inserts rows straight from an object (p, and q, which also writes nulls and resets
 * lists). Every copy and insert records the parent in a caller-owned cache map before it follows
 * links, and checks that map before calling the matching static method on a2, y1, a3, k2, g1, c1,
 * u1, c2, g2 or o2 for a linked item. A proxy needs a() to have set columnInfo and proxyState from
 * BaseRealm.i_3.get(), which newProxyInstance prepares before it constructs one.
 */
package io.realm;

import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.IdentityMedia;
import com.telvedex.sdk.model.PdfForm;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.RecallResult;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Task;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.model.Video;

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

/**
 * Each instance stands for one row, made by newProxyInstance. equals and hashCode take its
 * identity from three values: the realm path from proxyState.e().O(), the table name and the row
 * index. Field values play no part in that identity. Apart from columnInfo and proxyState, the
 * instance fields are one cached RealmList wrapper per list column.
 */
public class w2 extends UploadTransaction
        implements RealmObjectProxy, x2 {

    /**
     * Column map for the "UploadTransaction" schema. Each index field holds what the ColumnInfo
     * lookup b(name, name, schema) returns for that column, and the two name arguments are the
     * same string for every column here. The constructor and c(src, dst) touch the same 33 fields.
     * A column added to createExpectedObjectSchemaInfo therefore needs a field, a lookup and a
     * copy line here, or c leaves that field in dst at its previous value.
     */
    static final class a extends ColumnInfo {
        /**
         * Read by the id accessors and by g, p and q when they write the id column. The value
         * comes from the schema lookup, so the code never assumes it equals the column's position
         * in createExpectedObjectSchemaInfo.
         */
        long idColumnIndex;
        long assetIdColumnIndex;
        long referenceNumberColumnIndex;
        long damageReferenceNumberColumnIndex;
        long createdAtColumnIndex;
        long geoCoordinatesColumnIndex;
        long isCheckInColumnIndex;
        long hasNewDamageColumnIndex;
        /**
         * photosColumnIndex and the other nine list indexes go to proxyState.f().p(...) in the
         * list getters and setters, and to new OsList(row, index) in p and q. They are never used
         * with the scalar read or write calls.
         */
        long photosColumnIndex;
        long videosColumnIndex;
        long signaturesColumnIndex;
        long identityMediaColumnIndex;
        long formsColumnIndex;
        long pdfFormsColumnIndex;
        long emailSentToColumnIndex;
        long driversLicensesColumnIndex;
        long notationsColumnIndex;
        long extendedDataColumnIndex;
        long assetExtendedDataColumnIndex;
        long pdfFormsJsonColumnIndex;
        /**
         * hasUploadedColumnIndex and uploadedAssetExtDataColumnIndex belong to the two boolean
         * columns that have primitive accessors. They are the only columns whose setters have no
         * null branch.
         */
        long hasUploadedColumnIndex;
        long uploadedAssetExtDataColumnIndex;
        long usernameColumnIndex;
        long authenticationTokenColumnIndex;
        long nonceColumnIndex;
        long recallResultColumnIndex;
        long formKeyColumnIndex;
        long hasAcceptedCDWColumnIndex;
        long draftIdColumnIndex;
        long workflowModulesColumnIndex;
        long workflowIdColumnIndex;
        long followUpTasksColumnIndex;
        /**
         * Not one of the 32 column lookups: it is read after them from objectSchemaInfo.c(). c
         * copies it like the others, and g hands it to the OsObjectBuilder constructor.
         */
        long maxColumnIndex;

        /**
         * super(32) matches the 32 lookups below. Lookups go by name, so a column renamed in
         * createExpectedObjectSchemaInfo must be renamed in its b(...) call here as well.
         */
        a(OsSchemaInfo schemaInfo) {
            super(32);
            // The schema object is fetched once, and every lookup below reads from it. The name
            // must match the one passed to b_2 in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("UploadTransaction");
            this.idColumnIndex = b("id", "id", objectSchemaInfo);
            this.assetIdColumnIndex = b("assetId", "assetId", objectSchemaInfo);
            this.referenceNumberColumnIndex = b("referenceNumber", "referenceNumber", objectSchemaInfo);
            this.damageReferenceNumberColumnIndex = b("damageReferenceNumber", "damageReferenceNumber", objectSchemaInfo);
            this.createdAtColumnIndex = b("createdAt", "createdAt", objectSchemaInfo);
            this.geoCoordinatesColumnIndex = b("geoCoordinates", "geoCoordinates", objectSchemaInfo);
            this.isCheckInColumnIndex = b("isCheckIn", "isCheckIn", objectSchemaInfo);
            this.hasNewDamageColumnIndex = b("hasNewDamage", "hasNewDamage", objectSchemaInfo);
            this.photosColumnIndex = b("photos", "photos", objectSchemaInfo);
            this.videosColumnIndex = b("videos", "videos", objectSchemaInfo);
            this.signaturesColumnIndex = b("signatures", "signatures", objectSchemaInfo);
            this.identityMediaColumnIndex = b("identityMedia", "identityMedia", objectSchemaInfo);
            this.formsColumnIndex = b("forms", "forms", objectSchemaInfo);
            this.pdfFormsColumnIndex = b("pdfForms", "pdfForms", objectSchemaInfo);
            this.emailSentToColumnIndex = b("emailSentTo", "emailSentTo", objectSchemaInfo);
            this.driversLicensesColumnIndex = b("driversLicenses", "driversLicenses", objectSchemaInfo);
            this.notationsColumnIndex = b("notations", "notations", objectSchemaInfo);
            this.extendedDataColumnIndex = b("extendedData", "extendedData", objectSchemaInfo);
            this.assetExtendedDataColumnIndex = b("assetExtendedData", "assetExtendedData", objectSchemaInfo);
            this.pdfFormsJsonColumnIndex = b("pdfFormsJson", "pdfFormsJson", objectSchemaInfo);
            this.hasUploadedColumnIndex = b("hasUploaded", "hasUploaded", objectSchemaInfo);
            this.uploadedAssetExtDataColumnIndex = b("uploadedAssetExtData", "uploadedAssetExtData", objectSchemaInfo);
            this.usernameColumnIndex = b("username", "username", objectSchemaInfo);
            this.authenticationTokenColumnIndex = b("authenticationToken", "authenticationToken", objectSchemaInfo);
            this.nonceColumnIndex = b("nonce", "nonce", objectSchemaInfo);
            this.recallResultColumnIndex = b("recallResult", "recallResult", objectSchemaInfo);
            this.formKeyColumnIndex = b("formKey", "formKey", objectSchemaInfo);
            this.hasAcceptedCDWColumnIndex = b("hasAcceptedCDW", "hasAcceptedCDW", objectSchemaInfo);
            this.draftIdColumnIndex = b("draftId", "draftId", objectSchemaInfo);
            this.workflowModulesColumnIndex = b("workflowModules", "workflowModules", objectSchemaInfo);
            this.workflowIdColumnIndex = b("workflowId", "workflowId", objectSchemaInfo);
            this.followUpTasksColumnIndex = b("followUpTasks", "followUpTasks", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        /**
         * Copies all 33 longs, including maxColumnIndex, from src into dst, field by field, and
         * leaves src unchanged. Both arguments are cast to w2.a, so passing any other ColumnInfo
         * subclass throws ClassCastException at the first cast, before any field is copied.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final w2.a src_ = (w2.a) src;
            final w2.a dst_ = (w2.a) dst;
            dst_.idColumnIndex = src_.idColumnIndex;
            dst_.assetIdColumnIndex = src_.assetIdColumnIndex;
            dst_.referenceNumberColumnIndex = src_.referenceNumberColumnIndex;
            dst_.damageReferenceNumberColumnIndex = src_.damageReferenceNumberColumnIndex;
            dst_.createdAtColumnIndex = src_.createdAtColumnIndex;
            dst_.geoCoordinatesColumnIndex = src_.geoCoordinatesColumnIndex;
            dst_.isCheckInColumnIndex = src_.isCheckInColumnIndex;
            dst_.hasNewDamageColumnIndex = src_.hasNewDamageColumnIndex;
            dst_.photosColumnIndex = src_.photosColumnIndex;
            dst_.videosColumnIndex = src_.videosColumnIndex;
            dst_.signaturesColumnIndex = src_.signaturesColumnIndex;
            dst_.identityMediaColumnIndex = src_.identityMediaColumnIndex;
            dst_.formsColumnIndex = src_.formsColumnIndex;
            dst_.pdfFormsColumnIndex = src_.pdfFormsColumnIndex;
            dst_.emailSentToColumnIndex = src_.emailSentToColumnIndex;
            dst_.driversLicensesColumnIndex = src_.driversLicensesColumnIndex;
            dst_.notationsColumnIndex = src_.notationsColumnIndex;
            dst_.extendedDataColumnIndex = src_.extendedDataColumnIndex;
            dst_.assetExtendedDataColumnIndex = src_.assetExtendedDataColumnIndex;
            dst_.pdfFormsJsonColumnIndex = src_.pdfFormsJsonColumnIndex;
            dst_.hasUploadedColumnIndex = src_.hasUploadedColumnIndex;
            dst_.uploadedAssetExtDataColumnIndex = src_.uploadedAssetExtDataColumnIndex;
            dst_.usernameColumnIndex = src_.usernameColumnIndex;
            dst_.authenticationTokenColumnIndex = src_.authenticationTokenColumnIndex;
            dst_.nonceColumnIndex = src_.nonceColumnIndex;
            dst_.recallResultColumnIndex = src_.recallResultColumnIndex;
            dst_.formKeyColumnIndex = src_.formKeyColumnIndex;
            dst_.hasAcceptedCDWColumnIndex = src_.hasAcceptedCDWColumnIndex;
            dst_.draftIdColumnIndex = src_.draftIdColumnIndex;
            dst_.workflowModulesColumnIndex = src_.workflowModulesColumnIndex;
            dst_.workflowIdColumnIndex = src_.workflowIdColumnIndex;
            dst_.followUpTasksColumnIndex = src_.followUpTasksColumnIndex;
            dst_.maxColumnIndex = src_.maxColumnIndex;
        }
    }

    /**
     * Built once during class initialisation by createExpectedObjectSchemaInfo. o() hands out this
     * same object on every call, and no instance state feeds into it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in a(), from the context's c() cast to w2.a. Every getter and setter reads its
     * column index from here, so an accessor called before a() throws NullPointerException.
     */
    private w2.a columnInfo;
    /**
     * Assigned only in a(), which returns early when this is already non-null, so the first
     * assignment is the one that stays. hashCode, equals, b() and all accessors read it.
     */
    private ProxyState<UploadTransaction> proxyState;
    /**
     * geoCoordinatesRealmList and the nine fields after it each stay null until the matching
     * getter first runs, and from then on that getter returns the stored wrapper. The ten setters
     * never read these fields; they write through a fresh OsList from proxyState.f().p(...).
     */
    private RealmList<RealmArrayDouble> geoCoordinatesRealmList;
    private RealmList<Photo> photosRealmList;
    private RealmList<Video> videosRealmList;
    private RealmList<Signature> signaturesRealmList;
    private RealmList<IdentityMedia> identityMediaRealmList;
    private RealmList<Form> formsRealmList;
    private RealmList<PdfForm> pdfFormsRealmList;
    private RealmList<RealmArrayString> emailSentToRealmList;
    private RealmList<RealmArrayString> workflowModulesRealmList;
    private RealmList<Task> followUpTasksRealmList;

    /**
     * proxyState is assigned only in a(), so this k() call needs a() to have run before the
     * constructor body. newProxyInstance fills the context that a() reads before it calls new
     * w2().
     */
    w2() {
        proxyState.k();
    }

    /**
     * Takes the column map and the four proxyState inputs from BaseRealm.i_3.get(), the same
     * source that newProxyInstance fills with g(realm, row, ...) just before it constructs a
     * proxy. The early return makes any second call a no-op, so the state from the first call is
     * kept even if the context has changed. The cast of context.c() throws ClassCastException
     * unless the context carries a w2.a.
     */
    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        // Read once into a local, so all five values below come from the same context object.
        final BaseRealm.e_2 context = BaseRealm.i_3.get();
        this.columnInfo = (w2.a) context.c();
        // proxyState is created before its four inputs are set, so the object passed to m, n, j
        // and l is always the one that b() will later return.
        this.proxyState = new ProxyState<>(this);
        proxyState.m(context.e());
        proxyState.n(context.f());
        proxyState.j(context.b());
        proxyState.l(context.d());
    }

    /**
     * Exposes proxyState through the RealmObjectProxy interface. k, p and q call b() on incoming
     * proxies to compare realms. Every link and list setter calls b().f().getIndex() on a linked
     * proxy to get the row index it stores.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Every String getter has this shape. proxyState.e().f() runs first, then the row from
     * proxyState.f() is read with K at this column's index. There is no null branch in the getter,
     * so a null cell comes back as whatever K returns for it.
     */
    @Override
    public String realmGet$id() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.idColumnIndex);
    }

    /**
     * Every String setter takes one of two paths. When proxyState.g() is true, the call is dropped
     * if proxyState.c() is false; otherwise the write goes through the row's table, row.g(), with
     * the row index and a trailing true, and proxyState.e().f() is not called. When g() is false,
     * proxyState.e().f() runs first and the write goes through the row itself. Example:
     * realmSet$id(null) with g() false ends in proxyState.f().C(idColumnIndex).
     */
    @Override
    public void realmSet$id(String value) {
        // On this path, c() being false makes the whole call a no-op; nothing is written, not even
        // a null.
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            // Null is sent to K on the table instead of being passed to L. Both table calls end
            // with the same true argument.
            if (value == null) {
                row.g().K(columnInfo.idColumnIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.idColumnIndex, row.getIndex(), value, true);
            }
        } else {
            // Only this path calls proxyState.e().f() before writing, matching what every getter
            // does before reading.
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.idColumnIndex);
            } else {
                proxyState.f().a(columnInfo.idColumnIndex, value);
            }
        }
    }

    /**
     * Same read as realmGet$id for the second string column. When the source assetId is null, p
     * leaves this cell unwritten, while q writes nativeSetNull into it.
     */
    @Override
    public String realmGet$assetId() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.assetIdColumnIndex);
    }

    /**
     * Same two paths as realmSet$id. The only difference is the column index taken from
     * columnInfo.
     */
    @Override
    public void realmSet$assetId(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.assetIdColumnIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.assetIdColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.assetIdColumnIndex);
            } else {
                proxyState.f().a(columnInfo.assetIdColumnIndex, value);
            }
        }
    }

    /**
     * Same read as realmGet$id. When the value is non-null, toString calls this getter twice: once
     * for the null test and once to append.
     */
    @Override
    public String realmGet$referenceNumber() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.referenceNumberColumnIndex);
    }

    /**
     * Follows realmSet$id. With g() true and c() false the value is discarded. Otherwise null goes
     * to K or C, and any other string goes to L on the table or a on the row.
     */
    @Override
    public void realmSet$referenceNumber(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.referenceNumberColumnIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.referenceNumberColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.referenceNumberColumnIndex);
            } else {
                proxyState.f().a(columnInfo.referenceNumberColumnIndex, value);
            }
        }
    }

    /**
     * Separate column from referenceNumber, read the same way. m copies it with a plain set on the
     * detached copy, with no depth check, because it is a scalar.
     */
    @Override
    public String realmGet$damageReferenceNumber() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.damageReferenceNumberColumnIndex);
    }

    /**
     * Same two-path write as realmSet$id. The null and non-null cases stay separate on both paths.
     */
    @Override
    public void realmSet$damageReferenceNumber(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.damageReferenceNumberColumnIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.damageReferenceNumberColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.damageReferenceNumberColumnIndex);
            } else {
                proxyState.f().a(columnInfo.damageReferenceNumberColumnIndex, value);
            }
        }
    }

    /**
     * Declared as STRING in createExpectedObjectSchemaInfo, not as a date type. The value comes
     * back exactly as K returns it, and nothing here parses it.
     */
    @Override
    public String realmGet$createdAt() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.createdAtColumnIndex);
    }

    /**
     * Stores the string as given through L or a, with no format check. Null is routed to K or C
     * like every other String setter.
     */
    @Override
    public void realmSet$createdAt(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.createdAtColumnIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.createdAtColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.createdAtColumnIndex);
            } else {
                proxyState.f().a(columnInfo.createdAtColumnIndex, value);
            }
        }
    }

    /**
     * On first use, builds the wrapper from the OsList for this column, the item class and the
     * realm from proxyState.e(), and keeps it in geoCoordinatesRealmList for later calls.
     * proxyState.e().f() comes before the null test, so it runs on the cached path too. g calls
     * this getter on a new proxy to get the list it clears and fills.
     */
    @Override
    public RealmList<RealmArrayDouble> realmGet$geoCoordinates() {
        proxyState.e().f();
        if (geoCoordinatesRealmList != null) {
            return geoCoordinatesRealmList;
        } else {
            OsList osList = proxyState.f().p(columnInfo.geoCoordinatesColumnIndex);
            geoCoordinatesRealmList = new RealmList<>(RealmArrayDouble.class, osList, proxyState.e());
            return geoCoordinatesRealmList;
        }
    }

    /**
     * The list setters share this shape. On the g() path the call is dropped when c() is false or
     * when d() contains "geoCoordinates". Otherwise a non-null list for which value.F() is false
     * is rebuilt into a new RealmList: null and managed items are kept, and every other item is
     * replaced by realm.u0(item). The cast to Realm throws ClassCastException if proxyState.e() is
     * some other BaseRealm. Both paths then reach the shared write below.
     */
    @Override
    public void realmSet$geoCoordinates(RealmList<RealmArrayDouble> value) {
        if (proxyState.g()) {
            // The name tested against d() must equal the column name in
            // createExpectedObjectSchemaInfo, or this early return is never taken for the column.
            if (!proxyState.c() || proxyState.d().contains("geoCoordinates")) {
                return;
            }
            // The rebuilt list is a new object, so the caller's RealmList is not modified. Only
            // the local value is redirected to the copy.
            if (value != null && !value.F()) {
                final Realm realm = (Realm) proxyState.e();
                final RealmList<RealmArrayDouble> original = value;
                value = new RealmList<>();
                for (RealmArrayDouble item : original) {
                    // Null entries are kept in place, so the rebuilt list has the same length and
                    // order as the original.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        // The write below is shared by both paths. Each element is passed to proxyState.b and then
        // cast to RealmObjectProxy to read its row index, so both steps run for every element.
        proxyState.e().f();
        OsList osList = proxyState.f().p(columnInfo.geoCoordinatesColumnIndex);

        // Worked cases. Stored 3 and value 3: positions 0, 1 and 2 each go to osList.K with the
        // new element's row index, and B() is not called. Stored 3 and value 2: osList.B() runs,
        // then both row indexes go to osList.i in order. Value null: B() runs and the method
        // returns. An empty value over an empty stored list takes this branch with zero
        // iterations.
        if (value != null && value.size() == osList.M()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.K(i, ((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        } else {
            // Reached for a null value or any length mismatch. B() comes before the null test, so
            // a null value still reaches it.
            osList.B();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * Boxed Boolean column. When t(...) is true the getter returns null; only otherwise is l(...)
     * read. For a null isCheckIn on the source, q writes nativeSetNull and p writes nothing.
     */
    @Override
    public Boolean realmGet$isCheckIn() {
        proxyState.e().f();
        if (proxyState.f().t(columnInfo.isCheckInColumnIndex)) {
            return null;
        }
        return proxyState.f().l(columnInfo.isCheckInColumnIndex);
    }

    /**
     * Null goes to the same calls the String setters use for null: K on the table or C on the row.
     * A non-null value goes to G on the table or k on the row. The c() guard applies only on the
     * g() path.
     */
    @Override
    public void realmSet$isCheckIn(Boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.isCheckInColumnIndex, row.getIndex(), true);
            } else {
                row.g().G(this.columnInfo.isCheckInColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.isCheckInColumnIndex);
            } else {
                proxyState.f().k(columnInfo.isCheckInColumnIndex, value);
            }
        }
    }

    /**
     * Same null-aware read as realmGet$isCheckIn. toString prints "null" when this returns null,
     * not false.
     */
    @Override
    public Boolean realmGet$hasNewDamage() {
        proxyState.e().f();
        if (proxyState.f().t(columnInfo.hasNewDamageColumnIndex)) {
            return null;
        }
        return proxyState.f().l(columnInfo.hasNewDamageColumnIndex);
    }

    /**
     * Mirrors realmSet$isCheckIn for its own column, including the separate null branch on each
     * path.
     */
    @Override
    public void realmSet$hasNewDamage(Boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.hasNewDamageColumnIndex, row.getIndex(), true);
            } else {
                row.g().G(this.columnInfo.hasNewDamageColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.hasNewDamageColumnIndex);
            } else {
                proxyState.f().k(columnInfo.hasNewDamageColumnIndex, value);
            }
        }
    }

    /**
     * Lazily built and then kept in photosRealmList, like the geoCoordinates getter. toString and
     * m both go through this getter, so either may be the call that builds the wrapper.
     */
    @Override
    public RealmList<Photo> realmGet$photos() {
        proxyState.e().f();
        if (photosRealmList != null) {
            return photosRealmList;
        } else {
            OsList osList = proxyState.f().p(columnInfo.photosColumnIndex);
            photosRealmList = new RealmList<>(Photo.class, osList, proxyState.e());
            return photosRealmList;
        }
    }

    /**
     * Same steps as realmSet$geoCoordinates for Photo items. The d() test uses "photos". Unmanaged
     * photos are replaced through realm.u0 only on the g() path.
     */
    @Override
    public void realmSet$photos(RealmList<Photo> value) {
        if (proxyState.g()) {
            if (!proxyState.c() || proxyState.d().contains("photos")) {
                return;
            }
            if (value != null && !value.F()) {
                final Realm realm = (Realm) proxyState.e();
                final RealmList<Photo> original = value;
                value = new RealmList<>();
                for (Photo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        proxyState.e().f();
        OsList osList = proxyState.f().p(columnInfo.photosColumnIndex);

        // Same size comparison as in realmSet$geoCoordinates. Replacing two photos with two others
        // keeps the stored length and only rewrites positions 0 and 1.
        if (value != null && value.size() == osList.M()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * Cached in videosRealmList after the first call. The wrapper is built with Video.class and
     * the realm from proxyState.e().
     */
    @Override
    public RealmList<Video> realmGet$videos() {
        proxyState.e().f();
        if (videosRealmList != null) {
            return videosRealmList;
        } else {
            OsList osList = proxyState.f().p(columnInfo.videosColumnIndex);
            videosRealmList = new RealmList<>(Video.class, osList, proxyState.e());
            return videosRealmList;
        }
    }

    /**
     * Same steps as realmSet$geoCoordinates for Video items, with "videos" as the name tested
     * against d().
     */
    @Override
    public void realmSet$videos(RealmList<Video> value) {
        if (proxyState.g()) {
            if (!proxyState.c() || proxyState.d().contains("videos")) {
                return;
            }
            if (value != null && !value.F()) {
                final Realm realm = (Realm) proxyState.e();
                final RealmList<Video> original = value;
                value = new RealmList<>();
                for (Video item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        proxyState.e().f();
        OsList osList = proxyState.f().p(columnInfo.videosColumnIndex);

        if (value != null && value.size() == osList.M()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * Cached in signaturesRealmList after the first call. The column is declared in the schema as
     * a LIST of "Signature".
     */
    @Override
    public RealmList<Signature> realmGet$signatures() {
        proxyState.e().f();
        if (signaturesRealmList != null) {
            return signaturesRealmList;
        } else {
            OsList osList = proxyState.f().p(columnInfo.signaturesColumnIndex);
            signaturesRealmList = new RealmList<>(Signature.class, osList, proxyState.e());
            return signaturesRealmList;
        }
    }

    /**
     * Same steps as realmSet$geoCoordinates for Signature items, with "signatures" as the name
     * tested against d().
     */
    @Override
    public void realmSet$signatures(RealmList<Signature> value) {
        if (proxyState.g()) {
            if (!proxyState.c() || proxyState.d().contains("signatures")) {
                return;
            }
            if (value != null && !value.F()) {
                final Realm realm = (Realm) proxyState.e();
                final RealmList<Signature> original = value;
                value = new RealmList<>();
                for (Signature item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        proxyState.e().f();
        OsList osList = proxyState.f().p(columnInfo.signaturesColumnIndex);

        if (value != null && value.size() == osList.M()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * Cached in identityMediaRealmList after the first call. g, m, p and q all read this list when
     * they copy or insert the object.
     */
    @Override
    public RealmList<IdentityMedia> realmGet$identityMedia() {
        proxyState.e().f();
        if (identityMediaRealmList != null) {
            return identityMediaRealmList;
        } else {
            OsList osList = proxyState.f().p(columnInfo.identityMediaColumnIndex);
            identityMediaRealmList = new RealmList<>(IdentityMedia.class, osList, proxyState.e());
            return identityMediaRealmList;
        }
    }

    /**
     * Same steps as realmSet$geoCoordinates for IdentityMedia items, with "identityMedia" as the
     * name tested against d().
     */
    @Override
    public void realmSet$identityMedia(RealmList<IdentityMedia> value) {
        if (proxyState.g()) {
            if (!proxyState.c() || proxyState.d().contains("identityMedia")) {
                return;
            }
            if (value != null && !value.F()) {
                final Realm realm = (Realm) proxyState.e();
                final RealmList<IdentityMedia> original = value;
                value = new RealmList<>();
                for (IdentityMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        proxyState.e().f();
        OsList osList = proxyState.f().p(columnInfo.identityMediaColumnIndex);

        if (value != null && value.size() == osList.M()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * Cached in formsRealmList after the first call. This list column is distinct from pdfForms
     * and from the pdfFormsJson string.
     */
    @Override
    public RealmList<Form> realmGet$forms() {
        proxyState.e().f();
        if (formsRealmList != null) {
            return formsRealmList;
        } else {
            OsList osList = proxyState.f().p(columnInfo.formsColumnIndex);
            formsRealmList = new RealmList<>(Form.class, osList, proxyState.e());
            return formsRealmList;
        }
    }

    /**
     * Same steps as realmSet$geoCoordinates for Form items, with "forms" as the name tested
     * against d().
     */
    @Override
    public void realmSet$forms(RealmList<Form> value) {
        if (proxyState.g()) {
            if (!proxyState.c() || proxyState.d().contains("forms")) {
                return;
            }
            if (value != null && !value.F()) {
                final Realm realm = (Realm) proxyState.e();
                final RealmList<Form> original = value;
                value = new RealmList<>();
                for (Form item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        proxyState.e().f();
        OsList osList = proxyState.f().p(columnInfo.formsColumnIndex);

        if (value != null && value.size() == osList.M()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * Cached in pdfFormsRealmList after the first call. It holds PdfForm links, while pdfFormsJson
     * is a separate string column written independently.
     */
    @Override
    public RealmList<PdfForm> realmGet$pdfForms() {
        proxyState.e().f();
        if (pdfFormsRealmList != null) {
            return pdfFormsRealmList;
        } else {
            OsList osList = proxyState.f().p(columnInfo.pdfFormsColumnIndex);
            pdfFormsRealmList = new RealmList<>(PdfForm.class, osList, proxyState.e());
            return pdfFormsRealmList;
        }
    }

    /**
     * Same steps as realmSet$geoCoordinates for PdfForm items. Nothing here keeps this list in
     * step with pdfFormsJson.
     */
    @Override
    public void realmSet$pdfForms(RealmList<PdfForm> value) {
        if (proxyState.g()) {
            if (!proxyState.c() || proxyState.d().contains("pdfForms")) {
                return;
            }
            if (value != null && !value.F()) {
                final Realm realm = (Realm) proxyState.e();
                final RealmList<PdfForm> original = value;
                value = new RealmList<>();
                for (PdfForm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        proxyState.e().f();
        OsList osList = proxyState.f().p(columnInfo.pdfFormsColumnIndex);

        if (value != null && value.size() == osList.M()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * Cached in emailSentToRealmList. Its item type, RealmArrayString, is shared with
     * workflowModules, but each column has its own index and its own wrapper.
     */
    @Override
    public RealmList<RealmArrayString> realmGet$emailSentTo() {
        proxyState.e().f();
        if (emailSentToRealmList != null) {
            return emailSentToRealmList;
        } else {
            OsList osList = proxyState.f().p(columnInfo.emailSentToColumnIndex);
            emailSentToRealmList = new RealmList<>(RealmArrayString.class, osList, proxyState.e());
            return emailSentToRealmList;
        }
    }

    /**
     * Same steps as realmSet$geoCoordinates for RealmArrayString items, with "emailSentTo" as the
     * name tested against d().
     */
    @Override
    public void realmSet$emailSentTo(RealmList<RealmArrayString> value) {
        if (proxyState.g()) {
            if (!proxyState.c() || proxyState.d().contains("emailSentTo")) {
                return;
            }
            if (value != null && !value.F()) {
                final Realm realm = (Realm) proxyState.e();
                final RealmList<RealmArrayString> original = value;
                value = new RealmList<>();
                for (RealmArrayString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        proxyState.e().f();
        OsList osList = proxyState.f().p(columnInfo.emailSentToColumnIndex);

        if (value != null && value.size() == osList.M()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * A single STRING column, not a list, read with K like the other strings.
     */
    @Override
    public String realmGet$driversLicenses() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.driversLicensesColumnIndex);
    }

    /**
     * Same two-path write as realmSet$id. Null goes to K or C, and a non-null string goes to L or
     * a.
     */
    @Override
    public void realmSet$driversLicenses(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.driversLicensesColumnIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.driversLicensesColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.driversLicensesColumnIndex);
            } else {
                proxyState.f().a(columnInfo.driversLicensesColumnIndex, value);
            }
        }
    }

    /**
     * Plain STRING read, printed by toString as its value or the text "null".
     */
    @Override
    public String realmGet$notations() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.notationsColumnIndex);
    }

    /**
     * Same two-path write as realmSet$id, with the notations index.
     */
    @Override
    public void realmSet$notations(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.notationsColumnIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.notationsColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.notationsColumnIndex);
            } else {
                proxyState.f().a(columnInfo.notationsColumnIndex, value);
            }
        }
    }

    /**
     * Plain STRING read. No structure of the stored text is checked here.
     */
    @Override
    public String realmGet$extendedData() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.extendedDataColumnIndex);
    }

    /**
     * Stores the string unchanged through L or a, or routes null to K or C.
     */
    @Override
    public void realmSet$extendedData(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.extendedDataColumnIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.extendedDataColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.extendedDataColumnIndex);
            } else {
                proxyState.f().a(columnInfo.extendedDataColumnIndex, value);
            }
        }
    }

    /**
     * Plain STRING read, kept separate from extendedData by its own column index.
     */
    @Override
    public String realmGet$assetExtendedData() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.assetExtendedDataColumnIndex);
    }

    /**
     * Same two-path write as realmSet$id, with the assetExtendedData index.
     */
    @Override
    public void realmSet$assetExtendedData(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.assetExtendedDataColumnIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.assetExtendedDataColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.assetExtendedDataColumnIndex);
            } else {
                proxyState.f().a(columnInfo.assetExtendedDataColumnIndex, value);
            }
        }
    }

    /**
     * Plain STRING read. Nothing in this class compares it with the pdfForms list.
     */
    @Override
    public String realmGet$pdfFormsJson() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.pdfFormsJsonColumnIndex);
    }

    /**
     * Same two-path write as realmSet$id, with the pdfFormsJson index.
     */
    @Override
    public void realmSet$pdfFormsJson(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.pdfFormsJsonColumnIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.pdfFormsJsonColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.pdfFormsJsonColumnIndex);
            } else {
                proxyState.f().a(columnInfo.pdfFormsJsonColumnIndex, value);
            }
        }
    }

    /**
     * Primitive boolean column. The getter has no null test, and the setter below has no null
     * branch. createExpectedObjectSchemaInfo gives true as the last argument of c only to this
     * column and uploadedAssetExtData. p and q write it with nativeSetBoolean every time, not only
     * when non-null.
     */
    @Override
    public boolean realmGet$hasUploaded() {
        proxyState.e().f();
        return proxyState.f().l(columnInfo.hasUploadedColumnIndex);
    }

    /**
     * With g() true and c() false the value is dropped. Otherwise it goes to G on the table or k
     * on the row, with no null case to handle.
     */
    @Override
    public void realmSet$hasUploaded(boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.g().G(columnInfo.hasUploadedColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.e().f();
            proxyState.f().k(columnInfo.hasUploadedColumnIndex, value);
        }
    }

    /**
     * Same non-null boolean read as realmGet$hasUploaded, from its own column.
     */
    @Override
    public boolean realmGet$uploadedAssetExtData() {
        proxyState.e().f();
        return proxyState.f().l(columnInfo.uploadedAssetExtDataColumnIndex);
    }

    /**
     * Same two-path write as realmSet$hasUploaded. toString prints the raw true or false.
     */
    @Override
    public void realmSet$uploadedAssetExtData(boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.g().G(columnInfo.uploadedAssetExtDataColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.e().f();
            proxyState.f().k(columnInfo.uploadedAssetExtDataColumnIndex, value);
        }
    }

    /**
     * Plain STRING read. When the source username is null, q writes nativeSetNull and p writes
     * nothing.
     */
    @Override
    public String realmGet$username() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.usernameColumnIndex);
    }

    /**
     * Same two-path write as realmSet$id, with the username index.
     */
    @Override
    public void realmSet$username(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.usernameColumnIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.usernameColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.usernameColumnIndex);
            } else {
                proxyState.f().a(columnInfo.usernameColumnIndex, value);
            }
        }
    }

    /**
     * Plain STRING read. toString appends this value as stored, like every other string column.
     */
    @Override
    public String realmGet$authenticationToken() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.authenticationTokenColumnIndex);
    }

    /**
     * Same two-path write as realmSet$id, with the authenticationToken index.
     */
    @Override
    public void realmSet$authenticationToken(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.authenticationTokenColumnIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.authenticationTokenColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.authenticationTokenColumnIndex);
            } else {
                proxyState.f().a(columnInfo.authenticationTokenColumnIndex, value);
            }
        }
    }

    /**
     * Plain STRING read, with no derivation or check in this class.
     */
    @Override
    public String realmGet$nonce() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.nonceColumnIndex);
    }

    /**
     * Same two-path write as realmSet$id, with the nonce index.
     */
    @Override
    public void realmSet$nonce(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.nonceColumnIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.nonceColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.nonceColumnIndex);
            } else {
                proxyState.f().a(columnInfo.nonceColumnIndex, value);
            }
        }
    }

    /**
     * When z(...) is true the getter returns null without calling proxyState.e().w. Otherwise the
     * linked row index from I(...) goes to w with RecallResult.class, false and an empty list, and
     * that result is returned. Unlike the list getters, nothing is cached, so each call makes a
     * new w call.
     */
    @Override
    public RecallResult realmGet$recallResult() {
        proxyState.e().f();
        if (proxyState.f().z(columnInfo.recallResultColumnIndex)) {
            return null;
        }
        return proxyState.e().w(RecallResult.class, proxyState.f().I(columnInfo.recallResultColumnIndex), false, Collections.emptyList());
    }

    /**
     * Single-link counterpart of the list setters. On the g() path the call is dropped when c() is
     * false or d() contains "recallResult". An unmanaged non-null value is replaced by
     * realm.u0(value), null goes to row.w, and a non-null value is written through row.g().I with
     * its row index. The other path calls proxyState.e().f(), then w or n on the row.
     */
    @Override
    public void realmSet$recallResult(RecallResult value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            // Checked separately from c(), but either check ends the call before the value is
            // touched.
            if (proxyState.d().contains("recallResult")) {
                return;
            }
            // A value that is already managed, or null, skips u0 and is used as given.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).u0(value);
            }
            final Row row = proxyState.f();
            if (value == null) {
                // The return keeps the null case away from proxyState.b and the cast below, which
                // both need a non-null value.
                row.w(columnInfo.recallResultColumnIndex);
                return;
            }
            // proxyState.b runs before the cast, on both paths, so every non-null link value goes
            // through it.
            proxyState.b(value);
            row.g().I(columnInfo.recallResultColumnIndex, row.getIndex(), ((RealmObjectProxy) value).b().f().getIndex(), true);
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().w(columnInfo.recallResultColumnIndex);
            } else {
                proxyState.b(value);
                proxyState.f().n(columnInfo.recallResultColumnIndex, ((RealmObjectProxy) value).b().f().getIndex());
            }
        }
    }

    /**
     * Plain STRING read, printed by toString as its value or "null".
     */
    @Override
    public String realmGet$formKey() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.formKeyColumnIndex);
    }

    /**
     * Same two-path write as realmSet$id, with the formKey index.
     */
    @Override
    public void realmSet$formKey(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.formKeyColumnIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.formKeyColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.formKeyColumnIndex);
            } else {
                proxyState.f().a(columnInfo.formKeyColumnIndex, value);
            }
        }
    }

    /**
     * Third boxed Boolean column, read the same way as realmGet$isCheckIn: null when t(...) is
     * true, otherwise l(...).
     */
    @Override
    public Boolean realmGet$hasAcceptedCDW() {
        proxyState.e().f();
        if (proxyState.f().t(columnInfo.hasAcceptedCDWColumnIndex)) {
            return null;
        }
        return proxyState.f().l(columnInfo.hasAcceptedCDWColumnIndex);
    }

    /**
     * Same as realmSet$isCheckIn for this column. Null and non-null values use different calls on
     * both paths.
     */
    @Override
    public void realmSet$hasAcceptedCDW(Boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.hasAcceptedCDWColumnIndex, row.getIndex(), true);
            } else {
                row.g().G(this.columnInfo.hasAcceptedCDWColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.hasAcceptedCDWColumnIndex);
            } else {
                proxyState.f().k(columnInfo.hasAcceptedCDWColumnIndex, value);
            }
        }
    }

    /**
     * Plain STRING read. g copies it through builder.x like the other strings.
     */
    @Override
    public String realmGet$draftId() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.draftIdColumnIndex);
    }

    /**
     * Same two-path write as realmSet$id, with the draftId index.
     */
    @Override
    public void realmSet$draftId(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.draftIdColumnIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.draftIdColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.draftIdColumnIndex);
            } else {
                proxyState.f().a(columnInfo.draftIdColumnIndex, value);
            }
        }
    }

    /**
     * Cached in workflowModulesRealmList after the first call, separately from
     * emailSentToRealmList, even though both hold RealmArrayString items.
     */
    @Override
    public RealmList<RealmArrayString> realmGet$workflowModules() {
        proxyState.e().f();
        if (workflowModulesRealmList != null) {
            return workflowModulesRealmList;
        } else {
            OsList osList = proxyState.f().p(columnInfo.workflowModulesColumnIndex);
            workflowModulesRealmList = new RealmList<>(RealmArrayString.class, osList, proxyState.e());
            return workflowModulesRealmList;
        }
    }

    /**
     * Same steps as realmSet$emailSentTo, which uses the same item type. Here the c() and d()
     * checks are two separate ifs, but each one ends the call, so the effect is the same as the
     * combined test in the other list setters.
     */
    @Override
    public void realmSet$workflowModules(RealmList<RealmArrayString> value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("workflowModules")) {
                return;
            }
            if (value != null && !value.F()) {
                final Realm realm = (Realm) proxyState.e();
                final RealmList<RealmArrayString> original = value;
                value = new RealmList<>();
                for (RealmArrayString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        proxyState.e().f();
        OsList osList = proxyState.f().p(columnInfo.workflowModulesColumnIndex);

        if (value != null && value.size() == osList.M()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * Plain STRING read, stored apart from the workflowModules list.
     */
    @Override
    public String realmGet$workflowId() {
        proxyState.e().f();
        return proxyState.f().K(columnInfo.workflowIdColumnIndex);
    }

    /**
     * Same two-path write as realmSet$id, with the workflowId index.
     */
    @Override
    public void realmSet$workflowId(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.workflowIdColumnIndex, row.getIndex(), true);
            } else {
                row.g().L(columnInfo.workflowIdColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.e().f();
            if (value == null) {
                proxyState.f().C(columnInfo.workflowIdColumnIndex);
            } else {
                proxyState.f().a(columnInfo.workflowIdColumnIndex, value);
            }
        }
    }

    /**
     * Cached in followUpTasksRealmList after the first call. It is the last list column in schema
     * order, and toString prints it last.
     */
    @Override
    public RealmList<Task> realmGet$followUpTasks() {
        proxyState.e().f();
        if (followUpTasksRealmList != null) {
            return followUpTasksRealmList;
        } else {
            OsList osList = proxyState.f().p(columnInfo.followUpTasksColumnIndex);
            followUpTasksRealmList = new RealmList<>(Task.class, osList, proxyState.e());
            return followUpTasksRealmList;
        }
    }

    /**
     * Same steps as realmSet$geoCoordinates for Task items, with the c() and d() checks split as
     * in realmSet$workflowModules.
     */
    @Override
    public void realmSet$followUpTasks(RealmList<Task> value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("followUpTasks")) {
                return;
            }
            if (value != null && !value.F()) {
                final Realm realm = (Realm) proxyState.e();
                final RealmList<Task> original = value;
                value = new RealmList<>();
                for (Task item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        proxyState.e().f();
        OsList osList = proxyState.f().p(columnInfo.followUpTasksColumnIndex);

        // Same size comparison as the other list setters. A null value after the g() path reaches
        // B() and then returns.
        if(value != null && value.size() == osList.M()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.K(i, ((RealmObjectProxy)linkedObject).b().f().getIndex());
            }
        } else {
            osList.B();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.i(((RealmObjectProxy)linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * Declares the 32 columns in the order the fields of w2.a list them. The 21 scalar columns use
     * c(name, type, three flags), and the 11 link columns use b(name, type, target class name).
     * The 32 given to b_2 matches that count. Both emailSentTo and workflowModules name
     * "RealmArrayString" as their target.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("UploadTransaction",
                32, 0);
        // Every STRING column gets the same three false flags, and both the getters and the
        // null-routing setters handle null for them.
        builder.c("id", RealmFieldType.STRING, false, false, false);
        builder.c("assetId", RealmFieldType.STRING, false, false, false);
        builder.c("referenceNumber", RealmFieldType.STRING, false, false, false);
        builder.c("damageReferenceNumber", RealmFieldType.STRING, false, false, false);
        builder.c("createdAt", RealmFieldType.STRING, false, false, false);
        // List columns give only a target class name. That name must match the one the target type
        // uses, or the link column points at a different schema entry.
        builder.b("geoCoordinates", RealmFieldType.LIST, "RealmArrayDouble");
        builder.c("isCheckIn", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("hasNewDamage", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("photos", RealmFieldType.LIST, "Photo");
        builder.b("videos", RealmFieldType.LIST, "Video");
        builder.b("signatures", RealmFieldType.LIST, "Signature");
        builder.b("identityMedia", RealmFieldType.LIST, "IdentityMedia");
        builder.b("forms", RealmFieldType.LIST, "Form");
        builder.b("pdfForms", RealmFieldType.LIST, "PdfForm");
        builder.b("emailSentTo", RealmFieldType.LIST, "RealmArrayString");
        builder.c("driversLicenses", RealmFieldType.STRING, false, false, false);
        builder.c("notations", RealmFieldType.STRING, false, false, false);
        builder.c("extendedData", RealmFieldType.STRING, false, false, false);
        builder.c("assetExtendedData", RealmFieldType.STRING, false, false, false);
        builder.c("pdfFormsJson", RealmFieldType.STRING, false, false, false);
        // This line and the next are the only c calls with true as the last argument. They match
        // the two primitive boolean accessors.
        builder.c("hasUploaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("uploadedAssetExtData", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("username", RealmFieldType.STRING, false, false, false);
        builder.c("authenticationToken", RealmFieldType.STRING, false, false, false);
        builder.c("nonce", RealmFieldType.STRING, false, false, false);
        // The only OBJECT column; every other link column here is a LIST.
        builder.b("recallResult", RealmFieldType.OBJECT, "RecallResult");
        builder.c("formKey", RealmFieldType.STRING, false, false, false);
        builder.c("hasAcceptedCDW", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("draftId", RealmFieldType.STRING, false, false, false);
        builder.b("workflowModules", RealmFieldType.LIST, "RealmArrayString");
        builder.c("workflowId", RealmFieldType.STRING, false, false, false);
        builder.b("followUpTasks", RealmFieldType.LIST, "Task");
        // The built schema is returned once to the static field initialiser and is not rebuilt.
        return builder.e();
    }

    /**
     * Returns the static object built at class initialisation. Every call yields the same
     * instance.
     */
    public static OsObjectSchemaInfo o() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new w2.a on every call and runs all 32 name lookups against schemaInfo. No instance
     * is cached here.
     */
    public static w2.a l(OsSchemaInfo schemaInfo) {
        return new w2.a(schemaInfo);
    }

    /**
     * Entry point for copying an object into realm. A proxy whose proxyState.e() is non-null is
     * checked first: a different a_4 throws IllegalArgumentException, and an equal O() returns the
     * object itself, uncopied. Only then is cache consulted; a hit returns the proxy already made
     * for this object in the same pass, and a miss goes to g. A proxy from another O() on the same
     * a_4 passes both checks and is copied.
     */
    public static UploadTransaction k(Realm realm, w2.a columnInfo, UploadTransaction object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e() != null) {
                final BaseRealm otherRealm = proxy.b().e();
                // The thread check runs before the cache lookup, so a cached entry never hides a
                // cross-thread object.
                if (otherRealm.a_4 != realm.a_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal O() means the same realm path, so the object is already stored here and is
                // returned unchanged, without touching cache.
                if (otherRealm.O().equals(realm.O())) {
                    return object;
                }
            }
        }
        final BaseRealm.e_2 objectContext = BaseRealm.i_3.get();
        // The cache key is the caller's object, so repeated requests in one pass for the same
        // object get the same proxy back.
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (UploadTransaction) realmObjectProxy;
        }

        // update and flags are passed through unchanged. k itself uses only realm, cache and the
        // object.
        return g(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies newObject into a new row and returns its proxy. g repeats the cache check because it
     * can be called directly, not only through k. The 21 scalar values go to the builder first.
     * Then the proxy is made and stored in cache under newObject. Only after that are the ten
     * lists and recallResult filled, with each linked item looked up in cache before the matching
     * class's k is called. update is used only as an argument to those nested k calls.
     */
    public static UploadTransaction g(Realm realm, w2.a columnInfo, UploadTransaction newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Same cache test as in k. A hit returns before any row is created.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (UploadTransaction) realmObjectProxy;
        }

        // The table for UploadTransaction comes from realm.H0. The builder receives maxColumnIndex
        // and the import flags given by the caller.
        Table table = realm.H0(UploadTransaction.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Null strings go to builder.x as they are. There is no null branch here, unlike p and q.
        builder.x(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.x(columnInfo.assetIdColumnIndex, newObject.realmGet$assetId());
        builder.x(columnInfo.referenceNumberColumnIndex, newObject.realmGet$referenceNumber());
        builder.x(columnInfo.damageReferenceNumberColumnIndex, newObject.realmGet$damageReferenceNumber());
        builder.x(columnInfo.createdAtColumnIndex, newObject.realmGet$createdAt());
        // Boxed Boolean values, including null, go straight to builder.e.
        builder.e(columnInfo.isCheckInColumnIndex, newObject.realmGet$isCheckIn());
        builder.e(columnInfo.hasNewDamageColumnIndex, newObject.realmGet$hasNewDamage());
        builder.x(columnInfo.driversLicensesColumnIndex, newObject.realmGet$driversLicenses());
        builder.x(columnInfo.notationsColumnIndex, newObject.realmGet$notations());
        builder.x(columnInfo.extendedDataColumnIndex, newObject.realmGet$extendedData());
        builder.x(columnInfo.assetExtendedDataColumnIndex, newObject.realmGet$assetExtendedData());
        builder.x(columnInfo.pdfFormsJsonColumnIndex, newObject.realmGet$pdfFormsJson());
        // The primitive booleans are autoboxed by the getter call, so they are never null here.
        builder.e(columnInfo.hasUploadedColumnIndex, newObject.realmGet$hasUploaded());
        builder.e(columnInfo.uploadedAssetExtDataColumnIndex, newObject.realmGet$uploadedAssetExtData());
        builder.x(columnInfo.usernameColumnIndex, newObject.realmGet$username());
        builder.x(columnInfo.authenticationTokenColumnIndex, newObject.realmGet$authenticationToken());
        builder.x(columnInfo.nonceColumnIndex, newObject.realmGet$nonce());
        builder.x(columnInfo.formKeyColumnIndex, newObject.realmGet$formKey());
        builder.e(columnInfo.hasAcceptedCDWColumnIndex, newObject.realmGet$hasAcceptedCDW());
        builder.x(columnInfo.draftIdColumnIndex, newObject.realmGet$draftId());
        builder.x(columnInfo.workflowIdColumnIndex, newObject.realmGet$workflowId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        w2 proxyObj = newProxyInstance(realm, builder.z());
        // Keyed by newObject, so any later k or g call on the same cache with this object returns
        // proxyObj instead of making a second row.
        cache.put(newObject, proxyObj);

        // Finally set objects and lists, after the object has been placed in the cache.
        RealmList<RealmArrayDouble> geoCoordinatesList = newObject.realmGet$geoCoordinates();
        // A null source list leaves the proxy's list untouched. A non-null one, even if empty,
        // clears the proxy's list first, so the result holds exactly the source items, in source
        // order. Cached items are added as their cached proxies; the rest go through a2.k with the
        // column map from realm.P().e(RealmArrayDouble.class).
        if (geoCoordinatesList != null) {
            RealmList<RealmArrayDouble> geoCoordinatesUnmanagedList = proxyObj.realmGet$geoCoordinates();
            geoCoordinatesUnmanagedList.clear();
            for (int i = 0; i < geoCoordinatesList.size(); i++) {
                RealmArrayDouble geoCoordinatesItem = geoCoordinatesList.get(i);
                // Each item is looked up separately, so an item that appears twice in the list is
                // checked against the cache both times.
                RealmArrayDouble cache_geoCoordinates = (RealmArrayDouble) cache.get(geoCoordinatesItem);
                if (cache_geoCoordinates != null) {
                    geoCoordinatesUnmanagedList.add(cache_geoCoordinates);
                } else {
                    // The realm, update, cache and flags passed here are the same ones this g call
                    // received.
                    geoCoordinatesUnmanagedList.add(a2.k(realm, (a2.a) realm.P().e(RealmArrayDouble.class), geoCoordinatesItem, update, cache, flags));
                }
            }
        }


        // Same clear-and-fill as geoCoordinates, with y1.k for photos not yet in the cache.
        RealmList<Photo> photosList = newObject.realmGet$photos();
        if (photosList != null) {
            RealmList<Photo> photosUnmanagedList = proxyObj.realmGet$photos();
            photosUnmanagedList.clear();
            for (int i = 0; i < photosList.size(); i++) {
                Photo photosItem = photosList.get(i);
                Photo cache_photos = (Photo) cache.get(photosItem);
                if (cache_photos != null) {
                    photosUnmanagedList.add(cache_photos);
                } else {
                    photosUnmanagedList.add(y1.k(realm, (y1.a) realm.P().e(Photo.class), photosItem, update, cache, flags));
                }
            }
        }


        // Same clear-and-fill as geoCoordinates, with a3.k for videos not yet in the cache.
        RealmList<Video> videosList = newObject.realmGet$videos();
        if (videosList != null) {
            RealmList<Video> videosUnmanagedList = proxyObj.realmGet$videos();
            videosUnmanagedList.clear();
            for (int i = 0; i < videosList.size(); i++) {
                Video videosItem = videosList.get(i);
                Video cache_videos = (Video) cache.get(videosItem);
                if (cache_videos != null) {
                    videosUnmanagedList.add(cache_videos);
                } else {
                    videosUnmanagedList.add(a3.k(realm, (a3.a) realm.P().e(Video.class), videosItem, update, cache, flags));
                }
            }
        }


        // Same clear-and-fill as geoCoordinates, with k2.k for signatures not yet in the cache.
        RealmList<Signature> signaturesList = newObject.realmGet$signatures();
        if (signaturesList != null) {
            RealmList<Signature> signaturesUnmanagedList = proxyObj.realmGet$signatures();
            signaturesUnmanagedList.clear();
            for (int i = 0; i < signaturesList.size(); i++) {
                Signature signaturesItem = signaturesList.get(i);
                Signature cache_signatures = (Signature) cache.get(signaturesItem);
                if (cache_signatures != null) {
                    signaturesUnmanagedList.add(cache_signatures);
                } else {
                    signaturesUnmanagedList.add(k2.k(realm, (k2.a) realm.P().e(Signature.class), signaturesItem, update, cache, flags));
                }
            }
        }


        // Same clear-and-fill as geoCoordinates, with g1.k for identity media not yet in the
        // cache.
        RealmList<IdentityMedia> identityMediaList = newObject.realmGet$identityMedia();
        if (identityMediaList != null) {
            RealmList<IdentityMedia> identityMediaUnmanagedList = proxyObj.realmGet$identityMedia();
            identityMediaUnmanagedList.clear();
            for (int i = 0; i < identityMediaList.size(); i++) {
                IdentityMedia identityMediaItem = identityMediaList.get(i);
                IdentityMedia cache_identityMedia = (IdentityMedia) cache.get(identityMediaItem);
                if (cache_identityMedia != null) {
                    identityMediaUnmanagedList.add(cache_identityMedia);
                } else {
                    identityMediaUnmanagedList.add(g1.k(realm, (g1.a) realm.P().e(IdentityMedia.class), identityMediaItem, update, cache, flags));
                }
            }
        }


        // Same clear-and-fill as geoCoordinates, with c1.k for forms not yet in the cache.
        RealmList<Form> formsList = newObject.realmGet$forms();
        if (formsList != null) {
            RealmList<Form> formsUnmanagedList = proxyObj.realmGet$forms();
            formsUnmanagedList.clear();
            for (int i = 0; i < formsList.size(); i++) {
                Form formsItem = formsList.get(i);
                Form cache_forms = (Form) cache.get(formsItem);
                if (cache_forms != null) {
                    formsUnmanagedList.add(cache_forms);
                } else {
                    formsUnmanagedList.add(c1.k(realm, (c1.a) realm.P().e(Form.class), formsItem, update, cache, flags));
                }
            }
        }


        // Same clear-and-fill as geoCoordinates, with u1.k for PDF forms not yet in the cache.
        RealmList<PdfForm> pdfFormsList = newObject.realmGet$pdfForms();
        if (pdfFormsList != null) {
            RealmList<PdfForm> pdfFormsUnmanagedList = proxyObj.realmGet$pdfForms();
            pdfFormsUnmanagedList.clear();
            for (int i = 0; i < pdfFormsList.size(); i++) {
                PdfForm pdfFormsItem = pdfFormsList.get(i);
                PdfForm cache_pdfForms = (PdfForm) cache.get(pdfFormsItem);
                if (cache_pdfForms != null) {
                    pdfFormsUnmanagedList.add(cache_pdfForms);
                } else {
                    pdfFormsUnmanagedList.add(u1.k(realm, (u1.a) realm.P().e(PdfForm.class), pdfFormsItem, update, cache, flags));
                }
            }
        }


        // Uses c2.k, as workflowModules does below. Because the cache is shared, an item found in
        // both lists is looked up in the same map each time.
        RealmList<RealmArrayString> emailSentToList = newObject.realmGet$emailSentTo();
        if (emailSentToList != null) {
            RealmList<RealmArrayString> emailSentToUnmanagedList = proxyObj.realmGet$emailSentTo();
            emailSentToUnmanagedList.clear();
            for (int i = 0; i < emailSentToList.size(); i++) {
                RealmArrayString emailSentToItem = emailSentToList.get(i);
                RealmArrayString cache_emailSentTo = (RealmArrayString) cache.get(emailSentToItem);
                if (cache_emailSentTo != null) {
                    emailSentToUnmanagedList.add(cache_emailSentTo);
                } else {
                    emailSentToUnmanagedList.add(c2.k(realm, (c2.a) realm.P().e(RealmArrayString.class), emailSentToItem, update, cache, flags));
                }
            }
        }

        // Unlike a null list, a null link is written explicitly through
        // realmSet$recallResult(null).
        RecallResult recallResultObj = newObject.realmGet$recallResult();
        if (recallResultObj == null) {
            proxyObj.realmSet$recallResult(null);
        } else {
            RecallResult cache_recallResult = (RecallResult) cache.get(recallResultObj);
            if (cache_recallResult != null) {
                proxyObj.realmSet$recallResult(cache_recallResult);
            } else {
                // A link not yet in the cache is copied with g2.k before it is set, so the setter
                // receives the result of that call.
                proxyObj.realmSet$recallResult(g2.k(realm, (g2.a) realm.P().e(RecallResult.class), recallResultObj, update, cache, flags));
            }
        }

        // Filled after recallResult. It uses the same c2.k route and the same cache as
        // emailSentTo.
        RealmList<RealmArrayString> workflowModulesList = newObject.realmGet$workflowModules();
        if (workflowModulesList != null) {
            RealmList<RealmArrayString> workflowModulesUnmanagedList = proxyObj.realmGet$workflowModules();
            workflowModulesUnmanagedList.clear();
            for (int i = 0; i < workflowModulesList.size(); i++) {
                RealmArrayString workflowModulesItem = workflowModulesList.get(i);
                RealmArrayString cache_workflowModules = (RealmArrayString) cache.get(workflowModulesItem);
                if (cache_workflowModules != null) {
                    workflowModulesUnmanagedList.add(cache_workflowModules);
                } else {
                    workflowModulesUnmanagedList.add(c2.k(realm, (c2.a) realm.P().e(RealmArrayString.class), workflowModulesItem, update, cache, flags));
                }
            }
        }


        // Last link column to be filled, with o2.k for tasks not yet in the cache.
        RealmList<Task> followUpTasksList = newObject.realmGet$followUpTasks();
        if (followUpTasksList != null) {
            RealmList<Task> followUpTasksUnmanagedList = proxyObj.realmGet$followUpTasks();
            followUpTasksUnmanagedList.clear();
            for (int i = 0; i < followUpTasksList.size(); i++) {
                Task followUpTasksItem = followUpTasksList.get(i);
                Task cache_followUpTasks = (Task) cache.get(followUpTasksItem);
                if (cache_followUpTasks != null) {
                    followUpTasksUnmanagedList.add(cache_followUpTasks);
                } else {
                    followUpTasksUnmanagedList.add(o2.k(realm, (o2.a) realm.P().e(Task.class), followUpTasksItem, update, cache, flags));
                }
            }
        }

        // The returned object is the same one stored in the cache above, now with all links set.
        return proxyObj;
    }

    /**
     * Builds a detached UploadTransaction copy down to maxDepth. Scalars are copied every time.
     * Each list is set to null when currentDepth equals maxDepth, and otherwise rebuilt from
     * children copied at currentDepth + 1. Example with maxDepth 1: the call at depth 0 copies
     * each Photo through y1.m at depth 1, and a call at depth 1 sets all ten lists to null. A null
     * realmObject, or currentDepth above maxDepth, returns null.
     */
    public static UploadTransaction m(UploadTransaction realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        // Example: maxDepth 2 with currentDepth 3 returns null at once, without reading or caching
        // anything.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the source object. Each entry holds the depth it was filled at, in
        // its a field, and the copy, in its b field.
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        UploadTransaction unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UploadTransaction();
            // The entry is stored before any field is filled, so a cycle that leads back to this
            // source object finds the copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: an entry cached at depth 1 and reached again at depth 1 or 2 is
                // returned as it is.
                return (UploadTransaction) cachedObject.b;
            } else {
                // Example: an entry cached at depth 1 and reached again at depth 0 keeps the same
                // copy object, records 0 as its depth, and is filled again below, so lists that
                // were null at the limit get filled.
                unmanagedObject = (UploadTransaction) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Scalar fields are set before each list block, so a copy that is refilled at a shallower
        // depth overwrites them with the same values.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$assetId(realmObject.realmGet$assetId());
        unmanagedObject.realmSet$referenceNumber(realmObject.realmGet$referenceNumber());
        unmanagedObject.realmSet$damageReferenceNumber(realmObject.realmGet$damageReferenceNumber());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());

        // Deep copy of geoCoordinates
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list.
            unmanagedObject.realmSet$geoCoordinates(null);
        } else {
            // The source list is read only below the limit. The new list is attached to the copy
            // before it is filled, and its size is read once before the loop.
            RealmList<RealmArrayDouble> manageduploadTransactionRealmGet$geoCoordinatesList = realmObject.realmGet$geoCoordinates();
            RealmList<RealmArrayDouble> unmanageduploadTransactionRealmGet$geoCoordinatesList = new RealmList<RealmArrayDouble>();
            unmanagedObject.realmSet$geoCoordinates(unmanageduploadTransactionRealmGet$geoCoordinatesList);
            // Children are copied one level deeper, so a2.m receives currentDepth + 1 together
            // with the same maxDepth and cache.
            int nextDepth = currentDepth + 1;
            int size = manageduploadTransactionRealmGet$geoCoordinatesList.size();
            for (int i = 0; i < size; i++) {
                RealmArrayDouble item = a2.m(manageduploadTransactionRealmGet$geoCoordinatesList.get(i), nextDepth, maxDepth, cache);
                unmanageduploadTransactionRealmGet$geoCoordinatesList.add(item);
            }
        }

        // The boxed Boolean is copied as returned, so null stays null.
        unmanagedObject.realmSet$isCheckIn(realmObject.realmGet$isCheckIn());
        unmanagedObject.realmSet$hasNewDamage(realmObject.realmGet$hasNewDamage());

        // Deep copy of photos
        if (currentDepth == maxDepth) {
            // Same limit rule as geoCoordinates. The photos blocks that follow use y1.m at
            // currentDepth + 1.
            unmanagedObject.realmSet$photos(null);
        } else {
            RealmList<Photo> manageduploadTransactionRealmGet$photosList = realmObject.realmGet$photos();
            RealmList<Photo> unmanageduploadTransactionRealmGet$photosList = new RealmList<Photo>();
            unmanagedObject.realmSet$photos(unmanageduploadTransactionRealmGet$photosList);
            int nextDepth = currentDepth + 1;
            int size = manageduploadTransactionRealmGet$photosList.size();
            for (int i = 0; i < size; i++) {
                Photo item = y1.m(manageduploadTransactionRealmGet$photosList.get(i), nextDepth, maxDepth, cache);
                unmanageduploadTransactionRealmGet$photosList.add(item);
            }
        }

        // Deep copy of videos
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$videos(null);
        } else {
            RealmList<Video> manageduploadTransactionRealmGet$videosList = realmObject.realmGet$videos();
            RealmList<Video> unmanageduploadTransactionRealmGet$videosList = new RealmList<Video>();
            unmanagedObject.realmSet$videos(unmanageduploadTransactionRealmGet$videosList);
            int nextDepth = currentDepth + 1;
            int size = manageduploadTransactionRealmGet$videosList.size();
            for (int i = 0; i < size; i++) {
                Video item = a3.m(manageduploadTransactionRealmGet$videosList.get(i), nextDepth, maxDepth, cache);
                unmanageduploadTransactionRealmGet$videosList.add(item);
            }
        }

        // Deep copy of signatures
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$signatures(null);
        } else {
            RealmList<Signature> manageduploadTransactionRealmGet$signaturesList = realmObject.realmGet$signatures();
            RealmList<Signature> unmanageduploadTransactionRealmGet$signaturesList = new RealmList<Signature>();
            unmanagedObject.realmSet$signatures(unmanageduploadTransactionRealmGet$signaturesList);
            int nextDepth = currentDepth + 1;
            int size = manageduploadTransactionRealmGet$signaturesList.size();
            for (int i = 0; i < size; i++) {
                Signature item = k2.m(manageduploadTransactionRealmGet$signaturesList.get(i), nextDepth, maxDepth, cache);
                unmanageduploadTransactionRealmGet$signaturesList.add(item);
            }
        }

        // Deep copy of identityMedia
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$identityMedia(null);
        } else {
            RealmList<IdentityMedia> manageduploadTransactionRealmGet$identityMediaList = realmObject.realmGet$identityMedia();
            RealmList<IdentityMedia> unmanageduploadTransactionRealmGet$identityMediaList = new RealmList<IdentityMedia>();
            unmanagedObject.realmSet$identityMedia(unmanageduploadTransactionRealmGet$identityMediaList);
            int nextDepth = currentDepth + 1;
            int size = manageduploadTransactionRealmGet$identityMediaList.size();
            for (int i = 0; i < size; i++) {
                IdentityMedia item = g1.m(manageduploadTransactionRealmGet$identityMediaList.get(i), nextDepth, maxDepth, cache);
                unmanageduploadTransactionRealmGet$identityMediaList.add(item);
            }
        }

        // Deep copy of forms
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$forms(null);
        } else {
            RealmList<Form> manageduploadTransactionRealmGet$formsList = realmObject.realmGet$forms();
            RealmList<Form> unmanageduploadTransactionRealmGet$formsList = new RealmList<Form>();
            unmanagedObject.realmSet$forms(unmanageduploadTransactionRealmGet$formsList);
            int nextDepth = currentDepth + 1;
            int size = manageduploadTransactionRealmGet$formsList.size();
            for (int i = 0; i < size; i++) {
                Form item = c1.m(manageduploadTransactionRealmGet$formsList.get(i), nextDepth, maxDepth, cache);
                unmanageduploadTransactionRealmGet$formsList.add(item);
            }
        }

        // Deep copy of pdfForms
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$pdfForms(null);
        } else {
            RealmList<PdfForm> manageduploadTransactionRealmGet$pdfFormsList = realmObject.realmGet$pdfForms();
            RealmList<PdfForm> unmanageduploadTransactionRealmGet$pdfFormsList = new RealmList<PdfForm>();
            unmanagedObject.realmSet$pdfForms(unmanageduploadTransactionRealmGet$pdfFormsList);
            int nextDepth = currentDepth + 1;
            int size = manageduploadTransactionRealmGet$pdfFormsList.size();
            for (int i = 0; i < size; i++) {
                PdfForm item = u1.m(manageduploadTransactionRealmGet$pdfFormsList.get(i), nextDepth, maxDepth, cache);
                unmanageduploadTransactionRealmGet$pdfFormsList.add(item);
            }
        }

        // Deep copy of emailSentTo
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$emailSentTo(null);
        } else {
            RealmList<RealmArrayString> manageduploadTransactionRealmGet$emailSentToList = realmObject.realmGet$emailSentTo();
            RealmList<RealmArrayString> unmanageduploadTransactionRealmGet$emailSentToList = new RealmList<RealmArrayString>();
            unmanagedObject.realmSet$emailSentTo(unmanageduploadTransactionRealmGet$emailSentToList);
            int nextDepth = currentDepth + 1;
            int size = manageduploadTransactionRealmGet$emailSentToList.size();
            for (int i = 0; i < size; i++) {
                RealmArrayString item = c2.m(manageduploadTransactionRealmGet$emailSentToList.get(i), nextDepth, maxDepth, cache);
                unmanageduploadTransactionRealmGet$emailSentToList.add(item);
            }
        }

        // Scalars between the list blocks are copied with no depth check.
        unmanagedObject.realmSet$driversLicenses(realmObject.realmGet$driversLicenses());
        unmanagedObject.realmSet$notations(realmObject.realmGet$notations());
        unmanagedObject.realmSet$extendedData(realmObject.realmGet$extendedData());
        unmanagedObject.realmSet$assetExtendedData(realmObject.realmGet$assetExtendedData());
        unmanagedObject.realmSet$pdfFormsJson(realmObject.realmGet$pdfFormsJson());
        // Primitive booleans are copied as the getter returns them.
        unmanagedObject.realmSet$hasUploaded(realmObject.realmGet$hasUploaded());
        unmanagedObject.realmSet$uploadedAssetExtData(realmObject.realmGet$uploadedAssetExtData());
        unmanagedObject.realmSet$username(realmObject.realmGet$username());
        unmanagedObject.realmSet$authenticationToken(realmObject.realmGet$authenticationToken());
        unmanagedObject.realmSet$nonce(realmObject.realmGet$nonce());

        // Unlike the lists, this link has no currentDepth == maxDepth test here. g2.m is always
        // called with currentDepth + 1, and its result is what gets set.
        unmanagedObject.realmSet$recallResult(g2.m(realmObject.realmGet$recallResult(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$formKey(realmObject.realmGet$formKey());
        unmanagedObject.realmSet$hasAcceptedCDW(realmObject.realmGet$hasAcceptedCDW());
        unmanagedObject.realmSet$draftId(realmObject.realmGet$draftId());

        // Deep copy of workflowModules
        if (currentDepth == maxDepth) {
            // Same limit rule as the other lists, with c2.m for each element.
            unmanagedObject.realmSet$workflowModules(null);
        } else {
            RealmList<RealmArrayString> manageduploadTransactionRealmGet$workflowModulesList = realmObject.realmGet$workflowModules();
            RealmList<RealmArrayString> unmanageduploadTransactionRealmGet$workflowModulesList = new RealmList<RealmArrayString>();
            unmanagedObject.realmSet$workflowModules(unmanageduploadTransactionRealmGet$workflowModulesList);
            int nextDepth = currentDepth + 1;
            int size = manageduploadTransactionRealmGet$workflowModulesList.size();
            for (int i = 0; i < size; i++) {
                RealmArrayString item = c2.m(manageduploadTransactionRealmGet$workflowModulesList.get(i), nextDepth, maxDepth, cache);
                unmanageduploadTransactionRealmGet$workflowModulesList.add(item);
            }
        }

        // Plain scalar copy placed between the last two list blocks.
        unmanagedObject.realmSet$workflowId(realmObject.realmGet$workflowId());

        // Deep copy of followUpTasks
        if (currentDepth == maxDepth) {
            // Same limit rule, with o2.m for each task.
            unmanagedObject.realmSet$followUpTasks(null);
        } else {
            RealmList<Task> manageduploadTransactionRealmGet$followUpTasksList = realmObject.realmGet$followUpTasks();
            RealmList<Task> unmanageduploadTransactionRealmGet$followUpTasksList = new RealmList<Task>();
            unmanagedObject.realmSet$followUpTasks(unmanageduploadTransactionRealmGet$followUpTasksList);
            int nextDepth = currentDepth + 1;
            int size = manageduploadTransactionRealmGet$followUpTasksList.size();
            for (int i = 0; i < size; i++) {
                Task item = o2.m(manageduploadTransactionRealmGet$followUpTasksList.get(i), nextDepth, maxDepth, cache);
                unmanageduploadTransactionRealmGet$followUpTasksList.add(item);
            }
        }
        // The same instance is returned whether it was freshly made or refilled from the cache.
        return unmanagedObject;
    }

    /**
     * Inserts object as a new row and returns its row index, writing only non-null values. A proxy
     * whose realm has the same O() is not inserted; its existing row index is returned. Otherwise
     * a row is created and recorded in cache before any link is followed. Null scalars, null lists
     * and a null recallResult are skipped, so those cells keep what OsObject.createRow gave them.
     * The two primitive booleans are always written.
     */
    public static long p(Realm realm, UploadTransaction object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Both conditions must hold. A proxy from another realm path is inserted again here
            // like an unmanaged object.
            if (proxy.b().e() != null && proxy.b().e().O().equals(realm.O())) {
                return proxy.b().f().getIndex();
            }
        }
        // The column map is the one realm.P().e(UploadTransaction.class) returns, cast to w2.a,
        // not columnInfo from an instance.
        Table table = realm.H0(UploadTransaction.class);
        long tableNativePtr = table.getNativePtr();
        w2.a columnInfo = (w2.a) realm.P().e(UploadTransaction.class);
        // Every call that gets past the proxy test creates a row. Nothing here checks whether the
        // object was inserted earlier in the same pass.
        long rowIndex = OsObject.createRow(table);
        // Recorded before any linked item is inserted, so a linked item that refers back to object
        // can find rowIndex through this cache.
        cache.put(object, rowIndex);

        // Each string is written only when non-null. The final false is passed to every native
        // setter in this method.
        String idValue = object.realmGet$id();
        if (idValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, idValue, false);
        }
        String assetIdValue = object.realmGet$assetId();
        if (assetIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdColumnIndex, rowIndex, assetIdValue, false);
        }
        String referenceNumberValue = object.realmGet$referenceNumber();
        if (referenceNumberValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceNumberColumnIndex, rowIndex, referenceNumberValue, false);
        }
        String damageReferenceNumberValue = object.realmGet$damageReferenceNumber();
        if (damageReferenceNumberValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.damageReferenceNumberColumnIndex, rowIndex, damageReferenceNumberValue, false);
        }
        String createdAtValue = object.realmGet$createdAt();
        if (createdAtValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColumnIndex, rowIndex, createdAtValue, false);
        }

        // The OsList is made from table.t(rowIndex) and the column index. Row indexes go to i in
        // list order, and items not in cache are inserted through a2.p first. Unlike q, there is
        // no size comparison and no B() call.
        RealmList<RealmArrayDouble> geoCoordinatesList = object.realmGet$geoCoordinates();
        if (geoCoordinatesList != null) {
            OsList geoCoordinatesOsList = new OsList(table.t(rowIndex), columnInfo.geoCoordinatesColumnIndex);
            for (RealmArrayDouble geoCoordinatesItem : geoCoordinatesList) {
                // The lookup comes first, so an item already inserted in this pass is reused by
                // row index and not inserted again.
                Long cacheItemIndex = cache.get(geoCoordinatesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = a2.p(realm, geoCoordinatesItem, cache);
                }
                geoCoordinatesOsList.i(cacheItemIndex);
            }
        }

        // Boxed Boolean values are written only when non-null, and are unboxed at the native call.
        Boolean isCheckInValue = object.realmGet$isCheckIn();
        if (isCheckInValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckInColumnIndex, rowIndex, isCheckInValue, false);
        }
        Boolean hasNewDamageValue = object.realmGet$hasNewDamage();
        if (hasNewDamageValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasNewDamageColumnIndex, rowIndex, hasNewDamageValue, false);
        }

        // Same pattern as geoCoordinates, with y1.p for photos not yet in the cache.
        RealmList<Photo> photosList = object.realmGet$photos();
        if (photosList != null) {
            OsList photosOsList = new OsList(table.t(rowIndex), columnInfo.photosColumnIndex);
            for (Photo photosItem : photosList) {
                Long cacheItemIndex = cache.get(photosItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = y1.p(realm, photosItem, cache);
                }
                photosOsList.i(cacheItemIndex);
            }
        }

        RealmList<Video> videosList = object.realmGet$videos();
        if (videosList != null) {
            OsList videosOsList = new OsList(table.t(rowIndex), columnInfo.videosColumnIndex);
            for (Video videosItem : videosList) {
                Long cacheItemIndex = cache.get(videosItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = a3.p(realm, videosItem, cache);
                }
                videosOsList.i(cacheItemIndex);
            }
        }

        RealmList<Signature> signaturesList = object.realmGet$signatures();
        if (signaturesList != null) {
            OsList signaturesOsList = new OsList(table.t(rowIndex), columnInfo.signaturesColumnIndex);
            for (Signature signaturesItem : signaturesList) {
                Long cacheItemIndex = cache.get(signaturesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = k2.p(realm, signaturesItem, cache);
                }
                signaturesOsList.i(cacheItemIndex);
            }
        }

        RealmList<IdentityMedia> identityMediaList = object.realmGet$identityMedia();
        if (identityMediaList != null) {
            OsList identityMediaOsList = new OsList(table.t(rowIndex), columnInfo.identityMediaColumnIndex);
            for (IdentityMedia identityMediaItem : identityMediaList) {
                Long cacheItemIndex = cache.get(identityMediaItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = g1.p(realm, identityMediaItem, cache);
                }
                identityMediaOsList.i(cacheItemIndex);
            }
        }

        RealmList<Form> formsList = object.realmGet$forms();
        if (formsList != null) {
            OsList formsOsList = new OsList(table.t(rowIndex), columnInfo.formsColumnIndex);
            for (Form formsItem : formsList) {
                Long cacheItemIndex = cache.get(formsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = c1.p(realm, formsItem, cache);
                }
                formsOsList.i(cacheItemIndex);
            }
        }

        RealmList<PdfForm> pdfFormsList = object.realmGet$pdfForms();
        if (pdfFormsList != null) {
            OsList pdfFormsOsList = new OsList(table.t(rowIndex), columnInfo.pdfFormsColumnIndex);
            for (PdfForm pdfFormsItem : pdfFormsList) {
                Long cacheItemIndex = cache.get(pdfFormsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = u1.p(realm, pdfFormsItem, cache);
                }
                pdfFormsOsList.i(cacheItemIndex);
            }
        }

        // Same pattern as geoCoordinates, with c2.p, the same route workflowModules uses further
        // down.
        RealmList<RealmArrayString> emailSentToList = object.realmGet$emailSentTo();
        if (emailSentToList != null) {
            OsList emailSentToOsList = new OsList(table.t(rowIndex), columnInfo.emailSentToColumnIndex);
            for (RealmArrayString emailSentToItem : emailSentToList) {
                Long cacheItemIndex = cache.get(emailSentToItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = c2.p(realm, emailSentToItem, cache);
                }
                emailSentToOsList.i(cacheItemIndex);
            }
        }

        String driversLicensesValue = object.realmGet$driversLicenses();
        if (driversLicensesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driversLicensesColumnIndex, rowIndex, driversLicensesValue, false);
        }
        String notationsValue = object.realmGet$notations();
        if (notationsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notationsColumnIndex, rowIndex, notationsValue, false);
        }
        String extendedDataValue = object.realmGet$extendedData();
        if (extendedDataValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extendedDataColumnIndex, rowIndex, extendedDataValue, false);
        }
        String assetExtendedDataValue = object.realmGet$assetExtendedData();
        if (assetExtendedDataValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetExtendedDataColumnIndex, rowIndex, assetExtendedDataValue, false);
        }
        String pdfFormsJsonValue = object.realmGet$pdfFormsJson();
        if (pdfFormsJsonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfFormsJsonColumnIndex, rowIndex, pdfFormsJsonValue, false);
        }
        // Written with no null test because the getter returns a primitive.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUploadedColumnIndex, rowIndex, object.realmGet$hasUploaded(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.uploadedAssetExtDataColumnIndex, rowIndex, object.realmGet$uploadedAssetExtData(), false);
        String usernameValue = object.realmGet$username();
        if (usernameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColumnIndex, rowIndex, usernameValue, false);
        }
        String authenticationTokenValue = object.realmGet$authenticationToken();
        if (authenticationTokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authenticationTokenColumnIndex, rowIndex, authenticationTokenValue, false);
        }
        String nonceValue = object.realmGet$nonce();
        if (nonceValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nonceColumnIndex, rowIndex, nonceValue, false);
        }

        // A null link is skipped here. q, by contrast, writes nativeNullifyLink in that case.
        RecallResult recallResultObj = object.realmGet$recallResult();
        if (recallResultObj != null) {
            Long cacherecallResult = cache.get(recallResultObj);
            if (cacherecallResult == null) {
                cacherecallResult = g2.p(realm, recallResultObj, cache);
            }
            // The link target is the row index from the cache or from g2.p, whichever supplied it.
            Table.nativeSetLink(tableNativePtr, columnInfo.recallResultColumnIndex, rowIndex, cacherecallResult, false);
        }

        String formKeyValue = object.realmGet$formKey();
        if (formKeyValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formKeyColumnIndex, rowIndex, formKeyValue, false);
        }
        Boolean hasAcceptedCDWValue = object.realmGet$hasAcceptedCDW();
        if (hasAcceptedCDWValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAcceptedCDWColumnIndex, rowIndex, hasAcceptedCDWValue, false);
        }
        String draftIdValue = object.realmGet$draftId();
        if (draftIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftIdColumnIndex, rowIndex, draftIdValue, false);
        }

        // Same pattern as geoCoordinates, with c2.p for items not yet in the cache.
        RealmList<RealmArrayString> workflowModulesList = object.realmGet$workflowModules();
        if (workflowModulesList != null) {
            OsList workflowModulesOsList = new OsList(table.t(rowIndex), columnInfo.workflowModulesColumnIndex);
            for (RealmArrayString workflowModulesItem : workflowModulesList) {
                Long cacheItemIndex = cache.get(workflowModulesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = c2.p(realm, workflowModulesItem, cache);
                }
                workflowModulesOsList.i(cacheItemIndex);
            }
        }

        String workflowIdValue = object.realmGet$workflowId();
        if (workflowIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workflowIdColumnIndex, rowIndex, workflowIdValue, false);
        }

        // Same pattern as geoCoordinates, with o2.p for tasks not yet in the cache.
        RealmList<Task> followUpTasksList = object.realmGet$followUpTasks();
        if (followUpTasksList != null) {
            OsList followUpTasksOsList = new OsList(table.t(rowIndex), columnInfo.followUpTasksColumnIndex);
            for (Task followUpTasksItem : followUpTasksList) {
                Long cacheItemIndex = cache.get(followUpTasksItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = o2.p(realm, followUpTasksItem, cache);
                }
                followUpTasksOsList.i(cacheItemIndex);
            }
        }
        // The index returned is the row created above, also stored in cache under object.
        return rowIndex;
    }

    /**
     * Like p, but every column is written. Null scalars get nativeSetNull, a null recallResult
     * gets nativeNullifyLink, and each list goes through the same size comparison and B() reset
     * that the list setters use. Items missing from cache are inserted with the linked class's q,
     * not p. The same-realm proxy test at the top returns the existing row index before any write.
     */
    public static long q(Realm realm, UploadTransaction object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e() != null && proxy.b().e().O().equals(realm.O())) {
                return proxy.b().f().getIndex();
            }
        }
        // As in p, the table, its native pointer and the column map are fetched from realm on
        // every call.
        Table table = realm.H0(UploadTransaction.class);
        long tableNativePtr = table.getNativePtr();
        w2.a columnInfo = (w2.a) realm.P().e(UploadTransaction.class);
        // A new row is created for every object that gets past the proxy test, and is cached under
        // that object before any link is followed.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        // Unlike p, each scalar has an else branch, so a null source value is written as null
        // rather than left as it was.
        String idValue = object.realmGet$id();
        if (idValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, idValue, false);
        } else {
            // The same trailing false is passed as on the non-null write.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColumnIndex, rowIndex, false);
        }
        String assetIdValue = object.realmGet$assetId();
        if (assetIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdColumnIndex, rowIndex, assetIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetIdColumnIndex, rowIndex, false);
        }
        String referenceNumberValue = object.realmGet$referenceNumber();
        if (referenceNumberValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceNumberColumnIndex, rowIndex, referenceNumberValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceNumberColumnIndex, rowIndex, false);
        }
        String damageReferenceNumberValue = object.realmGet$damageReferenceNumber();
        if (damageReferenceNumberValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.damageReferenceNumberColumnIndex, rowIndex, damageReferenceNumberValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.damageReferenceNumberColumnIndex, rowIndex, false);
        }
        String createdAtValue = object.realmGet$createdAt();
        if (createdAtValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColumnIndex, rowIndex, createdAtValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColumnIndex, rowIndex, false);
        }

        // The OsList is opened before the source list is read. osList.M() is compared with the
        // source size: a match, such as both being 0 for an empty source list, writes by position
        // with K, while a mismatch or a null list calls B() and then adds items with i.
        OsList geoCoordinatesOsList = new OsList(table.t(rowIndex), columnInfo.geoCoordinatesColumnIndex);
        RealmList<RealmArrayDouble> geoCoordinatesList = object.realmGet$geoCoordinates();
        // Example: a source list of 2 against a stored length of 0 fails the test, so B() runs and
        // both row indexes are added in order.
        if (geoCoordinatesList != null && geoCoordinatesList.size() == geoCoordinatesOsList.M()) {
            // For lists of equal lengths, each element is set directly
            int objects = geoCoordinatesList.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayDouble geoCoordinatesItem = geoCoordinatesList.get(i);
                Long cacheItemIndex = cache.get(geoCoordinatesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = a2.q(realm, geoCoordinatesItem, cache);
                }
                geoCoordinatesOsList.K(i, cacheItemIndex);
            }
        } else {
            // B() comes before the null test, so a null source list still reaches it and then adds
            // nothing.
            geoCoordinatesOsList.B();
            if (geoCoordinatesList != null) {
                for (RealmArrayDouble geoCoordinatesItem : geoCoordinatesList) {
                    Long cacheItemIndex = cache.get(geoCoordinatesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = a2.q(realm, geoCoordinatesItem, cache);
                    }
                    geoCoordinatesOsList.i(cacheItemIndex);
                }
            }
        }

        // Null is written explicitly as null through nativeSetNull, where p would skip it.
        Boolean isCheckInValue = object.realmGet$isCheckIn();
        if (isCheckInValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckInColumnIndex, rowIndex, isCheckInValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCheckInColumnIndex, rowIndex, false);
        }
        Boolean hasNewDamageValue = object.realmGet$hasNewDamage();
        if (hasNewDamageValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasNewDamageColumnIndex, rowIndex, hasNewDamageValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasNewDamageColumnIndex, rowIndex, false);
        }

        // Same size comparison as geoCoordinates, with y1.q for photos not yet in the cache.
        OsList photosOsList = new OsList(table.t(rowIndex), columnInfo.photosColumnIndex);
        RealmList<Photo> photosList = object.realmGet$photos();
        if (photosList != null && photosList.size() == photosOsList.M()) {
            int objects = photosList.size();
            for (int i = 0; i < objects; i++) {
                Photo photosItem = photosList.get(i);
                Long cacheItemIndex = cache.get(photosItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = y1.q(realm, photosItem, cache);
                }
                photosOsList.K(i, cacheItemIndex);
            }
        } else {
            photosOsList.B();
            if (photosList != null) {
                for (Photo photosItem : photosList) {
                    Long cacheItemIndex = cache.get(photosItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = y1.q(realm, photosItem, cache);
                    }
                    photosOsList.i(cacheItemIndex);
                }
            }
        }

        OsList videosOsList = new OsList(table.t(rowIndex), columnInfo.videosColumnIndex);
        RealmList<Video> videosList = object.realmGet$videos();
        if (videosList != null && videosList.size() == videosOsList.M()) {
            int objects = videosList.size();
            for (int i = 0; i < objects; i++) {
                Video videosItem = videosList.get(i);
                Long cacheItemIndex = cache.get(videosItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = a3.q(realm, videosItem, cache);
                }
                videosOsList.K(i, cacheItemIndex);
            }
        } else {
            videosOsList.B();
            if (videosList != null) {
                for (Video videosItem : videosList) {
                    Long cacheItemIndex = cache.get(videosItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = a3.q(realm, videosItem, cache);
                    }
                    videosOsList.i(cacheItemIndex);
                }
            }
        }

        OsList signaturesOsList = new OsList(table.t(rowIndex), columnInfo.signaturesColumnIndex);
        RealmList<Signature> signaturesList = object.realmGet$signatures();
        if (signaturesList != null && signaturesList.size() == signaturesOsList.M()) {
            int objects = signaturesList.size();
            for (int i = 0; i < objects; i++) {
                Signature signaturesItem = signaturesList.get(i);
                Long cacheItemIndex = cache.get(signaturesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = k2.q(realm, signaturesItem, cache);
                }
                signaturesOsList.K(i, cacheItemIndex);
            }
        } else {
            signaturesOsList.B();
            if (signaturesList != null) {
                for (Signature signaturesItem : signaturesList) {
                    Long cacheItemIndex = cache.get(signaturesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = k2.q(realm, signaturesItem, cache);
                    }
                    signaturesOsList.i(cacheItemIndex);
                }
            }
        }

        OsList identityMediaOsList = new OsList(table.t(rowIndex), columnInfo.identityMediaColumnIndex);
        RealmList<IdentityMedia> identityMediaList = object.realmGet$identityMedia();
        if (identityMediaList != null && identityMediaList.size() == identityMediaOsList.M()) {
            int objects = identityMediaList.size();
            for (int i = 0; i < objects; i++) {
                IdentityMedia identityMediaItem = identityMediaList.get(i);
                Long cacheItemIndex = cache.get(identityMediaItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = g1.q(realm, identityMediaItem, cache);
                }
                identityMediaOsList.K(i, cacheItemIndex);
            }
        } else {
            identityMediaOsList.B();
            if (identityMediaList != null) {
                for (IdentityMedia identityMediaItem : identityMediaList) {
                    Long cacheItemIndex = cache.get(identityMediaItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = g1.q(realm, identityMediaItem, cache);
                    }
                    identityMediaOsList.i(cacheItemIndex);
                }
            }
        }

        OsList formsOsList = new OsList(table.t(rowIndex), columnInfo.formsColumnIndex);
        RealmList<Form> formsList = object.realmGet$forms();
        if (formsList != null && formsList.size() == formsOsList.M()) {
            int objects = formsList.size();
            for (int i = 0; i < objects; i++) {
                Form formsItem = formsList.get(i);
                Long cacheItemIndex = cache.get(formsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = c1.q(realm, formsItem, cache);
                }
                formsOsList.K(i, cacheItemIndex);
            }
        } else {
            formsOsList.B();
            if (formsList != null) {
                for (Form formsItem : formsList) {
                    Long cacheItemIndex = cache.get(formsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = c1.q(realm, formsItem, cache);
                    }
                    formsOsList.i(cacheItemIndex);
                }
            }
        }

        OsList pdfFormsOsList = new OsList(table.t(rowIndex), columnInfo.pdfFormsColumnIndex);
        RealmList<PdfForm> pdfFormsList = object.realmGet$pdfForms();
        if (pdfFormsList != null && pdfFormsList.size() == pdfFormsOsList.M()) {
            int objects = pdfFormsList.size();
            for (int i = 0; i < objects; i++) {
                PdfForm pdfFormsItem = pdfFormsList.get(i);
                Long cacheItemIndex = cache.get(pdfFormsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = u1.q(realm, pdfFormsItem, cache);
                }
                pdfFormsOsList.K(i, cacheItemIndex);
            }
        } else {
            pdfFormsOsList.B();
            if (pdfFormsList != null) {
                for (PdfForm pdfFormsItem : pdfFormsList) {
                    Long cacheItemIndex = cache.get(pdfFormsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = u1.q(realm, pdfFormsItem, cache);
                    }
                    pdfFormsOsList.i(cacheItemIndex);
                }
            }
        }

        // Same size comparison as geoCoordinates, with c2.q, which workflowModules also uses.
        OsList emailSentToOsList = new OsList(table.t(rowIndex), columnInfo.emailSentToColumnIndex);
        RealmList<RealmArrayString> emailSentToList = object.realmGet$emailSentTo();
        if (emailSentToList != null && emailSentToList.size() == emailSentToOsList.M()) {
            int objects = emailSentToList.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayString emailSentToItem = emailSentToList.get(i);
                Long cacheItemIndex = cache.get(emailSentToItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = c2.q(realm, emailSentToItem, cache);
                }
                emailSentToOsList.K(i, cacheItemIndex);
            }
        } else {
            emailSentToOsList.B();
            if (emailSentToList != null) {
                for (RealmArrayString emailSentToItem : emailSentToList) {
                    Long cacheItemIndex = cache.get(emailSentToItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = c2.q(realm, emailSentToItem, cache);
                    }
                    emailSentToOsList.i(cacheItemIndex);
                }
            }
        }

        String driversLicensesValue = object.realmGet$driversLicenses();
        if (driversLicensesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driversLicensesColumnIndex, rowIndex, driversLicensesValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driversLicensesColumnIndex, rowIndex, false);
        }
        String notationsValue = object.realmGet$notations();
        if (notationsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notationsColumnIndex, rowIndex, notationsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notationsColumnIndex, rowIndex, false);
        }
        String extendedDataValue = object.realmGet$extendedData();
        if (extendedDataValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extendedDataColumnIndex, rowIndex, extendedDataValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extendedDataColumnIndex, rowIndex, false);
        }
        String assetExtendedDataValue = object.realmGet$assetExtendedData();
        if (assetExtendedDataValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetExtendedDataColumnIndex, rowIndex, assetExtendedDataValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetExtendedDataColumnIndex, rowIndex, false);
        }
        String pdfFormsJsonValue = object.realmGet$pdfFormsJson();
        if (pdfFormsJsonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfFormsJsonColumnIndex, rowIndex, pdfFormsJsonValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfFormsJsonColumnIndex, rowIndex, false);
        }
        // The primitive booleans are written unconditionally, exactly as in p.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUploadedColumnIndex, rowIndex, object.realmGet$hasUploaded(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.uploadedAssetExtDataColumnIndex, rowIndex, object.realmGet$uploadedAssetExtData(), false);
        String usernameValue = object.realmGet$username();
        if (usernameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColumnIndex, rowIndex, usernameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameColumnIndex, rowIndex, false);
        }
        String authenticationTokenValue = object.realmGet$authenticationToken();
        if (authenticationTokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authenticationTokenColumnIndex, rowIndex, authenticationTokenValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authenticationTokenColumnIndex, rowIndex, false);
        }
        String nonceValue = object.realmGet$nonce();
        if (nonceValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nonceColumnIndex, rowIndex, nonceValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nonceColumnIndex, rowIndex, false);
        }

        // A cached index is used if present; otherwise g2.q supplies it before the link is set.
        RecallResult recallResultObj = object.realmGet$recallResult();
        if (recallResultObj != null) {
            Long cacherecallResult = cache.get(recallResultObj);
            if (cacherecallResult == null) {
                cacherecallResult = g2.q(realm, recallResultObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recallResultColumnIndex, rowIndex, cacherecallResult, false);
        } else {
            // Makes the stored link match a null source link, which p leaves unwritten.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.recallResultColumnIndex, rowIndex);
        }

        String formKeyValue = object.realmGet$formKey();
        if (formKeyValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formKeyColumnIndex, rowIndex, formKeyValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formKeyColumnIndex, rowIndex, false);
        }
        Boolean hasAcceptedCDWValue = object.realmGet$hasAcceptedCDW();
        if (hasAcceptedCDWValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAcceptedCDWColumnIndex, rowIndex, hasAcceptedCDWValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasAcceptedCDWColumnIndex, rowIndex, false);
        }
        String draftIdValue = object.realmGet$draftId();
        if (draftIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftIdColumnIndex, rowIndex, draftIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.draftIdColumnIndex, rowIndex, false);
        }

        // Same size comparison as geoCoordinates, with c2.q for items not yet in the cache.
        OsList workflowModulesOsList = new OsList(table.t(rowIndex), columnInfo.workflowModulesColumnIndex);
        RealmList<RealmArrayString> workflowModulesList = object.realmGet$workflowModules();
        if (workflowModulesList != null && workflowModulesList.size() == workflowModulesOsList.M()) {
            int objects = workflowModulesList.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayString workflowModulesItem = workflowModulesList.get(i);
                Long cacheItemIndex = cache.get(workflowModulesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = c2.q(realm, workflowModulesItem, cache);
                }
                workflowModulesOsList.K(i, cacheItemIndex);
            }
        } else {
            workflowModulesOsList.B();
            if (workflowModulesList != null) {
                for (RealmArrayString workflowModulesItem : workflowModulesList) {
                    Long cacheItemIndex = cache.get(workflowModulesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = c2.q(realm, workflowModulesItem, cache);
                    }
                    workflowModulesOsList.i(cacheItemIndex);
                }
            }
        }

        String workflowIdValue = object.realmGet$workflowId();
        if (workflowIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workflowIdColumnIndex, rowIndex, workflowIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workflowIdColumnIndex, rowIndex, false);
        }

        // Same size comparison as geoCoordinates, with o2.q for tasks not yet in the cache.
        OsList followUpTasksOsList = new OsList(table.t(rowIndex), columnInfo.followUpTasksColumnIndex);
        RealmList<Task> followUpTasksList = object.realmGet$followUpTasks();
        if (followUpTasksList != null && followUpTasksList.size() == followUpTasksOsList.M()) {
            int objects = followUpTasksList.size();
            for (int i = 0; i < objects; i++) {
                Task followUpTasksItem = followUpTasksList.get(i);
                Long cacheItemIndex = cache.get(followUpTasksItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = o2.q(realm, followUpTasksItem, cache);
                }
                followUpTasksOsList.K(i, cacheItemIndex);
            }
        } else {
            followUpTasksOsList.B();
            if (followUpTasksList != null) {
                for (Task followUpTasksItem : followUpTasksList) {
                    Long cacheItemIndex = cache.get(followUpTasksItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = o2.q(realm, followUpTasksItem, cache);
                    }
                    followUpTasksOsList.i(cacheItemIndex);
                }
            }
        }
        // Returns the row created above, the same index stored in cache.
        return rowIndex;
    }

    /**
     * Wraps row in a w2. objectContext is filled with g(realm, row, the UploadTransaction column
     * map, false, an empty list) before new w2() runs, and objectContext.a() is called after the
     * constructor returns. a() takes its inputs from BaseRealm.i_3.get(), the source filled here.
     */
    private static w2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.e_2 objectContext = BaseRealm.i_3.get();
        // The column map passed here comes from realm.P().e(UploadTransaction.class), the same
        // call p and q cast to w2.a.
        objectContext.g(realm, row, realm.P().e(UploadTransaction.class), false, Collections.emptyList());
        w2 proxyObject = new w2();
        // Called only after the proxy is built, so the constructor still sees the values set by g
        // above.
        objectContext.a();
        return proxyObject;
    }

    /**
     * Produces a one-line summary of the row, for example "UploadTransaction =
     * proxy[{id:abc},{assetId:null},...]". Each field appears in schema order inside braces, with
     * the pairs separated by commas.
     */
    @Override
    public String toString() {
        // A row that RealmObject.isValid rejects is not read at all, and only "Invalid object" is
        // returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The opening text and the closing "]" frame the whole list of field pairs.
        StringBuilder stringBuilder = new StringBuilder("UploadTransaction = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("assetId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$assetId() != null ? realmGet$assetId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("referenceNumber");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$referenceNumber() != null ? realmGet$referenceNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("damageReferenceNumber");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$damageReferenceNumber() != null ? realmGet$damageReferenceNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("createdAt");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("geoCoordinates");
        stringBuilder.append(":");
        // Lists are shown only by type and size, for example "RealmList<Photo>[3]" for three
        // photos. If the getter has not run before, this call builds and stores its wrapper.
        stringBuilder.append("RealmList<RealmArrayDouble>[").append(realmGet$geoCoordinates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isCheckIn");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$isCheckIn() != null ? realmGet$isCheckIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("hasNewDamage");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$hasNewDamage() != null ? realmGet$hasNewDamage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("photos");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<Photo>[").append(realmGet$photos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("videos");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<Video>[").append(realmGet$videos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("signatures");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<Signature>[").append(realmGet$signatures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("identityMedia");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<IdentityMedia>[").append(realmGet$identityMedia().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("forms");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<Form>[").append(realmGet$forms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("pdfForms");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<PdfForm>[").append(realmGet$pdfForms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("emailSentTo");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<RealmArrayString>[").append(realmGet$emailSentTo().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("driversLicenses");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$driversLicenses() != null ? realmGet$driversLicenses() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("notations");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$notations() != null ? realmGet$notations() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("extendedData");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$extendedData() != null ? realmGet$extendedData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("assetExtendedData");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$assetExtendedData() != null ? realmGet$assetExtendedData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("pdfFormsJson");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$pdfFormsJson() != null ? realmGet$pdfFormsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("hasUploaded");
        stringBuilder.append(":");
        // Primitive booleans print as true or false, with no null case.
        stringBuilder.append(realmGet$hasUploaded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("uploadedAssetExtData");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$uploadedAssetExtData());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("username");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$username() != null ? realmGet$username() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("authenticationToken");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$authenticationToken() != null ? realmGet$authenticationToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("nonce");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$nonce() != null ? realmGet$nonce() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("recallResult");
        stringBuilder.append(":");
        // The link is shown only as the text "RecallResult" or "null". Its fields are not printed.
        stringBuilder.append(realmGet$recallResult() != null ? "RecallResult" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("formKey");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$formKey() != null ? realmGet$formKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("hasAcceptedCDW");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$hasAcceptedCDW() != null ? realmGet$hasAcceptedCDW() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("draftId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$draftId() != null ? realmGet$draftId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("workflowModules");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<RealmArrayString>[").append(realmGet$workflowModules().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("workflowId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$workflowId() != null ? realmGet$workflowId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("followUpTasks");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<Task>[").append(realmGet$followUpTasks().size()).append("]");
        stringBuilder.append("}");
        // Closes the bracket opened with "proxy[", after the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Uses the same three values as equals, so equal proxies give equal hashes. Worked example:
     * result starts at 17, then becomes 31 * 17 + the path hash = 527 + the path hash, then 31
     * times that plus the table-name hash. The last step folds the row index: 7 adds 7, and 2^32 +
     * 7 gives (2^32 + 7) ^ 1 = 2^32 + 6, which the int cast turns into 6.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e().O();
        String tableName = proxyState.f().g().q();
        long rowIndex = proxyState.f().getIndex();

        // A null realm name or table name contributes 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORing the high 32 bits into the low 32 keeps row indexes above the int range from
        // hashing only by their low half.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the realm path, the table name and the row index.
     * Their field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Null is rejected before getClass() is called on it.
        if (o == null) return false;
        // Requires exactly w2. A plain UploadTransaction, or any subclass of w2, is never equal to
        // a proxy.
        if (w2.class != o.getClass()) return false;

        w2 aUploadTransaction = (w2) o;

        String path = proxyState.e().O();
        String otherPath = aUploadTransaction.proxyState.e().O();
        // Two null paths count as a match. A null path and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().g().q();
        String otherTableName = aUploadTransaction.proxyState.f().g().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last, after path and table name. Equal row indexes in different tables or realms
        // have already been rejected by then.
        if (proxyState.f().getIndex() != aUploadTransaction.proxyState.f().getIndex()) return false;

        return true;
    }
}
