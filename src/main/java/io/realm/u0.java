/*
 * Maps the DriversLicense model onto a Realm table row. u0 extends the model class, and each of
 * its realmGet$/realmSet$ accessors reads or writes one column of the row held by proxyState,
 * using the column indexes stored in DriversLicenseColumnInfo. The static methods build the
 * expected schema: 68 string columns, 6 boolean columns and one list of IdentityMedia. They also
 * move whole objects between plain Java objects and rows: copyOrUpdate and copy go through an
 * OsObjectBuilder, insert and insertOrUpdate write straight to the native table, and
 * createDetachedCopy builds a plain DriversLicense again. Every copy path shares a caller-supplied
 * identity map, called cache, so that one source object maps to one target.
 */
package io.realm;

import com.telvedex.sdk.model.DriversLicense;
import com.telvedex.sdk.model.IdentityMedia;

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
 * Proxy subclass of DriversLicense that is bound to one table row once a() has set columnInfo and
 * proxyState. Equality and hashing use three values: the realm's O() string, the table's q() name
 * and the row index. Two u0 instances over the same row therefore compare equal. To add a model
 * property, change all of these together: the column-info field, its constructor line and copy
 * line, createExpectedObjectSchemaInfo, the accessor pair, copy, insert, insertOrUpdate,
 * createDetachedCopy and toString. A property left out of one of them is silently skipped on that
 * path.
 */
