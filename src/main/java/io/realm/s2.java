/*
 * Binds the Transaction model to one row of a Realm table: each realmGet$ and realmSet$ pair reads
 * or writes a single column of that row through proxyState, and TransactionColumnInfo turns each
 * of the 30 property names into the column index those accessors use. A proxy gets its realm, row
 * and column info from a thread-local object context that newProxyInstance fills just before
 * construction and realm$injectObjectContext reads. The static methods move whole object graphs:
 * createDetachedCopy turns a managed row into plain Transaction objects down to a depth limit,
 * copyOrUpdate and copy build a new managed row from an object, and insert and insertOrUpdate
 * write rows through native table calls. Each of these takes a per-call identity map, so an object
 * reached twice, or through a cycle, maps to one copy or one row index. Ten string and three
 * boolean columns are stored directly, while sixteen list columns and one single-object link hand
 * each element on to calls on other classes.
 */
package io.realm;

import com.telvedex.sdk.model.Conditional;
import com.telvedex.sdk.model.ConditionalLink;
import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.IdentityMedia;
import com.telvedex.sdk.model.Instruction;
import com.telvedex.sdk.model.LicenseCapture;
import com.telvedex.sdk.model.PdfForm;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.RecallResult;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Task;
import com.telvedex.sdk.model.Transaction;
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
 * Extends Transaction, so a proxy bound to a row can be passed anywhere a Transaction is expected,
 * while the realmGet$ and realmSet$ methods below send each field access to a column of that row.
 * The interfaces give callers realmGet$proxyState and the per-field accessors that the static copy
 * methods call on both managed and plain objects.
 */
