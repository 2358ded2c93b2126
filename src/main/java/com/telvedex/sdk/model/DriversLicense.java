/*
 * Holds one identity document's extracted data as a Realm model: mostly nullable strings for
 * names, address lines, dates, document metadata and image names, plus a list of IdentityMedia and
 * six boolean read and verification flags. Apart from the constructor, every method is a realmGet$
 * or realmSet$ accessor required by DriversLicenseRealmProxyInterface, and each one reads or
 * writes exactly one field with no conversion or validation. On an unmanaged instance these
 * accessors use the plain fields. Once the object is managed, Realm's generated proxy subclass
 * overrides them to read and write the database, so callers should go through the accessors rather
 * than the fields.
 */
package com.telvedex.sdk.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.DriversLicenseRealmProxyInterface;

public class DriversLicense extends RealmObject implements DriversLicenseRealmProxyInterface {
    /**
     * Plain string identifier; no annotation marks it as a primary key, so Realm does not treat it
     * as one and nothing in this class checks it for uniqueness.
     */
    String id;
    /**
     * Fields have package access, so other classes in this package can read them directly, but on
     * a managed proxy the values live in the database, not in these raw fields.
     */
    String endorsements;
    String restriction;
    String eyes;
    String sex;
    String country;
    String countryShort;
    /**
     * Stored as its own column next to address through address6, city, state and zip; nothing here
     * builds it from those parts, so a writer must keep them consistent.
     */
    String fullAddress;
    /**
     * Independent of nameFirst, nameMiddle, nameLast and nameSuffix; setting any of those leaves
     * fullname unchanged, and the reverse is also true.
     */
    String fullname;
    String nameFirst;
    String nameLast;
    /**
     * nameLast, nameLast1 and nameLast2 are three separate columns, and none of them is derived
     * from another.
     */
    String nameLast2;
    String nameMiddle;
    String nameSuffix;
    /**
     * The _NonMRZ fields are a second, independent set of name columns beside nameFirst, nameLast,
     * nameMiddle and nameSuffix, so writing one set never changes the other.
     */
    String nameFirst_NonMRZ;
    String nameLast_NonMRZ;
    String nameMiddle_NonMRZ;
    String nameSuffix_NonMRZ;
    String address;
    String address2;
    String address3;
    String address4;
    String address5;
    String address6;
    String city;
    String zip;
    String state;
    String regionId;
    String licenseClass;
    String text1;
    String text2;
    String license;
    /**
     * Dates are kept as text with no parsing. Expiry has a plain and a 4-suffixed column, and
     * birth and issue dates also have a Local column. Each variant is its own column, so updating
     * one leaves the others holding their old values.
     */
    String expirationDate;
    String expirationDate4;
    String dateOfBirth;
    String dateOfBirth4;
    String dateOfBirthLocal;
    String issueDate;
    String issueDate4;
    String issueDateLocal;
    String csc;
    String hair;
    /**
     * Held as text rather than a number, so any unit or format is whatever the writer stored.
     */
    String weight;
    String type;
    /**
     * Raw barcode text kept as a single string; no decoding happens here.
     */
    String barcodeString;
    /**
     * Only the image names are stored as strings; the image data itself is not part of this
     * object.
     */
    String frontImageName;
    String backImageName;
    String fee;
    String audit;
    String original;
    String sigNum;
    String idCountry;
    String docType;
    String transactionReferenceNumber;
    String placeOfIssue;
    String documentDetectedName;
    String documentDetectedNameShort;
    String documentVerificationConfidenceRating;
    String socialSecurity;
    String nameLast1;
    String motherName;
    String fatherName;
    String templateType;
    String text3;
    String placeOfBirth;
    String transactionLicenseId;
    String nationality;
    String results2D;
    /**
     * To-many relation to IdentityMedia. On a fresh unmanaged instance it stays null until
     * realmSet$identityMedia assigns a list.
     */
    RealmList<IdentityMedia> identityMedia;
    /**
     * The flags are primitive booleans, so unlike the string fields they can never be null. A flag
     * that was never set reads as false, which cannot be told apart from an explicit false.
     */
    boolean isBarcodeRead;
    boolean onOFACWatchList;
    boolean isAddressVerified;
    boolean isOcrRead;
    boolean isIdVerified;
    boolean isAddressCorrected;