@SuppressWarnings("all")
public class u0 extends com.telvedex.sdk.model.DriversLicense
    implements RealmObjectProxy, DriversLicenseRealmProxyInterface {

    /**
     * Holds the column index of every DriversLicense property, resolved once by name from the
     * schema so that accessors and copy paths can address columns by number. Each long is the
     * value addColumnDetails returned for that property's name. The proxy reads these through its
     * columnInfo field on every get and set. The static paths pass them to OsObjectBuilder or to
     * the Table.nativeSet calls. The field order here follows the order of the schema builder
     * calls, and both must cover the same 75 columns.
     */
    static final class DriversLicenseColumnInfo extends ColumnInfo {
        /**
         * There is one index field per model property, 75 in all from idIndex to
         * identityMediaIndex, the same count passed to super(75) and to the schema builder. Fields
         * ending in NonMRZIndex hold the columns whose names have an underscore, such as
         * nameSuffix_NonMRZ. The Java field name and the schema name therefore differ by that
         * underscore.
         */
        long idIndex;
        long addressIndex;
        long auditIndex;
        long cityIndex;
        long idCountryIndex;
        long countryShortIndex;
        long countryIndex;
        long cscIndex;
        long dateOfBirthIndex;
        long docTypeIndex;
        long documentDetectedNameIndex;
        long documentDetectedNameShortIndex;
        long endorsementsIndex;
        long expirationDateIndex;
        long eyesIndex;
        long fatherNameIndex;
        long feeIndex;
        long hairIndex;
        long issueDateIndex;
        long licenseIndex;
        long licenseClassIndex;
        long motherNameIndex;
        long nameSuffixIndex;
        long nameSuffixNonMRZIndex;
        long nationalityIndex;
        long originalIndex;
        long placeOfBirthIndex;
        long placeOfIssueIndex;
        long regionIdIndex;
        long restrictionIndex;
        long results2DIndex;
        long sexIndex;
        long sigNumIndex;
        long socialSecurityIndex;
        long stateIndex;
        long text1Index;
        long text2Index;
        long text3Index;
        long typeIndex;
        long weightIndex;
        long zipIndex;
        long address2Index;
        long address3Index;
        long address4Index;
        long address5Index;
        long address6Index;
        long issueDate4Index;
        long issueDateLocalIndex;
        long dateOfBirth4Index;
        long dateOfBirthLocalIndex;
        long expirationDate4Index;
        long nameFirstIndex;
        long nameLastIndex;
        long nameLast1Index;
        long nameLast2Index;
        long nameMiddleIndex;
        long nameFirstNonMRZIndex;
        long nameLastNonMRZIndex;
        long nameMiddleNonMRZIndex;
        long documentVerificationConfidenceRatingIndex;
        long templateTypeIndex;
        long barcodeStringIndex;
        long backImageNameIndex;
        long frontImageNameIndex;
        long fullnameIndex;
        long isAddressCorrectedIndex;
        long isAddressVerifiedIndex;
        long isIdVerifiedIndex;
        long isBarcodeReadIndex;
        long isOcrReadIndex;
        long transactionReferenceNumberIndex;
        long transactionLicenseIdIndex;
        long fullAddressIndex;
        long onOFACWatchListIndex;
        long identityMediaIndex;
        /**
         * Not a property column. It is set from objectSchemaInfo.c() after all the name lookups
         * and is later passed to the OsObjectBuilder constructor in copy, so copy(ColumnInfo,
         * ColumnInfo) must carry it along with the indexes.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every index against the schemaInfo passed in. createColumnInfo is the caller in
         * this class. Each lookup is by string, so the names given here must match the names
         * registered in createExpectedObjectSchemaInfo exactly.
         */
        DriversLicenseColumnInfo(OsSchemaInfo schemaInfo) {
            // 75 is the number of addColumnDetails calls that follow, one per property. Adding or
            // removing a property means changing this number and the matching count in
            // createExpectedObjectSchemaInfo together.
            super(75);
            // Every lookup below uses this one per-class schema object, fetched by the name
            // DriversLicense. That is the same name given to OsObjectSchemaInfo.Builder and
            // printed as the toString prefix.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DriversLicense");
            // Both name arguments are the same string for every column in this constructor, and
            // each string matches a name registered in createExpectedObjectSchemaInfo letter for
            // letter. The returned long is stored and used for every later read and write of that
            // property.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.addressIndex = addColumnDetails("address", "address", objectSchemaInfo);
            this.auditIndex = addColumnDetails("audit", "audit", objectSchemaInfo);
            this.cityIndex = addColumnDetails("city", "city", objectSchemaInfo);
            this.idCountryIndex = addColumnDetails("idCountry", "idCountry", objectSchemaInfo);
            this.countryShortIndex = addColumnDetails("countryShort", "countryShort", objectSchemaInfo);
            this.countryIndex = addColumnDetails("country", "country", objectSchemaInfo);
            this.cscIndex = addColumnDetails("csc", "csc", objectSchemaInfo);
            this.dateOfBirthIndex = addColumnDetails("dateOfBirth", "dateOfBirth", objectSchemaInfo);
            this.docTypeIndex = addColumnDetails("docType", "docType", objectSchemaInfo);
            this.documentDetectedNameIndex = addColumnDetails("documentDetectedName", "documentDetectedName", objectSchemaInfo);
            this.documentDetectedNameShortIndex = addColumnDetails("documentDetectedNameShort", "documentDetectedNameShort", objectSchemaInfo);
            this.endorsementsIndex = addColumnDetails("endorsements", "endorsements", objectSchemaInfo);
            this.expirationDateIndex = addColumnDetails("expirationDate", "expirationDate", objectSchemaInfo);
            this.eyesIndex = addColumnDetails("eyes", "eyes", objectSchemaInfo);
            this.fatherNameIndex = addColumnDetails("fatherName", "fatherName", objectSchemaInfo);
            this.feeIndex = addColumnDetails("fee", "fee", objectSchemaInfo);
            this.hairIndex = addColumnDetails("hair", "hair", objectSchemaInfo);
            this.issueDateIndex = addColumnDetails("issueDate", "issueDate", objectSchemaInfo);
            this.licenseIndex = addColumnDetails("license", "license", objectSchemaInfo);
            this.licenseClassIndex = addColumnDetails("licenseClass", "licenseClass", objectSchemaInfo);
            this.motherNameIndex = addColumnDetails("motherName", "motherName", objectSchemaInfo);
            this.nameSuffixIndex = addColumnDetails("nameSuffix", "nameSuffix", objectSchemaInfo);
            // The schema name keeps the underscore (nameSuffix_NonMRZ) while the Java field name
            // drops it. The accessor pair keeps the underscore form, realmGet$nameSuffix_NonMRZ,
            // so three spellings meet at this one column.
            this.nameSuffixNonMRZIndex = addColumnDetails("nameSuffix_NonMRZ", "nameSuffix_NonMRZ", objectSchemaInfo);
            this.nationalityIndex = addColumnDetails("nationality", "nationality", objectSchemaInfo);
            this.originalIndex = addColumnDetails("original", "original", objectSchemaInfo);
            this.placeOfBirthIndex = addColumnDetails("placeOfBirth", "placeOfBirth", objectSchemaInfo);
            this.placeOfIssueIndex = addColumnDetails("placeOfIssue", "placeOfIssue", objectSchemaInfo);
            this.regionIdIndex = addColumnDetails("regionId", "regionId", objectSchemaInfo);
            this.restrictionIndex = addColumnDetails("restriction", "restriction", objectSchemaInfo);
            this.results2DIndex = addColumnDetails("results2D", "results2D", objectSchemaInfo);
            this.sexIndex = addColumnDetails("sex", "sex", objectSchemaInfo);
            this.sigNumIndex = addColumnDetails("sigNum", "sigNum", objectSchemaInfo);
            this.socialSecurityIndex = addColumnDetails("socialSecurity", "socialSecurity", objectSchemaInfo);
            this.stateIndex = addColumnDetails("state", "state", objectSchemaInfo);
            this.text1Index = addColumnDetails("text1", "text1", objectSchemaInfo);
            this.text2Index = addColumnDetails("text2", "text2", objectSchemaInfo);
            this.text3Index = addColumnDetails("text3", "text3", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.weightIndex = addColumnDetails("weight", "weight", objectSchemaInfo);
            this.zipIndex = addColumnDetails("zip", "zip", objectSchemaInfo);
            // address2 to address6 are five separate string columns, not a list. Each has its own
            // index, accessor pair and toString entry, and none of them is derived from address or
            // fullAddress.
            this.address2Index = addColumnDetails("address2", "address2", objectSchemaInfo);
            this.address3Index = addColumnDetails("address3", "address3", objectSchemaInfo);
            this.address4Index = addColumnDetails("address4", "address4", objectSchemaInfo);
            this.address5Index = addColumnDetails("address5", "address5", objectSchemaInfo);
            this.address6Index = addColumnDetails("address6", "address6", objectSchemaInfo);
            // issueDate4, dateOfBirth4 and expirationDate4 are string columns separate from
            // issueDate, dateOfBirth and expirationDate. Each has its own index and is written
            // only through its own setter.
            this.issueDate4Index = addColumnDetails("issueDate4", "issueDate4", objectSchemaInfo);
            this.issueDateLocalIndex = addColumnDetails("issueDateLocal", "issueDateLocal", objectSchemaInfo);
            this.dateOfBirth4Index = addColumnDetails("dateOfBirth4", "dateOfBirth4", objectSchemaInfo);
            this.dateOfBirthLocalIndex = addColumnDetails("dateOfBirthLocal", "dateOfBirthLocal", objectSchemaInfo);
            this.expirationDate4Index = addColumnDetails("expirationDate4", "expirationDate4", objectSchemaInfo);
            this.nameFirstIndex = addColumnDetails("nameFirst", "nameFirst", objectSchemaInfo);
            this.nameLastIndex = addColumnDetails("nameLast", "nameLast", objectSchemaInfo);
            this.nameLast1Index = addColumnDetails("nameLast1", "nameLast1", objectSchemaInfo);
            this.nameLast2Index = addColumnDetails("nameLast2", "nameLast2", objectSchemaInfo);
            this.nameMiddleIndex = addColumnDetails("nameMiddle", "nameMiddle", objectSchemaInfo);
            // The three name *_NonMRZ columns are resolved by their underscored names. They sit
            // beside nameFirst, nameLast and nameMiddle and share no index with them.
            this.nameFirstNonMRZIndex = addColumnDetails("nameFirst_NonMRZ", "nameFirst_NonMRZ", objectSchemaInfo);
            this.nameLastNonMRZIndex = addColumnDetails("nameLast_NonMRZ", "nameLast_NonMRZ", objectSchemaInfo);
            this.nameMiddleNonMRZIndex = addColumnDetails("nameMiddle_NonMRZ", "nameMiddle_NonMRZ", objectSchemaInfo);
            this.documentVerificationConfidenceRatingIndex = addColumnDetails("documentVerificationConfidenceRating", "documentVerificationConfidenceRating", objectSchemaInfo);
            this.templateTypeIndex = addColumnDetails("templateType", "templateType", objectSchemaInfo);
            this.barcodeStringIndex = addColumnDetails("barcodeString", "barcodeString", objectSchemaInfo);
            this.backImageNameIndex = addColumnDetails("backImageName", "backImageName", objectSchemaInfo);
            this.frontImageNameIndex = addColumnDetails("frontImageName", "frontImageName", objectSchemaInfo);
            this.fullnameIndex = addColumnDetails("fullname", "fullname", objectSchemaInfo);
            // isAddressCorrected, isAddressVerified, isIdVerified, isBarcodeRead, isOcrRead and,
            // further down, onOFACWatchList are the six boolean columns. Every other scalar column
            // in this class is a string.
            this.isAddressCorrectedIndex = addColumnDetails("isAddressCorrected", "isAddressCorrected", objectSchemaInfo);
            this.isAddressVerifiedIndex = addColumnDetails("isAddressVerified", "isAddressVerified", objectSchemaInfo);
            this.isIdVerifiedIndex = addColumnDetails("isIdVerified", "isIdVerified", objectSchemaInfo);
            this.isBarcodeReadIndex = addColumnDetails("isBarcodeRead", "isBarcodeRead", objectSchemaInfo);
            this.isOcrReadIndex = addColumnDetails("isOcrRead", "isOcrRead", objectSchemaInfo);
            this.transactionReferenceNumberIndex = addColumnDetails("transactionReferenceNumber", "transactionReferenceNumber", objectSchemaInfo);
            this.transactionLicenseIdIndex = addColumnDetails("transactionLicenseId", "transactionLicenseId", objectSchemaInfo);
            this.fullAddressIndex = addColumnDetails("fullAddress", "fullAddress", objectSchemaInfo);
            this.onOFACWatchListIndex = addColumnDetails("onOFACWatchList", "onOFACWatchList", objectSchemaInfo);
            // The only column that is not a scalar. It indexes the IdentityMedia list that
            // realmGet$identityMedia wraps and that the copy paths fill item by item.
            this.identityMediaIndex = addColumnDetails("identityMedia", "identityMedia", objectSchemaInfo);
            // Read only after all 75 lookups. This is the value copy hands to the OsObjectBuilder
            // constructor.
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        /**
         * Overwrites every index in rawDst with the one in rawSrc, including maxColumnIndexValue.
         * Both arguments must be DriversLicenseColumnInfo, or the casts throw ClassCastException.
         * A field left out of this list would keep its old value in the destination while all the
         * others change.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DriversLicenseColumnInfo src = (DriversLicenseColumnInfo) rawSrc;
            final DriversLicenseColumnInfo dst = (DriversLicenseColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.addressIndex = src.addressIndex;
            dst.auditIndex = src.auditIndex;
            dst.cityIndex = src.cityIndex;
            dst.idCountryIndex = src.idCountryIndex;
            dst.countryShortIndex = src.countryShortIndex;
            dst.countryIndex = src.countryIndex;
            dst.cscIndex = src.cscIndex;
            dst.dateOfBirthIndex = src.dateOfBirthIndex;
            dst.docTypeIndex = src.docTypeIndex;
            dst.documentDetectedNameIndex = src.documentDetectedNameIndex;
            dst.documentDetectedNameShortIndex = src.documentDetectedNameShortIndex;
            dst.endorsementsIndex = src.endorsementsIndex;
            dst.expirationDateIndex = src.expirationDateIndex;
            dst.eyesIndex = src.eyesIndex;
            dst.fatherNameIndex = src.fatherNameIndex;
            dst.feeIndex = src.feeIndex;
            dst.hairIndex = src.hairIndex;
            dst.issueDateIndex = src.issueDateIndex;
            dst.licenseIndex = src.licenseIndex;
            dst.licenseClassIndex = src.licenseClassIndex;
            dst.motherNameIndex = src.motherNameIndex;
            dst.nameSuffixIndex = src.nameSuffixIndex;
            dst.nameSuffixNonMRZIndex = src.nameSuffixNonMRZIndex;
            dst.nationalityIndex = src.nationalityIndex;
            dst.originalIndex = src.originalIndex;
            dst.placeOfBirthIndex = src.placeOfBirthIndex;
            dst.placeOfIssueIndex = src.placeOfIssueIndex;
            dst.regionIdIndex = src.regionIdIndex;
            dst.restrictionIndex = src.restrictionIndex;
            dst.results2DIndex = src.results2DIndex;
            dst.sexIndex = src.sexIndex;
            dst.sigNumIndex = src.sigNumIndex;
            dst.socialSecurityIndex = src.socialSecurityIndex;
            dst.stateIndex = src.stateIndex;
            dst.text1Index = src.text1Index;
            dst.text2Index = src.text2Index;
            dst.text3Index = src.text3Index;
            dst.typeIndex = src.typeIndex;
            dst.weightIndex = src.weightIndex;
            dst.zipIndex = src.zipIndex;
            dst.address2Index = src.address2Index;
            dst.address3Index = src.address3Index;
            dst.address4Index = src.address4Index;
            dst.address5Index = src.address5Index;
            dst.address6Index = src.address6Index;
            dst.issueDate4Index = src.issueDate4Index;
            dst.issueDateLocalIndex = src.issueDateLocalIndex;
            dst.dateOfBirth4Index = src.dateOfBirth4Index;
            dst.dateOfBirthLocalIndex = src.dateOfBirthLocalIndex;
            dst.expirationDate4Index = src.expirationDate4Index;
            dst.nameFirstIndex = src.nameFirstIndex;
            dst.nameLastIndex = src.nameLastIndex;
            dst.nameLast1Index = src.nameLast1Index;
            dst.nameLast2Index = src.nameLast2Index;
            dst.nameMiddleIndex = src.nameMiddleIndex;
            dst.nameFirstNonMRZIndex = src.nameFirstNonMRZIndex;
            dst.nameLastNonMRZIndex = src.nameLastNonMRZIndex;
            dst.nameMiddleNonMRZIndex = src.nameMiddleNonMRZIndex;
            dst.documentVerificationConfidenceRatingIndex = src.documentVerificationConfidenceRatingIndex;
            dst.templateTypeIndex = src.templateTypeIndex;
            dst.barcodeStringIndex = src.barcodeStringIndex;
            dst.backImageNameIndex = src.backImageNameIndex;
            dst.frontImageNameIndex = src.frontImageNameIndex;
            dst.fullnameIndex = src.fullnameIndex;
            dst.isAddressCorrectedIndex = src.isAddressCorrectedIndex;
            dst.isAddressVerifiedIndex = src.isAddressVerifiedIndex;
            dst.isIdVerifiedIndex = src.isIdVerifiedIndex;
            dst.isBarcodeReadIndex = src.isBarcodeReadIndex;
            dst.isOcrReadIndex = src.isOcrReadIndex;
            dst.transactionReferenceNumberIndex = src.transactionReferenceNumberIndex;
            dst.transactionLicenseIdIndex = src.transactionLicenseIdIndex;
            dst.fullAddressIndex = src.fullAddressIndex;
            dst.onOFACWatchListIndex = src.onOFACWatchListIndex;
            dst.identityMediaIndex = src.identityMediaIndex;
            // Copied along with the indexes because copy builds its OsObjectBuilder from this
            // value. A destination holding the old value would build against stale column
            // information.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo. It is final, so nothing replaces it afterwards.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the realm this proxy belongs to. It is set only in a(), from the object
     * context, and read by every accessor. An accessor reached before a() has run meets a null
     * proxyState first and throws NullPointerException.
     */
    private DriversLicenseColumnInfo columnInfo;
    /**
     * Ties this proxy to its row and realm. It is created once in a() and returned by b(). The
     * accessors take their Row from proxyState.f(), and equals and hashCode identify the object
     * through the same calls.
     */
    private ProxyState<com.telvedex.sdk.model.DriversLicense> proxyState;
    /**
     * Lazily built wrapper over the identityMedia column. It is created on the first
     * realmGet$identityMedia call and returned unchanged afterwards. realmSet$identityMedia writes
     * through its own OsList and never assigns this field.
     */
    private RealmList<com.telvedex.sdk.model.IdentityMedia> identityMediaList;

    /**
     * The body calls proxyState.k(), so proxyState must already be non-null when this body runs,
     * and a() is the only method in this class that assigns it. newProxyInstance, which constructs
     * u0 here, fills the object context before this runs.
     */
    u0() {
        proxyState.k();
    }

    /**
     * Takes the column info and proxy state from the current object context. A second call is a
     * no-op because a non-null proxyState returns at once. Otherwise it reads
     * BaseRealm.objectContext, casts its column info, creates the ProxyState and passes four more
     * context values to it through m, n, j and l, in that order.
     */
    @Override
    public void a() {
        if (this.proxyState != null) {
            // This early return makes a() safe to call more than once: the first call's context
            // sticks, and later contexts are ignored.
            return;
        }

        // Reads the same objectContext that newProxyInstance fills through objectContext.g just
        // before it constructs a u0.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast needs the context's column info to be a DriversLicenseColumnInfo.
        // newProxyInstance supplies realm.P().e(DriversLicense.class), which insert and
        // insertOrUpdate also cast to this type.
        this.columnInfo = (DriversLicenseColumnInfo) context.c();
        // Assigning proxyState here is what makes later calls to a() return early. The four values
        // below are then copied from the context into this new ProxyState.
        this.proxyState = new ProxyState<com.telvedex.sdk.model.DriversLicense>(this);
        proxyState.m(context.e());
        proxyState.n(context.f());
        proxyState.j(context.b());
        proxyState.l(context.d());
    }

    /**
     * Every string getter has this shape: call proxyState.e().f() first, then read the column at
     * its index from the Row returned by proxyState.f() and cast the result to String. There is no
     * null check, so whatever K returns for the column, null included, is returned as it is.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.idIndex);
    }

    /**
     * Every string setter has two paths. When proxyState.g() is true, the write is dropped
     * entirely if proxyState.c() is false; otherwise it goes through the row's g() object with the
     * column index, the row index and a trailing true. When g() is false, proxyState.e().f() runs
     * first and the write goes straight to the Row. On both paths a null takes its own call, K or
     * C, and never reaches the string write, L or a.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.g()) {
            // Returning here makes the set a silent no-op: no exception is thrown and the row is
            // not changed.
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                // row.getIndex() has to be passed because this call addresses the object returned
                // by row.g() rather than the Row itself, so it needs to be told which row to
                // change.
                row.g().K(columnInfo.idIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        // Runs before the Row is touched, the same order used by every getter and by the g()-false
        // path of every setter in this class.
        proxyState.e().f();
        if (value == null) {
            // A null id is written with C rather than a, so the string write never receives null.
            proxyState.f().C(columnInfo.idIndex);
            return;
        }
        proxyState.f().a(columnInfo.idIndex, value);
    }

    /**
     * Like the id getter, this returns whatever the Row holds at addressIndex. toString replaces a
     * null result with the text null when it builds its output.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$address() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.addressIndex);
    }

    /**
     * Trace with value null while proxyState.g() is true and proxyState.c() is true: K on row.g()
     * receives addressIndex, the row's index and true, then the method returns, so L is never
     * called. The same null with g() false goes through proxyState.e().f() and then
     * C(addressIndex) on the Row.
     */
    @Override
    public void realmSet$address(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.addressIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.addressIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.addressIndex);
            return;
        }
        proxyState.f().a(columnInfo.addressIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$audit() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.auditIndex);
    }

    /**
     * Trace with value "x" and proxyState.g() false: proxyState.e().f() runs, the null test fails,
     * and a(auditIndex, "x") writes through the Row. With g() true and c() false, the method
     * returns before proxyState.f() is read, so the row is never fetched at all.
     */
    @Override
    public void realmSet$audit(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.auditIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.auditIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.auditIndex);
            return;
        }
        proxyState.f().a(columnInfo.auditIndex, value);
    }

    /**
     * The cast is to java.lang.String. A column value that is neither a String nor null would make
     * this cast throw ClassCastException.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$city() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.cityIndex);
    }

    /**
     * In the g() branch the setter reads proxyState.f() once into the local row and uses it for
     * both row.g() and row.getIndex(), so both refer to the same row. createDetachedCopy copies
     * this property by calling realmGet$city on the source and realmSet$city on a new plain
     * DriversLicense.
     */
    @Override
    public void realmSet$city(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.cityIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.cityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.cityIndex);
            return;
        }
        proxyState.f().a(columnInfo.cityIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$idCountry() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.idCountryIndex);
    }

    /**
     * Trace with value null, g() true and c() false: the method returns at the c() check, neither
     * K nor L is called, and the stored idCountry stays as it was. The same null with g() false
     * reaches C(idCountryIndex) on the Row after proxyState.e().f().
     */
    @Override
    public void realmSet$idCountry(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.idCountryIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.idCountryIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.idCountryIndex);
            return;
        }
        proxyState.f().a(columnInfo.idCountryIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$countryShort() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.countryShortIndex);
    }

    /**
     * countryShort and country are separate columns with their own indexes, countryShortIndex and
     * countryIndex, so setting one never changes the other. Trace with "y" and g() false:
     * proxyState.e().f() runs, then a(countryShortIndex, "y").
     */
    @Override
    public void realmSet$countryShort(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.countryShortIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.countryShortIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.countryShortIndex);
            return;
        }
        proxyState.f().a(columnInfo.countryShortIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$country() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.countryIndex);
    }

    /**
     * Trace with "z", g() true and c() true: the non-null branch calls L on row.g() with
     * countryIndex, row.getIndex(), "z" and true, then returns without ever reaching
     * proxyState.e().f().
     */
    @Override
    public void realmSet$country(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.countryIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.countryIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.countryIndex);
            return;
        }
        proxyState.f().a(columnInfo.countryIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$csc() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.cscIndex);
    }

    /**
     * The g() branch returns on every outcome: c() false, a null value or a non-null value. It
     * therefore never falls through to proxyState.e().f(). realmSet$identityMedia is the only
     * setter whose g() branch continues into the common write.
     */
    @Override
    public void realmSet$csc(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.cscIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.cscIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.cscIndex);
            return;
        }
        proxyState.f().a(columnInfo.cscIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dateOfBirth() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.dateOfBirthIndex);
    }

    /**
     * dateOfBirth is stored as a string column, not as a date type. dateOfBirth4 and
     * dateOfBirthLocal are separate string columns and are not touched when this one is set.
     */
    @Override
    public void realmSet$dateOfBirth(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.dateOfBirthIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.dateOfBirthIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.dateOfBirthIndex);
            return;
        }
        proxyState.f().a(columnInfo.dateOfBirthIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$docType() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.docTypeIndex);
    }

    /**
     * copy passes this value to builder.x with docTypeIndex. When it is null, insert skips the
     * native write, while insertOrUpdate writes null with nativeSetNull.
     */
    @Override
    public void realmSet$docType(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.docTypeIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.docTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.docTypeIndex);
            return;
        }
        proxyState.f().a(columnInfo.docTypeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$documentDetectedName() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.documentDetectedNameIndex);
    }

    /**
     * documentDetectedName and documentDetectedNameShort share a prefix but have distinct indexes.
     * A text replace on the shorter name also hits the longer one's index field, accessors, schema
     * string and toString label, so edit them one at a time.
     */
    @Override
    public void realmSet$documentDetectedName(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.documentDetectedNameIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.documentDetectedNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.documentDetectedNameIndex);
            return;
        }
        proxyState.f().a(columnInfo.documentDetectedNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$documentDetectedNameShort() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.documentDetectedNameShortIndex);
    }

    /**
     * Trace with "s" and g() false: a(documentDetectedNameShortIndex, "s") runs after
     * proxyState.e().f(). documentDetectedNameIndex is not used on this path.
     */
    @Override
    public void realmSet$documentDetectedNameShort(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.documentDetectedNameShortIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.documentDetectedNameShortIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.documentDetectedNameShortIndex);
            return;
        }
        proxyState.f().a(columnInfo.documentDetectedNameShortIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$endorsements() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.endorsementsIndex);
    }

    /**
     * Trace with value "e" and g() false: the null test fails, so a(endorsementsIndex, "e") writes
     * the value. Only a real null takes the C path.
     */
    @Override
    public void realmSet$endorsements(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.endorsementsIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.endorsementsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.endorsementsIndex);
            return;
        }
        proxyState.f().a(columnInfo.endorsementsIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$expirationDate() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.expirationDateIndex);
    }

    /**
     * Separate from expirationDate4. Setting either one leaves the other unchanged, and copy,
     * insert and toString treat them as two independent columns.
     */
    @Override
    public void realmSet$expirationDate(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.expirationDateIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.expirationDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.expirationDateIndex);
            return;
        }
        proxyState.f().a(columnInfo.expirationDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$eyes() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.eyesIndex);
    }

    /**
     * createDetachedCopy calls realmGet$eyes on the managed source and then realmSet$eyes on the
     * new plain object, so a null read here is handed on as null to the copy.
     */
    @Override
    public void realmSet$eyes(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.eyesIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.eyesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.eyesIndex);
            return;
        }
        proxyState.f().a(columnInfo.eyesIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fatherName() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.fatherNameIndex);
    }

    /**
     * Trace with null, g() true and c() true: K(fatherNameIndex, row.getIndex(), true) on row.g(),
     * then return. fatherNameIndex is the only index this setter uses.
     */
    @Override
    public void realmSet$fatherName(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.fatherNameIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.fatherNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.fatherNameIndex);
            return;
        }
        proxyState.f().a(columnInfo.fatherNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fee() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.feeIndex);
    }

    /**
     * Stored as text, not as a number. No parsing or range check happens on the way in or out, so
     * any string, or null, is accepted.
     */
    @Override
    public void realmSet$fee(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.feeIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.feeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.feeIndex);
            return;
        }
        proxyState.f().a(columnInfo.feeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$hair() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.hairIndex);
    }

    /**
     * Trace with null and g() false: proxyState.e().f() runs, then C(hairIndex) on the Row, then
     * return. The call to a is not reached.
     */
    @Override
    public void realmSet$hair(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.hairIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.hairIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.hairIndex);
            return;
        }
        proxyState.f().a(columnInfo.hairIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$issueDate() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.issueDateIndex);
    }

    /**
     * Three issue-date columns exist: issueDate, issueDate4 and issueDateLocal. Each is written
     * only by its own setter and copied as its own column.
     */
    @Override
    public void realmSet$issueDate(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.issueDateIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.issueDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.issueDateIndex);
            return;
        }
        proxyState.f().a(columnInfo.issueDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$license() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.licenseIndex);
    }

    /**
     * license and licenseClass are distinct columns with distinct indexes. license is also a
     * prefix of licenseClassIndex and realmSet$licenseClass, so edits based on the name need care.
     */
    @Override
    public void realmSet$license(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.licenseIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.licenseIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.licenseIndex);
            return;
        }
        proxyState.f().a(columnInfo.licenseIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$licenseClass() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.licenseClassIndex);
    }

    /**
     * Trace with "B" and g() true and c() true: L(licenseClassIndex, row.getIndex(), "B", true) on
     * row.g(), then return.
     */
    @Override
    public void realmSet$licenseClass(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.licenseClassIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.licenseClassIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.licenseClassIndex);
            return;
        }
        proxyState.f().a(columnInfo.licenseClassIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$motherName() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.motherNameIndex);
    }

    /**
     * Written as given, with no checks. insertOrUpdate writes null for this column when
     * realmGet$motherName returns null, while insert leaves the column unwritten in that case.
     */
    @Override
    public void realmSet$motherName(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.motherNameIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.motherNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.motherNameIndex);
            return;
        }
        proxyState.f().a(columnInfo.motherNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nameSuffix() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.nameSuffixIndex);
    }

    /**
     * nameSuffix and nameSuffix_NonMRZ are separate columns. The second is registered under the
     * underscored name and indexed by nameSuffixNonMRZIndex.
     */
    @Override
    public void realmSet$nameSuffix(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.nameSuffixIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.nameSuffixIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.nameSuffixIndex);
            return;
        }
        proxyState.f().a(columnInfo.nameSuffixIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nameSuffix_NonMRZ() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.nameSuffixNonMRZIndex);
    }

    /**
     * The accessor and the schema name both keep the underscore; only the column-info field,
     * nameSuffixNonMRZIndex, drops it. A rename must change together the accessor pair, the
     * addColumnDetails strings, the builder.c name and the toString label.
     */
    @Override
    public void realmSet$nameSuffix_NonMRZ(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.nameSuffixNonMRZIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.nameSuffixNonMRZIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.nameSuffixNonMRZIndex);
            return;
        }
        proxyState.f().a(columnInfo.nameSuffixNonMRZIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nationality() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.nationalityIndex);
    }

    /**
     * Trace with "n", g() false: proxyState.e().f(), then a(nationalityIndex, "n") on the Row.
     */
    @Override
    public void realmSet$nationality(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.nationalityIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.nationalityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.nationalityIndex);
            return;
        }
        proxyState.f().a(columnInfo.nationalityIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$original() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.originalIndex);
    }

    /**
     * The local variable named original inside realmSet$identityMedia has nothing to do with this
     * column. This setter writes only originalIndex.
     */
    @Override
    public void realmSet$original(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.originalIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.originalIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.originalIndex);
            return;
        }
        proxyState.f().a(columnInfo.originalIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$placeOfBirth() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.placeOfBirthIndex);
    }

    /**
     * placeOfBirth and placeOfIssue are separate columns, placeOfBirthIndex and placeOfIssueIndex,
     * each with its own setter.
     */
    @Override
    public void realmSet$placeOfBirth(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.placeOfBirthIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.placeOfBirthIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.placeOfBirthIndex);
            return;
        }
        proxyState.f().a(columnInfo.placeOfBirthIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$placeOfIssue() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.placeOfIssueIndex);
    }

    /**
     * Trace with null, g() true and c() false: return at the c() check, leaving placeOfIssue
     * unchanged.
     */
    @Override
    public void realmSet$placeOfIssue(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.placeOfIssueIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.placeOfIssueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.placeOfIssueIndex);
            return;
        }
        proxyState.f().a(columnInfo.placeOfIssueIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$regionId() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.regionIdIndex);
    }

    /**
     * Trace with "r", g() false: proxyState.e().f(), then a(regionIdIndex, "r").
     */
    @Override
    public void realmSet$regionId(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.regionIdIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.regionIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.regionIdIndex);
            return;
        }
        proxyState.f().a(columnInfo.regionIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$restriction() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.restrictionIndex);
    }

    /**
     * Like every string column, a null here is stored as null rather than replaced by a default.
     * toString then shows it as {restriction:null}.
     */
    @Override
    public void realmSet$restriction(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.restrictionIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.restrictionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.restrictionIndex);
            return;
        }
        proxyState.f().a(columnInfo.restrictionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$results2D() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.results2DIndex);
    }

    /**
     * results2D is a plain string column resolved by the name results2D. The 2D in the name has no
     * effect on how this setter writes.
     */
    @Override
    public void realmSet$results2D(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.results2DIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.results2DIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.results2DIndex);
            return;
        }
        proxyState.f().a(columnInfo.results2DIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sex() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.sexIndex);
    }

    /**
     * Trace with null and g() false: proxyState.e().f() runs, then C(sexIndex) on the Row.
     */
    @Override
    public void realmSet$sex(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.sexIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.sexIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.sexIndex);
            return;
        }
        proxyState.f().a(columnInfo.sexIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sigNum() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.sigNumIndex);
    }

    /**
     * Stored as text despite the name. No numeric check is made before the write.
     */
    @Override
    public void realmSet$sigNum(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.sigNumIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.sigNumIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.sigNumIndex);
            return;
        }
        proxyState.f().a(columnInfo.sigNumIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$socialSecurity() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.socialSecurityIndex);
    }

    /**
     * Written as given. toString includes this value verbatim in its output, as it does for every
     * string column.
     */
    @Override
    public void realmSet$socialSecurity(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.socialSecurityIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.socialSecurityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.socialSecurityIndex);
            return;
        }
        proxyState.f().a(columnInfo.socialSecurityIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$state() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.stateIndex);
    }

    /**
     * state is a stored string column of the model. It is unrelated to proxyState, which holds
     * this proxy's row and realm.
     */
    @Override
    public void realmSet$state(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.stateIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.stateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.stateIndex);
            return;
        }
        proxyState.f().a(columnInfo.stateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$text1() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.text1Index);
    }

    /**
     * text1, text2 and text3 are three independent string columns with indexes text1Index,
     * text2Index and text3Index.
     */
    @Override
    public void realmSet$text1(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.text1Index, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.text1Index, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.text1Index);
            return;
        }
        proxyState.f().a(columnInfo.text1Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$text2() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.text2Index);
    }

    /**
     * Trace with "t", g() true, c() true: L(text2Index, row.getIndex(), "t", true) on row.g(),
     * then return.
     */
    @Override
    public void realmSet$text2(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.text2Index, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.text2Index, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.text2Index);
            return;
        }
        proxyState.f().a(columnInfo.text2Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$text3() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.text3Index);
    }

    /**
     * Trace with null and g() false: C(text3Index) after proxyState.e().f().
     */
    @Override
    public void realmSet$text3(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.text3Index, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.text3Index, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.text3Index);
            return;
        }
        proxyState.f().a(columnInfo.text3Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.typeIndex);
    }

    /**
     * type is its own string column, distinct from templateType and docType, and indexed by
     * typeIndex.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.typeIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.typeIndex);
            return;
        }
        proxyState.f().a(columnInfo.typeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$weight() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.weightIndex);
    }

    /**
     * Stored as text. No unit or numeric check is applied here.
     */
    @Override
    public void realmSet$weight(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.weightIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.weightIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.weightIndex);
            return;
        }
        proxyState.f().a(columnInfo.weightIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$zip() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.zipIndex);
    }

    /**
     * Written as given. The same value comes back through realmGet$zip, and copy reads it through
     * that getter.
     */
    @Override
    public void realmSet$zip(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.zipIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.zipIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.zipIndex);
            return;
        }
        proxyState.f().a(columnInfo.zipIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$address2() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.address2Index);
    }

    /**
     * address2 through address6 each have their own index and setter. None of them updates address
     * or fullAddress, which are separate columns too.
     */
    @Override
    public void realmSet$address2(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.address2Index, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.address2Index, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.address2Index);
            return;
        }
        proxyState.f().a(columnInfo.address2Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$address3() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.address3Index);
    }

    /**
     * Trace with "a3", g() false: proxyState.e().f(), then a(address3Index, "a3") on the Row.
     */
    @Override
    public void realmSet$address3(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.address3Index, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.address3Index, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.address3Index);
            return;
        }
        proxyState.f().a(columnInfo.address3Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$address4() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.address4Index);
    }

    /**
     * Trace with null, g() true, c() true: K(address4Index, row.getIndex(), true) on row.g(), then
     * return.
     */
    @Override
    public void realmSet$address4(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.address4Index, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.address4Index, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.address4Index);
            return;
        }
        proxyState.f().a(columnInfo.address4Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$address5() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.address5Index);
    }

    /**
     * Trace with null, g() true, c() false: return at once, with no write to address5.
     */
    @Override
    public void realmSet$address5(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.address5Index, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.address5Index, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.address5Index);
            return;
        }
        proxyState.f().a(columnInfo.address5Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$address6() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.address6Index);
    }

    /**
     * The last of the numbered address columns. It follows the same two-path write as the rest.
     */
    @Override
    public void realmSet$address6(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.address6Index, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.address6Index, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.address6Index);
            return;
        }
        proxyState.f().a(columnInfo.address6Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$issueDate4() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.issueDate4Index);
    }

    /**
     * issueDate4 is a string column of its own, written here and read by realmGet$issueDate4. It
     * is never derived from issueDate.
     */
    @Override
    public void realmSet$issueDate4(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.issueDate4Index, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.issueDate4Index, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.issueDate4Index);
            return;
        }
        proxyState.f().a(columnInfo.issueDate4Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$issueDateLocal() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.issueDateLocalIndex);
    }

    /**
     * Trace with "d", g() false: proxyState.e().f(), then a(issueDateLocalIndex, "d").
     */
    @Override
    public void realmSet$issueDateLocal(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.issueDateLocalIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.issueDateLocalIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.issueDateLocalIndex);
            return;
        }
        proxyState.f().a(columnInfo.issueDateLocalIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dateOfBirth4() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.dateOfBirth4Index);
    }

    /**
     * dateOfBirth4 is independent of dateOfBirth and dateOfBirthLocal. Setting it changes only
     * dateOfBirth4Index.
     */
    @Override
    public void realmSet$dateOfBirth4(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.dateOfBirth4Index, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.dateOfBirth4Index, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.dateOfBirth4Index);
            return;
        }
        proxyState.f().a(columnInfo.dateOfBirth4Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dateOfBirthLocal() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.dateOfBirthLocalIndex);
    }

    /**
     * Trace with null, g() false: C(dateOfBirthLocalIndex) on the Row after proxyState.e().f().
     */
    @Override
    public void realmSet$dateOfBirthLocal(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.dateOfBirthLocalIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.dateOfBirthLocalIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.dateOfBirthLocalIndex);
            return;
        }
        proxyState.f().a(columnInfo.dateOfBirthLocalIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$expirationDate4() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.expirationDate4Index);
    }

    /**
     * expirationDate4 is independent of expirationDate and is written only through this setter.
     */
    @Override
    public void realmSet$expirationDate4(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.expirationDate4Index, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.expirationDate4Index, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.expirationDate4Index);
            return;
        }
        proxyState.f().a(columnInfo.expirationDate4Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nameFirst() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.nameFirstIndex);
    }

    /**
     * nameFirst and nameFirst_NonMRZ are separate columns. Setting this one leaves
     * nameFirstNonMRZIndex untouched.
     */
    @Override
    public void realmSet$nameFirst(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.nameFirstIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.nameFirstIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.nameFirstIndex);
            return;
        }
        proxyState.f().a(columnInfo.nameFirstIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nameLast() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.nameLastIndex);
    }

    /**
     * nameLast, nameLast1 and nameLast2 are three separate columns. This setter writes only
     * nameLastIndex.
     */
    @Override
    public void realmSet$nameLast(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.nameLastIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.nameLastIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.nameLastIndex);
            return;
        }
        proxyState.f().a(columnInfo.nameLastIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nameLast1() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.nameLast1Index);
    }

    /**
     * Trace with "l1", g() true, c() true: L(nameLast1Index, row.getIndex(), "l1", true) on
     * row.g(), then return.
     */
    @Override
    public void realmSet$nameLast1(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.nameLast1Index, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.nameLast1Index, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.nameLast1Index);
            return;
        }
        proxyState.f().a(columnInfo.nameLast1Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nameLast2() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.nameLast2Index);
    }

    /**
     * Trace with null, g() false: C(nameLast2Index) on the Row after proxyState.e().f().
     */
    @Override
    public void realmSet$nameLast2(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.nameLast2Index, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.nameLast2Index, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.nameLast2Index);
            return;
        }
        proxyState.f().a(columnInfo.nameLast2Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nameMiddle() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.nameMiddleIndex);
    }

    /**
     * Written as given. fullname is a separate column and is not rebuilt when this changes.
     */
    @Override
    public void realmSet$nameMiddle(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.nameMiddleIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.nameMiddleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.nameMiddleIndex);
            return;
        }
        proxyState.f().a(columnInfo.nameMiddleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nameFirst_NonMRZ() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.nameFirstNonMRZIndex);
    }

    /**
     * The underscored accessor name maps to nameFirstNonMRZIndex, which was resolved from the
     * schema name nameFirst_NonMRZ.
     */
    @Override
    public void realmSet$nameFirst_NonMRZ(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.nameFirstNonMRZIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.nameFirstNonMRZIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.nameFirstNonMRZIndex);
            return;
        }
        proxyState.f().a(columnInfo.nameFirstNonMRZIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nameLast_NonMRZ() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.nameLastNonMRZIndex);
    }

    /**
     * Trace with "x", g() false: a(nameLastNonMRZIndex, "x") after proxyState.e().f().
     */
    @Override
    public void realmSet$nameLast_NonMRZ(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.nameLastNonMRZIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.nameLastNonMRZIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.nameLastNonMRZIndex);
            return;
        }
        proxyState.f().a(columnInfo.nameLastNonMRZIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nameMiddle_NonMRZ() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.nameMiddleNonMRZIndex);
    }

    /**
     * Same mapping as the other _NonMRZ accessors: the underscore appears in the method and schema
     * names but not in the index field's name.
     */
    @Override
    public void realmSet$nameMiddle_NonMRZ(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.nameMiddleNonMRZIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.nameMiddleNonMRZIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.nameMiddleNonMRZIndex);
            return;
        }
        proxyState.f().a(columnInfo.nameMiddleNonMRZIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$documentVerificationConfidenceRating() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.documentVerificationConfidenceRatingIndex);
    }

    /**
     * Held as a string. This setter applies no numeric range, so any text or null is stored.
     */
    @Override
    public void realmSet$documentVerificationConfidenceRating(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.documentVerificationConfidenceRatingIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.documentVerificationConfidenceRatingIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.documentVerificationConfidenceRatingIndex);
            return;
        }
        proxyState.f().a(columnInfo.documentVerificationConfidenceRatingIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$templateType() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.templateTypeIndex);
    }

    /**
     * Trace with null, g() true, c() true: K(templateTypeIndex, row.getIndex(), true) on row.g(),
     * then return.
     */
    @Override
    public void realmSet$templateType(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.templateTypeIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.templateTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.templateTypeIndex);
            return;
        }
        proxyState.f().a(columnInfo.templateTypeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$barcodeString() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.barcodeStringIndex);
    }

    /**
     * Written as given, with no length limit or format check in this setter.
     */
    @Override
    public void realmSet$barcodeString(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.barcodeStringIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.barcodeStringIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.barcodeStringIndex);
            return;
        }
        proxyState.f().a(columnInfo.barcodeStringIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$backImageName() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.backImageNameIndex);
    }

    /**
     * backImageName and frontImageName are two string columns with separate indexes.
     */
    @Override
    public void realmSet$backImageName(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.backImageNameIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.backImageNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.backImageNameIndex);
            return;
        }
        proxyState.f().a(columnInfo.backImageNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$frontImageName() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.frontImageNameIndex);
    }

    /**
     * Trace with "f", g() false: proxyState.e().f(), then a(frontImageNameIndex, "f").
     */
    @Override
    public void realmSet$frontImageName(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.frontImageNameIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.frontImageNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.frontImageNameIndex);
            return;
        }
        proxyState.f().a(columnInfo.frontImageNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fullname() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.fullnameIndex);
    }

    /**
     * fullname is its own column. This class never builds it from nameFirst, nameMiddle or
     * nameLast.
     */
    @Override
    public void realmSet$fullname(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.fullnameIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.fullnameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.fullnameIndex);
            return;
        }
        proxyState.f().a(columnInfo.fullnameIndex, value);
    }

    /**
     * Boolean getters read with l rather than K and cast to primitive boolean. There is no null
     * case for these columns.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isAddressCorrected() {
        proxyState.e().f();
        return (boolean) proxyState.f().l(columnInfo.isAddressCorrectedIndex);
    }

    /**
     * Boolean setters have no null branch. When g() is true and c() is true, the value goes to G
     * on row.g() with the row index and true. Otherwise proxyState.e().f() runs and k writes it
     * through the Row. Trace with false and g() false: k(isAddressCorrectedIndex, false).
     */
    @Override
    public void realmSet$isAddressCorrected(boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            row.g().G(columnInfo.isAddressCorrectedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        proxyState.f().k(columnInfo.isAddressCorrectedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isAddressVerified() {
        proxyState.e().f();
        return (boolean) proxyState.f().l(columnInfo.isAddressVerifiedIndex);
    }

    /**
     * Trace with true, g() true, c() false: return at once, so isAddressVerified keeps its stored
     * value.
     */
    @Override
    public void realmSet$isAddressVerified(boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            row.g().G(columnInfo.isAddressVerifiedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        proxyState.f().k(columnInfo.isAddressVerifiedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isIdVerified() {
        proxyState.e().f();
        return (boolean) proxyState.f().l(columnInfo.isIdVerifiedIndex);
    }

    /**
     * Trace with true, g() true, c() true: G(isIdVerifiedIndex, row.getIndex(), true, true) on
     * row.g(), then return.
     */
    @Override
    public void realmSet$isIdVerified(boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            row.g().G(columnInfo.isIdVerifiedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        proxyState.f().k(columnInfo.isIdVerifiedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isBarcodeRead() {
        proxyState.e().f();
        return (boolean) proxyState.f().l(columnInfo.isBarcodeReadIndex);
    }

    /**
     * Same shape as the other boolean setters: one write call on each path and no null handling,
     * because the parameter is primitive.
     */
    @Override
    public void realmSet$isBarcodeRead(boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            row.g().G(columnInfo.isBarcodeReadIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        proxyState.f().k(columnInfo.isBarcodeReadIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isOcrRead() {
        proxyState.e().f();
        return (boolean) proxyState.f().l(columnInfo.isOcrReadIndex);
    }

    /**
     * Trace with false, g() false: proxyState.e().f(), then k(isOcrReadIndex, false) on the Row.
     */
    @Override
    public void realmSet$isOcrRead(boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            row.g().G(columnInfo.isOcrReadIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        proxyState.f().k(columnInfo.isOcrReadIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$transactionReferenceNumber() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.transactionReferenceNumberIndex);
    }

    /**
     * This column comes after the five is* booleans in column order, which is the order copy,
     * insert and toString follow for it.
     */
    @Override
    public void realmSet$transactionReferenceNumber(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.transactionReferenceNumberIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.transactionReferenceNumberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.transactionReferenceNumberIndex);
            return;
        }
        proxyState.f().a(columnInfo.transactionReferenceNumberIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$transactionLicenseId() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.transactionLicenseIdIndex);
    }

    /**
     * Trace with "t", g() false: a(transactionLicenseIdIndex, "t") after proxyState.e().f().
     */
    @Override
    public void realmSet$transactionLicenseId(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.transactionLicenseIdIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.transactionLicenseIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.transactionLicenseIdIndex);
            return;
        }
        proxyState.f().a(columnInfo.transactionLicenseIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fullAddress() {
        proxyState.e().f();
        return (java.lang.String) proxyState.f().K(columnInfo.fullAddressIndex);
    }

    /**
     * fullAddress is independent of address and address2 to address6. Setting it changes only
     * fullAddressIndex.
     */
    @Override
    public void realmSet$fullAddress(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.g().K(columnInfo.fullAddressIndex, row.getIndex(), true);
                return;
            }
            row.g().L(columnInfo.fullAddressIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        if (value == null) {
            proxyState.f().C(columnInfo.fullAddressIndex);
            return;
        }
        proxyState.f().a(columnInfo.fullAddressIndex, value);
    }

    /**
     * The sixth boolean column. It is read with l and cast to boolean like the is* columns.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$onOFACWatchList() {
        proxyState.e().f();
        return (boolean) proxyState.f().l(columnInfo.onOFACWatchListIndex);
    }

    /**
     * Trace with true, g() false: proxyState.e().f(), then k(onOFACWatchListIndex, true). There is
     * no null path because the parameter is primitive.
     */
    @Override
    public void realmSet$onOFACWatchList(boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            row.g().G(columnInfo.onOFACWatchListIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.e().f();
        proxyState.f().k(columnInfo.onOFACWatchListIndex, value);
    }

    /**
     * proxyState.e().f() runs even when the cached list is returned. The first call builds a
     * RealmList over the OsList from p(identityMediaIndex) and proxyState.e(), stores it in
     * identityMediaList and returns it. Every later call returns that same object.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<com.telvedex.sdk.model.IdentityMedia> realmGet$identityMedia() {
        proxyState.e().f();
        // use the cached value if available
        if (identityMediaList != null) {
            return identityMediaList;
        } else {
            OsList osList = proxyState.f().p(columnInfo.identityMediaIndex);
            identityMediaList = new RealmList<com.telvedex.sdk.model.IdentityMedia>(com.telvedex.sdk.model.IdentityMedia.class, osList, proxyState.e());
            return identityMediaList;
        }
    }

    /**
     * Writes the identityMedia list in two stages. In the g() branch a non-null list is first
     * rebuilt so that every item passed on is managed or null. Then, on both paths, the row's
     * OsList is either rewritten position by position or cleared and refilled, depending on
     * whether the lengths match.
     */
    @Override
    public void realmSet$identityMedia(RealmList<com.telvedex.sdk.model.IdentityMedia> value) {
        if (proxyState.g()) {
            if (!proxyState.c()) return;
            // When the collection from proxyState.d() contains the name identityMedia, the setter
            // returns without writing. This check happens only in the g() branch.
            if (proxyState.d().contains("identityMedia")) {
                return;
            }
            // A non-null value whose F() is false is copied into a new RealmList before writing.
            // Null items and items that RealmObject.isManaged reports as managed are kept as they
            // are; every other item is replaced by realm.u0(item). Example: [a, null, b] with only
            // b managed becomes [realm.u0(a), null, b].
            if (value != null && !value.F()) {
                // The cast requires proxyState.e() to be a Realm on this path, or it throws
                // ClassCastException.
                Realm realm = (Realm) proxyState.e();
                RealmList<com.telvedex.sdk.model.IdentityMedia> original = value;
                value = new RealmList<com.telvedex.sdk.model.IdentityMedia>();
                for (com.telvedex.sdk.model.IdentityMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.u0(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the g() branch above falls through to here, so
        // proxyState.e().f() runs on both paths.
        proxyState.e().f();
        OsList osList = proxyState.f().p(columnInfo.identityMediaIndex);
        // Equal lengths: each position i is overwritten with K(i, row index of value.get(i)), and
        // B() is not called. Example: a value of 2 items with M() returning 2 rewrites positions 0
        // and 1.
        if (value != null && value.size() == osList.M()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.IdentityMedia linkedObject = value.get(i);
                // proxyState.b(linkedObject) runs before the cast on the next line. That cast
                // requires each item to be a RealmObjectProxy by this point, or it throws
                // ClassCastException.
                proxyState.b(linkedObject);
                osList.K(i, ((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        } else {
            // Lengths differ or value is null: B() is called first. A null value then returns, so
            // setting null leaves only the effect of B(). Otherwise each item's row index is
            // appended with i, in list order.
            osList.B();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.telvedex.sdk.model.IdentityMedia linkedObject = value.get(i);
                proxyState.b(linkedObject);
                osList.i(((RealmObjectProxy) linkedObject).b().f().getIndex());
            }
        }
    }

    /**
     * Declares the 75 columns in the same order as the column-info fields. Each scalar column goes
     * through builder.c with its RealmFieldType and three flags, and the list goes through
     * builder.b, which names IdentityMedia as the linked class. The result of builder.e() is
     * stored once in expectedObjectSchemaInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 75 matches the number of column declarations that follow (68 STRING, 6 BOOLEAN, 1 LIST)
        // and the super(75) in DriversLicenseColumnInfo. Change all three together when a column
        // is added.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DriversLicense", 75, 0);
        // For every string column all three flags are false. The names must match the
        // addColumnDetails strings exactly, since the column info resolves indexes by name.
        builder.c("id", RealmFieldType.STRING, false, false, false);
        builder.c("address", RealmFieldType.STRING, false, false, false);
        builder.c("audit", RealmFieldType.STRING, false, false, false);
        builder.c("city", RealmFieldType.STRING, false, false, false);
        builder.c("idCountry", RealmFieldType.STRING, false, false, false);
        builder.c("countryShort", RealmFieldType.STRING, false, false, false);
        builder.c("country", RealmFieldType.STRING, false, false, false);
        builder.c("csc", RealmFieldType.STRING, false, false, false);
        builder.c("dateOfBirth", RealmFieldType.STRING, false, false, false);
        builder.c("docType", RealmFieldType.STRING, false, false, false);
        builder.c("documentDetectedName", RealmFieldType.STRING, false, false, false);
        builder.c("documentDetectedNameShort", RealmFieldType.STRING, false, false, false);
        builder.c("endorsements", RealmFieldType.STRING, false, false, false);
        builder.c("expirationDate", RealmFieldType.STRING, false, false, false);
        builder.c("eyes", RealmFieldType.STRING, false, false, false);
        builder.c("fatherName", RealmFieldType.STRING, false, false, false);
        builder.c("fee", RealmFieldType.STRING, false, false, false);
        builder.c("hair", RealmFieldType.STRING, false, false, false);
        builder.c("issueDate", RealmFieldType.STRING, false, false, false);
        builder.c("license", RealmFieldType.STRING, false, false, false);
        builder.c("licenseClass", RealmFieldType.STRING, false, false, false);
        builder.c("motherName", RealmFieldType.STRING, false, false, false);
        builder.c("nameSuffix", RealmFieldType.STRING, false, false, false);
        builder.c("nameSuffix_NonMRZ", RealmFieldType.STRING, false, false, false);
        builder.c("nationality", RealmFieldType.STRING, false, false, false);
        builder.c("original", RealmFieldType.STRING, false, false, false);
        builder.c("placeOfBirth", RealmFieldType.STRING, false, false, false);
        builder.c("placeOfIssue", RealmFieldType.STRING, false, false, false);
        builder.c("regionId", RealmFieldType.STRING, false, false, false);
        builder.c("restriction", RealmFieldType.STRING, false, false, false);
        builder.c("results2D", RealmFieldType.STRING, false, false, false);
        builder.c("sex", RealmFieldType.STRING, false, false, false);
        builder.c("sigNum", RealmFieldType.STRING, false, false, false);
        builder.c("socialSecurity", RealmFieldType.STRING, false, false, false);
        builder.c("state", RealmFieldType.STRING, false, false, false);
        builder.c("text1", RealmFieldType.STRING, false, false, false);
        builder.c("text2", RealmFieldType.STRING, false, false, false);
        builder.c("text3", RealmFieldType.STRING, false, false, false);
        builder.c("type", RealmFieldType.STRING, false, false, false);
        builder.c("weight", RealmFieldType.STRING, false, false, false);
        builder.c("zip", RealmFieldType.STRING, false, false, false);
        builder.c("address2", RealmFieldType.STRING, false, false, false);
        builder.c("address3", RealmFieldType.STRING, false, false, false);
        builder.c("address4", RealmFieldType.STRING, false, false, false);
        builder.c("address5", RealmFieldType.STRING, false, false, false);
        builder.c("address6", RealmFieldType.STRING, false, false, false);
        builder.c("issueDate4", RealmFieldType.STRING, false, false, false);
        builder.c("issueDateLocal", RealmFieldType.STRING, false, false, false);
        builder.c("dateOfBirth4", RealmFieldType.STRING, false, false, false);
        builder.c("dateOfBirthLocal", RealmFieldType.STRING, false, false, false);
        builder.c("expirationDate4", RealmFieldType.STRING, false, false, false);
        builder.c("nameFirst", RealmFieldType.STRING, false, false, false);
        builder.c("nameLast", RealmFieldType.STRING, false, false, false);
        builder.c("nameLast1", RealmFieldType.STRING, false, false, false);
        builder.c("nameLast2", RealmFieldType.STRING, false, false, false);
        builder.c("nameMiddle", RealmFieldType.STRING, false, false, false);
        builder.c("nameFirst_NonMRZ", RealmFieldType.STRING, false, false, false);
        builder.c("nameLast_NonMRZ", RealmFieldType.STRING, false, false, false);
        builder.c("nameMiddle_NonMRZ", RealmFieldType.STRING, false, false, false);
        builder.c("documentVerificationConfidenceRating", RealmFieldType.STRING, false, false, false);
        builder.c("templateType", RealmFieldType.STRING, false, false, false);
        builder.c("barcodeString", RealmFieldType.STRING, false, false, false);
        builder.c("backImageName", RealmFieldType.STRING, false, false, false);
        builder.c("frontImageName", RealmFieldType.STRING, false, false, false);
        builder.c("fullname", RealmFieldType.STRING, false, false, false);
        // Boolean columns differ from string columns only in the last flag, which is true for
        // exactly these six. Their Java accessors take and return primitive boolean, so neither
        // their setters nor insert has a null path.
        builder.c("isAddressCorrected", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("isAddressVerified", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("isIdVerified", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("isBarcodeRead", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("isOcrRead", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("transactionReferenceNumber", RealmFieldType.STRING, false, false, false);
        builder.c("transactionLicenseId", RealmFieldType.STRING, false, false, false);
        builder.c("fullAddress", RealmFieldType.STRING, false, false, false);
        builder.c("onOFACWatchList", RealmFieldType.BOOLEAN, false, false, true);
        // identityMedia is registered with b rather than c and takes the target class name
        // IdentityMedia instead of flags.
        builder.b("identityMedia", RealmFieldType.LIST, "IdentityMedia");
        return builder.e();
    }

    /**
     * Returns the instance built during class initialisation, so every call yields the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new DriversLicenseColumnInfo on each call, resolving indexes against schemaInfo.
     * Nothing is cached here, so callers that want to reuse the result must keep it.
     */
    public static DriversLicenseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DriversLicenseColumnInfo(schemaInfo);
    }

    /**
     * Creates a managed proxy for an existing row. objectContext.g receives the realm, the row,
     * the DriversLicense column info from realm.P().e, false and an empty list. Then u0 is
     * constructed, then objectContext.a() is called. Keep g before the constructor and a() after
     * it, because a() in u0 reads its column info from this same context.
     */
    private static u0 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.g(realm, row, realm.P().e(DriversLicense.class), false, Collections.<String>emptyList());
        u0 proxy = new u0();
        objectContext.a();
        return proxy;
    }

    /**
     * Returns a DriversLicense belonging to realm for object. An object that is already managed in
     * a realm with the same O() string is returned unchanged. An object managed under a different
     * threadId is refused. An object already in cache returns its earlier copy. Anything else goes
     * through copy. The update flag and the flags are passed on only to copy.
     */
    public static DriversLicense copyOrUpdate(Realm realm, DriversLicenseColumnInfo columnInfo, DriversLicense object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags){
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An unmanaged DriversLicense, or a proxy whose b().e() is null, skips both checks and
            // goes straight to the cache lookup.
            if (proxy.b().e() != null) {
                final BaseRealm otherRealm = proxy.b().e();
                // A proxy whose realm has a different threadId from the target realm is refused
                // here, before any row is created.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Both realms giving the same O() string means the object is already in this
                // realm, so it is returned unchanged and update and flags are not consulted.
                if (otherRealm.O().equals(realm.O())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already copied during this operation returns its earlier result, so one
        // source maps to one row even when it is reached twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DriversLicense) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject, copies its 74 scalar values through an OsObjectBuilder,
     * wraps the row in a u0 proxy, records it in cache and then copies the identityMedia list item
     * by item. The update flag is used only for the list items, which are handed to g1.k.
     */
    public static DriversLicense copy(Realm realm, DriversLicenseColumnInfo columnInfo, DriversLicense newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public, so it repeats the cache check for callers that reach it directly rather
        // than through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DriversLicense) cachedRealmObject;
        }

        // newObject must implement DriversLicenseRealmProxyInterface or this cast throws ClassCastException.
        DriversLicenseRealmProxyInterface realmObjectSource = (DriversLicenseRealmProxyInterface) newObject;

        // The builder receives maxColumnIndexValue from the column info and the caller's flags.
        // Every value below is keyed by the column index held in columnInfo.
        Table table = realm.H0(DriversLicense.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Scalar values are read through the source's realmGet$ methods in schema order. Each
        // string goes to builder.x and each boolean to builder.e with the matching index, and a
        // null string is passed through unchanged.
        builder.x(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.x(columnInfo.addressIndex, realmObjectSource.realmGet$address());
        builder.x(columnInfo.auditIndex, realmObjectSource.realmGet$audit());
        builder.x(columnInfo.cityIndex, realmObjectSource.realmGet$city());
        builder.x(columnInfo.idCountryIndex, realmObjectSource.realmGet$idCountry());
        builder.x(columnInfo.countryShortIndex, realmObjectSource.realmGet$countryShort());
        builder.x(columnInfo.countryIndex, realmObjectSource.realmGet$country());
        builder.x(columnInfo.cscIndex, realmObjectSource.realmGet$csc());
        builder.x(columnInfo.dateOfBirthIndex, realmObjectSource.realmGet$dateOfBirth());
        builder.x(columnInfo.docTypeIndex, realmObjectSource.realmGet$docType());
        builder.x(columnInfo.documentDetectedNameIndex, realmObjectSource.realmGet$documentDetectedName());
        builder.x(columnInfo.documentDetectedNameShortIndex, realmObjectSource.realmGet$documentDetectedNameShort());
        builder.x(columnInfo.endorsementsIndex, realmObjectSource.realmGet$endorsements());
        builder.x(columnInfo.expirationDateIndex, realmObjectSource.realmGet$expirationDate());
        builder.x(columnInfo.eyesIndex, realmObjectSource.realmGet$eyes());
        builder.x(columnInfo.fatherNameIndex, realmObjectSource.realmGet$fatherName());
        builder.x(columnInfo.feeIndex, realmObjectSource.realmGet$fee());
        builder.x(columnInfo.hairIndex, realmObjectSource.realmGet$hair());
        builder.x(columnInfo.issueDateIndex, realmObjectSource.realmGet$issueDate());
        builder.x(columnInfo.licenseIndex, realmObjectSource.realmGet$license());
        builder.x(columnInfo.licenseClassIndex, realmObjectSource.realmGet$licenseClass());
        builder.x(columnInfo.motherNameIndex, realmObjectSource.realmGet$motherName());
        builder.x(columnInfo.nameSuffixIndex, realmObjectSource.realmGet$nameSuffix());
        builder.x(columnInfo.nameSuffixNonMRZIndex, realmObjectSource.realmGet$nameSuffix_NonMRZ());
        builder.x(columnInfo.nationalityIndex, realmObjectSource.realmGet$nationality());
        builder.x(columnInfo.originalIndex, realmObjectSource.realmGet$original());
        builder.x(columnInfo.placeOfBirthIndex, realmObjectSource.realmGet$placeOfBirth());
        builder.x(columnInfo.placeOfIssueIndex, realmObjectSource.realmGet$placeOfIssue());
        builder.x(columnInfo.regionIdIndex, realmObjectSource.realmGet$regionId());
        builder.x(columnInfo.restrictionIndex, realmObjectSource.realmGet$restriction());
        builder.x(columnInfo.results2DIndex, realmObjectSource.realmGet$results2D());
        builder.x(columnInfo.sexIndex, realmObjectSource.realmGet$sex());
        builder.x(columnInfo.sigNumIndex, realmObjectSource.realmGet$sigNum());
        builder.x(columnInfo.socialSecurityIndex, realmObjectSource.realmGet$socialSecurity());
        builder.x(columnInfo.stateIndex, realmObjectSource.realmGet$state());
        builder.x(columnInfo.text1Index, realmObjectSource.realmGet$text1());
        builder.x(columnInfo.text2Index, realmObjectSource.realmGet$text2());
        builder.x(columnInfo.text3Index, realmObjectSource.realmGet$text3());
        builder.x(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.x(columnInfo.weightIndex, realmObjectSource.realmGet$weight());
        builder.x(columnInfo.zipIndex, realmObjectSource.realmGet$zip());
        builder.x(columnInfo.address2Index, realmObjectSource.realmGet$address2());
        builder.x(columnInfo.address3Index, realmObjectSource.realmGet$address3());
        builder.x(columnInfo.address4Index, realmObjectSource.realmGet$address4());
        builder.x(columnInfo.address5Index, realmObjectSource.realmGet$address5());
        builder.x(columnInfo.address6Index, realmObjectSource.realmGet$address6());
        builder.x(columnInfo.issueDate4Index, realmObjectSource.realmGet$issueDate4());
        builder.x(columnInfo.issueDateLocalIndex, realmObjectSource.realmGet$issueDateLocal());
        builder.x(columnInfo.dateOfBirth4Index, realmObjectSource.realmGet$dateOfBirth4());
        builder.x(columnInfo.dateOfBirthLocalIndex, realmObjectSource.realmGet$dateOfBirthLocal());
        builder.x(columnInfo.expirationDate4Index, realmObjectSource.realmGet$expirationDate4());
        builder.x(columnInfo.nameFirstIndex, realmObjectSource.realmGet$nameFirst());
        builder.x(columnInfo.nameLastIndex, realmObjectSource.realmGet$nameLast());
        builder.x(columnInfo.nameLast1Index, realmObjectSource.realmGet$nameLast1());
        builder.x(columnInfo.nameLast2Index, realmObjectSource.realmGet$nameLast2());
        builder.x(columnInfo.nameMiddleIndex, realmObjectSource.realmGet$nameMiddle());
        builder.x(columnInfo.nameFirstNonMRZIndex, realmObjectSource.realmGet$nameFirst_NonMRZ());
        builder.x(columnInfo.nameLastNonMRZIndex, realmObjectSource.realmGet$nameLast_NonMRZ());
        builder.x(columnInfo.nameMiddleNonMRZIndex, realmObjectSource.realmGet$nameMiddle_NonMRZ());
        builder.x(columnInfo.documentVerificationConfidenceRatingIndex, realmObjectSource.realmGet$documentVerificationConfidenceRating());
        builder.x(columnInfo.templateTypeIndex, realmObjectSource.realmGet$templateType());
        builder.x(columnInfo.barcodeStringIndex, realmObjectSource.realmGet$barcodeString());
        builder.x(columnInfo.backImageNameIndex, realmObjectSource.realmGet$backImageName());
        builder.x(columnInfo.frontImageNameIndex, realmObjectSource.realmGet$frontImageName());
        builder.x(columnInfo.fullnameIndex, realmObjectSource.realmGet$fullname());
        // The boolean columns use builder.e instead of builder.x. Their getters return primitives,
        // so no null can arise for them.
        builder.e(columnInfo.isAddressCorrectedIndex, realmObjectSource.realmGet$isAddressCorrected());
        builder.e(columnInfo.isAddressVerifiedIndex, realmObjectSource.realmGet$isAddressVerified());
        builder.e(columnInfo.isIdVerifiedIndex, realmObjectSource.realmGet$isIdVerified());
        builder.e(columnInfo.isBarcodeReadIndex, realmObjectSource.realmGet$isBarcodeRead());
        builder.e(columnInfo.isOcrReadIndex, realmObjectSource.realmGet$isOcrRead());
        builder.x(columnInfo.transactionReferenceNumberIndex, realmObjectSource.realmGet$transactionReferenceNumber());
        builder.x(columnInfo.transactionLicenseIdIndex, realmObjectSource.realmGet$transactionLicenseId());
        builder.x(columnInfo.fullAddressIndex, realmObjectSource.realmGet$fullAddress());
        builder.e(columnInfo.onOFACWatchListIndex, realmObjectSource.realmGet$onOFACWatchList());

        // builder.z() yields the Row on which the proxy is built. The list column is filled only
        // after this step, through the new proxy.
        u0 realmObject = newProxyInstance(realm, builder.z());
        // Caching the proxy before the list is walked means that any later lookup of newObject in
        // this cache during that walk returns this proxy instead of copying again.
        cache.put(newObject, realmObject);

        // A null source list leaves the new row's list as it is. A non-null one is rebuilt in the
        // proxy's own RealmList.
        RealmList<com.telvedex.sdk.model.IdentityMedia> identityMediaList = realmObjectSource.realmGet$identityMedia();
        if (identityMediaList != null) {
            RealmList<com.telvedex.sdk.model.IdentityMedia> identityMediaRealmList = realmObject.realmGet$identityMedia();
            // clear() empties the new row's list before appending, so afterwards it holds exactly
            // the source items, in source order.
            identityMediaRealmList.clear();
            for (int i = 0; i < identityMediaList.size(); i++) {
                com.telvedex.sdk.model.IdentityMedia identityMediaItem = identityMediaList.get(i);
                // Items already copied in this run are reused from the cache. The cast needs the
                // cached proxy for an IdentityMedia to be an IdentityMedia.
                com.telvedex.sdk.model.IdentityMedia cacheidentityMedia = (com.telvedex.sdk.model.IdentityMedia) cache.get(identityMediaItem);
                if (cacheidentityMedia != null) {
                    identityMediaRealmList.add(cacheidentityMedia);
                } else {
                    // Uncached items go to g1.k together with the IdentityMedia column info from
                    // realm.P().e and the same update flag, cache and flags, and its result is
                    // appended. Example: for a source list [m1, m2] with m1 already cached, m1's
                    // cached proxy is added first, then g1.k's result for m2.
                    identityMediaRealmList.add(g1.k(realm, (g1.a) realm.P().e(com.telvedex.sdk.model.IdentityMedia.class), identityMediaItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object into a new native row without creating a proxy and returns that row's index.
     * Null strings are skipped, booleans are always written, and the list is appended to by row
     * index. The new index is recorded in cache before any field is written.
     */
    public static long insert(Realm realm, DriversLicense object, Map<RealmModel,Long> cache) {
        // If the object is already managed by a realm with the same O() string, no row is created
        // and its existing row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().e() != null && ((RealmObjectProxy)object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy)object).b().f().getIndex();
        }
        Table table = realm.H0(DriversLicense.class);
        long tableNativePtr = table.getNativePtr();
        DriversLicenseColumnInfo columnInfo = (DriversLicenseColumnInfo) realm.P().e(DriversLicense.class);
        // A new row is created on every call that gets past the check above. There is no lookup of
        // an existing row by id.
        long rowIndex = OsObject.createRow(table);
        // Recording the row index before the fields and the list are written means that a later
        // cache.get for this object during the list walk returns this row instead of inserting
        // again.
        cache.put(object, rowIndex);
        // A null string is skipped rather than written, so the column keeps whatever value the new
        // row was created with; insertOrUpdate writes an explicit null instead. The final argument
        // is false on every native write in this method.
        String realmGet$id = ((DriversLicenseRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$address = ((DriversLicenseRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        }
        String realmGet$audit = ((DriversLicenseRealmProxyInterface) object).realmGet$audit();
        if (realmGet$audit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditIndex, rowIndex, realmGet$audit, false);
        }
        String realmGet$city = ((DriversLicenseRealmProxyInterface) object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        }
        String realmGet$idCountry = ((DriversLicenseRealmProxyInterface) object).realmGet$idCountry();
        if (realmGet$idCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idCountryIndex, rowIndex, realmGet$idCountry, false);
        }
        String realmGet$countryShort = ((DriversLicenseRealmProxyInterface) object).realmGet$countryShort();
        if (realmGet$countryShort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryShortIndex, rowIndex, realmGet$countryShort, false);
        }
        String realmGet$country = ((DriversLicenseRealmProxyInterface) object).realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, realmGet$country, false);
        }
        String realmGet$csc = ((DriversLicenseRealmProxyInterface) object).realmGet$csc();
        if (realmGet$csc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cscIndex, rowIndex, realmGet$csc, false);
        }
        String realmGet$dateOfBirth = ((DriversLicenseRealmProxyInterface) object).realmGet$dateOfBirth();
        if (realmGet$dateOfBirth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateOfBirthIndex, rowIndex, realmGet$dateOfBirth, false);
        }
        String realmGet$docType = ((DriversLicenseRealmProxyInterface) object).realmGet$docType();
        if (realmGet$docType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType, false);
        }
        String realmGet$documentDetectedName = ((DriversLicenseRealmProxyInterface) object).realmGet$documentDetectedName();
        if (realmGet$documentDetectedName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentDetectedNameIndex, rowIndex, realmGet$documentDetectedName, false);
        }
        String realmGet$documentDetectedNameShort = ((DriversLicenseRealmProxyInterface) object).realmGet$documentDetectedNameShort();
        if (realmGet$documentDetectedNameShort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentDetectedNameShortIndex, rowIndex, realmGet$documentDetectedNameShort, false);
        }
        String realmGet$endorsements = ((DriversLicenseRealmProxyInterface) object).realmGet$endorsements();
        if (realmGet$endorsements != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endorsementsIndex, rowIndex, realmGet$endorsements, false);
        }
        String realmGet$expirationDate = ((DriversLicenseRealmProxyInterface) object).realmGet$expirationDate();
        if (realmGet$expirationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expirationDateIndex, rowIndex, realmGet$expirationDate, false);
        }
        String realmGet$eyes = ((DriversLicenseRealmProxyInterface) object).realmGet$eyes();
        if (realmGet$eyes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eyesIndex, rowIndex, realmGet$eyes, false);
        }
        String realmGet$fatherName = ((DriversLicenseRealmProxyInterface) object).realmGet$fatherName();
        if (realmGet$fatherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fatherNameIndex, rowIndex, realmGet$fatherName, false);
        }
        String realmGet$fee = ((DriversLicenseRealmProxyInterface) object).realmGet$fee();
        if (realmGet$fee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feeIndex, rowIndex, realmGet$fee, false);
        }
        String realmGet$hair = ((DriversLicenseRealmProxyInterface) object).realmGet$hair();
        if (realmGet$hair != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hairIndex, rowIndex, realmGet$hair, false);
        }
        String realmGet$issueDate = ((DriversLicenseRealmProxyInterface) object).realmGet$issueDate();
        if (realmGet$issueDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueDateIndex, rowIndex, realmGet$issueDate, false);
        }
        String realmGet$license = ((DriversLicenseRealmProxyInterface) object).realmGet$license();
        if (realmGet$license != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licenseIndex, rowIndex, realmGet$license, false);
        }
        String realmGet$licenseClass = ((DriversLicenseRealmProxyInterface) object).realmGet$licenseClass();
        if (realmGet$licenseClass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licenseClassIndex, rowIndex, realmGet$licenseClass, false);
        }
        String realmGet$motherName = ((DriversLicenseRealmProxyInterface) object).realmGet$motherName();
        if (realmGet$motherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.motherNameIndex, rowIndex, realmGet$motherName, false);
        }
        String realmGet$nameSuffix = ((DriversLicenseRealmProxyInterface) object).realmGet$nameSuffix();
        if (realmGet$nameSuffix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameSuffixIndex, rowIndex, realmGet$nameSuffix, false);
        }
        String realmGet$nameSuffix_NonMRZ = ((DriversLicenseRealmProxyInterface) object).realmGet$nameSuffix_NonMRZ();
        if (realmGet$nameSuffix_NonMRZ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameSuffixNonMRZIndex, rowIndex, realmGet$nameSuffix_NonMRZ, false);
        }
        String realmGet$nationality = ((DriversLicenseRealmProxyInterface) object).realmGet$nationality();
        if (realmGet$nationality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nationalityIndex, rowIndex, realmGet$nationality, false);
        }
        String realmGet$original = ((DriversLicenseRealmProxyInterface) object).realmGet$original();
        if (realmGet$original != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalIndex, rowIndex, realmGet$original, false);
        }
        String realmGet$placeOfBirth = ((DriversLicenseRealmProxyInterface) object).realmGet$placeOfBirth();
        if (realmGet$placeOfBirth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeOfBirthIndex, rowIndex, realmGet$placeOfBirth, false);
        }
        String realmGet$placeOfIssue = ((DriversLicenseRealmProxyInterface) object).realmGet$placeOfIssue();
        if (realmGet$placeOfIssue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeOfIssueIndex, rowIndex, realmGet$placeOfIssue, false);
        }
        String realmGet$regionId = ((DriversLicenseRealmProxyInterface) object).realmGet$regionId();
        if (realmGet$regionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionIdIndex, rowIndex, realmGet$regionId, false);
        }
        String realmGet$restriction = ((DriversLicenseRealmProxyInterface) object).realmGet$restriction();
        if (realmGet$restriction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.restrictionIndex, rowIndex, realmGet$restriction, false);
        }
        String realmGet$results2D = ((DriversLicenseRealmProxyInterface) object).realmGet$results2D();
        if (realmGet$results2D != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.results2DIndex, rowIndex, realmGet$results2D, false);
        }
        String realmGet$sex = ((DriversLicenseRealmProxyInterface) object).realmGet$sex();
        if (realmGet$sex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sexIndex, rowIndex, realmGet$sex, false);
        }
        String realmGet$sigNum = ((DriversLicenseRealmProxyInterface) object).realmGet$sigNum();
        if (realmGet$sigNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sigNumIndex, rowIndex, realmGet$sigNum, false);
        }
        String realmGet$socialSecurity = ((DriversLicenseRealmProxyInterface) object).realmGet$socialSecurity();
        if (realmGet$socialSecurity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialSecurityIndex, rowIndex, realmGet$socialSecurity, false);
        }
        String realmGet$state = ((DriversLicenseRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
        }
        String realmGet$text1 = ((DriversLicenseRealmProxyInterface) object).realmGet$text1();
        if (realmGet$text1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.text1Index, rowIndex, realmGet$text1, false);
        }
        String realmGet$text2 = ((DriversLicenseRealmProxyInterface) object).realmGet$text2();
        if (realmGet$text2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.text2Index, rowIndex, realmGet$text2, false);
        }
        String realmGet$text3 = ((DriversLicenseRealmProxyInterface) object).realmGet$text3();
        if (realmGet$text3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.text3Index, rowIndex, realmGet$text3, false);
        }
        String realmGet$type = ((DriversLicenseRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$weight = ((DriversLicenseRealmProxyInterface) object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
        }
        String realmGet$zip = ((DriversLicenseRealmProxyInterface) object).realmGet$zip();
        if (realmGet$zip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipIndex, rowIndex, realmGet$zip, false);
        }
        String realmGet$address2 = ((DriversLicenseRealmProxyInterface) object).realmGet$address2();
        if (realmGet$address2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address2Index, rowIndex, realmGet$address2, false);
        }
        String realmGet$address3 = ((DriversLicenseRealmProxyInterface) object).realmGet$address3();
        if (realmGet$address3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address3Index, rowIndex, realmGet$address3, false);
        }
        String realmGet$address4 = ((DriversLicenseRealmProxyInterface) object).realmGet$address4();
        if (realmGet$address4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address4Index, rowIndex, realmGet$address4, false);
        }
        String realmGet$address5 = ((DriversLicenseRealmProxyInterface) object).realmGet$address5();
        if (realmGet$address5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address5Index, rowIndex, realmGet$address5, false);
        }
        String realmGet$address6 = ((DriversLicenseRealmProxyInterface) object).realmGet$address6();
        if (realmGet$address6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address6Index, rowIndex, realmGet$address6, false);
        }
        String realmGet$issueDate4 = ((DriversLicenseRealmProxyInterface) object).realmGet$issueDate4();
        if (realmGet$issueDate4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueDate4Index, rowIndex, realmGet$issueDate4, false);
        }
        String realmGet$issueDateLocal = ((DriversLicenseRealmProxyInterface) object).realmGet$issueDateLocal();
        if (realmGet$issueDateLocal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueDateLocalIndex, rowIndex, realmGet$issueDateLocal, false);
        }
        String realmGet$dateOfBirth4 = ((DriversLicenseRealmProxyInterface) object).realmGet$dateOfBirth4();
        if (realmGet$dateOfBirth4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateOfBirth4Index, rowIndex, realmGet$dateOfBirth4, false);
        }
        String realmGet$dateOfBirthLocal = ((DriversLicenseRealmProxyInterface) object).realmGet$dateOfBirthLocal();
        if (realmGet$dateOfBirthLocal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateOfBirthLocalIndex, rowIndex, realmGet$dateOfBirthLocal, false);
        }
        String realmGet$expirationDate4 = ((DriversLicenseRealmProxyInterface) object).realmGet$expirationDate4();
        if (realmGet$expirationDate4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expirationDate4Index, rowIndex, realmGet$expirationDate4, false);
        }
        String realmGet$nameFirst = ((DriversLicenseRealmProxyInterface) object).realmGet$nameFirst();
        if (realmGet$nameFirst != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameFirstIndex, rowIndex, realmGet$nameFirst, false);
        }
        String realmGet$nameLast = ((DriversLicenseRealmProxyInterface) object).realmGet$nameLast();
        if (realmGet$nameLast != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLastIndex, rowIndex, realmGet$nameLast, false);
        }
        String realmGet$nameLast1 = ((DriversLicenseRealmProxyInterface) object).realmGet$nameLast1();
        if (realmGet$nameLast1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLast1Index, rowIndex, realmGet$nameLast1, false);
        }
        String realmGet$nameLast2 = ((DriversLicenseRealmProxyInterface) object).realmGet$nameLast2();
        if (realmGet$nameLast2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLast2Index, rowIndex, realmGet$nameLast2, false);
        }
        String realmGet$nameMiddle = ((DriversLicenseRealmProxyInterface) object).realmGet$nameMiddle();
        if (realmGet$nameMiddle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameMiddleIndex, rowIndex, realmGet$nameMiddle, false);
        }
        String realmGet$nameFirst_NonMRZ = ((DriversLicenseRealmProxyInterface) object).realmGet$nameFirst_NonMRZ();
        if (realmGet$nameFirst_NonMRZ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameFirstNonMRZIndex, rowIndex, realmGet$nameFirst_NonMRZ, false);
        }
        String realmGet$nameLast_NonMRZ = ((DriversLicenseRealmProxyInterface) object).realmGet$nameLast_NonMRZ();
        if (realmGet$nameLast_NonMRZ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLastNonMRZIndex, rowIndex, realmGet$nameLast_NonMRZ, false);
        }
        String realmGet$nameMiddle_NonMRZ = ((DriversLicenseRealmProxyInterface) object).realmGet$nameMiddle_NonMRZ();
        if (realmGet$nameMiddle_NonMRZ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameMiddleNonMRZIndex, rowIndex, realmGet$nameMiddle_NonMRZ, false);
        }
        String realmGet$documentVerificationConfidenceRating = ((DriversLicenseRealmProxyInterface) object).realmGet$documentVerificationConfidenceRating();
        if (realmGet$documentVerificationConfidenceRating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentVerificationConfidenceRatingIndex, rowIndex, realmGet$documentVerificationConfidenceRating, false);
        }
        String realmGet$templateType = ((DriversLicenseRealmProxyInterface) object).realmGet$templateType();
        if (realmGet$templateType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateTypeIndex, rowIndex, realmGet$templateType, false);
        }
        String realmGet$barcodeString = ((DriversLicenseRealmProxyInterface) object).realmGet$barcodeString();
        if (realmGet$barcodeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeStringIndex, rowIndex, realmGet$barcodeString, false);
        }
        String realmGet$backImageName = ((DriversLicenseRealmProxyInterface) object).realmGet$backImageName();
        if (realmGet$backImageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backImageNameIndex, rowIndex, realmGet$backImageName, false);
        }
        String realmGet$frontImageName = ((DriversLicenseRealmProxyInterface) object).realmGet$frontImageName();
        if (realmGet$frontImageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frontImageNameIndex, rowIndex, realmGet$frontImageName, false);
        }
        String realmGet$fullname = ((DriversLicenseRealmProxyInterface) object).realmGet$fullname();
        if (realmGet$fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
        }
        // Booleans are written unconditionally, because their getters are primitive and cannot
        // return null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAddressCorrectedIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isAddressCorrected(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAddressVerifiedIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isAddressVerified(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isIdVerifiedIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isIdVerified(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBarcodeReadIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isBarcodeRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOcrReadIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isOcrRead(), false);
        String realmGet$transactionReferenceNumber = ((DriversLicenseRealmProxyInterface) object).realmGet$transactionReferenceNumber();
        if (realmGet$transactionReferenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionReferenceNumberIndex, rowIndex, realmGet$transactionReferenceNumber, false);
        }
        String realmGet$transactionLicenseId = ((DriversLicenseRealmProxyInterface) object).realmGet$transactionLicenseId();
        if (realmGet$transactionLicenseId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionLicenseIdIndex, rowIndex, realmGet$transactionLicenseId, false);
        }
        String realmGet$fullAddress = ((DriversLicenseRealmProxyInterface) object).realmGet$fullAddress();
        if (realmGet$fullAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullAddressIndex, rowIndex, realmGet$fullAddress, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.onOFACWatchListIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$onOFACWatchList(), false);

        // A null list writes nothing to the list column. A non-null one is appended item by item
        // through an OsList made from table.t(rowIndex) and identityMediaIndex.
        RealmList<com.telvedex.sdk.model.IdentityMedia> identityMediaList = ((DriversLicenseRealmProxyInterface) object).realmGet$identityMedia();
        if (identityMediaList != null) {
            OsList identityMediaOsList = new OsList(table.t(rowIndex), columnInfo.identityMediaIndex);
            for (com.telvedex.sdk.model.IdentityMedia identityMediaItem : identityMediaList) {
                // Items already inserted reuse their cached row index, and the rest go to g1.p
                // with the same cache. Example: for [m1, m2] with m1 cached at index 4, 4 is
                // appended first, then g1.p's result for m2.
                Long cacheItemIndexidentityMedia = cache.get(identityMediaItem);
                if (cacheItemIndexidentityMedia == null) {
                    cacheItemIndexidentityMedia = g1.p(realm, identityMediaItem, cache);
                }
                identityMediaOsList.i(cacheItemIndexidentityMedia);
            }
        }

        // The returned index is the same value stored in cache for object at the start.
        return rowIndex;
    }

    /**
     * Works like insert, with the same early return for objects already in a realm with the same
     * O() string and a new row on every other call. The differences are that every string column
     * is written even when null, through nativeSetNull, and that the list column is rewritten in
     * place or cleared and refilled. List items go to g1.q instead of g1.p.
     */
    public static long insertOrUpdate(Realm realm, DriversLicense object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().e() != null && ((RealmObjectProxy)object).b().e().O().equals(realm.O())) {
            return ((RealmObjectProxy)object).b().f().getIndex();
        }
        Table table = realm.H0(DriversLicense.class);
        long tableNativePtr = table.getNativePtr();
        DriversLicenseColumnInfo columnInfo = (DriversLicenseColumnInfo) realm.P().e(DriversLicense.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$id = ((DriversLicenseRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            // Writing null explicitly means every string column is set on every call, rather than
            // only the non-null ones as in insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$address = ((DriversLicenseRealmProxyInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }
        String realmGet$audit = ((DriversLicenseRealmProxyInterface) object).realmGet$audit();
        if (realmGet$audit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auditIndex, rowIndex, realmGet$audit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.auditIndex, rowIndex, false);
        }
        String realmGet$city = ((DriversLicenseRealmProxyInterface) object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        String realmGet$idCountry = ((DriversLicenseRealmProxyInterface) object).realmGet$idCountry();
        if (realmGet$idCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idCountryIndex, rowIndex, realmGet$idCountry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idCountryIndex, rowIndex, false);
        }
        String realmGet$countryShort = ((DriversLicenseRealmProxyInterface) object).realmGet$countryShort();
        if (realmGet$countryShort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryShortIndex, rowIndex, realmGet$countryShort, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryShortIndex, rowIndex, false);
        }
        String realmGet$country = ((DriversLicenseRealmProxyInterface) object).realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, realmGet$country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, rowIndex, false);
        }
        String realmGet$csc = ((DriversLicenseRealmProxyInterface) object).realmGet$csc();
        if (realmGet$csc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cscIndex, rowIndex, realmGet$csc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cscIndex, rowIndex, false);
        }
        String realmGet$dateOfBirth = ((DriversLicenseRealmProxyInterface) object).realmGet$dateOfBirth();
        if (realmGet$dateOfBirth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateOfBirthIndex, rowIndex, realmGet$dateOfBirth, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateOfBirthIndex, rowIndex, false);
        }
        String realmGet$docType = ((DriversLicenseRealmProxyInterface) object).realmGet$docType();
        if (realmGet$docType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.docTypeIndex, rowIndex, realmGet$docType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.docTypeIndex, rowIndex, false);
        }
        String realmGet$documentDetectedName = ((DriversLicenseRealmProxyInterface) object).realmGet$documentDetectedName();
        if (realmGet$documentDetectedName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentDetectedNameIndex, rowIndex, realmGet$documentDetectedName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.documentDetectedNameIndex, rowIndex, false);
        }
        String realmGet$documentDetectedNameShort = ((DriversLicenseRealmProxyInterface) object).realmGet$documentDetectedNameShort();
        if (realmGet$documentDetectedNameShort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentDetectedNameShortIndex, rowIndex, realmGet$documentDetectedNameShort, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.documentDetectedNameShortIndex, rowIndex, false);
        }
        String realmGet$endorsements = ((DriversLicenseRealmProxyInterface) object).realmGet$endorsements();
        if (realmGet$endorsements != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endorsementsIndex, rowIndex, realmGet$endorsements, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endorsementsIndex, rowIndex, false);
        }
        String realmGet$expirationDate = ((DriversLicenseRealmProxyInterface) object).realmGet$expirationDate();
        if (realmGet$expirationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expirationDateIndex, rowIndex, realmGet$expirationDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expirationDateIndex, rowIndex, false);
        }
        String realmGet$eyes = ((DriversLicenseRealmProxyInterface) object).realmGet$eyes();
        if (realmGet$eyes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eyesIndex, rowIndex, realmGet$eyes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eyesIndex, rowIndex, false);
        }
        String realmGet$fatherName = ((DriversLicenseRealmProxyInterface) object).realmGet$fatherName();
        if (realmGet$fatherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fatherNameIndex, rowIndex, realmGet$fatherName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fatherNameIndex, rowIndex, false);
        }
        String realmGet$fee = ((DriversLicenseRealmProxyInterface) object).realmGet$fee();
        if (realmGet$fee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feeIndex, rowIndex, realmGet$fee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feeIndex, rowIndex, false);
        }
        String realmGet$hair = ((DriversLicenseRealmProxyInterface) object).realmGet$hair();
        if (realmGet$hair != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hairIndex, rowIndex, realmGet$hair, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hairIndex, rowIndex, false);
        }
        String realmGet$issueDate = ((DriversLicenseRealmProxyInterface) object).realmGet$issueDate();
        if (realmGet$issueDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueDateIndex, rowIndex, realmGet$issueDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.issueDateIndex, rowIndex, false);
        }
        String realmGet$license = ((DriversLicenseRealmProxyInterface) object).realmGet$license();
        if (realmGet$license != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licenseIndex, rowIndex, realmGet$license, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.licenseIndex, rowIndex, false);
        }
        String realmGet$licenseClass = ((DriversLicenseRealmProxyInterface) object).realmGet$licenseClass();
        if (realmGet$licenseClass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licenseClassIndex, rowIndex, realmGet$licenseClass, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.licenseClassIndex, rowIndex, false);
        }
        String realmGet$motherName = ((DriversLicenseRealmProxyInterface) object).realmGet$motherName();
        if (realmGet$motherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.motherNameIndex, rowIndex, realmGet$motherName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.motherNameIndex, rowIndex, false);
        }
        String realmGet$nameSuffix = ((DriversLicenseRealmProxyInterface) object).realmGet$nameSuffix();
        if (realmGet$nameSuffix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameSuffixIndex, rowIndex, realmGet$nameSuffix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameSuffixIndex, rowIndex, false);
        }
        String realmGet$nameSuffix_NonMRZ = ((DriversLicenseRealmProxyInterface) object).realmGet$nameSuffix_NonMRZ();
        if (realmGet$nameSuffix_NonMRZ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameSuffixNonMRZIndex, rowIndex, realmGet$nameSuffix_NonMRZ, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameSuffixNonMRZIndex, rowIndex, false);
        }
        String realmGet$nationality = ((DriversLicenseRealmProxyInterface) object).realmGet$nationality();
        if (realmGet$nationality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nationalityIndex, rowIndex, realmGet$nationality, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nationalityIndex, rowIndex, false);
        }
        String realmGet$original = ((DriversLicenseRealmProxyInterface) object).realmGet$original();
        if (realmGet$original != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalIndex, rowIndex, realmGet$original, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalIndex, rowIndex, false);
        }
        String realmGet$placeOfBirth = ((DriversLicenseRealmProxyInterface) object).realmGet$placeOfBirth();
        if (realmGet$placeOfBirth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeOfBirthIndex, rowIndex, realmGet$placeOfBirth, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.placeOfBirthIndex, rowIndex, false);
        }
        String realmGet$placeOfIssue = ((DriversLicenseRealmProxyInterface) object).realmGet$placeOfIssue();
        if (realmGet$placeOfIssue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeOfIssueIndex, rowIndex, realmGet$placeOfIssue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.placeOfIssueIndex, rowIndex, false);
        }
        String realmGet$regionId = ((DriversLicenseRealmProxyInterface) object).realmGet$regionId();
        if (realmGet$regionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionIdIndex, rowIndex, realmGet$regionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regionIdIndex, rowIndex, false);
        }
        String realmGet$restriction = ((DriversLicenseRealmProxyInterface) object).realmGet$restriction();
        if (realmGet$restriction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.restrictionIndex, rowIndex, realmGet$restriction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.restrictionIndex, rowIndex, false);
        }
        String realmGet$results2D = ((DriversLicenseRealmProxyInterface) object).realmGet$results2D();
        if (realmGet$results2D != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.results2DIndex, rowIndex, realmGet$results2D, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.results2DIndex, rowIndex, false);
        }
        String realmGet$sex = ((DriversLicenseRealmProxyInterface) object).realmGet$sex();
        if (realmGet$sex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sexIndex, rowIndex, realmGet$sex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sexIndex, rowIndex, false);
        }
        String realmGet$sigNum = ((DriversLicenseRealmProxyInterface) object).realmGet$sigNum();
        if (realmGet$sigNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sigNumIndex, rowIndex, realmGet$sigNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sigNumIndex, rowIndex, false);
        }
        String realmGet$socialSecurity = ((DriversLicenseRealmProxyInterface) object).realmGet$socialSecurity();
        if (realmGet$socialSecurity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialSecurityIndex, rowIndex, realmGet$socialSecurity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.socialSecurityIndex, rowIndex, false);
        }
        String realmGet$state = ((DriversLicenseRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, rowIndex, false);
        }
        String realmGet$text1 = ((DriversLicenseRealmProxyInterface) object).realmGet$text1();
        if (realmGet$text1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.text1Index, rowIndex, realmGet$text1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.text1Index, rowIndex, false);
        }
        String realmGet$text2 = ((DriversLicenseRealmProxyInterface) object).realmGet$text2();
        if (realmGet$text2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.text2Index, rowIndex, realmGet$text2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.text2Index, rowIndex, false);
        }
        String realmGet$text3 = ((DriversLicenseRealmProxyInterface) object).realmGet$text3();
        if (realmGet$text3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.text3Index, rowIndex, realmGet$text3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.text3Index, rowIndex, false);
        }
        String realmGet$type = ((DriversLicenseRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$weight = ((DriversLicenseRealmProxyInterface) object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex, false);
        }
        String realmGet$zip = ((DriversLicenseRealmProxyInterface) object).realmGet$zip();
        if (realmGet$zip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipIndex, rowIndex, realmGet$zip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zipIndex, rowIndex, false);
        }
        String realmGet$address2 = ((DriversLicenseRealmProxyInterface) object).realmGet$address2();
        if (realmGet$address2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address2Index, rowIndex, realmGet$address2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address2Index, rowIndex, false);
        }
        String realmGet$address3 = ((DriversLicenseRealmProxyInterface) object).realmGet$address3();
        if (realmGet$address3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address3Index, rowIndex, realmGet$address3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address3Index, rowIndex, false);
        }
        String realmGet$address4 = ((DriversLicenseRealmProxyInterface) object).realmGet$address4();
        if (realmGet$address4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address4Index, rowIndex, realmGet$address4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address4Index, rowIndex, false);
        }
        String realmGet$address5 = ((DriversLicenseRealmProxyInterface) object).realmGet$address5();
        if (realmGet$address5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address5Index, rowIndex, realmGet$address5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address5Index, rowIndex, false);
        }
        String realmGet$address6 = ((DriversLicenseRealmProxyInterface) object).realmGet$address6();
        if (realmGet$address6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address6Index, rowIndex, realmGet$address6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address6Index, rowIndex, false);
        }
        String realmGet$issueDate4 = ((DriversLicenseRealmProxyInterface) object).realmGet$issueDate4();
        if (realmGet$issueDate4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueDate4Index, rowIndex, realmGet$issueDate4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.issueDate4Index, rowIndex, false);
        }
        String realmGet$issueDateLocal = ((DriversLicenseRealmProxyInterface) object).realmGet$issueDateLocal();
        if (realmGet$issueDateLocal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueDateLocalIndex, rowIndex, realmGet$issueDateLocal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.issueDateLocalIndex, rowIndex, false);
        }
        String realmGet$dateOfBirth4 = ((DriversLicenseRealmProxyInterface) object).realmGet$dateOfBirth4();
        if (realmGet$dateOfBirth4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateOfBirth4Index, rowIndex, realmGet$dateOfBirth4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateOfBirth4Index, rowIndex, false);
        }
        String realmGet$dateOfBirthLocal = ((DriversLicenseRealmProxyInterface) object).realmGet$dateOfBirthLocal();
        if (realmGet$dateOfBirthLocal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateOfBirthLocalIndex, rowIndex, realmGet$dateOfBirthLocal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateOfBirthLocalIndex, rowIndex, false);
        }
        String realmGet$expirationDate4 = ((DriversLicenseRealmProxyInterface) object).realmGet$expirationDate4();
        if (realmGet$expirationDate4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expirationDate4Index, rowIndex, realmGet$expirationDate4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expirationDate4Index, rowIndex, false);
        }
        String realmGet$nameFirst = ((DriversLicenseRealmProxyInterface) object).realmGet$nameFirst();
        if (realmGet$nameFirst != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameFirstIndex, rowIndex, realmGet$nameFirst, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameFirstIndex, rowIndex, false);
        }
        String realmGet$nameLast = ((DriversLicenseRealmProxyInterface) object).realmGet$nameLast();
        if (realmGet$nameLast != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLastIndex, rowIndex, realmGet$nameLast, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameLastIndex, rowIndex, false);
        }
        String realmGet$nameLast1 = ((DriversLicenseRealmProxyInterface) object).realmGet$nameLast1();
        if (realmGet$nameLast1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLast1Index, rowIndex, realmGet$nameLast1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameLast1Index, rowIndex, false);
        }
        String realmGet$nameLast2 = ((DriversLicenseRealmProxyInterface) object).realmGet$nameLast2();
        if (realmGet$nameLast2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLast2Index, rowIndex, realmGet$nameLast2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameLast2Index, rowIndex, false);
        }
        String realmGet$nameMiddle = ((DriversLicenseRealmProxyInterface) object).realmGet$nameMiddle();
        if (realmGet$nameMiddle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameMiddleIndex, rowIndex, realmGet$nameMiddle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameMiddleIndex, rowIndex, false);
        }
        String realmGet$nameFirst_NonMRZ = ((DriversLicenseRealmProxyInterface) object).realmGet$nameFirst_NonMRZ();
        if (realmGet$nameFirst_NonMRZ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameFirstNonMRZIndex, rowIndex, realmGet$nameFirst_NonMRZ, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameFirstNonMRZIndex, rowIndex, false);
        }
        String realmGet$nameLast_NonMRZ = ((DriversLicenseRealmProxyInterface) object).realmGet$nameLast_NonMRZ();
        if (realmGet$nameLast_NonMRZ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameLastNonMRZIndex, rowIndex, realmGet$nameLast_NonMRZ, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameLastNonMRZIndex, rowIndex, false);
        }
        String realmGet$nameMiddle_NonMRZ = ((DriversLicenseRealmProxyInterface) object).realmGet$nameMiddle_NonMRZ();
        if (realmGet$nameMiddle_NonMRZ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameMiddleNonMRZIndex, rowIndex, realmGet$nameMiddle_NonMRZ, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameMiddleNonMRZIndex, rowIndex, false);
        }
        String realmGet$documentVerificationConfidenceRating = ((DriversLicenseRealmProxyInterface) object).realmGet$documentVerificationConfidenceRating();
        if (realmGet$documentVerificationConfidenceRating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentVerificationConfidenceRatingIndex, rowIndex, realmGet$documentVerificationConfidenceRating, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.documentVerificationConfidenceRatingIndex, rowIndex, false);
        }
        String realmGet$templateType = ((DriversLicenseRealmProxyInterface) object).realmGet$templateType();
        if (realmGet$templateType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.templateTypeIndex, rowIndex, realmGet$templateType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.templateTypeIndex, rowIndex, false);
        }
        String realmGet$barcodeString = ((DriversLicenseRealmProxyInterface) object).realmGet$barcodeString();
        if (realmGet$barcodeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeStringIndex, rowIndex, realmGet$barcodeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.barcodeStringIndex, rowIndex, false);
        }
        String realmGet$backImageName = ((DriversLicenseRealmProxyInterface) object).realmGet$backImageName();
        if (realmGet$backImageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backImageNameIndex, rowIndex, realmGet$backImageName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.backImageNameIndex, rowIndex, false);
        }
        String realmGet$frontImageName = ((DriversLicenseRealmProxyInterface) object).realmGet$frontImageName();
        if (realmGet$frontImageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frontImageNameIndex, rowIndex, realmGet$frontImageName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.frontImageNameIndex, rowIndex, false);
        }
        String realmGet$fullname = ((DriversLicenseRealmProxyInterface) object).realmGet$fullname();
        if (realmGet$fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullnameIndex, rowIndex, false);
        }
        // Booleans are written unconditionally, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAddressCorrectedIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isAddressCorrected(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAddressVerifiedIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isAddressVerified(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isIdVerifiedIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isIdVerified(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBarcodeReadIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isBarcodeRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOcrReadIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$isOcrRead(), false);
        String realmGet$transactionReferenceNumber = ((DriversLicenseRealmProxyInterface) object).realmGet$transactionReferenceNumber();
        if (realmGet$transactionReferenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionReferenceNumberIndex, rowIndex, realmGet$transactionReferenceNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionReferenceNumberIndex, rowIndex, false);
        }
        String realmGet$transactionLicenseId = ((DriversLicenseRealmProxyInterface) object).realmGet$transactionLicenseId();
        if (realmGet$transactionLicenseId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionLicenseIdIndex, rowIndex, realmGet$transactionLicenseId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionLicenseIdIndex, rowIndex, false);
        }
        String realmGet$fullAddress = ((DriversLicenseRealmProxyInterface) object).realmGet$fullAddress();
        if (realmGet$fullAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullAddressIndex, rowIndex, realmGet$fullAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullAddressIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.onOFACWatchListIndex, rowIndex, ((DriversLicenseRealmProxyInterface) object).realmGet$onOFACWatchList(), false);
        // The OsList is built even when the source list is null, because the else branch below
        // still calls B() on it in that case.
        OsList identityMediaOsList = new OsList(table.t(rowIndex), columnInfo.identityMediaIndex);
        RealmList<com.telvedex.sdk.model.IdentityMedia> identityMediaList = ((DriversLicenseRealmProxyInterface) object).realmGet$identityMedia();
        // When the lengths match, each position is overwritten in place with K(i, index). Example:
        // a source of 3 items with M() returning 3 writes positions 0, 1 and 2. Any other M()
        // value sends control to the else branch.
        if (identityMediaList != null && identityMediaList.size() == identityMediaOsList.M()) {
            int objectCount = identityMediaList.size();
            for (int i = 0; i < objectCount; i++) {
                com.telvedex.sdk.model.IdentityMedia identityMediaItem = identityMediaList.get(i);
                Long cacheItemIndexidentityMedia = cache.get(identityMediaItem);
                if (cacheItemIndexidentityMedia == null) {
                    // Uncached items go to g1.q with the same cache, and the index it returns is
                    // used for this position.
                    cacheItemIndexidentityMedia = g1.q(realm, identityMediaItem, cache);
                }
                identityMediaOsList.K(i, cacheItemIndexidentityMedia);
            }
        } else {
            // Otherwise B() is called first, and then, for a non-null source, each item's index is
            // appended with i in source order. A null source leaves only the B() call.
            identityMediaOsList.B();
            if (identityMediaList != null) {
                for (com.telvedex.sdk.model.IdentityMedia identityMediaItem : identityMediaList) {
                    Long cacheItemIndexidentityMedia = cache.get(identityMediaItem);
                    if (cacheItemIndexidentityMedia == null) {
                        cacheItemIndexidentityMedia = g1.q(realm, identityMediaItem, cache);
                    }
                    identityMediaOsList.i(cacheItemIndexidentityMedia);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Builds a plain DriversLicense holding the values of realmObject, copying the identityMedia
     * list down to maxDepth levels. cache maps each managed source to its copy and to the
     * shallowest depth at which it was copied. This lets an object reached again at a shallower
     * depth be refilled so that its list goes deeper.
     */
    public static DriversLicense createDetachedCopy(DriversLicense realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null input. An object reached at exactly
        // maxDepth is still copied, but its list is set to null below.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.telvedex.sdk.model.DriversLicense unmanagedObject;
        if (cachedObject != null) {
            unmanagedObject = (com.telvedex.sdk.model.DriversLicense) cachedObject.object;
            // Reached before at the same depth or a shallower one: the earlier copy is returned as
            // it is. Example: an object copied at depth 1 and reached again at depth 2 returns the
            // depth-1 copy without copying anything again.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.telvedex.sdk.model.DriversLicense) cachedObject.object;
            } else {
                // Reached now at a shallower depth than before: the depth is recorded and the same
                // plain object is refilled below, so its list can go one level deeper. Example:
                // with maxDepth 2, an object first met at depth 2 has a null list; met again at
                // depth 1, its list is copied with nextDepth 2.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a new plain DriversLicense is registered in the cache before any field
            // is copied, so a later lookup of realmObject in this cache during the list copy finds
            // this instance.
            unmanagedObject = new com.telvedex.sdk.model.DriversLicense();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Both casts need objects that implement DriversLicenseRealmProxyInterface. The new DriversLicense is written through the
        // same realmSet$ methods as a proxy.
        DriversLicenseRealmProxyInterface unmanagedCopy = (DriversLicenseRealmProxyInterface) unmanagedObject;
        DriversLicenseRealmProxyInterface realmSource = (DriversLicenseRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());
        unmanagedCopy.realmSet$audit(realmSource.realmGet$audit());
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$idCountry(realmSource.realmGet$idCountry());
        unmanagedCopy.realmSet$countryShort(realmSource.realmGet$countryShort());
        unmanagedCopy.realmSet$country(realmSource.realmGet$country());
        unmanagedCopy.realmSet$csc(realmSource.realmGet$csc());
        unmanagedCopy.realmSet$dateOfBirth(realmSource.realmGet$dateOfBirth());
        unmanagedCopy.realmSet$docType(realmSource.realmGet$docType());
        unmanagedCopy.realmSet$documentDetectedName(realmSource.realmGet$documentDetectedName());
        unmanagedCopy.realmSet$documentDetectedNameShort(realmSource.realmGet$documentDetectedNameShort());
        unmanagedCopy.realmSet$endorsements(realmSource.realmGet$endorsements());
        unmanagedCopy.realmSet$expirationDate(realmSource.realmGet$expirationDate());
        unmanagedCopy.realmSet$eyes(realmSource.realmGet$eyes());
        unmanagedCopy.realmSet$fatherName(realmSource.realmGet$fatherName());
        unmanagedCopy.realmSet$fee(realmSource.realmGet$fee());
        unmanagedCopy.realmSet$hair(realmSource.realmGet$hair());
        unmanagedCopy.realmSet$issueDate(realmSource.realmGet$issueDate());
        unmanagedCopy.realmSet$license(realmSource.realmGet$license());
        unmanagedCopy.realmSet$licenseClass(realmSource.realmGet$licenseClass());
        unmanagedCopy.realmSet$motherName(realmSource.realmGet$motherName());
        unmanagedCopy.realmSet$nameSuffix(realmSource.realmGet$nameSuffix());
        unmanagedCopy.realmSet$nameSuffix_NonMRZ(realmSource.realmGet$nameSuffix_NonMRZ());
        unmanagedCopy.realmSet$nationality(realmSource.realmGet$nationality());
        unmanagedCopy.realmSet$original(realmSource.realmGet$original());
        unmanagedCopy.realmSet$placeOfBirth(realmSource.realmGet$placeOfBirth());
        unmanagedCopy.realmSet$placeOfIssue(realmSource.realmGet$placeOfIssue());
        unmanagedCopy.realmSet$regionId(realmSource.realmGet$regionId());
        unmanagedCopy.realmSet$restriction(realmSource.realmGet$restriction());
        unmanagedCopy.realmSet$results2D(realmSource.realmGet$results2D());
        unmanagedCopy.realmSet$sex(realmSource.realmGet$sex());
        unmanagedCopy.realmSet$sigNum(realmSource.realmGet$sigNum());
        unmanagedCopy.realmSet$socialSecurity(realmSource.realmGet$socialSecurity());
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$text1(realmSource.realmGet$text1());
        unmanagedCopy.realmSet$text2(realmSource.realmGet$text2());
        unmanagedCopy.realmSet$text3(realmSource.realmGet$text3());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$weight(realmSource.realmGet$weight());
        unmanagedCopy.realmSet$zip(realmSource.realmGet$zip());
        unmanagedCopy.realmSet$address2(realmSource.realmGet$address2());
        unmanagedCopy.realmSet$address3(realmSource.realmGet$address3());
        unmanagedCopy.realmSet$address4(realmSource.realmGet$address4());
        unmanagedCopy.realmSet$address5(realmSource.realmGet$address5());
        unmanagedCopy.realmSet$address6(realmSource.realmGet$address6());
        unmanagedCopy.realmSet$issueDate4(realmSource.realmGet$issueDate4());
        unmanagedCopy.realmSet$issueDateLocal(realmSource.realmGet$issueDateLocal());
        unmanagedCopy.realmSet$dateOfBirth4(realmSource.realmGet$dateOfBirth4());
        unmanagedCopy.realmSet$dateOfBirthLocal(realmSource.realmGet$dateOfBirthLocal());
        unmanagedCopy.realmSet$expirationDate4(realmSource.realmGet$expirationDate4());
        unmanagedCopy.realmSet$nameFirst(realmSource.realmGet$nameFirst());
        unmanagedCopy.realmSet$nameLast(realmSource.realmGet$nameLast());
        unmanagedCopy.realmSet$nameLast1(realmSource.realmGet$nameLast1());
        unmanagedCopy.realmSet$nameLast2(realmSource.realmGet$nameLast2());
        unmanagedCopy.realmSet$nameMiddle(realmSource.realmGet$nameMiddle());
        unmanagedCopy.realmSet$nameFirst_NonMRZ(realmSource.realmGet$nameFirst_NonMRZ());
        unmanagedCopy.realmSet$nameLast_NonMRZ(realmSource.realmGet$nameLast_NonMRZ());
        unmanagedCopy.realmSet$nameMiddle_NonMRZ(realmSource.realmGet$nameMiddle_NonMRZ());
        unmanagedCopy.realmSet$documentVerificationConfidenceRating(realmSource.realmGet$documentVerificationConfidenceRating());
        unmanagedCopy.realmSet$templateType(realmSource.realmGet$templateType());
        unmanagedCopy.realmSet$barcodeString(realmSource.realmGet$barcodeString());
        unmanagedCopy.realmSet$backImageName(realmSource.realmGet$backImageName());
        unmanagedCopy.realmSet$frontImageName(realmSource.realmGet$frontImageName());
        unmanagedCopy.realmSet$fullname(realmSource.realmGet$fullname());
        unmanagedCopy.realmSet$isAddressCorrected(realmSource.realmGet$isAddressCorrected());
        unmanagedCopy.realmSet$isAddressVerified(realmSource.realmGet$isAddressVerified());
        unmanagedCopy.realmSet$isIdVerified(realmSource.realmGet$isIdVerified());
        unmanagedCopy.realmSet$isBarcodeRead(realmSource.realmGet$isBarcodeRead());
        unmanagedCopy.realmSet$isOcrRead(realmSource.realmGet$isOcrRead());
        unmanagedCopy.realmSet$transactionReferenceNumber(realmSource.realmGet$transactionReferenceNumber());
        unmanagedCopy.realmSet$transactionLicenseId(realmSource.realmGet$transactionLicenseId());
        unmanagedCopy.realmSet$fullAddress(realmSource.realmGet$fullAddress());
        unmanagedCopy.realmSet$onOFACWatchList(realmSource.realmGet$onOFACWatchList());

        // At the depth limit the list is set to null rather than copied. Example: maxDepth 0 with
        // currentDepth 0 copies all the scalars and leaves identityMedia null.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$identityMedia(null);
        } else {
            RealmList<com.telvedex.sdk.model.IdentityMedia> managedidentityMediaList = realmSource.realmGet$identityMedia();
            RealmList<com.telvedex.sdk.model.IdentityMedia> unmanagedidentityMediaList = new RealmList<com.telvedex.sdk.model.IdentityMedia>();
            // The empty list is attached to the copy before it is filled, and the items are
            // appended to it afterwards.
            unmanagedCopy.realmSet$identityMedia(unmanagedidentityMediaList);
            // Each item is copied one level deeper through g1.m with the same maxDepth and cache,
            // and whatever it returns, null included, is appended in source order.
            int nextDepth = currentDepth + 1;
            int size = managedidentityMediaList.size();
            for (int i = 0; i < size; i++) {
                com.telvedex.sdk.model.IdentityMedia item = g1.m(managedidentityMediaList.get(i), nextDepth, maxDepth, cache);
                unmanagedidentityMediaList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Builds a one-line dump of every column, in schema order, for a valid proxy. Each entry has
     * the form {name:value}, entries are separated by commas, and the whole is wrapped in
     * DriversLicense = proxy[...]. A null string prints as the text null, so a stored null cannot
     * be told apart from the stored string "null".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that fails RealmObject.isValid returns the fixed text Invalid object without
        // calling any getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: with id "7", address null and an empty list, the output begins DriversLicense =
        // proxy[{id:7},{address:null}, and ends with {identityMedia:RealmList<IdentityMedia>[0]}].
        // There is no comma after the last entry.
        StringBuilder stringBuilder = new StringBuilder("DriversLicense = proxy[");
        stringBuilder.append("{id:");
        // A non-null string getter is called twice, once for the test and once for the append, so
        // each such column is read two times.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audit:");
        stringBuilder.append(realmGet$audit() != null ? realmGet$audit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idCountry:");
        stringBuilder.append(realmGet$idCountry() != null ? realmGet$idCountry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryShort:");
        stringBuilder.append(realmGet$countryShort() != null ? realmGet$countryShort() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{csc:");
        stringBuilder.append(realmGet$csc() != null ? realmGet$csc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateOfBirth:");
        stringBuilder.append(realmGet$dateOfBirth() != null ? realmGet$dateOfBirth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{docType:");
        stringBuilder.append(realmGet$docType() != null ? realmGet$docType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{documentDetectedName:");
        stringBuilder.append(realmGet$documentDetectedName() != null ? realmGet$documentDetectedName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{documentDetectedNameShort:");
        stringBuilder.append(realmGet$documentDetectedNameShort() != null ? realmGet$documentDetectedNameShort() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endorsements:");
        stringBuilder.append(realmGet$endorsements() != null ? realmGet$endorsements() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expirationDate:");
        stringBuilder.append(realmGet$expirationDate() != null ? realmGet$expirationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eyes:");
        stringBuilder.append(realmGet$eyes() != null ? realmGet$eyes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fatherName:");
        stringBuilder.append(realmGet$fatherName() != null ? realmGet$fatherName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fee:");
        stringBuilder.append(realmGet$fee() != null ? realmGet$fee() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hair:");
        stringBuilder.append(realmGet$hair() != null ? realmGet$hair() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{issueDate:");
        stringBuilder.append(realmGet$issueDate() != null ? realmGet$issueDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{license:");
        stringBuilder.append(realmGet$license() != null ? realmGet$license() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{licenseClass:");
        stringBuilder.append(realmGet$licenseClass() != null ? realmGet$licenseClass() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{motherName:");
        stringBuilder.append(realmGet$motherName() != null ? realmGet$motherName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameSuffix:");
        stringBuilder.append(realmGet$nameSuffix() != null ? realmGet$nameSuffix() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameSuffix_NonMRZ:");
        stringBuilder.append(realmGet$nameSuffix_NonMRZ() != null ? realmGet$nameSuffix_NonMRZ() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nationality:");
        stringBuilder.append(realmGet$nationality() != null ? realmGet$nationality() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{original:");
        stringBuilder.append(realmGet$original() != null ? realmGet$original() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placeOfBirth:");
        stringBuilder.append(realmGet$placeOfBirth() != null ? realmGet$placeOfBirth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placeOfIssue:");
        stringBuilder.append(realmGet$placeOfIssue() != null ? realmGet$placeOfIssue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regionId:");
        stringBuilder.append(realmGet$regionId() != null ? realmGet$regionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restriction:");
        stringBuilder.append(realmGet$restriction() != null ? realmGet$restriction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{results2D:");
        stringBuilder.append(realmGet$results2D() != null ? realmGet$results2D() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sex:");
        stringBuilder.append(realmGet$sex() != null ? realmGet$sex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sigNum:");
        stringBuilder.append(realmGet$sigNum() != null ? realmGet$sigNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialSecurity:");
        stringBuilder.append(realmGet$socialSecurity() != null ? realmGet$socialSecurity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text1:");
        stringBuilder.append(realmGet$text1() != null ? realmGet$text1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text2:");
        stringBuilder.append(realmGet$text2() != null ? realmGet$text2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text3:");
        stringBuilder.append(realmGet$text3() != null ? realmGet$text3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weight:");
        stringBuilder.append(realmGet$weight() != null ? realmGet$weight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zip:");
        stringBuilder.append(realmGet$zip() != null ? realmGet$zip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address2:");
        stringBuilder.append(realmGet$address2() != null ? realmGet$address2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address3:");
        stringBuilder.append(realmGet$address3() != null ? realmGet$address3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address4:");
        stringBuilder.append(realmGet$address4() != null ? realmGet$address4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address5:");
        stringBuilder.append(realmGet$address5() != null ? realmGet$address5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address6:");
        stringBuilder.append(realmGet$address6() != null ? realmGet$address6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{issueDate4:");
        stringBuilder.append(realmGet$issueDate4() != null ? realmGet$issueDate4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{issueDateLocal:");
        stringBuilder.append(realmGet$issueDateLocal() != null ? realmGet$issueDateLocal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateOfBirth4:");
        stringBuilder.append(realmGet$dateOfBirth4() != null ? realmGet$dateOfBirth4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateOfBirthLocal:");
        stringBuilder.append(realmGet$dateOfBirthLocal() != null ? realmGet$dateOfBirthLocal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expirationDate4:");
        stringBuilder.append(realmGet$expirationDate4() != null ? realmGet$expirationDate4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameFirst:");
        stringBuilder.append(realmGet$nameFirst() != null ? realmGet$nameFirst() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameLast:");
        stringBuilder.append(realmGet$nameLast() != null ? realmGet$nameLast() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameLast1:");
        stringBuilder.append(realmGet$nameLast1() != null ? realmGet$nameLast1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameLast2:");
        stringBuilder.append(realmGet$nameLast2() != null ? realmGet$nameLast2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameMiddle:");
        stringBuilder.append(realmGet$nameMiddle() != null ? realmGet$nameMiddle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameFirst_NonMRZ:");
        stringBuilder.append(realmGet$nameFirst_NonMRZ() != null ? realmGet$nameFirst_NonMRZ() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameLast_NonMRZ:");
        stringBuilder.append(realmGet$nameLast_NonMRZ() != null ? realmGet$nameLast_NonMRZ() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameMiddle_NonMRZ:");
        stringBuilder.append(realmGet$nameMiddle_NonMRZ() != null ? realmGet$nameMiddle_NonMRZ() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{documentVerificationConfidenceRating:");
        stringBuilder.append(realmGet$documentVerificationConfidenceRating() != null ? realmGet$documentVerificationConfidenceRating() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templateType:");
        stringBuilder.append(realmGet$templateType() != null ? realmGet$templateType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barcodeString:");
        stringBuilder.append(realmGet$barcodeString() != null ? realmGet$barcodeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backImageName:");
        stringBuilder.append(realmGet$backImageName() != null ? realmGet$backImageName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{frontImageName:");
        stringBuilder.append(realmGet$frontImageName() != null ? realmGet$frontImageName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullname:");
        stringBuilder.append(realmGet$fullname() != null ? realmGet$fullname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAddressCorrected:");
        // Booleans are appended directly as true or false, with no null substitution.
        stringBuilder.append(realmGet$isAddressCorrected());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAddressVerified:");
        stringBuilder.append(realmGet$isAddressVerified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isIdVerified:");
        stringBuilder.append(realmGet$isIdVerified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBarcodeRead:");
        stringBuilder.append(realmGet$isBarcodeRead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOcrRead:");
        stringBuilder.append(realmGet$isOcrRead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionReferenceNumber:");
        stringBuilder.append(realmGet$transactionReferenceNumber() != null ? realmGet$transactionReferenceNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionLicenseId:");
        stringBuilder.append(realmGet$transactionLicenseId() != null ? realmGet$transactionLicenseId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullAddress:");
        stringBuilder.append(realmGet$fullAddress() != null ? realmGet$fullAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onOFACWatchList:");
        stringBuilder.append(realmGet$onOFACWatchList());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{identityMedia:");
        // The list is shown only by its size, not by the contents of its items. Calling
        // realmGet$identityMedia here also creates and caches identityMediaList if it is not yet
        // set. With two items this prints {identityMedia:RealmList<IdentityMedia>[2]}.
        stringBuilder.append("RealmList<IdentityMedia>[").append(realmGet$identityMedia().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the ProxyState that a() created. copyOrUpdate and insert reach another proxy's realm
     * and row through this method.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Combines three values with the usual 17/31 scheme: the realm's O() string, the table's q()
     * name and the row index. Null strings contribute 0. The long row index is folded by XOR with
     * its upper 32 bits. Example: with both strings null and row index 5, the result is
     * 31*(31*(31*17)) + 5 = 506452. A row index of 4294967297 folds to 4294967296, which casts to
     * int 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e().O();
        String tableName = proxyState.f().g().q();
        long rowIndex = proxyState.f().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Matches the hashCode inputs: both objects must be exactly u0, because subclasses fail the
     * getClass test, and must have equal O() strings, equal table names and equal row indexes. Two
     * null strings count as equal. Two u0 proxies for the same row in the same realm therefore
     * compare equal even when they are different instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || u0.class != o.getClass()) return false;

        u0 aDriversLicense = (u0)o;

        String path = proxyState.e().O();
        String otherPath = aDriversLicense.proxyState.e().O();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().g().q();
        String otherTableName = aDriversLicense.proxyState.f().g().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row indexes are compared last, after both string checks have passed.
        return proxyState.f().getIndex() == aDriversLicense.proxyState.f().getIndex();
    }
}