@SuppressWarnings("all")
public class s2 extends Transaction
        implements RealmObjectProxy, TransactionRealmProxyInterface {

    /**
     * Built once when the class is initialised and shared by every caller;
     * getExpectedObjectSchemaInfo returns this same instance and never rebuilds it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this row's table, assigned only in realm$injectObjectContext from the
     * context's column info. Every accessor reads its index from here, so any getter or setter
     * that runs before that assignment would dereference null.
     */
    private TransactionColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded field names for this instance. It is
     * null until realm$injectObjectContext runs, and that null check is also what makes the
     * injection run its body only once.
     */
    private ProxyState<Transaction> proxyState;
    /**
     * Lazily created list wrappers, one per list column. Each is built on the first call to its
     * realmGet$ method and returned unchanged on every later call, so all callers share one
     * RealmList per field for as long as this proxy exists.
     */
    private RealmList<RealmArrayDouble> coordinatesRealmList;
    private RealmList<PdfForm> pdfFormsRealmList;
    private RealmList<Form> formsRealmList;
    private RealmList<Photo> photosRealmList;
    private RealmList<Video> videosRealmList;
    private RealmList<Signature> signaturesRealmList;
    private RealmList<LicenseCapture> licenseCapturesRealmList;
    private RealmList<RealmArrayString> emailSentToRealmList;
    private RealmList<Instruction> instructionsRealmList;
    private RealmList<IdentityMedia> identityMediasRealmList;
    private RealmList<RealmArrayString> workflowModulesRealmList;
    private RealmList<RealmArrayString> validatedModulesRealmList;
    private RealmList<FormControl> conditionalDestinationControlsRealmList;
    private RealmList<Conditional> conditionalsRealmList;
    private RealmList<ConditionalLink> conditionalLinksRealmList;
    private RealmList<Task> followUpTasksRealmList;

    /**
     * Maps each Transaction property to its column index in the open schema. Indices are looked up
     * once by name in the constructor, so accessors address columns by number and never search by
     * name again.
     */
    static final class TransactionColumnInfo extends ColumnInfo {
        long assetIdIndex;
        long referenceNumberIndex;
        long damageReferenceNumberIndex;
        long createdAtIndex;
        long isCheckInIndex;
        long hasNewDamageIndex;
        long hasAcceptedCDWIndex;
        long coordinatesIndex;
        long pdfFormsIndex;
        long formsIndex;
        long photosIndex;
        long videosIndex;
        long signaturesIndex;
        long licensesIndex;
        long licenseCapturesIndex;
        long emailSentToIndex;
        long instructionsIndex;
        long identityMediasIndex;
        long currentModuleKeyIndex;
        long recallResultIndex;
        long formKeyIndex;
        long draftIdIndex;
        long workflowModulesIndex;
        long validatedModulesIndex;
        long workflowIdIndex;
        long archiveStatusIndex;
        long conditionalDestinationControlsIndex;
        long conditionalsIndex;
        long conditionalLinksIndex;
        long followUpTasksIndex;
        /**
         * Highest column index the schema reports; copy passes it to OsObjectBuilder as the column
         * bound for the new row.
         */
        long maxColumnIndex;

        /**
         * Looks up the Transaction object schema and records one index per property. The 30 passed
         * to super equals the number of addColumnDetails calls below, so a column added to the
         * model needs a new field here, a new call here, a higher count and a matching line in
         * copy.
         */
        TransactionColumnInfo(OsSchemaInfo schemaInfo) {
            super(30);
            // Every index below comes from this one object schema, so all of them refer to the
            // same Transaction table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Transaction");
            this.assetIdIndex = this.addColumnDetails("assetId", "assetId", objectSchemaInfo);
            this.referenceNumberIndex = this.addColumnDetails("referenceNumber", "referenceNumber", objectSchemaInfo);
            this.damageReferenceNumberIndex = this.addColumnDetails("damageReferenceNumber", "damageReferenceNumber", objectSchemaInfo);
            this.createdAtIndex = this.addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.isCheckInIndex = this.addColumnDetails("isCheckIn", "isCheckIn", objectSchemaInfo);
            this.hasNewDamageIndex = this.addColumnDetails("hasNewDamage", "hasNewDamage", objectSchemaInfo);
            this.hasAcceptedCDWIndex = this.addColumnDetails("hasAcceptedCDW", "hasAcceptedCDW", objectSchemaInfo);
            this.coordinatesIndex = this.addColumnDetails("coordinates", "coordinates", objectSchemaInfo);
            this.pdfFormsIndex = this.addColumnDetails("pdfForms", "pdfForms", objectSchemaInfo);
            this.formsIndex = this.addColumnDetails("forms", "forms", objectSchemaInfo);
            this.photosIndex = this.addColumnDetails("photos", "photos", objectSchemaInfo);
            this.videosIndex = this.addColumnDetails("videos", "videos", objectSchemaInfo);
            this.signaturesIndex = this.addColumnDetails("signatures", "signatures", objectSchemaInfo);
            this.licensesIndex = this.addColumnDetails("licenses", "licenses", objectSchemaInfo);
            this.licenseCapturesIndex = this.addColumnDetails("licenseCaptures", "licenseCaptures", objectSchemaInfo);
            this.emailSentToIndex = this.addColumnDetails("emailSentTo", "emailSentTo", objectSchemaInfo);
            this.instructionsIndex = this.addColumnDetails("instructions", "instructions", objectSchemaInfo);
            this.identityMediasIndex = this.addColumnDetails("identityMedias", "identityMedias", objectSchemaInfo);
            this.currentModuleKeyIndex = this.addColumnDetails("currentModuleKey", "currentModuleKey", objectSchemaInfo);
            this.recallResultIndex = this.addColumnDetails("recallResult", "recallResult", objectSchemaInfo);
            this.formKeyIndex = this.addColumnDetails("formKey", "formKey", objectSchemaInfo);
            this.draftIdIndex = this.addColumnDetails("draftId", "draftId", objectSchemaInfo);
            this.workflowModulesIndex = this.addColumnDetails("workflowModules", "workflowModules", objectSchemaInfo);
            this.validatedModulesIndex = this.addColumnDetails("validatedModules", "validatedModules", objectSchemaInfo);
            this.workflowIdIndex = this.addColumnDetails("workflowId", "workflowId", objectSchemaInfo);
            this.archiveStatusIndex = this.addColumnDetails("archiveStatus", "archiveStatus", objectSchemaInfo);
            this.conditionalDestinationControlsIndex = this.addColumnDetails("conditionalDestinationControls", "conditionalDestinationControls", objectSchemaInfo);
            this.conditionalsIndex = this.addColumnDetails("conditionals", "conditionals", objectSchemaInfo);
            this.conditionalLinksIndex = this.addColumnDetails("conditionalLinks", "conditionalLinks", objectSchemaInfo);
            this.followUpTasksIndex = this.addColumnDetails("followUpTasks", "followUpTasks", objectSchemaInfo);
            // Read after all columns are registered, so it covers the whole Transaction schema
            // rather than only the columns added so far.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every stored index from one info object into another. Both arguments are cast to
         * TransactionColumnInfo, so passing column info of another class throws
         * ClassCastException. A field missing from this list would leave the destination holding
         * its old index after the copy.
         */
        @Override
        protected final void copy(ColumnInfo baseSrc, ColumnInfo baseDst) {
            final TransactionColumnInfo src = (TransactionColumnInfo) baseSrc;
            final TransactionColumnInfo dst = (TransactionColumnInfo) baseDst;
            dst.assetIdIndex = src.assetIdIndex;
            dst.referenceNumberIndex = src.referenceNumberIndex;
            dst.damageReferenceNumberIndex = src.damageReferenceNumberIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.isCheckInIndex = src.isCheckInIndex;
            dst.hasNewDamageIndex = src.hasNewDamageIndex;
            dst.hasAcceptedCDWIndex = src.hasAcceptedCDWIndex;
            dst.coordinatesIndex = src.coordinatesIndex;
            dst.pdfFormsIndex = src.pdfFormsIndex;
            dst.formsIndex = src.formsIndex;
            dst.photosIndex = src.photosIndex;
            dst.videosIndex = src.videosIndex;
            dst.signaturesIndex = src.signaturesIndex;
            dst.licensesIndex = src.licensesIndex;
            dst.licenseCapturesIndex = src.licenseCapturesIndex;
            dst.emailSentToIndex = src.emailSentToIndex;
            dst.instructionsIndex = src.instructionsIndex;
            dst.identityMediasIndex = src.identityMediasIndex;
            dst.currentModuleKeyIndex = src.currentModuleKeyIndex;
            dst.recallResultIndex = src.recallResultIndex;
            dst.formKeyIndex = src.formKeyIndex;
            dst.draftIdIndex = src.draftIdIndex;
            dst.workflowModulesIndex = src.workflowModulesIndex;
            dst.validatedModulesIndex = src.validatedModulesIndex;
            dst.workflowIdIndex = src.workflowIdIndex;
            dst.archiveStatusIndex = src.archiveStatusIndex;
            dst.conditionalDestinationControlsIndex = src.conditionalDestinationControlsIndex;
            dst.conditionalsIndex = src.conditionalsIndex;
            dst.conditionalLinksIndex = src.conditionalLinksIndex;
            dst.followUpTasksIndex = src.followUpTasksIndex;
            // maxColumnIndex is copied along with the per-column indices, because copy sizes its
            // builder from it.
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Marks construction finished on proxyState; the setters read isUnderConstruction to choose
     * between their construction branch and their normal branch. proxyState must already be
     * non-null when this body runs, and of the shown members only realm$injectObjectContext
     * assigns it.
     */
    s2() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and excluded fields held
     * in the thread-local context. The early return keeps a second call from replacing the state
     * of a proxy that is already bound.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so this only sees the values newProxyInstance stored if it
        // runs on the same thread, after objectContext.set and before objectContext.clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with Transaction column info, which
        // newProxyInstance does by asking the schema for Transaction.class.
        this.columnInfo = (TransactionColumnInfo) context.getColumnInfo();
        // The ProxyState is created here, before the realm and row are set on it; the constructor
        // then calls setConstructionFinished on this same object.
        this.proxyState = new ProxyState<Transaction>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction write to the row at all;
        // newProxyInstance stores false in the context, so its proxies drop those writes.
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded names are compared as literal strings against property names in the list
        // and link setters, and are only consulted while the proxy is under construction.
        this.proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    /**
     * Reads the assetId string of the bound row. checkIfValid runs on every call, so a realm that
     * can no longer be used fails here before the row is touched, and a null column is returned as
     * null.
     */
    @SuppressWarnings("cast")
    public String realmGet$assetId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.assetIdIndex);
    }

    /**
     * Writes assetId along one of two paths. While under construction, the write is dropped unless
     * default values are accepted; otherwise it goes through the row's table with the trailing
     * true argument and no validity check, then returns. After construction the realm is checked
     * and the value is written directly on the row. A null value clears the column to null in both
     * paths.
     */
    public void realmSet$assetId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            // Returning here leaves the column as it was, so a value assigned while the object is
            // still being built never overwrites stored data when defaults are refused.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level call needs both the column index and this row's index, which is why
            // the row is fetched first on this path.
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.assetIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.assetIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Unlike the construction branch, every write after construction starts with a realm
        // validity check.
        this.proxyState.getRealm$realm().checkIfValid();
        // Null becomes a stored null, which realmGet$assetId then returns as null rather than an
        // empty string.
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.assetIdIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.assetIdIndex, value);
        }
    }

    /**
     * Same read path as realmGet$assetId, against referenceNumberIndex; a null column comes back
     * as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$referenceNumber() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.referenceNumberIndex);
    }

    /**
     * Follows the same two-path rule as realmSet$assetId: dropped during construction unless
     * defaults are accepted, otherwise written through the table there or through the row after
     * construction, with null clearing the column.
     */
    public void realmSet$referenceNumber(String value) {
        // Construction state is checked first, so the realm validity check below is skipped for
        // writes made while the proxy is being built.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.referenceNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.referenceNumberIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.referenceNumberIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.referenceNumberIndex, value);
        }
    }

    /**
     * Reads damageReferenceNumber after a validity check; the column is an optional string
     * independent of referenceNumber, so either can be null on its own.
     */
    @SuppressWarnings("cast")
    public String realmGet$damageReferenceNumber() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.damageReferenceNumberIndex);
    }

    /**
     * Writes damageReferenceNumber with the same construction and null rules as the other string
     * setters; only the column index differs.
     */
    public void realmSet$damageReferenceNumber(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            // The null test picks setNull over setString, so this column can go back to null after
            // holding a value.
            if (value == null) {
                row.getTable().setNull(this.columnInfo.damageReferenceNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.damageReferenceNumberIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.damageReferenceNumberIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.damageReferenceNumberIndex, value);
        }
    }

    /**
     * createdAt is stored and returned as a plain string, so its format is whatever the writer
     * supplied; nothing here parses it or compares it as a time.
     */
    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.createdAtIndex);
    }

    /**
     * Stores createdAt unchanged as text; during construction the write is dropped unless defaults
     * are accepted, and null clears the column.
     */
    public void realmSet$createdAt(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.createdAtIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.createdAtIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction the realm is validated before the write, so setting createdAt on a
        // proxy whose realm can no longer be used fails here rather than at the row.
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.createdAtIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.createdAtIndex, value);
        }
    }

    /**
     * Reads isCheckIn as a nullable Boolean. The isNull check comes first because getBoolean
     * returns a primitive boolean, which cannot express a missing value, so a null column is
     * returned as null before any getBoolean call.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$isCheckIn() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.isCheckInIndex)) {
            return null;
        }
        // Only reached for a non-null column; the primitive result is boxed into the Boolean
        // return type.
        return (boolean) this.proxyState.getRow$realm().getBoolean(this.columnInfo.isCheckInIndex);
    }

    /**
     * Writes isCheckIn; the Boolean parameter lets null clear the column, while a non-null value
     * is unboxed into setBoolean. The construction branch follows the same defaults rule as the
     * string setters.
     */
    public void realmSet$isCheckIn(Boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            // Null is tested before setBoolean, because unboxing a null Boolean would throw
            // NullPointerException.
            if (value == null) {
                row.getTable().setNull(this.columnInfo.isCheckInIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(this.columnInfo.isCheckInIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.isCheckInIndex);
        } else {
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.isCheckInIndex, value);
        }
    }

    /**
     * Same nullable read as realmGet$isCheckIn, against hasNewDamageIndex; a null column returns
     * null and never false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$hasNewDamage() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.hasNewDamageIndex)) {
            return null;
        }
        return (boolean) this.proxyState.getRow$realm().getBoolean(this.columnInfo.hasNewDamageIndex);
    }

    /**
     * Writes hasNewDamage with the same rules as realmSet$isCheckIn: construction writes need
     * defaults accepted, and null clears the column instead of storing false.
     */
    public void realmSet$hasNewDamage(Boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.hasNewDamageIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(this.columnInfo.hasNewDamageIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.hasNewDamageIndex);
        } else {
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.hasNewDamageIndex, value);
        }
    }

    /**
     * Reads hasAcceptedCDW as a three-state value: true, false, or null when the column was never
     * set or was cleared.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$hasAcceptedCDW() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.hasAcceptedCDWIndex)) {
            return null;
        }
        return (boolean) this.proxyState.getRow$realm().getBoolean(this.columnInfo.hasAcceptedCDWIndex);
    }

    /**
     * Writes hasAcceptedCDW; passing null clears the column, so a later read returns null rather
     * than the previous value.
     */
    public void realmSet$hasAcceptedCDW(Boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.hasAcceptedCDWIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(this.columnInfo.hasAcceptedCDWIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        // Null must be handled apart from setBoolean here too, since the Boolean would otherwise
        // be unboxed.
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.hasAcceptedCDWIndex);
        } else {
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.hasAcceptedCDWIndex, value);
        }
    }

    /**
     * Returns the list wrapper for coordinates, building it once from the row's model list for
     * coordinatesIndex and caching it in coordinatesRealmList. checkIfValid runs even when the
     * cached wrapper exists, so a call on a realm that can no longer be used fails every time.
     */
    public RealmList<RealmArrayDouble> realmGet$coordinates() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<RealmArrayDouble> realmList = this.coordinatesRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            // The wrapper is bound to the row's list column and this realm, so reads through it
            // see the stored list; it is created only on the first call.
            this.coordinatesRealmList = new RealmList<RealmArrayDouble>(RealmArrayDouble.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.coordinatesIndex), this.proxyState.getRealm$realm());
            return this.coordinatesRealmList;
        }
    }

    /**
     * Replaces the contents of the coordinates list. During construction the call returns early if
     * defaults are refused or the field name is excluded, and an unmanaged list is rebuilt with
     * its unmanaged elements copied into the realm. Both the construction path and the normal path
     * then fall through to the rewrite of the stored list below.
     */
    public void realmSet$coordinates(RealmList<RealmArrayDouble> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded check uses the literal property name, so it only matches if this string
            // is the exact name in the excluded set.
            if ((this.proxyState.getExcludeFields$realm().contains("coordinates"))) {
                return;
            }
            // isManaged on the list separates a plain RealmList from one already backed by a row;
            // only the plain one needs its elements copied before linking.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<RealmArrayDouble> original = value;
                // A fresh list is built instead of editing the caller's, so the caller's list
                // still holds its original objects after the call.
                value = new RealmList<RealmArrayDouble>();
                for (RealmArrayDouble item : original) {
                    // Null elements and elements already managed are kept as they are; only
                    // unmanaged elements go through copyToRealm, and each copy takes the
                    // original's place in the list.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // List setters do not return after the construction branch, so both paths run this
        // validity check and the rewrite that follows.
        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.coordinatesIndex);
        // When sizes match, stored slots are overwritten in place with setRow: a stored list of 3
        // and a value of 3 gives three setRow calls. Any other size, say 2 against 3, empties the
        // stored list and appends 2 rows. Each element is cast to RealmObjectProxy and stored by
        // its own row index, so by now it must be a managed proxy.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject runs on each element before its row index is read, in both the
                // overwrite and the append loops.
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value ends up here too: removeAll runs before the null return, so null leaves
            // the column as an empty list rather than unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps the pdfForms list column in a RealmList and caches it, so repeated calls return
     * the same wrapper after one validity check each.
     */
    public RealmList<PdfForm> realmGet$pdfForms() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<PdfForm> realmList = this.pdfFormsRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            this.pdfFormsRealmList = new RealmList<PdfForm>(PdfForm.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.pdfFormsIndex), this.proxyState.getRealm$realm());
            return this.pdfFormsRealmList;
        }
    }

    /**
     * Rewrites the pdfForms list from value. During construction, refused defaults or an excluded
     * "pdfForms" name skip the call, and unmanaged PdfForm elements are copied in first. Matching
     * sizes overwrite slots in place; otherwise the stored list is cleared and refilled, and null
     * leaves it empty.
     */
    public void realmSet$pdfForms(RealmList<PdfForm> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((this.proxyState.getExcludeFields$realm().contains("pdfForms"))) {
                return;
            }
            // A managed list is used as given; only an unmanaged list has its elements inspected
            // and, where unmanaged, copied into the realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<PdfForm> original = value;
                value = new RealmList<PdfForm>();
                for (PdfForm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.pdfFormsIndex);
        // Example: stored list empty and value empty, both sizes 0, so the in-place branch runs
        // zero times and nothing changes.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Reached for a size mismatch or a null value; clearing first means the stored order
            // afterwards is exactly value's order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the cached wrapper for the forms list, creating it on first use from the row's list
     * at formsIndex.
     */
    public RealmList<Form> realmGet$forms() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<Form> realmList = this.formsRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            this.formsRealmList = new RealmList<Form>(Form.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.formsIndex), this.proxyState.getRealm$realm());
            return this.formsRealmList;
        }
    }

    /**
     * Replaces the forms list. The construction branch copies unmanaged Form elements in with
     * copyToRealm before linking, and excluded or defaults-refused calls return without touching
     * the row. A null value clears the stored list.
     */
    public void realmSet$forms(RealmList<Form> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((this.proxyState.getExcludeFields$realm().contains("forms"))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<Form> original = value;
                value = new RealmList<Form>();
                for (Form item : original) {
                    // Null elements survive the rebuild unchanged; any later handling of them is
                    // left to checkValidObject and the cast in the loops below.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.formsIndex);
        // Equal sizes keep the stored list's length and replace each position; e.g. value [f1, f2]
        // over stored [g1, g2] leaves [f1, f2] with no removals.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Unequal sizes rebuild from scratch, so stored [g1, g2, g3] with value [f1] ends as
            // [f1].
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Wraps the photos list column once and hands back the same RealmList on later calls; each
     * call still checks the realm first.
     */
    public RealmList<Photo> realmGet$photos() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<Photo> realmList = this.photosRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            this.photosRealmList = new RealmList<Photo>(Photo.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.photosIndex), this.proxyState.getRealm$realm());
            return this.photosRealmList;
        }
    }

    /**
     * Replaces the photos list using the same rules as the other list setters: construction can
     * skip or pre-copy elements, then the stored list is overwritten slot by slot if lengths
     * agree, or emptied and rebuilt if not.
     */
    public void realmSet$photos(RealmList<Photo> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped entirely when "photos" is excluded, so the stored list keeps its contents
            // during that construction.
            if ((this.proxyState.getExcludeFields$realm().contains("photos"))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<Photo> original = value;
                value = new RealmList<Photo>();
                for (Photo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.photosIndex);
        // In-place writes avoid a clear and re-add when only the referenced rows change and the
        // count stays the same.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll precedes the null test, so a null value empties the stored photos list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the videos wrapper, creating it from videosIndex on the first call and reusing it
     * afterwards.
     */
    public RealmList<Video> realmGet$videos() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<Video> realmList = this.videosRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            this.videosRealmList = new RealmList<Video>(Video.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.videosIndex), this.proxyState.getRealm$realm());
            return this.videosRealmList;
        }
    }

    /**
     * Rewrites the videos list. During construction the unmanaged elements are copied into the
     * realm first; after that each element's row index is written either into an existing slot or
     * appended to a cleared list.
     */
    public void realmSet$videos(RealmList<Video> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((this.proxyState.getExcludeFields$realm().contains("videos"))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<Video> original = value;
                value = new RealmList<Video>();
                for (Video item : original) {
                    // Managed elements are linked by their existing rows, so no duplicate Video
                    // row is created for them.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.videosIndex);
        // Example: stored 1 video and value of 1, giving one setRow at index 0; a value of 0
        // videos would clear the list instead.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily creates and caches the signatures list wrapper over signaturesIndex.
     */
    public RealmList<Signature> realmGet$signatures() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<Signature> realmList = this.signaturesRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            this.signaturesRealmList = new RealmList<Signature>(Signature.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.signaturesIndex), this.proxyState.getRealm$realm());
            return this.signaturesRealmList;
        }
    }

    /**
     * Replaces the signatures list; construction-time calls honour the defaults flag and the
     * excluded "signatures" name, and unmanaged Signature elements are copied into the realm
     * before linking.
     */
    public void realmSet$signatures(RealmList<Signature> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((this.proxyState.getExcludeFields$realm().contains("signatures"))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<Signature> original = value;
                value = new RealmList<Signature>();
                for (Signature item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.signaturesIndex);
        // Same-size values replace each slot's link in turn; a different size clears the list and
        // appends in order.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null argument clears the list and returns, so signatures can be emptied by passing
            // null.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * licenses is a single optional string column, unlike licenseCaptures which is a list of
     * linked rows; it is read after a validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$licenses() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.licensesIndex);
    }

    /**
     * Writes the licenses string; construction writes need defaults accepted and go through the
     * table, and null clears the column on either path.
     */
    public void realmSet$licenses(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.licensesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.licensesIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.licensesIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.licensesIndex, value);
        }
    }

    /**
     * Returns the cached licenseCaptures wrapper, building it from licenseCapturesIndex on the
     * first call.
     */
    public RealmList<LicenseCapture> realmGet$licenseCaptures() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<LicenseCapture> realmList = this.licenseCapturesRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            this.licenseCapturesRealmList = new RealmList<LicenseCapture>(LicenseCapture.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.licenseCapturesIndex), this.proxyState.getRealm$realm());
            return this.licenseCapturesRealmList;
        }
    }

    /**
     * Replaces the licenseCaptures list using the shared list rules: skip or pre-copy during
     * construction, then overwrite in place on equal size or clear and append otherwise.
     */
    public void realmSet$licenseCaptures(RealmList<LicenseCapture> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Only construction-time calls consult the excluded set; a normal call always rewrites
            // the list.
            if ((this.proxyState.getExcludeFields$realm().contains("licenseCaptures"))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<LicenseCapture> original = value;
                value = new RealmList<LicenseCapture>();
                for (LicenseCapture item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.licenseCapturesIndex);
        // Example: stored 2 captures, value 2 captures gives two setRow calls; value 3 captures
        // clears and appends 3.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * emailSentTo shares its element type with workflowModules and validatedModules, but each is a
     * separate column with its own cached wrapper, so the three lists never alias one another.
     */
    public RealmList<RealmArrayString> realmGet$emailSentTo() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<RealmArrayString> realmList = this.emailSentToRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            // Built from emailSentToIndex specifically; using another RealmArrayString column's
            // index here would show that column's rows instead.
            this.emailSentToRealmList = new RealmList<RealmArrayString>(RealmArrayString.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.emailSentToIndex), this.proxyState.getRealm$realm());
            return this.emailSentToRealmList;
        }
    }

    /**
     * Replaces the emailSentTo list. Unmanaged RealmArrayString elements are copied in during
     * construction; then each element's row index is written into the stored list by slot or after
     * a clear.
     */
    public void realmSet$emailSentTo(RealmList<RealmArrayString> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The literal "emailSentTo" must match the excluded name exactly for the skip to
            // apply.
            if ((this.proxyState.getExcludeFields$realm().contains("emailSentTo"))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<RealmArrayString> original = value;
                value = new RealmList<RealmArrayString>();
                for (RealmArrayString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.emailSentToIndex);
        // When lengths agree, slot i receives value element i, so order is kept without clearing
        // the list.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps instructionsIndex and caches the result, so the wrapper is built at most once
     * per proxy.
     */
    public RealmList<Instruction> realmGet$instructions() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<Instruction> realmList = this.instructionsRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            this.instructionsRealmList = new RealmList<Instruction>(Instruction.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.instructionsIndex), this.proxyState.getRealm$realm());
            return this.instructionsRealmList;
        }
    }

    /**
     * Replaces the instructions list under the shared rules; unmanaged Instruction elements are
     * copied into the realm only on the construction path.
     */
    public void realmSet$instructions(RealmList<Instruction> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((this.proxyState.getExcludeFields$realm().contains("instructions"))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<Instruction> original = value;
                value = new RealmList<Instruction>();
                for (Instruction item : original) {
                    // Managed and null elements are added to the rebuilt list unchanged.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.instructionsIndex);
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing first means any instructions not in value are unlinked from this row; they
            // are not deleted from their own table by this code.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the cached identityMedias wrapper, built from the row's list column on first access.
     */
    public RealmList<IdentityMedia> realmGet$identityMedias() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<IdentityMedia> realmList = this.identityMediasRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            this.identityMediasRealmList = new RealmList<IdentityMedia>(IdentityMedia.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.identityMediasIndex), this.proxyState.getRealm$realm());
            return this.identityMediasRealmList;
        }
    }

    /**
     * Rewrites identityMedias. During construction it may return early or copy unmanaged
     * IdentityMedia elements in; the stored list is then overwritten in place for equal sizes or
     * rebuilt for unequal sizes or null.
     */
    public void realmSet$identityMedias(RealmList<IdentityMedia> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((this.proxyState.getExcludeFields$realm().contains("identityMedias"))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<IdentityMedia> original = value;
                value = new RealmList<IdentityMedia>();
                for (IdentityMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.identityMediasIndex);
        // Example: stored 0 and value 2 differ, so the list is cleared (already empty) and both
        // row indices are appended.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads currentModuleKey as an optional string after a validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$currentModuleKey() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.currentModuleKeyIndex);
    }

    /**
     * Writes currentModuleKey with the common scalar rules: drop or table write during
     * construction, row write with a validity check afterwards, null clearing the column.
     */
    public void realmSet$currentModuleKey(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.currentModuleKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.currentModuleKeyIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.currentModuleKeyIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.currentModuleKeyIndex, value);
        }
    }

    /**
     * Follows the single recallResult link. An empty link returns null; otherwise realm.get builds
     * an object for the linked row index. Unlike the list getters nothing is cached here, so every
     * call asks the realm again.
     */
    public RecallResult realmGet$recallResult() {
        this.proxyState.getRealm$realm().checkIfValid();
        // isNullLink is checked before getLink, so an unset link is reported as null rather than
        // being read as a row index.
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.recallResultIndex)) {
            return null;
        }
        return this.proxyState.getRealm$realm().get(RecallResult.class, this.proxyState.getRow$realm().getLink(this.columnInfo.recallResultIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the recallResult link. During construction it honours the defaults flag and
     * the excluded "recallResult" name, copies an unmanaged value in with copyToRealm, links
     * through the table and returns. Otherwise it validates the realm, then null clears the link
     * and a managed value is linked by its row index.
     */
    public void realmSet$recallResult(RecallResult value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((this.proxyState.getExcludeFields$realm().contains("recallResult"))) {
                return;
            }
            // Only an unmanaged value is copied; a managed value keeps its existing row and is
            // linked to it directly.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = this.proxyState.getRow$realm();
            // nullifyLink empties the link without touching the RecallResult row that was linked
            // before.
            if (value == null) {
                row.nullifyLink(this.columnInfo.recallResultIndex);
            } else {
                // checkValidObject runs before the cast, so the value is checked before its row
                // index is read.
                this.proxyState.checkValidObject(value);
                row.getTable().setLink(this.columnInfo.recallResultIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            // Unlike the list setters, the link setter returns from the construction branch, so
            // the normal path below never runs for a value set during construction.
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.recallResultIndex);
        } else {
            // The normal path checks the value the same way, then links by the value's row index
            // through the row rather than the table.
            this.proxyState.checkValidObject(value);
            this.proxyState.getRow$realm().setLink(this.columnInfo.recallResultIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads formKey, an optional string column, after a validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$formKey() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.formKeyIndex);
    }

    /**
     * Writes formKey; construction writes are dropped unless defaults are accepted, and null
     * clears the column.
     */
    public void realmSet$formKey(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.formKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.formKeyIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.formKeyIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.formKeyIndex, value);
        }
    }

    /**
     * Reads draftId as an optional string; a row that never had one set returns null.
     */
    @SuppressWarnings("cast")
    public String realmGet$draftId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.draftIdIndex);
    }

    /**
     * Writes draftId using the scalar rules shared with the other string setters.
     */
    public void realmSet$draftId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.draftIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.draftIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.draftIdIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.draftIdIndex, value);
        }
    }

    /**
     * Returns the workflowModules wrapper, built from workflowModulesIndex on first use and then
     * cached.
     */
    public RealmList<RealmArrayString> realmGet$workflowModules() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<RealmArrayString> realmList = this.workflowModulesRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            this.workflowModulesRealmList = new RealmList<RealmArrayString>(RealmArrayString.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.workflowModulesIndex), this.proxyState.getRealm$realm());
            return this.workflowModulesRealmList;
        }
    }

    /**
     * Replaces the workflowModules list. Unmanaged elements are copied in on the construction
     * path; the stored list is then overwritten by slot when sizes match, or cleared and refilled
     * when they differ or value is null.
     */
    public void realmSet$workflowModules(RealmList<RealmArrayString> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded check names "workflowModules" only, so excluding validatedModules does
            // not affect this list.
            if ((this.proxyState.getExcludeFields$realm().contains("workflowModules"))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<RealmArrayString> original = value;
                value = new RealmList<RealmArrayString>();
                for (RealmArrayString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.workflowModulesIndex);
        // Example: value [m1, m2, m3] against stored [n1, n2, n3] overwrites all three slots and
        // keeps the length at 3.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the validatedModules wrapper, separate from workflowModules even though both hold
     * RealmArrayString.
     */
    public RealmList<RealmArrayString> realmGet$validatedModules() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<RealmArrayString> realmList = this.validatedModulesRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            this.validatedModulesRealmList = new RealmList<RealmArrayString>(RealmArrayString.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.validatedModulesIndex), this.proxyState.getRealm$realm());
            return this.validatedModulesRealmList;
        }
    }

    /**
     * Replaces validatedModules under the same rules as workflowModules, on its own column.
     */
    public void realmSet$validatedModules(RealmList<RealmArrayString> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((this.proxyState.getExcludeFields$realm().contains("validatedModules"))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<RealmArrayString> original = value;
                value = new RealmList<RealmArrayString>();
                for (RealmArrayString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.validatedModulesIndex);
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Reached for a size mismatch or null; the list is emptied before anything is
            // appended.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads workflowId as an optional string after a validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$workflowId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.workflowIdIndex);
    }

    /**
     * Writes workflowId; construction writes depend on the defaults flag and null clears the
     * column.
     */
    public void realmSet$workflowId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.workflowIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.workflowIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.workflowIdIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.workflowIdIndex, value);
        }
    }

    /**
     * Reads archiveStatus as free text; no set of allowed values is enforced by this accessor.
     */
    @SuppressWarnings("cast")
    public String realmGet$archiveStatus() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.archiveStatusIndex);
    }

    /**
     * Writes archiveStatus unchanged; any string, or null to clear, is accepted.
     */
    public void realmSet$archiveStatus(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.archiveStatusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.archiveStatusIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.archiveStatusIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.archiveStatusIndex, value);
        }
    }

    /**
     * Returns the cached conditionalDestinationControls wrapper, built from its column on first
     * access.
     */
    public RealmList<FormControl> realmGet$conditionalDestinationControls() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<FormControl> realmList = this.conditionalDestinationControlsRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            this.conditionalDestinationControlsRealmList = new RealmList<FormControl>(FormControl.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.conditionalDestinationControlsIndex), this.proxyState.getRealm$realm());
            return this.conditionalDestinationControlsRealmList;
        }
    }

    /**
     * Replaces conditionalDestinationControls. The construction path may skip the call or copy
     * unmanaged FormControl elements into the realm; the stored list is then overwritten in place
     * or cleared and rebuilt.
     */
    public void realmSet$conditionalDestinationControls(RealmList<FormControl> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded name here is the full property name, compared as an exact string.
            if ((this.proxyState.getExcludeFields$realm().contains("conditionalDestinationControls"))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<FormControl> original = value;
                value = new RealmList<FormControl>();
                for (FormControl item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.conditionalDestinationControlsIndex);
        // Equal lengths overwrite each slot; unequal lengths, such as 4 stored and 1 given, clear
        // the list down to the single new link.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily creates and caches the conditionals wrapper over conditionalsIndex.
     */
    public RealmList<Conditional> realmGet$conditionals() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<Conditional> realmList = this.conditionalsRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            this.conditionalsRealmList = new RealmList<Conditional>(Conditional.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.conditionalsIndex), this.proxyState.getRealm$realm());
            return this.conditionalsRealmList;
        }
    }

    /**
     * Replaces the conditionals list with the shared rules; unmanaged Conditional elements are
     * copied in only while the proxy is under construction.
     */
    public void realmSet$conditionals(RealmList<Conditional> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((this.proxyState.getExcludeFields$realm().contains("conditionals"))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<Conditional> original = value;
                value = new RealmList<Conditional>();
                for (Conditional item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.conditionalsIndex);
        // Example: stored 2 and value 2 gives setRow at 0 and 1; stored 2 and value null clears
        // the list and returns.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the conditionalLinks wrapper, building it on first use from the row's list column.
     */
    public RealmList<ConditionalLink> realmGet$conditionalLinks() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<ConditionalLink> realmList = this.conditionalLinksRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            this.conditionalLinksRealmList = new RealmList<ConditionalLink>(ConditionalLink.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.conditionalLinksIndex), this.proxyState.getRealm$realm());
            return this.conditionalLinksRealmList;
        }
    }

    /**
     * Replaces the conditionalLinks list under the shared list-setter rules, with
     * "conditionalLinks" as the excluded name.
     */
    public void realmSet$conditionalLinks(RealmList<ConditionalLink> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((this.proxyState.getExcludeFields$realm().contains("conditionalLinks"))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<ConditionalLink> original = value;
                value = new RealmList<ConditionalLink>();
                for (ConditionalLink item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.conditionalLinksIndex);
        // When lengths agree, links are swapped in place; otherwise the stored list is cleared and
        // refilled in value's order.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the cached followUpTasks wrapper, created from followUpTasksIndex on the first call.
     */
    public RealmList<Task> realmGet$followUpTasks() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<Task> realmList = this.followUpTasksRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            this.followUpTasksRealmList = new RealmList<Task>(Task.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.followUpTasksIndex), this.proxyState.getRealm$realm());
            return this.followUpTasksRealmList;
        }
    }

    /**
     * Replaces followUpTasks. Unmanaged Task elements are copied in on the construction path; the
     * stored list is then rewritten by slot or cleared and appended, and null leaves it empty.
     */
    public void realmSet$followUpTasks(RealmList<Task> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if ((this.proxyState.getExcludeFields$realm().contains("followUpTasks"))) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<Task> original = value;
                value = new RealmList<Task>();
                for (Task item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.followUpTasksIndex);
        // Example: stored 0 and value 0 makes no calls; stored 0 and value 1 clears and appends
        // one row index.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the schema description built once at class initialisation; callers share that single
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Declares the 30 persisted Transaction properties in the same order TransactionColumnInfo
     * registers them: ten strings, three booleans, sixteen lists and one single-object link. The
     * 30 passed to the builder matches the number of addPersisted calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Transaction", 30, 0);
        // Scalar columns here are strings or booleans; the setters and getters above treat every
        // one of them as nullable.
        builder.addPersistedProperty("assetId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("referenceNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("damageReferenceNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isCheckIn", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("hasNewDamage", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("hasAcceptedCDW", RealmFieldType.BOOLEAN, false, false, false);
        // Link properties name their target class by string, so each name must match the name
        // under which that class appears in the schema; three list columns point at
        // RealmArrayString.
        builder.addPersistedLinkProperty("coordinates", RealmFieldType.LIST, "RealmArrayDouble");
        builder.addPersistedLinkProperty("pdfForms", RealmFieldType.LIST, "PdfForm");
        builder.addPersistedLinkProperty("forms", RealmFieldType.LIST, "Form");
        builder.addPersistedLinkProperty("photos", RealmFieldType.LIST, "Photo");
        builder.addPersistedLinkProperty("videos", RealmFieldType.LIST, "Video");
        builder.addPersistedLinkProperty("signatures", RealmFieldType.LIST, "Signature");
        builder.addPersistedProperty("licenses", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("licenseCaptures", RealmFieldType.LIST, "LicenseCapture");
        builder.addPersistedLinkProperty("emailSentTo", RealmFieldType.LIST, "RealmArrayString");
        builder.addPersistedLinkProperty("instructions", RealmFieldType.LIST, "Instruction");
        builder.addPersistedLinkProperty("identityMedias", RealmFieldType.LIST, "IdentityMedia");
        builder.addPersistedProperty("currentModuleKey", RealmFieldType.STRING, false, false, false);
        // OBJECT rather than LIST: recallResult holds at most one linked row, which is why it has
        // the single-link accessors instead of a RealmList.
        builder.addPersistedLinkProperty("recallResult", RealmFieldType.OBJECT, "RecallResult");
        builder.addPersistedProperty("formKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("draftId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("workflowModules", RealmFieldType.LIST, "RealmArrayString");
        builder.addPersistedLinkProperty("validatedModules", RealmFieldType.LIST, "RealmArrayString");
        builder.addPersistedProperty("workflowId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("archiveStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("conditionalDestinationControls", RealmFieldType.LIST, "FormControl");
        builder.addPersistedLinkProperty("conditionals", RealmFieldType.LIST, "Conditional");
        builder.addPersistedLinkProperty("conditionalLinks", RealmFieldType.LIST, "ConditionalLink");
        builder.addPersistedLinkProperty("followUpTasks", RealmFieldType.LIST, "Task");
        return builder.build();
    }

    /**
     * Builds a plain Transaction from a managed one, copying scalars and following links until
     * currentDepth passes maxDepth. cache maps each managed object to its copy and the shallowest
     * depth it was copied at, so shared or cyclic references reuse one copy. Example with maxDepth
     * 0: scalars are copied, every list field is set to null, and recallResult is requested at
     * depth 1.
     */
    public static Transaction createDetachedCopy(Transaction realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input or a depth beyond the limit returns null, so anything reached past maxDepth
        // is left null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Transaction unmanagedObject;
        // First visit: a new plain Transaction is made and cached with the current depth before
        // any fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new Transaction();
            // Caching before the fields are copied lets a cycle that leads back to this object
            // find the entry and stop instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already reaches at least as far down
            // the graph, so it is returned as is. Example: cached at depth 1 and visited again at
            // depth 3, 3 >= 1, so the cached copy is returned.
            if (currentDepth >= cachedObject.minDepth) {
                return (Transaction) cachedObject.object;
            }
            // A shallower visit, e.g. cached at 3 and now at 1, reuses the same object but refills
            // it to the larger remaining depth and lowers minDepth to 1.
            unmanagedObject = (Transaction) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Scalars are copied at every depth; only list and link fields are limited by maxDepth.
        unmanagedObject.realmSet$assetId(realmObject.realmGet$assetId());
        unmanagedObject.realmSet$referenceNumber(realmObject.realmGet$referenceNumber());
        unmanagedObject.realmSet$damageReferenceNumber(realmObject.realmGet$damageReferenceNumber());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$isCheckIn(realmObject.realmGet$isCheckIn());
        unmanagedObject.realmSet$hasNewDamage(realmObject.realmGet$hasNewDamage());
        unmanagedObject.realmSet$hasAcceptedCDW(realmObject.realmGet$hasAcceptedCDW());
        // At the limit each list is set to null rather than to an empty list, so a cut-off list
        // can be told apart from one that was empty in the realm.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$coordinates(null);
        } else {
            RealmList<RealmArrayDouble> managedList = realmObject.realmGet$coordinates();
            RealmList<RealmArrayDouble> unmanagedList = new RealmList<RealmArrayDouble>();
            // The plain list is attached before the loop fills it; each element is produced by
            // a2.createDetachedCopy at nextDepth with the same cache.
            unmanagedObject.realmSet$coordinates(unmanagedList);
            // Elements sit one level below this object, e.g. depth 0 for the root gives nextDepth
            // 1.
            int nextDepth = currentDepth + 1;
            // size is read once from the managed list, so the loop covers the elements present
            // when copying starts.
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                RealmArrayDouble item = a2.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$pdfForms(null);
        } else {
            // Same pattern for pdfForms: a new plain list, filled element by element through
            // u1.createDetachedCopy at nextDepth.
            RealmList<PdfForm> managedList = realmObject.realmGet$pdfForms();
            RealmList<PdfForm> unmanagedList = new RealmList<PdfForm>();
            unmanagedObject.realmSet$pdfForms(unmanagedList);
            int nextDepth = currentDepth + 1;
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                PdfForm item = u1.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$forms(null);
        } else {
            // forms follows the same rule: null at the limit, otherwise a new list filled at
            // nextDepth.
            RealmList<Form> managedList = realmObject.realmGet$forms();
            RealmList<Form> unmanagedList = new RealmList<Form>();
            unmanagedObject.realmSet$forms(unmanagedList);
            int nextDepth = currentDepth + 1;
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                Form item = c1.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$photos(null);
        } else {
            // photos are copied one level down, sharing cache with every other field, so a photo
            // also reached through another path resolves to the same copy.
            RealmList<Photo> managedList = realmObject.realmGet$photos();
            RealmList<Photo> unmanagedList = new RealmList<Photo>();
            unmanagedObject.realmSet$photos(unmanagedList);
            int nextDepth = currentDepth + 1;
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                Photo item = y1.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$videos(null);
        } else {
            // videos: null at the limit, otherwise each element is requested at nextDepth.
            RealmList<Video> managedList = realmObject.realmGet$videos();
            RealmList<Video> unmanagedList = new RealmList<Video>();
            unmanagedObject.realmSet$videos(unmanagedList);
            int nextDepth = currentDepth + 1;
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                Video item = a3.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$signatures(null);
        } else {
            // signatures are copied through k2.createDetachedCopy at nextDepth into a new plain
            // list.
            RealmList<Signature> managedList = realmObject.realmGet$signatures();
            RealmList<Signature> unmanagedList = new RealmList<Signature>();
            unmanagedObject.realmSet$signatures(unmanagedList);
            int nextDepth = currentDepth + 1;
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                Signature item = k2.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }
        // licenses is a scalar string, so it is copied whatever the depth.
        unmanagedObject.realmSet$licenses(realmObject.realmGet$licenses());
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$licenseCaptures(null);
        } else {
            // licenseCaptures follow the list rule, with elements passed through
            // k1.createDetachedCopy.
            RealmList<LicenseCapture> managedList = realmObject.realmGet$licenseCaptures();
            RealmList<LicenseCapture> unmanagedList = new RealmList<LicenseCapture>();
            unmanagedObject.realmSet$licenseCaptures(unmanagedList);
            int nextDepth = currentDepth + 1;
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                LicenseCapture item = k1.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$emailSentTo(null);
        } else {
            // emailSentTo, workflowModules and validatedModules all go through
            // c2.createDetachedCopy with one shared cache, so an element appearing in two of these
            // lists maps to one copy.
            RealmList<RealmArrayString> managedList = realmObject.realmGet$emailSentTo();
            RealmList<RealmArrayString> unmanagedList = new RealmList<RealmArrayString>();
            unmanagedObject.realmSet$emailSentTo(unmanagedList);
            int nextDepth = currentDepth + 1;
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                RealmArrayString item = c2.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$instructions(null);
        } else {
            // instructions: null at the limit, otherwise copied one level down.
            RealmList<Instruction> managedList = realmObject.realmGet$instructions();
            RealmList<Instruction> unmanagedList = new RealmList<Instruction>();
            unmanagedObject.realmSet$instructions(unmanagedList);
            int nextDepth = currentDepth + 1;
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                Instruction item = i1.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$identityMedias(null);
        } else {
            // identityMedias are copied with g1.createDetachedCopy at nextDepth.
            RealmList<IdentityMedia> managedList = realmObject.realmGet$identityMedias();
            RealmList<IdentityMedia> unmanagedList = new RealmList<IdentityMedia>();
            unmanagedObject.realmSet$identityMedias(unmanagedList);
            int nextDepth = currentDepth + 1;
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                IdentityMedia item = g1.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }
        // currentModuleKey is a scalar and is copied at any depth.
        unmanagedObject.realmSet$currentModuleKey(realmObject.realmGet$currentModuleKey());
        // Unlike the lists, the link is requested even when this object is at the limit, passing
        // currentDepth + 1; whether it comes back null at that point is left to the called method.
        unmanagedObject.realmSet$recallResult(g2.createDetachedCopy(realmObject.realmGet$recallResult(), (currentDepth + 1), maxDepth, cache));
        unmanagedObject.realmSet$formKey(realmObject.realmGet$formKey());
        unmanagedObject.realmSet$draftId(realmObject.realmGet$draftId());
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$workflowModules(null);
        } else {
            // workflowModules uses its own managed and plain lists, separate from emailSentTo even
            // though the element type is the same.
            RealmList<RealmArrayString> managedList = realmObject.realmGet$workflowModules();
            RealmList<RealmArrayString> unmanagedList = new RealmList<RealmArrayString>();
            unmanagedObject.realmSet$workflowModules(unmanagedList);
            int nextDepth = currentDepth + 1;
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                RealmArrayString item = c2.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$validatedModules(null);
        } else {
            // validatedModules is copied the same way as workflowModules, into its own list.
            RealmList<RealmArrayString> managedList = realmObject.realmGet$validatedModules();
            RealmList<RealmArrayString> unmanagedList = new RealmList<RealmArrayString>();
            unmanagedObject.realmSet$validatedModules(unmanagedList);
            int nextDepth = currentDepth + 1;
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                RealmArrayString item = c2.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }
        // workflowId and archiveStatus are scalars copied regardless of depth.
        unmanagedObject.realmSet$workflowId(realmObject.realmGet$workflowId());
        unmanagedObject.realmSet$archiveStatus(realmObject.realmGet$archiveStatus());
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$conditionalDestinationControls(null);
        } else {
            // conditionalDestinationControls: null at the limit, otherwise each FormControl is
            // copied at nextDepth.
            RealmList<FormControl> managedList = realmObject.realmGet$conditionalDestinationControls();
            RealmList<FormControl> unmanagedList = new RealmList<FormControl>();
            unmanagedObject.realmSet$conditionalDestinationControls(unmanagedList);
            int nextDepth = currentDepth + 1;
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                FormControl item = y0.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$conditionals(null);
        } else {
            // conditionals are copied through q0.createDetachedCopy one level down.
            RealmList<Conditional> managedList = realmObject.realmGet$conditionals();
            RealmList<Conditional> unmanagedList = new RealmList<Conditional>();
            unmanagedObject.realmSet$conditionals(unmanagedList);
            int nextDepth = currentDepth + 1;
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                Conditional item = q0.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$conditionalLinks(null);
        } else {
            // conditionalLinks are copied through o0.createDetachedCopy at nextDepth.
            RealmList<ConditionalLink> managedList = realmObject.realmGet$conditionalLinks();
            RealmList<ConditionalLink> unmanagedList = new RealmList<ConditionalLink>();
            unmanagedObject.realmSet$conditionalLinks(unmanagedList);
            int nextDepth = currentDepth + 1;
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                ConditionalLink item = o0.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$followUpTasks(null);
        } else {
            // followUpTasks, the last list, follows the same depth rule through
            // o2.createDetachedCopy.
            RealmList<Task> managedList = realmObject.realmGet$followUpTasks();
            RealmList<Task> unmanagedList = new RealmList<Task>();
            unmanagedObject.realmSet$followUpTasks(unmanagedList);
            int nextDepth = currentDepth + 1;
            int size = managedList.size();
            for (int i = 0; i < size; i++) {
                Task item = o2.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache);
                unmanagedList.add(item);
            }
        }
        // The returned object is also the one stored in cache, so earlier references to this
        // managed object in the same walk point to it.
        return unmanagedObject;
    }

    /**
     * Returns a managed Transaction for object in realm. A proxy already managed by this realm's
     * file is returned as is; a proxy from a realm on another thread is rejected; anything else is
     * looked up in cache or copied by copy. update and flags are passed through to copy unchanged.
     */
    public static Transaction copyOrUpdate(Realm realm, TransactionColumnInfo columnInfo, Transaction object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy whose realm is null is treated like a plain object and copied.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm cachedRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Objects from a realm on another thread are rejected with
                // IllegalArgumentException before any row is created.
                if (cachedRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this realm file, so it is
                // returned without copying; a proxy from another file falls through and is copied.
                if (cachedRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied earlier in this operation returns its existing copy, so shared
        // references stay shared in the result.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (Transaction) realmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new managed row for newObject and copies every field into it. The scalars go into
     * an OsObjectBuilder and become the row in one createNewObject call; lists and the link are
     * filled afterwards through the new proxy, since they need that row to exist. update and flags
     * are handed on to every child copyOrUpdate call.
     */
    public static Transaction copy(Realm realm, TransactionColumnInfo columnInfo, Transaction newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy is public and may be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Transaction) cachedRealmObject;
        }

        Table table = realm.getTable(Transaction.class);
        // The builder collects column values by index up to maxColumnIndex and writes them only
        // when createNewObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // Only the ten string and three boolean columns go through the builder; null values are
        // passed straight to it.
        builder.addString(columnInfo.assetIdIndex, newObject.realmGet$assetId());
        builder.addString(columnInfo.referenceNumberIndex, newObject.realmGet$referenceNumber());
        builder.addString(columnInfo.damageReferenceNumberIndex, newObject.realmGet$damageReferenceNumber());
        builder.addString(columnInfo.createdAtIndex, newObject.realmGet$createdAt());
        builder.addBoolean(columnInfo.isCheckInIndex, newObject.realmGet$isCheckIn());
        builder.addBoolean(columnInfo.hasNewDamageIndex, newObject.realmGet$hasNewDamage());
        builder.addBoolean(columnInfo.hasAcceptedCDWIndex, newObject.realmGet$hasAcceptedCDW());
        builder.addString(columnInfo.licensesIndex, newObject.realmGet$licenses());
        builder.addString(columnInfo.currentModuleKeyIndex, newObject.realmGet$currentModuleKey());
        builder.addString(columnInfo.formKeyIndex, newObject.realmGet$formKey());
        builder.addString(columnInfo.draftIdIndex, newObject.realmGet$draftId());
        builder.addString(columnInfo.workflowIdIndex, newObject.realmGet$workflowId());
        builder.addString(columnInfo.archiveStatusIndex, newObject.realmGet$archiveStatus());

        // newProxyInstance binds a proxy to the new row with defaults refused, so building that
        // proxy cannot overwrite the values just written.
        s2 realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache entry is added before any child is copied, so a child that links back to
        // newObject gets this copy instead of starting a second one.
        cache.put(newObject, realmObjectCopy);

        RealmList<RealmArrayDouble> coordinatesRealmList = newObject.realmGet$coordinates();
        // A null source list skips the block, leaving the new row's list as createNewObject made
        // it.
        if (coordinatesRealmList != null) {
            RealmList<RealmArrayDouble> coordinatesManagedCopy = realmObjectCopy.realmGet$coordinates();
            // Cleared first so the loop leaves exactly the source's elements in order, e.g. 2
            // source items give 2 entries.
            coordinatesManagedCopy.clear();
            for (int i = 0; i < coordinatesRealmList.size(); i++) {
                RealmArrayDouble coordinatesItem = coordinatesRealmList.get(i);
                // Items already copied in this operation are reused from cache; any others go
                // through a2.copyOrUpdate with the RealmArrayDouble column info taken from the
                // schema.
                RealmArrayDouble cachecoordinates = (RealmArrayDouble) cache.get(coordinatesItem);
                if (cachecoordinates != null) {
                    coordinatesManagedCopy.add(cachecoordinates);
                } else {
                    coordinatesManagedCopy.add(a2.copyOrUpdate(realm, (io.realm.RealmArrayDoubleColumnInfo) realm.getSchema().getColumnInfo(RealmArrayDouble.class), coordinatesItem, update, cache, flags));
                }
            }
        }

        // pdfForms is copied the same way: clear the managed list, then add a cached copy or a new
        // one from u1.copyOrUpdate for each item.
        RealmList<PdfForm> pdfFormsRealmList = newObject.realmGet$pdfForms();
        if (pdfFormsRealmList != null) {
            RealmList<PdfForm> pdfFormsManagedCopy = realmObjectCopy.realmGet$pdfForms();
            pdfFormsManagedCopy.clear();
            for (int i = 0; i < pdfFormsRealmList.size(); i++) {
                PdfForm pdfFormsItem = pdfFormsRealmList.get(i);
                PdfForm cachepdfForms = (PdfForm) cache.get(pdfFormsItem);
                if (cachepdfForms != null) {
                    pdfFormsManagedCopy.add(cachepdfForms);
                } else {
                    pdfFormsManagedCopy.add(u1.copyOrUpdate(realm, (u1.PdfFormColumnInfo) realm.getSchema().getColumnInfo(PdfForm.class), pdfFormsItem, update, cache, flags));
                }
            }
        }

        // forms: each item is reused from cache or copied through c1.copyOrUpdate, keeping source
        // order.
        RealmList<Form> formsRealmList = newObject.realmGet$forms();
        if (formsRealmList != null) {
            RealmList<Form> formsManagedCopy = realmObjectCopy.realmGet$forms();
            formsManagedCopy.clear();
            for (int i = 0; i < formsRealmList.size(); i++) {
                Form formsItem = formsRealmList.get(i);
                Form cacheforms = (Form) cache.get(formsItem);
                if (cacheforms != null) {
                    formsManagedCopy.add(cacheforms);
                } else {
                    formsManagedCopy.add(c1.copyOrUpdate(realm, (io.realm.FormColumnInfo) realm.getSchema().getColumnInfo(Form.class), formsItem, update, cache, flags));
                }
            }
        }

        // photos: the cache lookup comes before copying, so a photo already copied elsewhere in
        // this operation is linked rather than copied again.
        RealmList<Photo> photosRealmList = newObject.realmGet$photos();
        if (photosRealmList != null) {
            RealmList<Photo> photosManagedCopy = realmObjectCopy.realmGet$photos();
            photosManagedCopy.clear();
            for (int i = 0; i < photosRealmList.size(); i++) {
                Photo photosItem = photosRealmList.get(i);
                Photo cachephotos = (Photo) cache.get(photosItem);
                if (cachephotos != null) {
                    photosManagedCopy.add(cachephotos);
                } else {
                    photosManagedCopy.add(y1.copyOrUpdate(realm, (y1.PhotoColumnInfo) realm.getSchema().getColumnInfo(Photo.class), photosItem, update, cache, flags));
                }
            }
        }

        // videos follow the same clear-then-add sequence.
        RealmList<Video> videosRealmList = newObject.realmGet$videos();
        if (videosRealmList != null) {
            RealmList<Video> videosManagedCopy = realmObjectCopy.realmGet$videos();
            videosManagedCopy.clear();
            for (int i = 0; i < videosRealmList.size(); i++) {
                Video videosItem = videosRealmList.get(i);
                Video cachevideos = (Video) cache.get(videosItem);
                if (cachevideos != null) {
                    videosManagedCopy.add(cachevideos);
                } else {
                    videosManagedCopy.add(a3.copyOrUpdate(realm, (io.realm.VideoColumnInfo) realm.getSchema().getColumnInfo(Video.class), videosItem, update, cache, flags));
                }
            }
        }

        // signatures are filled from cache or through k2.copyOrUpdate.
        RealmList<Signature> signaturesRealmList = newObject.realmGet$signatures();
        if (signaturesRealmList != null) {
            RealmList<Signature> signaturesManagedCopy = realmObjectCopy.realmGet$signatures();
            signaturesManagedCopy.clear();
            for (int i = 0; i < signaturesRealmList.size(); i++) {
                Signature signaturesItem = signaturesRealmList.get(i);
                Signature cachesignatures = (Signature) cache.get(signaturesItem);
                if (cachesignatures != null) {
                    signaturesManagedCopy.add(cachesignatures);
                } else {
                    signaturesManagedCopy.add(k2.copyOrUpdate(realm, (io.realm.SignatureColumnInfo) realm.getSchema().getColumnInfo(Signature.class), signaturesItem, update, cache, flags));
                }
            }
        }

        // licenseCaptures are filled from cache or through k1.copyOrUpdate with the LicenseCapture
        // column info.
        RealmList<LicenseCapture> licenseCapturesRealmList = newObject.realmGet$licenseCaptures();
        if (licenseCapturesRealmList != null) {
            RealmList<LicenseCapture> licenseCapturesManagedCopy = realmObjectCopy.realmGet$licenseCaptures();
            licenseCapturesManagedCopy.clear();
            for (int i = 0; i < licenseCapturesRealmList.size(); i++) {
                LicenseCapture licenseCapturesItem = licenseCapturesRealmList.get(i);
                LicenseCapture cachelicenseCaptures = (LicenseCapture) cache.get(licenseCapturesItem);
                if (cachelicenseCaptures != null) {
                    licenseCapturesManagedCopy.add(cachelicenseCaptures);
                } else {
                    licenseCapturesManagedCopy.add(k1.copyOrUpdate(realm, (k1.LicenseCaptureColumnInfo) realm.getSchema().getColumnInfo(LicenseCapture.class), licenseCapturesItem, update, cache, flags));
                }
            }
        }

        // emailSentTo items go through c2.copyOrUpdate, the same call used below for
        // workflowModules and validatedModules, all sharing one cache.
        RealmList<RealmArrayString> emailSentToRealmList = newObject.realmGet$emailSentTo();
        if (emailSentToRealmList != null) {
            RealmList<RealmArrayString> emailSentToManagedCopy = realmObjectCopy.realmGet$emailSentTo();
            emailSentToManagedCopy.clear();
            for (int i = 0; i < emailSentToRealmList.size(); i++) {
                RealmArrayString emailSentToItem = emailSentToRealmList.get(i);
                RealmArrayString cacheemailSentTo = (RealmArrayString) cache.get(emailSentToItem);
                if (cacheemailSentTo != null) {
                    emailSentToManagedCopy.add(cacheemailSentTo);
                } else {
                    emailSentToManagedCopy.add(c2.copyOrUpdate(realm, (io.realm.RealmArrayStringColumnInfo) realm.getSchema().getColumnInfo(RealmArrayString.class), emailSentToItem, update, cache, flags));
                }
            }
        }

        // instructions are copied in order, each reused from cache when possible.
        RealmList<Instruction> instructionsRealmList = newObject.realmGet$instructions();
        if (instructionsRealmList != null) {
            RealmList<Instruction> instructionsManagedCopy = realmObjectCopy.realmGet$instructions();
            instructionsManagedCopy.clear();
            for (int i = 0; i < instructionsRealmList.size(); i++) {
                Instruction instructionsItem = instructionsRealmList.get(i);
                Instruction cacheinstructions = (Instruction) cache.get(instructionsItem);
                if (cacheinstructions != null) {
                    instructionsManagedCopy.add(cacheinstructions);
                } else {
                    instructionsManagedCopy.add(i1.copyOrUpdate(realm, (io.realm.InstructionColumnInfo) realm.getSchema().getColumnInfo(Instruction.class), instructionsItem, update, cache, flags));
                }
            }
        }

        // identityMedias are filled from cache or through g1.copyOrUpdate.
        RealmList<IdentityMedia> identityMediasRealmList = newObject.realmGet$identityMedias();
        if (identityMediasRealmList != null) {
            RealmList<IdentityMedia> identityMediasManagedCopy = realmObjectCopy.realmGet$identityMedias();
            identityMediasManagedCopy.clear();
            for (int i = 0; i < identityMediasRealmList.size(); i++) {
                IdentityMedia identityMediasItem = identityMediasRealmList.get(i);
                IdentityMedia cacheidentityMedias = (IdentityMedia) cache.get(identityMediasItem);
                if (cacheidentityMedias != null) {
                    identityMediasManagedCopy.add(cacheidentityMedias);
                } else {
                    identityMediasManagedCopy.add(g1.copyOrUpdate(realm, (g1.IdentityMediaColumnInfo) realm.getSchema().getColumnInfo(IdentityMedia.class), identityMediasItem, update, cache, flags));
                }
            }
        }

        // recallResult is handled as a single link: null clears it, a cached copy is reused,
        // otherwise g2.copyOrUpdate supplies the managed object.
        RecallResult recallResultObj = newObject.realmGet$recallResult();
        if (recallResultObj == null) {
            // The proxy is already constructed, so this setter takes its normal path with a realm
            // validity check.
            realmObjectCopy.realmSet$recallResult(null);
        } else {
            RecallResult cacherecallResult = (RecallResult) cache.get(recallResultObj);
            if (cacherecallResult != null) {
                realmObjectCopy.realmSet$recallResult(cacherecallResult);
            } else {
                // The copied RecallResult is managed by now, so the setter links it by row index
                // without copying it again.
                realmObjectCopy.realmSet$recallResult(g2.copyOrUpdate(realm, (io.realm.RecallResultColumnInfo) realm.getSchema().getColumnInfo(RecallResult.class), recallResultObj, update, cache, flags));
            }
        }

        // workflowModules is filled into its own managed list, separate from emailSentTo.
        RealmList<RealmArrayString> workflowModulesRealmList = newObject.realmGet$workflowModules();
        if (workflowModulesRealmList != null) {
            RealmList<RealmArrayString> workflowModulesManagedCopy = realmObjectCopy.realmGet$workflowModules();
            workflowModulesManagedCopy.clear();
            for (int i = 0; i < workflowModulesRealmList.size(); i++) {
                RealmArrayString workflowModulesItem = workflowModulesRealmList.get(i);
                RealmArrayString cacheworkflowModules = (RealmArrayString) cache.get(workflowModulesItem);
                if (cacheworkflowModules != null) {
                    workflowModulesManagedCopy.add(cacheworkflowModules);
                } else {
                    workflowModulesManagedCopy.add(c2.copyOrUpdate(realm, (io.realm.RealmArrayStringColumnInfo) realm.getSchema().getColumnInfo(RealmArrayString.class), workflowModulesItem, update, cache, flags));
                }
            }
        }

        // validatedModules is filled the same way into its own column.
        RealmList<RealmArrayString> validatedModulesRealmList = newObject.realmGet$validatedModules();
        if (validatedModulesRealmList != null) {
            RealmList<RealmArrayString> validatedModulesManagedCopy = realmObjectCopy.realmGet$validatedModules();
            validatedModulesManagedCopy.clear();
            for (int i = 0; i < validatedModulesRealmList.size(); i++) {
                RealmArrayString validatedModulesItem = validatedModulesRealmList.get(i);
                RealmArrayString cachevalidatedModules = (RealmArrayString) cache.get(validatedModulesItem);
                if (cachevalidatedModules != null) {
                    validatedModulesManagedCopy.add(cachevalidatedModules);
                } else {
                    validatedModulesManagedCopy.add(c2.copyOrUpdate(realm, (io.realm.RealmArrayStringColumnInfo) realm.getSchema().getColumnInfo(RealmArrayString.class), validatedModulesItem, update, cache, flags));
                }
            }
        }

        // conditionalDestinationControls items come from cache or y0.copyOrUpdate.
        RealmList<FormControl> conditionalDestinationControlsRealmList = newObject.realmGet$conditionalDestinationControls();
        if (conditionalDestinationControlsRealmList != null) {
            RealmList<FormControl> conditionalDestinationControlsManagedCopy = realmObjectCopy.realmGet$conditionalDestinationControls();
            conditionalDestinationControlsManagedCopy.clear();
            for (int i = 0; i < conditionalDestinationControlsRealmList.size(); i++) {
                FormControl conditionalDestinationControlsItem = conditionalDestinationControlsRealmList.get(i);
                FormControl cacheconditionalDestinationControls = (FormControl) cache.get(conditionalDestinationControlsItem);
                if (cacheconditionalDestinationControls != null) {
                    conditionalDestinationControlsManagedCopy.add(cacheconditionalDestinationControls);
                } else {
                    conditionalDestinationControlsManagedCopy.add(y0.copyOrUpdate(realm, (io.realm.FormControlColumnInfo) realm.getSchema().getColumnInfo(FormControl.class), conditionalDestinationControlsItem, update, cache, flags));
                }
            }
        }

        // conditionals items come from cache or q0.copyOrUpdate.
        RealmList<Conditional> conditionalsRealmList = newObject.realmGet$conditionals();
        if (conditionalsRealmList != null) {
            RealmList<Conditional> conditionalsManagedCopy = realmObjectCopy.realmGet$conditionals();
            conditionalsManagedCopy.clear();
            for (int i = 0; i < conditionalsRealmList.size(); i++) {
                Conditional conditionalsItem = conditionalsRealmList.get(i);
                Conditional cacheconditionals = (Conditional) cache.get(conditionalsItem);
                if (cacheconditionals != null) {
                    conditionalsManagedCopy.add(cacheconditionals);
                } else {
                    conditionalsManagedCopy.add(q0.copyOrUpdate(realm, (io.realm.ConditionalColumnInfo) realm.getSchema().getColumnInfo(Conditional.class), conditionalsItem, update, cache, flags));
                }
            }
        }

        // conditionalLinks items come from cache or o0.copyOrUpdate.
        RealmList<ConditionalLink> conditionalLinksRealmList = newObject.realmGet$conditionalLinks();
        if (conditionalLinksRealmList != null) {
            RealmList<ConditionalLink> conditionalLinksManagedCopy = realmObjectCopy.realmGet$conditionalLinks();
            conditionalLinksManagedCopy.clear();
            for (int i = 0; i < conditionalLinksRealmList.size(); i++) {
                ConditionalLink conditionalLinksItem = conditionalLinksRealmList.get(i);
                ConditionalLink cacheconditionalLinks = (ConditionalLink) cache.get(conditionalLinksItem);
                if (cacheconditionalLinks != null) {
                    conditionalLinksManagedCopy.add(cacheconditionalLinks);
                } else {
                    conditionalLinksManagedCopy.add(o0.copyOrUpdate(realm, (io.realm.ConditionalLinkColumnInfo) realm.getSchema().getColumnInfo(ConditionalLink.class), conditionalLinksItem, update, cache, flags));
                }
            }
        }

        // followUpTasks, the last list, is filled from cache or o2.copyOrUpdate.
        RealmList<Task> followUpTasksRealmList = newObject.realmGet$followUpTasks();
        if (followUpTasksRealmList != null) {
            RealmList<Task> followUpTasksManagedCopy = realmObjectCopy.realmGet$followUpTasks();
            followUpTasksManagedCopy.clear();
            for (int i = 0; i < followUpTasksRealmList.size(); i++) {
                Task followUpTasksItem = followUpTasksRealmList.get(i);
                Task cachefollowUpTasks = (Task) cache.get(followUpTasksItem);
                if (cachefollowUpTasks != null) {
                    followUpTasksManagedCopy.add(cachefollowUpTasks);
                } else {
                    followUpTasksManagedCopy.add(o2.copyOrUpdate(realm, (io.realm.TaskColumnInfo) realm.getSchema().getColumnInfo(Task.class), followUpTasksItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is the same object stored in cache for newObject.
        return realmObjectCopy;
    }

    /**
     * Builds fresh column info from the given schema; each call returns a new object whose indices
     * come from that schema's Transaction entry.
     */
    public static TransactionColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new TransactionColumnInfo(osSchemaInfo);
    }

    /**
     * Writes object as a new row with direct native table calls and returns its row index without
     * building a proxy. cache maps each written object to its row index, so repeated or cyclic
     * references point at one row. Null scalars are skipped, leaving their columns as createRow
     * made them, and null lists or links are left untouched.
     */
    public static long insert(Realm realm, Transaction object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by a realm at this same path is not written again; its
            // existing row index is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Transaction.class);
        long tableNativePtr = table.getNativePtr();
        // Column info comes from the realm's schema rather than a parameter, so indices match the
        // table actually being written.
        TransactionColumnInfo columnInfo = (TransactionColumnInfo) realm.getSchema().getColumnInfo(Transaction.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before any child insert so a child pointing back to object reuses rowIndex
        // instead of writing another row.
        cache.put(object, rowIndex);
        String realmGet$assetId = object.realmGet$assetId();
        // Skipping null here, unlike insertOrUpdate, means no explicit null is written for this
        // column.
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId, false);
        }
        String realmGet$referenceNumber = object.realmGet$referenceNumber();
        if (realmGet$referenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceNumberIndex, rowIndex, realmGet$referenceNumber, false);
        }
        String realmGet$damageReferenceNumber = object.realmGet$damageReferenceNumber();
        if (realmGet$damageReferenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.damageReferenceNumberIndex, rowIndex, realmGet$damageReferenceNumber, false);
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        }
        Boolean realmGet$isCheckIn = object.realmGet$isCheckIn();
        if (realmGet$isCheckIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckInIndex, rowIndex, realmGet$isCheckIn, false);
        }
        Boolean realmGet$hasNewDamage = object.realmGet$hasNewDamage();
        if (realmGet$hasNewDamage != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasNewDamageIndex, rowIndex, realmGet$hasNewDamage, false);
        }
        Boolean realmGet$hasAcceptedCDW = object.realmGet$hasAcceptedCDW();
        if (realmGet$hasAcceptedCDW != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAcceptedCDWIndex, rowIndex, realmGet$hasAcceptedCDW, false);
        }

        RealmList<RealmArrayDouble> coordinatesRealmList = object.realmGet$coordinates();
        if (coordinatesRealmList != null) {
            // getUncheckedRow yields the new row so the OsList can address its coordinates column;
            // items are appended in source order.
            OsList coordinatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.coordinatesIndex);
            for (RealmArrayDouble coordinatesItem : coordinatesRealmList) {
                // Reuses a row index written earlier in this call; otherwise a2.insert writes the
                // item and its index is appended.
                Long cacheItemIndexcoordinates = cache.get(coordinatesItem);
                if (cacheItemIndexcoordinates == null) {
                    cacheItemIndexcoordinates = a2.insert(realm, coordinatesItem, cache);
                }
                coordinatesOsList.addRow(cacheItemIndexcoordinates);
            }
        }

        RealmList<PdfForm> pdfFormsRealmList = object.realmGet$pdfForms();
        if (pdfFormsRealmList != null) {
            // pdfForms follows the same rule: cached index if present, otherwise u1.insert, then
            // append.
            OsList pdfFormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfFormsIndex);
            for (PdfForm pdfFormsItem : pdfFormsRealmList) {
                Long cacheItemIndexpdfForms = cache.get(pdfFormsItem);
                if (cacheItemIndexpdfForms == null) {
                    cacheItemIndexpdfForms = u1.insert(realm, pdfFormsItem, cache);
                }
                pdfFormsOsList.addRow(cacheItemIndexpdfForms);
            }
        }

        RealmList<Form> formsRealmList = object.realmGet$forms();
        if (formsRealmList != null) {
            // forms are appended in source order, each written through c1.insert when not yet
            // cached.
            OsList formsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formsIndex);
            for (Form formsItem : formsRealmList) {
                Long cacheItemIndexforms = cache.get(formsItem);
                if (cacheItemIndexforms == null) {
                    cacheItemIndexforms = c1.insert(realm, formsItem, cache);
                }
                formsOsList.addRow(cacheItemIndexforms);
            }
        }

        RealmList<Photo> photosRealmList = object.realmGet$photos();
        if (photosRealmList != null) {
            // photos: an item already inserted in this call is linked by its cached row index, not
            // written twice.
            OsList photosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.photosIndex);
            for (Photo photosItem : photosRealmList) {
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    cacheItemIndexphotos = y1.insert(realm, photosItem, cache);
                }
                photosOsList.addRow(cacheItemIndexphotos);
            }
        }

        RealmList<Video> videosRealmList = object.realmGet$videos();
        if (videosRealmList != null) {
            // videos are appended, inserting each uncached item with a3.insert first.
            OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
            for (Video videosItem : videosRealmList) {
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = a3.insert(realm, videosItem, cache);
                }
                videosOsList.addRow(cacheItemIndexvideos);
            }
        }

        RealmList<Signature> signaturesRealmList = object.realmGet$signatures();
        if (signaturesRealmList != null) {
            // signatures are appended through k2.insert for uncached items.
            OsList signaturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.signaturesIndex);
            for (Signature signaturesItem : signaturesRealmList) {
                Long cacheItemIndexsignatures = cache.get(signaturesItem);
                if (cacheItemIndexsignatures == null) {
                    cacheItemIndexsignatures = k2.insert(realm, signaturesItem, cache);
                }
                signaturesOsList.addRow(cacheItemIndexsignatures);
            }
        }

        // licenses is written only when non-null, like the other scalars in insert.
        String realmGet$licenses = object.realmGet$licenses();
        if (realmGet$licenses != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licensesIndex, rowIndex, realmGet$licenses, false);
        }

        RealmList<LicenseCapture> licenseCapturesRealmList = object.realmGet$licenseCaptures();
        if (licenseCapturesRealmList != null) {
            // licenseCaptures are appended, inserting uncached items with k1.insert.
            OsList licenseCapturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.licenseCapturesIndex);
            for (LicenseCapture licenseCapturesItem : licenseCapturesRealmList) {
                Long cacheItemIndexlicenseCaptures = cache.get(licenseCapturesItem);
                if (cacheItemIndexlicenseCaptures == null) {
                    cacheItemIndexlicenseCaptures = k1.insert(realm, licenseCapturesItem, cache);
                }
                licenseCapturesOsList.addRow(cacheItemIndexlicenseCaptures);
            }
        }

        RealmList<RealmArrayString> emailSentToRealmList = object.realmGet$emailSentTo();
        if (emailSentToRealmList != null) {
            // emailSentTo items go through c2.insert, sharing cache with workflowModules and
            // validatedModules below.
            OsList emailSentToOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.emailSentToIndex);
            for (RealmArrayString emailSentToItem : emailSentToRealmList) {
                Long cacheItemIndexemailSentTo = cache.get(emailSentToItem);
                if (cacheItemIndexemailSentTo == null) {
                    cacheItemIndexemailSentTo = c2.insert(realm, emailSentToItem, cache);
                }
                emailSentToOsList.addRow(cacheItemIndexemailSentTo);
            }
        }

        RealmList<Instruction> instructionsRealmList = object.realmGet$instructions();
        if (instructionsRealmList != null) {
            // instructions are appended in source order.
            OsList instructionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.instructionsIndex);
            for (Instruction instructionsItem : instructionsRealmList) {
                Long cacheItemIndexinstructions = cache.get(instructionsItem);
                if (cacheItemIndexinstructions == null) {
                    cacheItemIndexinstructions = i1.insert(realm, instructionsItem, cache);
                }
                instructionsOsList.addRow(cacheItemIndexinstructions);
            }
        }

        RealmList<IdentityMedia> identityMediasRealmList = object.realmGet$identityMedias();
        if (identityMediasRealmList != null) {
            // identityMedias are appended, using g1.insert for uncached items.
            OsList identityMediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.identityMediasIndex);
            for (IdentityMedia identityMediasItem : identityMediasRealmList) {
                Long cacheItemIndexidentityMedias = cache.get(identityMediasItem);
                if (cacheItemIndexidentityMedias == null) {
                    cacheItemIndexidentityMedias = g1.insert(realm, identityMediasItem, cache);
                }
                identityMediasOsList.addRow(cacheItemIndexidentityMedias);
            }
        }

        String realmGet$currentModuleKey = object.realmGet$currentModuleKey();
        if (realmGet$currentModuleKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentModuleKeyIndex, rowIndex, realmGet$currentModuleKey, false);
        }

        // A null recallResult leaves the link column untouched rather than clearing it.
        RecallResult recallResultObj = object.realmGet$recallResult();
        if (recallResultObj != null) {
            Long cacherecallResult = cache.get(recallResultObj);
            if (cacherecallResult == null) {
                cacherecallResult = g2.insert(realm, recallResultObj, cache);
            }
            // The link takes the row index of the RecallResult, which is inserted first if this
            // call has not written it yet.
            Table.nativeSetLink(tableNativePtr, columnInfo.recallResultIndex, rowIndex, cacherecallResult, false);
        }

        String realmGet$formKey = object.realmGet$formKey();
        if (realmGet$formKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formKeyIndex, rowIndex, realmGet$formKey, false);
        }
        String realmGet$draftId = object.realmGet$draftId();
        if (realmGet$draftId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftIdIndex, rowIndex, realmGet$draftId, false);
        }

        RealmList<RealmArrayString> workflowModulesRealmList = object.realmGet$workflowModules();
        if (workflowModulesRealmList != null) {
            // workflowModules is appended into its own list column.
            OsList workflowModulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.workflowModulesIndex);
            for (RealmArrayString workflowModulesItem : workflowModulesRealmList) {
                Long cacheItemIndexworkflowModules = cache.get(workflowModulesItem);
                if (cacheItemIndexworkflowModules == null) {
                    cacheItemIndexworkflowModules = c2.insert(realm, workflowModulesItem, cache);
                }
                workflowModulesOsList.addRow(cacheItemIndexworkflowModules);
            }
        }

        RealmList<RealmArrayString> validatedModulesRealmList = object.realmGet$validatedModules();
        if (validatedModulesRealmList != null) {
            // validatedModules is appended into its own list column.
            OsList validatedModulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.validatedModulesIndex);
            for (RealmArrayString validatedModulesItem : validatedModulesRealmList) {
                Long cacheItemIndexvalidatedModules = cache.get(validatedModulesItem);
                if (cacheItemIndexvalidatedModules == null) {
                    cacheItemIndexvalidatedModules = c2.insert(realm, validatedModulesItem, cache);
                }
                validatedModulesOsList.addRow(cacheItemIndexvalidatedModules);
            }
        }

        String realmGet$workflowId = object.realmGet$workflowId();
        if (realmGet$workflowId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workflowIdIndex, rowIndex, realmGet$workflowId, false);
        }
        String realmGet$archiveStatus = object.realmGet$archiveStatus();
        if (realmGet$archiveStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.archiveStatusIndex, rowIndex, realmGet$archiveStatus, false);
        }

        RealmList<FormControl> conditionalDestinationControlsRealmList = object.realmGet$conditionalDestinationControls();
        if (conditionalDestinationControlsRealmList != null) {
            // conditionalDestinationControls items are appended through y0.insert when not cached.
            OsList conditionalDestinationControlsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.conditionalDestinationControlsIndex);
            for (FormControl conditionalDestinationControlsItem : conditionalDestinationControlsRealmList) {
                Long cacheItemIndexconditionalDestinationControls = cache.get(conditionalDestinationControlsItem);
                if (cacheItemIndexconditionalDestinationControls == null) {
                    cacheItemIndexconditionalDestinationControls = y0.insert(realm, conditionalDestinationControlsItem, cache);
                }
                conditionalDestinationControlsOsList.addRow(cacheItemIndexconditionalDestinationControls);
            }
        }

        RealmList<Conditional> conditionalsRealmList = object.realmGet$conditionals();
        if (conditionalsRealmList != null) {
            // conditionals items are appended through q0.insert when not cached.
            OsList conditionalsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.conditionalsIndex);
            for (Conditional conditionalsItem : conditionalsRealmList) {
                Long cacheItemIndexconditionals = cache.get(conditionalsItem);
                if (cacheItemIndexconditionals == null) {
                    cacheItemIndexconditionals = q0.insert(realm, conditionalsItem, cache);
                }
                conditionalsOsList.addRow(cacheItemIndexconditionals);
            }
        }

        RealmList<ConditionalLink> conditionalLinksRealmList = object.realmGet$conditionalLinks();
        if (conditionalLinksRealmList != null) {
            // conditionalLinks items are appended through o0.insert when not cached.
            OsList conditionalLinksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.conditionalLinksIndex);
            for (ConditionalLink conditionalLinksItem : conditionalLinksRealmList) {
                Long cacheItemIndexconditionalLinks = cache.get(conditionalLinksItem);
                if (cacheItemIndexconditionalLinks == null) {
                    cacheItemIndexconditionalLinks = o0.insert(realm, conditionalLinksItem, cache);
                }
                conditionalLinksOsList.addRow(cacheItemIndexconditionalLinks);
            }
        }

        RealmList<Task> followUpTasksRealmList = object.realmGet$followUpTasks();
        if (followUpTasksRealmList != null) {
            // followUpTasks items are appended through o2.insert when not cached.
            OsList followUpTasksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.followUpTasksIndex);
            for (Task followUpTasksItem : followUpTasksRealmList) {
                Long cacheItemIndexfollowUpTasks = cache.get(followUpTasksItem);
                if (cacheItemIndexfollowUpTasks == null) {
                    cacheItemIndexfollowUpTasks = o2.insert(realm, followUpTasksItem, cache);
                }
                followUpTasksOsList.addRow(cacheItemIndexfollowUpTasks);
            }
        }

        // The index returned is the one cached for object, so callers linking to it get the same
        // row.
        return rowIndex;
    }

    /**
     * Like insert, but every column is written explicitly: null scalars set the column to null, a
     * null link is cleared, and each list is overwritten slot by slot or emptied and rebuilt.
     * Children go through insertOrUpdate rather than insert. Any object not already managed at
     * this path starts from a new row made by createRow.
     */
    public static long insertOrUpdate(Realm realm, Transaction object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // As in insert, an object already managed by a realm at this path returns its existing
            // row index without any writes.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Transaction.class);
        long tableNativePtr = table.getNativePtr();
        TransactionColumnInfo columnInfo = (TransactionColumnInfo) realm.getSchema().getColumnInfo(Transaction.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before any child is written, so a cycle back to object resolves to rowIndex.
        cache.put(object, rowIndex);
        String realmGet$assetId = object.realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId, false);
        } else {
            // Null is written explicitly here, unlike insert, which skips the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.assetIdIndex, rowIndex, false);
        }
        String realmGet$referenceNumber = object.realmGet$referenceNumber();
        if (realmGet$referenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceNumberIndex, rowIndex, realmGet$referenceNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceNumberIndex, rowIndex, false);
        }
        String realmGet$damageReferenceNumber = object.realmGet$damageReferenceNumber();
        if (realmGet$damageReferenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.damageReferenceNumberIndex, rowIndex, realmGet$damageReferenceNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.damageReferenceNumberIndex, rowIndex, false);
        }
        String realmGet$createdAt = object.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        Boolean realmGet$isCheckIn = object.realmGet$isCheckIn();
        if (realmGet$isCheckIn != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckInIndex, rowIndex, realmGet$isCheckIn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCheckInIndex, rowIndex, false);
        }
        Boolean realmGet$hasNewDamage = object.realmGet$hasNewDamage();
        if (realmGet$hasNewDamage != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasNewDamageIndex, rowIndex, realmGet$hasNewDamage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasNewDamageIndex, rowIndex, false);
        }
        Boolean realmGet$hasAcceptedCDW = object.realmGet$hasAcceptedCDW();
        if (realmGet$hasAcceptedCDW != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAcceptedCDWIndex, rowIndex, realmGet$hasAcceptedCDW, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasAcceptedCDWIndex, rowIndex, false);
        }

        // The OsList is built before the source list is read so its current size can be compared.
        OsList coordinatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.coordinatesIndex);
        RealmList<RealmArrayDouble> coordinatesRealmList = object.realmGet$coordinates();
        // Matching sizes overwrite slots in place; e.g. source 2 against stored 0 falls to the
        // else branch, which empties the list and appends 2 indices. A null source list ends as an
        // empty list.
        if (coordinatesRealmList != null && coordinatesRealmList.size() == coordinatesOsList.size()) {
            int objects = coordinatesRealmList.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayDouble coordinatesItem = coordinatesRealmList.get(i);
                Long cacheItemIndexcoordinates = cache.get(coordinatesItem);
                if (cacheItemIndexcoordinates == null) {
                    // Children not yet written in this call go through a2.insertOrUpdate, so
                    // nested objects follow the same explicit-write rules.
                    cacheItemIndexcoordinates = a2.insertOrUpdate(realm, coordinatesItem, cache);
                }
                coordinatesOsList.setRow(i, cacheItemIndexcoordinates);
            }
        } else {
            // Emptied before the null test, so null and mismatched sources both start from an
            // empty list.
            coordinatesOsList.removeAll();
            if (coordinatesRealmList != null) {
                for (RealmArrayDouble coordinatesItem : coordinatesRealmList) {
                    Long cacheItemIndexcoordinates = cache.get(coordinatesItem);
                    if (cacheItemIndexcoordinates == null) {
                        cacheItemIndexcoordinates = a2.insertOrUpdate(realm, coordinatesItem, cache);
                    }
                    coordinatesOsList.addRow(cacheItemIndexcoordinates);
                }
            }
        }

        OsList pdfFormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfFormsIndex);
        RealmList<PdfForm> pdfFormsRealmList = object.realmGet$pdfForms();
        // pdfForms uses the same compare-then-overwrite-or-rebuild rule, with u1.insertOrUpdate
        // for uncached items.
        if (pdfFormsRealmList != null && pdfFormsRealmList.size() == pdfFormsOsList.size()) {
            int objects = pdfFormsRealmList.size();
            for (int i = 0; i < objects; i++) {
                PdfForm pdfFormsItem = pdfFormsRealmList.get(i);
                Long cacheItemIndexpdfForms = cache.get(pdfFormsItem);
                if (cacheItemIndexpdfForms == null) {
                    cacheItemIndexpdfForms = u1.insertOrUpdate(realm, pdfFormsItem, cache);
                }
                pdfFormsOsList.setRow(i, cacheItemIndexpdfForms);
            }
        } else {
            pdfFormsOsList.removeAll();
            if (pdfFormsRealmList != null) {
                for (PdfForm pdfFormsItem : pdfFormsRealmList) {
                    Long cacheItemIndexpdfForms = cache.get(pdfFormsItem);
                    if (cacheItemIndexpdfForms == null) {
                        cacheItemIndexpdfForms = u1.insertOrUpdate(realm, pdfFormsItem, cache);
                    }
                    pdfFormsOsList.addRow(cacheItemIndexpdfForms);
                }
            }
        }

        OsList formsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.formsIndex);
        RealmList<Form> formsRealmList = object.realmGet$forms();
        // forms: equal sizes overwrite by position, otherwise clear and append.
        if (formsRealmList != null && formsRealmList.size() == formsOsList.size()) {
            int objects = formsRealmList.size();
            for (int i = 0; i < objects; i++) {
                Form formsItem = formsRealmList.get(i);
                Long cacheItemIndexforms = cache.get(formsItem);
                if (cacheItemIndexforms == null) {
                    cacheItemIndexforms = c1.insertOrUpdate(realm, formsItem, cache);
                }
                formsOsList.setRow(i, cacheItemIndexforms);
            }
        } else {
            formsOsList.removeAll();
            if (formsRealmList != null) {
                for (Form formsItem : formsRealmList) {
                    Long cacheItemIndexforms = cache.get(formsItem);
                    if (cacheItemIndexforms == null) {
                        cacheItemIndexforms = c1.insertOrUpdate(realm, formsItem, cache);
                    }
                    formsOsList.addRow(cacheItemIndexforms);
                }
            }
        }

        OsList photosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.photosIndex);
        RealmList<Photo> photosRealmList = object.realmGet$photos();
        // photos: equal sizes overwrite by position, otherwise clear and append, with
        // y1.insertOrUpdate for uncached items.
        if (photosRealmList != null && photosRealmList.size() == photosOsList.size()) {
            int objects = photosRealmList.size();
            for (int i = 0; i < objects; i++) {
                Photo photosItem = photosRealmList.get(i);
                Long cacheItemIndexphotos = cache.get(photosItem);
                if (cacheItemIndexphotos == null) {
                    cacheItemIndexphotos = y1.insertOrUpdate(realm, photosItem, cache);
                }
                photosOsList.setRow(i, cacheItemIndexphotos);
            }
        } else {
            photosOsList.removeAll();
            if (photosRealmList != null) {
                for (Photo photosItem : photosRealmList) {
                    Long cacheItemIndexphotos = cache.get(photosItem);
                    if (cacheItemIndexphotos == null) {
                        cacheItemIndexphotos = y1.insertOrUpdate(realm, photosItem, cache);
                    }
                    photosOsList.addRow(cacheItemIndexphotos);
                }
            }
        }

        OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
        RealmList<Video> videosRealmList = object.realmGet$videos();
        // videos follow the same rule with a3.insertOrUpdate.
        if (videosRealmList != null && videosRealmList.size() == videosOsList.size()) {
            int objects = videosRealmList.size();
            for (int i = 0; i < objects; i++) {
                Video videosItem = videosRealmList.get(i);
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = a3.insertOrUpdate(realm, videosItem, cache);
                }
                videosOsList.setRow(i, cacheItemIndexvideos);
            }
        } else {
            videosOsList.removeAll();
            if (videosRealmList != null) {
                for (Video videosItem : videosRealmList) {
                    Long cacheItemIndexvideos = cache.get(videosItem);
                    if (cacheItemIndexvideos == null) {
                        cacheItemIndexvideos = a3.insertOrUpdate(realm, videosItem, cache);
                    }
                    videosOsList.addRow(cacheItemIndexvideos);
                }
            }
        }

        OsList signaturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.signaturesIndex);
        RealmList<Signature> signaturesRealmList = object.realmGet$signatures();
        // signatures follow the same rule with k2.insertOrUpdate.
        if (signaturesRealmList != null && signaturesRealmList.size() == signaturesOsList.size()) {
            int objects = signaturesRealmList.size();
            for (int i = 0; i < objects; i++) {
                Signature signaturesItem = signaturesRealmList.get(i);
                Long cacheItemIndexsignatures = cache.get(signaturesItem);
                if (cacheItemIndexsignatures == null) {
                    cacheItemIndexsignatures = k2.insertOrUpdate(realm, signaturesItem, cache);
                }
                signaturesOsList.setRow(i, cacheItemIndexsignatures);
            }
        } else {
            signaturesOsList.removeAll();
            if (signaturesRealmList != null) {
                for (Signature signaturesItem : signaturesRealmList) {
                    Long cacheItemIndexsignatures = cache.get(signaturesItem);
                    if (cacheItemIndexsignatures == null) {
                        cacheItemIndexsignatures = k2.insertOrUpdate(realm, signaturesItem, cache);
                    }
                    signaturesOsList.addRow(cacheItemIndexsignatures);
                }
            }
        }

        // licenses is written or explicitly nulled, so a null in object clears the column.
        String realmGet$licenses = object.realmGet$licenses();
        if (realmGet$licenses != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licensesIndex, rowIndex, realmGet$licenses, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.licensesIndex, rowIndex, false);
        }

        OsList licenseCapturesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.licenseCapturesIndex);
        RealmList<LicenseCapture> licenseCapturesRealmList = object.realmGet$licenseCaptures();
        // licenseCaptures follow the list rule with k1.insertOrUpdate.
        if (licenseCapturesRealmList != null && licenseCapturesRealmList.size() == licenseCapturesOsList.size()) {
            int objects = licenseCapturesRealmList.size();
            for (int i = 0; i < objects; i++) {
                LicenseCapture licenseCapturesItem = licenseCapturesRealmList.get(i);
                Long cacheItemIndexlicenseCaptures = cache.get(licenseCapturesItem);
                if (cacheItemIndexlicenseCaptures == null) {
                    cacheItemIndexlicenseCaptures = k1.insertOrUpdate(realm, licenseCapturesItem, cache);
                }
                licenseCapturesOsList.setRow(i, cacheItemIndexlicenseCaptures);
            }
        } else {
            licenseCapturesOsList.removeAll();
            if (licenseCapturesRealmList != null) {
                for (LicenseCapture licenseCapturesItem : licenseCapturesRealmList) {
                    Long cacheItemIndexlicenseCaptures = cache.get(licenseCapturesItem);
                    if (cacheItemIndexlicenseCaptures == null) {
                        cacheItemIndexlicenseCaptures = k1.insertOrUpdate(realm, licenseCapturesItem, cache);
                    }
                    licenseCapturesOsList.addRow(cacheItemIndexlicenseCaptures);
                }
            }
        }

        OsList emailSentToOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.emailSentToIndex);
        RealmList<RealmArrayString> emailSentToRealmList = object.realmGet$emailSentTo();
        // emailSentTo follows the list rule with c2.insertOrUpdate.
        if (emailSentToRealmList != null && emailSentToRealmList.size() == emailSentToOsList.size()) {
            int objects = emailSentToRealmList.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayString emailSentToItem = emailSentToRealmList.get(i);
                Long cacheItemIndexemailSentTo = cache.get(emailSentToItem);
                if (cacheItemIndexemailSentTo == null) {
                    cacheItemIndexemailSentTo = c2.insertOrUpdate(realm, emailSentToItem, cache);
                }
                emailSentToOsList.setRow(i, cacheItemIndexemailSentTo);
            }
        } else {
            emailSentToOsList.removeAll();
            if (emailSentToRealmList != null) {
                for (RealmArrayString emailSentToItem : emailSentToRealmList) {
                    Long cacheItemIndexemailSentTo = cache.get(emailSentToItem);
                    if (cacheItemIndexemailSentTo == null) {
                        cacheItemIndexemailSentTo = c2.insertOrUpdate(realm, emailSentToItem, cache);
                    }
                    emailSentToOsList.addRow(cacheItemIndexemailSentTo);
                }
            }
        }

        OsList instructionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.instructionsIndex);
        RealmList<Instruction> instructionsRealmList = object.realmGet$instructions();
        // instructions follow the list rule with i1.insertOrUpdate.
        if (instructionsRealmList != null && instructionsRealmList.size() == instructionsOsList.size()) {
            int objects = instructionsRealmList.size();
            for (int i = 0; i < objects; i++) {
                Instruction instructionsItem = instructionsRealmList.get(i);
                Long cacheItemIndexinstructions = cache.get(instructionsItem);
                if (cacheItemIndexinstructions == null) {
                    cacheItemIndexinstructions = i1.insertOrUpdate(realm, instructionsItem, cache);
                }
                instructionsOsList.setRow(i, cacheItemIndexinstructions);
            }
        } else {
            instructionsOsList.removeAll();
            if (instructionsRealmList != null) {
                for (Instruction instructionsItem : instructionsRealmList) {
                    Long cacheItemIndexinstructions = cache.get(instructionsItem);
                    if (cacheItemIndexinstructions == null) {
                        cacheItemIndexinstructions = i1.insertOrUpdate(realm, instructionsItem, cache);
                    }
                    instructionsOsList.addRow(cacheItemIndexinstructions);
                }
            }
        }

        OsList identityMediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.identityMediasIndex);
        RealmList<IdentityMedia> identityMediasRealmList = object.realmGet$identityMedias();
        // identityMedias follow the list rule with g1.insertOrUpdate.
        if (identityMediasRealmList != null && identityMediasRealmList.size() == identityMediasOsList.size()) {
            int objects = identityMediasRealmList.size();
            for (int i = 0; i < objects; i++) {
                IdentityMedia identityMediasItem = identityMediasRealmList.get(i);
                Long cacheItemIndexidentityMedias = cache.get(identityMediasItem);
                if (cacheItemIndexidentityMedias == null) {
                    cacheItemIndexidentityMedias = g1.insertOrUpdate(realm, identityMediasItem, cache);
                }
                identityMediasOsList.setRow(i, cacheItemIndexidentityMedias);
            }
        } else {
            identityMediasOsList.removeAll();
            if (identityMediasRealmList != null) {
                for (IdentityMedia identityMediasItem : identityMediasRealmList) {
                    Long cacheItemIndexidentityMedias = cache.get(identityMediasItem);
                    if (cacheItemIndexidentityMedias == null) {
                        cacheItemIndexidentityMedias = g1.insertOrUpdate(realm, identityMediasItem, cache);
                    }
                    identityMediasOsList.addRow(cacheItemIndexidentityMedias);
                }
            }
        }

        // currentModuleKey is written or nulled explicitly.
        String realmGet$currentModuleKey = object.realmGet$currentModuleKey();
        if (realmGet$currentModuleKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentModuleKeyIndex, rowIndex, realmGet$currentModuleKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currentModuleKeyIndex, rowIndex, false);
        }

        // A non-null recallResult is linked by row index, writing it first through
        // g2.insertOrUpdate if it is not cached yet.
        RecallResult recallResultObj = object.realmGet$recallResult();
        if (recallResultObj != null) {
            Long cacherecallResult = cache.get(recallResultObj);
            if (cacherecallResult == null) {
                cacherecallResult = g2.insertOrUpdate(realm, recallResultObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recallResultIndex, rowIndex, cacherecallResult, false);
        } else {
            // A null recallResult clears the link instead of leaving it as it was.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.recallResultIndex, rowIndex);
        }

        // formKey and draftId are each written or nulled explicitly.
        String realmGet$formKey = object.realmGet$formKey();
        if (realmGet$formKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formKeyIndex, rowIndex, realmGet$formKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formKeyIndex, rowIndex, false);
        }
        String realmGet$draftId = object.realmGet$draftId();
        if (realmGet$draftId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftIdIndex, rowIndex, realmGet$draftId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.draftIdIndex, rowIndex, false);
        }

        OsList workflowModulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.workflowModulesIndex);
        RealmList<RealmArrayString> workflowModulesRealmList = object.realmGet$workflowModules();
        // workflowModules follows the list rule with c2.insertOrUpdate.
        if (workflowModulesRealmList != null && workflowModulesRealmList.size() == workflowModulesOsList.size()) {
            int objects = workflowModulesRealmList.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayString workflowModulesItem = workflowModulesRealmList.get(i);
                Long cacheItemIndexworkflowModules = cache.get(workflowModulesItem);
                if (cacheItemIndexworkflowModules == null) {
                    cacheItemIndexworkflowModules = c2.insertOrUpdate(realm, workflowModulesItem, cache);
                }
                workflowModulesOsList.setRow(i, cacheItemIndexworkflowModules);
            }
        } else {
            workflowModulesOsList.removeAll();
            if (workflowModulesRealmList != null) {
                for (RealmArrayString workflowModulesItem : workflowModulesRealmList) {
                    Long cacheItemIndexworkflowModules = cache.get(workflowModulesItem);
                    if (cacheItemIndexworkflowModules == null) {
                        cacheItemIndexworkflowModules = c2.insertOrUpdate(realm, workflowModulesItem, cache);
                    }
                    workflowModulesOsList.addRow(cacheItemIndexworkflowModules);
                }
            }
        }

        OsList validatedModulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.validatedModulesIndex);
        RealmList<RealmArrayString> validatedModulesRealmList = object.realmGet$validatedModules();
        // validatedModules follows the list rule with c2.insertOrUpdate.
        if (validatedModulesRealmList != null && validatedModulesRealmList.size() == validatedModulesOsList.size()) {
            int objects = validatedModulesRealmList.size();
            for (int i = 0; i < objects; i++) {
                RealmArrayString validatedModulesItem = validatedModulesRealmList.get(i);
                Long cacheItemIndexvalidatedModules = cache.get(validatedModulesItem);
                if (cacheItemIndexvalidatedModules == null) {
                    cacheItemIndexvalidatedModules = c2.insertOrUpdate(realm, validatedModulesItem, cache);
                }
                validatedModulesOsList.setRow(i, cacheItemIndexvalidatedModules);
            }
        } else {
            validatedModulesOsList.removeAll();
            if (validatedModulesRealmList != null) {
                for (RealmArrayString validatedModulesItem : validatedModulesRealmList) {
                    Long cacheItemIndexvalidatedModules = cache.get(validatedModulesItem);
                    if (cacheItemIndexvalidatedModules == null) {
                        cacheItemIndexvalidatedModules = c2.insertOrUpdate(realm, validatedModulesItem, cache);
                    }
                    validatedModulesOsList.addRow(cacheItemIndexvalidatedModules);
                }
            }
        }

        // workflowId and archiveStatus are each written or nulled explicitly.
        String realmGet$workflowId = object.realmGet$workflowId();
        if (realmGet$workflowId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workflowIdIndex, rowIndex, realmGet$workflowId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workflowIdIndex, rowIndex, false);
        }
        String realmGet$archiveStatus = object.realmGet$archiveStatus();
        if (realmGet$archiveStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.archiveStatusIndex, rowIndex, realmGet$archiveStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.archiveStatusIndex, rowIndex, false);
        }

        OsList conditionalDestinationControlsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.conditionalDestinationControlsIndex);
        RealmList<FormControl> conditionalDestinationControlsRealmList = object.realmGet$conditionalDestinationControls();
        // conditionalDestinationControls follows the list rule with y0.insertOrUpdate.
        if (conditionalDestinationControlsRealmList != null && conditionalDestinationControlsRealmList.size() == conditionalDestinationControlsOsList.size()) {
            int objects = conditionalDestinationControlsRealmList.size();
            for (int i = 0; i < objects; i++) {
                FormControl conditionalDestinationControlsItem = conditionalDestinationControlsRealmList.get(i);
                Long cacheItemIndexconditionalDestinationControls = cache.get(conditionalDestinationControlsItem);
                if (cacheItemIndexconditionalDestinationControls == null) {
                    cacheItemIndexconditionalDestinationControls = y0.insertOrUpdate(realm, conditionalDestinationControlsItem, cache);
                }
                conditionalDestinationControlsOsList.setRow(i, cacheItemIndexconditionalDestinationControls);
            }
        } else {
            conditionalDestinationControlsOsList.removeAll();
            if (conditionalDestinationControlsRealmList != null) {
                for (FormControl conditionalDestinationControlsItem : conditionalDestinationControlsRealmList) {
                    Long cacheItemIndexconditionalDestinationControls = cache.get(conditionalDestinationControlsItem);
                    if (cacheItemIndexconditionalDestinationControls == null) {
                        cacheItemIndexconditionalDestinationControls = y0.insertOrUpdate(realm, conditionalDestinationControlsItem, cache);
                    }
                    conditionalDestinationControlsOsList.addRow(cacheItemIndexconditionalDestinationControls);
                }
            }
        }

        OsList conditionalsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.conditionalsIndex);
        RealmList<Conditional> conditionalsRealmList = object.realmGet$conditionals();
        // conditionals follows the list rule with q0.insertOrUpdate.
        if (conditionalsRealmList != null && conditionalsRealmList.size() == conditionalsOsList.size()) {
            int objects = conditionalsRealmList.size();
            for (int i = 0; i < objects; i++) {
                Conditional conditionalsItem = conditionalsRealmList.get(i);
                Long cacheItemIndexconditionals = cache.get(conditionalsItem);
                if (cacheItemIndexconditionals == null) {
                    cacheItemIndexconditionals = q0.insertOrUpdate(realm, conditionalsItem, cache);
                }
                conditionalsOsList.setRow(i, cacheItemIndexconditionals);
            }
        } else {
            conditionalsOsList.removeAll();
            if (conditionalsRealmList != null) {
                for (Conditional conditionalsItem : conditionalsRealmList) {
                    Long cacheItemIndexconditionals = cache.get(conditionalsItem);
                    if (cacheItemIndexconditionals == null) {
                        cacheItemIndexconditionals = q0.insertOrUpdate(realm, conditionalsItem, cache);
                    }
                    conditionalsOsList.addRow(cacheItemIndexconditionals);
                }
            }
        }

        OsList conditionalLinksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.conditionalLinksIndex);
        RealmList<ConditionalLink> conditionalLinksRealmList = object.realmGet$conditionalLinks();
        // conditionalLinks follows the list rule with o0.insertOrUpdate.
        if (conditionalLinksRealmList != null && conditionalLinksRealmList.size() == conditionalLinksOsList.size()) {
            int objects = conditionalLinksRealmList.size();
            for (int i = 0; i < objects; i++) {
                ConditionalLink conditionalLinksItem = conditionalLinksRealmList.get(i);
                Long cacheItemIndexconditionalLinks = cache.get(conditionalLinksItem);
                if (cacheItemIndexconditionalLinks == null) {
                    cacheItemIndexconditionalLinks = o0.insertOrUpdate(realm, conditionalLinksItem, cache);
                }
                conditionalLinksOsList.setRow(i, cacheItemIndexconditionalLinks);
            }
        } else {
            conditionalLinksOsList.removeAll();
            if (conditionalLinksRealmList != null) {
                for (ConditionalLink conditionalLinksItem : conditionalLinksRealmList) {
                    Long cacheItemIndexconditionalLinks = cache.get(conditionalLinksItem);
                    if (cacheItemIndexconditionalLinks == null) {
                        cacheItemIndexconditionalLinks = o0.insertOrUpdate(realm, conditionalLinksItem, cache);
                    }
                    conditionalLinksOsList.addRow(cacheItemIndexconditionalLinks);
                }
            }
        }

        OsList followUpTasksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.followUpTasksIndex);
        RealmList<Task> followUpTasksRealmList = object.realmGet$followUpTasks();
        // followUpTasks, the last list, follows the same rule with o2.insertOrUpdate.
        if (followUpTasksRealmList != null && followUpTasksRealmList.size() == followUpTasksOsList.size()) {
            int objects = followUpTasksRealmList.size();
            for (int i = 0; i < objects; i++) {
                Task followUpTasksItem = followUpTasksRealmList.get(i);
                Long cacheItemIndexfollowUpTasks = cache.get(followUpTasksItem);
                if (cacheItemIndexfollowUpTasks == null) {
                    cacheItemIndexfollowUpTasks = o2.insertOrUpdate(realm, followUpTasksItem, cache);
                }
                followUpTasksOsList.setRow(i, cacheItemIndexfollowUpTasks);
            }
        } else {
            followUpTasksOsList.removeAll();
            if (followUpTasksRealmList != null) {
                for (Task followUpTasksItem : followUpTasksRealmList) {
                    Long cacheItemIndexfollowUpTasks = cache.get(followUpTasksItem);
                    if (cacheItemIndexfollowUpTasks == null) {
                        cacheItemIndexfollowUpTasks = o2.insertOrUpdate(realm, followUpTasksItem, cache);
                    }
                    followUpTasksOsList.addRow(cacheItemIndexfollowUpTasks);
                }
            }
        }

        // Returns the row index cached for object at the start of the call.
        return rowIndex;
    }

    // Builds the proxy for an existing row through the thread-local object context.
    private static s2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Fills the context that realm$injectObjectContext reads: realm, row, Transaction column
        // info, false for accepting defaults, and no excluded fields. With false, any setter
        // called during construction returns without writing, so building the proxy cannot
        // overwrite the existing row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Transaction.class), false, Collections.<String>emptyList());
        // The constructor must run between set and clear; realm$injectObjectContext reads the
        // context while it is filled.
        s2 obj = new s2();
        // Cleared right after construction so the next proxy built on this thread cannot pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Builds a one-line summary: scalars print their value or "null", lists print only element
     * type and size, and recallResult prints only whether it is set. An invalid object returns
     * "Invalid object" before any getter could touch the row. Example output starts "Transaction =
     * proxy[{assetId:A1},{referenceNumber:null}," and ends "{followUpTasks:RealmList<Task>[0]}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Transaction = proxy[");
        stringBuilder.append("{assetId:");
        // Each getter is called twice, once for the null test and once for the value, so each
        // scalar is read from the row twice.
        stringBuilder.append(realmGet$assetId() != null ? realmGet$assetId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referenceNumber:");
        stringBuilder.append(realmGet$referenceNumber() != null ? realmGet$referenceNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{damageReferenceNumber:");
        stringBuilder.append(realmGet$damageReferenceNumber() != null ? realmGet$damageReferenceNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCheckIn:");
        stringBuilder.append(realmGet$isCheckIn() != null ? realmGet$isCheckIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasNewDamage:");
        stringBuilder.append(realmGet$hasNewDamage() != null ? realmGet$hasNewDamage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasAcceptedCDW:");
        stringBuilder.append(realmGet$hasAcceptedCDW() != null ? realmGet$hasAcceptedCDW() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coordinates:");
        // Calling the list getters here creates and caches their wrappers as a side effect, so
        // printing a proxy fills the cached list fields.
        stringBuilder.append("RealmList<RealmArrayDouble>[").append(realmGet$coordinates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfForms:");
        stringBuilder.append("RealmList<PdfForm>[").append(realmGet$pdfForms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forms:");
        stringBuilder.append("RealmList<Form>[").append(realmGet$forms().size()).append("]");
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
        stringBuilder.append(",");
        stringBuilder.append("{licenses:");
        stringBuilder.append(realmGet$licenses() != null ? realmGet$licenses() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{licenseCaptures:");
        stringBuilder.append("RealmList<LicenseCapture>[").append(realmGet$licenseCaptures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailSentTo:");
        stringBuilder.append("RealmList<RealmArrayString>[").append(realmGet$emailSentTo().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instructions:");
        stringBuilder.append("RealmList<Instruction>[").append(realmGet$instructions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{identityMedias:");
        stringBuilder.append("RealmList<IdentityMedia>[").append(realmGet$identityMedias().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentModuleKey:");
        stringBuilder.append(realmGet$currentModuleKey() != null ? realmGet$currentModuleKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recallResult:");
        // Only the type name is printed for a set link, so printing never recurses into the linked
        // RecallResult.
        stringBuilder.append(realmGet$recallResult() != null ? "RecallResult" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formKey:");
        stringBuilder.append(realmGet$formKey() != null ? realmGet$formKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{draftId:");
        stringBuilder.append(realmGet$draftId() != null ? realmGet$draftId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflowModules:");
        stringBuilder.append("RealmList<RealmArrayString>[").append(realmGet$workflowModules().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validatedModules:");
        stringBuilder.append("RealmList<RealmArrayString>[").append(realmGet$validatedModules().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflowId:");
        stringBuilder.append(realmGet$workflowId() != null ? realmGet$workflowId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{archiveStatus:");
        stringBuilder.append(realmGet$archiveStatus() != null ? realmGet$archiveStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conditionalDestinationControls:");
        stringBuilder.append("RealmList<FormControl>[").append(realmGet$conditionalDestinationControls().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conditionals:");
        stringBuilder.append("RealmList<Conditional>[").append(realmGet$conditionals().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conditionalLinks:");
        stringBuilder.append("RealmList<ConditionalLink>[").append(realmGet$conditionalLinks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{followUpTasks:");
        stringBuilder.append("RealmList<Task>[").append(realmGet$followUpTasks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run, since that is the only shown place
     * that assigns proxyState.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, the same three values equals compares, so
     * two proxies for one row hash alike whatever their field values. Worked: with path hash p,
     * table hash t and row 5, the result is 31*(31*(31*17 + p) + t) + 5, because 5 >>> 32 is 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name adds 0 instead of throwing, matching the null-safe comparisons
        // in equals.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves; e.g. row index
        // 2^32 + 1 gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Identity is realm path, table name and row index; field values are never compared. Because
     * getClass is compared, a proxy is never equal to a plain Transaction or to an object of
     * another class, even one that describes the same row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact runtime class must match, so this check rejects subclasses as well as null.
        if (o == null || getClass() != o.getClass()) return false;

        s2 aTransaction = (s2) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTransaction.proxyState.getRealm$realm().getPath();
        // Null-safe: two null paths count as equal, while one null and one non-null path count as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTransaction.proxyState.getRow$realm().getTable().getName();
        // Compared with the same null-safe rule as the path.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, once realm and table are known to match.
        if (proxyState.getRow$realm().getIndex() != aTransaction.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