    /**
     * Realm needs this public no-argument constructor to create both plain instances and its
     * generated proxies.
     */
    public DriversLicense() {
        // Only a generated proxy subclass passes this check, and it gets its object context before
        // any accessor runs. A plain new DriversLicense() skips the call and stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    //region getters
    @Override
    public String realmGet$fullname() {
        // Returns the stored value as is: null if it was never set, with no fallback built from
        // the separate name parts.
        return fullname;
    }

    /**
     * Like every string getter here, this returns null rather than an empty string when the column
     * was never written.
     */
    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$countryShort() {
        return countryShort;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

    @Override
    public String realmGet$address6() {
        return address6;
    }

    @Override
    public String realmGet$address5() {
        return address5;
    }

    @Override
    public String realmGet$address4() {
        return address4;
    }

    @Override
    public String realmGet$address3() {
        return address3;
    }

    /**
     * Returns only what was stored in fullAddress; it is not assembled from address, city, state
     * or zip at read time.
     */
    @Override
    public String realmGet$fullAddress() {
        return fullAddress;
    }

    /**
     * The rating is a string, so a caller comparing it as a number must parse it first and handle
     * null or non-numeric text.
     */
    @Override
    public String realmGet$documentVerificationConfidenceRating() {
        return documentVerificationConfidenceRating;
    }

    @Override
    public String realmGet$backImageName() {
        return backImageName;
    }

    @Override
    public String realmGet$nameLast1() {
        return nameLast1;
    }

    @Override
    public String realmGet$text3() {
        return text3;
    }

    @Override
    public String realmGet$address2() {
        return address2;
    }

    @Override
    public String realmGet$endorsements() {
        return endorsements;
    }

    @Override
    public String realmGet$restriction() {
        return restriction;
    }

    @Override
    public String realmGet$eyes() {
        return eyes;
    }

    @Override
    public String realmGet$sex() {
        return sex;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$nameFirst() {
        return nameFirst;
    }

    @Override
    public String realmGet$nameLast() {
        return nameLast;
    }

    @Override
    public String realmGet$nameLast2() {
        return nameLast2;
    }

    @Override
    public String realmGet$nameMiddle() {
        return nameMiddle;
    }

    @Override
    public String realmGet$nameSuffix() {
        return nameSuffix;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$regionId() {
        return regionId;
    }

    @Override
    public String realmGet$licenseClass() {
        return licenseClass;
    }

    @Override
    public String realmGet$text1() {
        return text1;
    }

    @Override
    public String realmGet$text2() {
        return text2;
    }

    @Override
    public String realmGet$license() {
        return license;
    }

    /**
     * Reads the plain expiry column only; expirationDate4 is returned by its own getter and may
     * differ.
     */
    @Override
    public String realmGet$expirationDate() {
        return expirationDate;
    }

    @Override
    public String realmGet$expirationDate4() {
        return expirationDate4;
    }

    /**
     * Returns only the plain birth date column; dateOfBirth4 and dateOfBirthLocal are read
     * separately.
     */
    @Override
    public String realmGet$dateOfBirth() {
        return dateOfBirth;
    }

    @Override
    public String realmGet$dateOfBirth4() {
        return dateOfBirth4;
    }

    @Override
    public String realmGet$dateOfBirthLocal() {
        return dateOfBirthLocal;
    }

    @Override
    public String realmGet$issueDate() {
        return issueDate;
    }

    @Override
    public String realmGet$issueDate4() {
        return issueDate4;
    }

    @Override
    public String realmGet$issueDateLocal() {
        return issueDateLocal;
    }

    @Override
    public String realmGet$csc() {
        return csc;
    }

    @Override
    public String realmGet$hair() {
        return hair;
    }

    @Override
    public String realmGet$weight() {
        return weight;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$barcodeString() {
        return barcodeString;
    }

    @Override
    public String realmGet$frontImageName() {
        return frontImageName;
    }

    @Override
    public String realmGet$fee() {
        return fee;
    }

    /**
     * Returns the stored id unchanged; a new unmanaged object has null here until realmSet$id is
     * called.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$audit() {
        return audit;
    }

    @Override
    public String realmGet$original() {
        return original;
    }

    @Override
    public String realmGet$sigNum() {
        return sigNum;
    }

    @Override
    public String realmGet$idCountry() {
        return idCountry;
    }

    @Override
    public String realmGet$docType() {
        return docType;
    }

    @Override
    public String realmGet$transactionReferenceNumber() {
        return transactionReferenceNumber;
    }

    @Override
    public String realmGet$documentDetectedName() {
        return documentDetectedName;
    }

    @Override
    public String realmGet$documentDetectedNameShort() {
        return documentDetectedNameShort;
    }

    @Override
    public String realmGet$placeOfIssue() {
        return placeOfIssue;
    }

    @Override
    public String realmGet$socialSecurity() {
        return socialSecurity;
    }

    @Override
    public String realmGet$motherName() {
        return motherName;
    }

    @Override
    public String realmGet$fatherName() {
        return fatherName;
    }

    /**
     * Reads only the _NonMRZ column, never the matching nameFirst value, even when this one is
     * null.
     */
    @Override
    public String realmGet$nameFirst_NonMRZ() {
        return nameFirst_NonMRZ;
    }

    @Override
    public String realmGet$nameLast_NonMRZ() {
        return nameLast_NonMRZ;
    }

    @Override
    public String realmGet$nameMiddle_NonMRZ() {
        return nameMiddle_NonMRZ;
    }

    @Override
    public String realmGet$nameSuffix_NonMRZ() {
        return nameSuffix_NonMRZ;
    }

    @Override
    public String realmGet$templateType() {
        return templateType;
    }

    @Override
    public String realmGet$placeOfBirth() {
        return placeOfBirth;
    }

    @Override
    public String realmGet$transactionLicenseId() {
        return transactionLicenseId;
    }

    @Override
    public String realmGet$nationality() {
        return nationality;
    }

    /**
     * Declared with a raw RealmList return type to match the proxy interface, so callers get no
     * IdentityMedia element type and must cast elements themselves.
     */
    @Override
    public RealmList realmGet$identityMedia() {
        return identityMedia;
    }

    @Override
    public String realmGet$results2D() {
        return results2D;
    }

    /**
     * The boolean getters return false both for an explicit false and for a flag that was never
     * written.
     */
    @Override
    public boolean realmGet$isBarcodeRead() {
        return isBarcodeRead;
    }

    @Override
    public boolean realmGet$onOFACWatchList() {
        return onOFACWatchList;
    }

    @Override
    public boolean realmGet$isAddressVerified() {
        return isAddressVerified;
    }

    @Override
    public boolean realmGet$isAddressCorrected() {
        return isAddressCorrected;
    }

    @Override
    public boolean realmGet$isOcrRead() {
        return isOcrRead;
    }

    @Override
    public boolean realmGet$isIdVerified() {
        return isIdVerified;
    }
    //endregion

    //region setters
    @Override
    public void realmSet$fullname(String fullname) {
        // Setters store exactly what they are given: null clears the column, and no trimming or
        // validation is applied.
        this.fullname = fullname;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$countryShort(String countryShort) {
        this.countryShort = countryShort;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.zip = zip;
    }

    @Override
    public void realmSet$address6(String address6) {
        this.address6 = address6;
    }

    @Override
    public void realmSet$address5(String address5) {
        this.address5 = address5;
    }

    @Override
    public void realmSet$address4(String address4) {
        this.address4 = address4;
    }

    @Override
    public void realmSet$address3(String address3) {
        this.address3 = address3;
    }

    @Override
    public void realmSet$fullAddress(String fullAddress) {
        // Writing fullAddress does not update address, city, state or zip.
        this.fullAddress = fullAddress;
    }

    @Override
    public void realmSet$documentVerificationConfidenceRating(String documentVerificationConfidenceRating) {
        this.documentVerificationConfidenceRating = documentVerificationConfidenceRating;
    }

    @Override
    public void realmSet$backImageName(String backImageName) {
        this.backImageName = backImageName;
    }

    @Override
    public void realmSet$nameLast1(String nameLast1) {
        this.nameLast1 = nameLast1;
    }

    @Override
    public void realmSet$text3(String text3) {
        this.text3 = text3;
    }

    @Override
    public void realmSet$address2(String address2) {
        this.address2 = address2;
    }

    @Override
    public void realmSet$endorsements(String endorsements) {
        this.endorsements = endorsements;
    }

    @Override
    public void realmSet$restriction(String restriction) {
        this.restriction = restriction;
    }

    @Override
    public void realmSet$eyes(String eyes) {
        this.eyes = eyes;
    }

    @Override
    public void realmSet$sex(String sex) {
        this.sex = sex;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$nameFirst(String nameFirst) {
        // Writing nameFirst leaves fullname and nameFirst_NonMRZ as they were.
        this.nameFirst = nameFirst;
    }

    @Override
    public void realmSet$nameLast(String nameLast) {
        this.nameLast = nameLast;
    }

    @Override
    public void realmSet$nameLast2(String nameLast2) {
        this.nameLast2 = nameLast2;
    }

    @Override
    public void realmSet$nameMiddle(String nameMiddle) {
        this.nameMiddle = nameMiddle;
    }

    @Override
    public void realmSet$nameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$regionId(String regionId) {
        this.regionId = regionId;
    }

    @Override
    public void realmSet$licenseClass(String licenseClass) {
        this.licenseClass = licenseClass;
    }

    @Override
    public void realmSet$text1(String text1) {
        this.text1 = text1;
    }

    @Override
    public void realmSet$text2(String text2) {
        this.text2 = text2;
    }

    @Override
    public void realmSet$license(String license) {
        this.license = license;
    }

    @Override
    public void realmSet$expirationDate(String expirationDate) {
        // Writes only the plain expiry column; expirationDate4 keeps its previous value until its
        // own setter is called.
        this.expirationDate = expirationDate;
    }

    @Override
    public void realmSet$expirationDate4(String expirationDate4) {
        this.expirationDate4 = expirationDate4;
    }

    @Override
    public void realmSet$dateOfBirth(String dateOfBirth) {
        // Writes only dateOfBirth; dateOfBirth4 and dateOfBirthLocal are not touched.
        this.dateOfBirth = dateOfBirth;
    }

    @Override
    public void realmSet$dateOfBirth4(String dateOfBirth4) {
        this.dateOfBirth4 = dateOfBirth4;
    }

    @Override
    public void realmSet$dateOfBirthLocal(String dateOfBirthLocal) {
        this.dateOfBirthLocal = dateOfBirthLocal;
    }

    @Override
    public void realmSet$issueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    @Override
    public void realmSet$issueDate4(String issueDate4) {
        this.issueDate4 = issueDate4;
    }

    @Override
    public void realmSet$issueDateLocal(String issueDateLocal) {
        this.issueDateLocal = issueDateLocal;
    }

    @Override
    public void realmSet$csc(String csc) {
        this.csc = csc;
    }

    @Override
    public void realmSet$hair(String hair) {
        this.hair = hair;
    }

    @Override
    public void realmSet$weight(String weight) {
        this.weight = weight;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$barcodeString(String barcodeString) {
        this.barcodeString = barcodeString;
    }

    @Override
    public void realmSet$frontImageName(String frontImageName) {
        this.frontImageName = frontImageName;
    }

    @Override
    public void realmSet$fee(String fee) {
        this.fee = fee;
    }

    @Override
    public void realmSet$id(String id) {
        // Overwrites id with no uniqueness check against other stored licenses.
        this.id = id;
    }

    @Override
    public void realmSet$audit(String audit) {
        this.audit = audit;
    }

    @Override
    public void realmSet$original(String original) {
        this.original = original;
    }

    @Override
    public void realmSet$sigNum(String sigNum) {
        this.sigNum = sigNum;
    }

    @Override
    public void realmSet$idCountry(String idCountry) {
        this.idCountry = idCountry;
    }

    @Override
    public void realmSet$docType(String docType) {
        this.docType = docType;
    }

    @Override
    public void realmSet$transactionReferenceNumber(String transactionReferenceNumber) {
        this.transactionReferenceNumber = transactionReferenceNumber;
    }

    @Override
    public void realmSet$documentDetectedName(String documentDetectedName) {
        this.documentDetectedName = documentDetectedName;
    }

    @Override
    public void realmSet$documentDetectedNameShort(String documentDetectedNameShort) {
        this.documentDetectedNameShort = documentDetectedNameShort;
    }

    @Override
    public void realmSet$placeOfIssue(String placeOfIssue) {
        this.placeOfIssue = placeOfIssue;
    }

    @Override
    public void realmSet$socialSecurity(String socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    @Override
    public void realmSet$motherName(String motherName) {
        this.motherName = motherName;
    }

    @Override
    public void realmSet$fatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    @Override
    public void realmSet$nameFirst_NonMRZ(String nameFirst_NonMRZ) {
        // Changes only the _NonMRZ first name; nameFirst keeps its value.
        this.nameFirst_NonMRZ = nameFirst_NonMRZ;
    }

    @Override
    public void realmSet$nameLast_NonMRZ(String nameLast_NonMRZ) {
        this.nameLast_NonMRZ = nameLast_NonMRZ;
    }

    @Override
    public void realmSet$nameMiddle_NonMRZ(String nameMiddle_NonMRZ) {
        this.nameMiddle_NonMRZ = nameMiddle_NonMRZ;
    }

    @Override
    public void realmSet$nameSuffix_NonMRZ(String nameSuffix_NonMRZ) {
        this.nameSuffix_NonMRZ = nameSuffix_NonMRZ;
    }

    @Override
    public void realmSet$templateType(String templateType) {
        this.templateType = templateType;
    }

    @Override
    public void realmSet$placeOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    @Override
    public void realmSet$transactionLicenseId(String transactionLicenseId) {
        this.transactionLicenseId = transactionLicenseId;
    }

    @Override
    public void realmSet$nationality(String nationality) {
        this.nationality = nationality;
    }

    @Override
    public void realmSet$identityMedia(RealmList realm$identityMedia) {
        // On an unmanaged object this stores the reference, not a copy, so later changes made
        // through the passed list are visible here. Passing null clears the relation field.
        this.identityMedia = realm$identityMedia;
    }

    @Override
    public void realmSet$results2D(String results2D) {
        // Stored as an opaque string; nothing here parses or checks its content.
        this.results2D = results2D;
    }

    @Override
    public void realmSet$isBarcodeRead(boolean isBarcodeRead) {
        // Takes a primitive boolean, so a flag can be set back to false but never returned to an
        // unset state.
        this.isBarcodeRead = isBarcodeRead;
    }

    @Override
    public void realmSet$onOFACWatchList(boolean onOFACWatchList) {
        this.onOFACWatchList = onOFACWatchList;
    }

    @Override
    public void realmSet$isAddressVerified(boolean isAddressVerified) {
        this.isAddressVerified = isAddressVerified;
    }

    @Override
    public void realmSet$isAddressCorrected(boolean isAddressCorrected) {
        this.isAddressCorrected = isAddressCorrected;
    }

    @Override
    public void realmSet$isOcrRead(boolean isOcrRead) {
        this.isOcrRead = isOcrRead;
    }

    @Override
    public void realmSet$isIdVerified(boolean isIdVerified) {
        // As with the other flag setters, the value is written directly, with no link to any other
        // field.
        this.isIdVerified = isIdVerified;
    }
    //endregion
}
