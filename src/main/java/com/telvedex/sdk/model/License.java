/*
 * Flattens a driver's-license scan result into a string-to-string map. The long constructor copies
 * each field of a DriversLicenseResponse under a fixed key and turns boolean and integer fields
 * into text. It also adds the front and back image references and derives combined fullName and
 * fullAddress entries. formKey and licenseIndex are fields outside the map, so they are not among
 * its entries.
 */
package com.telvedex.sdk.model;

import android.text.TextUtils;

import com.telvedex.sdk.network.DriversLicenseResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class License extends HashMap<String, String> {
    /**
     * Mapping id of the form item this license fills; null after the copy constructor until
     * setFormKey is called.
     */
    private String formKey;
    /**
     * Stays 0 after the copy constructor until setLicenseIndex is called.
     */
    private int licenseIndex;

    /**
     * Copies the given entries only; formKey and licenseIndex keep their defaults.
     */
    public License(HashMap<String, String> m) {
        super(m);
    }

    /**
     * Same as get(key): null both when the key is absent and when it was stored with a null value.
     */
    public String getDataField(String key){
        return this.get(key);
    }

    public String getFormKey() {
        return formKey;
    }

    public int getLicenseIndex() {
        return licenseIndex;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public void setLicenseIndex(int licenseIndex) {
        this.licenseIndex = licenseIndex;
    }
    /**
     * response must be non-null, and its address, city, state, zip and countryShort must be
     * non-null because isEmpty is called on them below.
     */
    public License(
            DriversLicenseResponse response, String frontImage,
            String backImage, int licenseIndex, String formItemMappingId) {

        this.formKey = formItemMappingId;
        this.licenseIndex = licenseIndex;

        this.put("id", response.getId());
        this.put("address", response.getAddress());
        this.put("city", response.getCity());
        this.put("zip", response.getZip());
        this.put("state", response.getState());
        this.put("idCountry", response.getIdCountry());
        this.put("eyes", response.getEyes());
        this.put("hair", response.getHair());
        this.put("height", response.getHeight());
        this.put("weight", response.getWeight());
        this.put("licenseClass", response.getLicenseClass());
        this.put("restriction", response.getRestriction());
        this.put("sex", response.getSex());
        this.put("dateOfBirth4", response.getDobYear());
        this.put("issueDate4", response.getIssueDateYear());
        this.put("expirationDate4", response.getExpirationDateYear());
        this.put("address2", response.getAddressTwo());
        this.put("address3", response.getAddressThree());
        this.put("address4", response.getAddressFour());
        this.put("address5", response.getAddressFive());
        this.put("address6", response.getAddressSix());
        this.put("audit", response.getAudit());
        this.put("csc", response.getCsc());
        this.put("countryShort", response.getCountryShort());
        this.put("county", response.getCounty());
        this.put("dateOfBirth", response.getDob());
        this.put("dateOfBirthLocal", response.getDobLocal());
        this.put("docType", response.getDocType());
        this.put("endorsements", response.getEndorsements());
        this.put("expirationDate", response.getExpirationDate());
        this.put("fatherName", response.getFatherName());
        this.put("fee", response.getFee());
        // Booleans and integers are stored as their toString text, e.g. "true" or "0", since every
        // map value is a String.
        this.put("isBarcodeRead", Boolean.toString(response.isBarcodeRead()));
        this.put("isIDVerified", Boolean.toString(response.isIDVerified()));
        this.put("isOcrRead", Boolean.toString(response.isOcrRead()));
        this.put("issueDate", response.getIssueDate());
        this.put("issueDateLocal", response.getIssueDateLocal());
        this.put("motherName", response.getMotherName());
        this.put("nameLast", response.getNameLast());
        this.put("nameLast1", response.getNameLastOne());
        this.put("nameLast2", response.getNameLastTwo());
        this.put("nameMiddle", response.getNameMiddle());
        this.put("nameSuffix", response.getNameSuffix());
        this.put("nationality", response.getNationality());
        this.put("original", response.getOriginal());
        this.put("placeOfBirth", response.getPlaceOfBirth());
        this.put("placeOfIssue", response.getPlaceOfIssue());
        this.put("results2D", Integer.toString(response.getResults2D()));
        this.put("sigNum", response.getSigNum());
        this.put("socialSecurity", response.getSocialSecurity());
        this.put("text1", response.getTextOne());
        this.put("text2", response.getTextTwo());
        this.put("text3", response.getTextThree());
        this.put("type", response.getType());
        this.put("license", response.getLicense());
        this.put("nameFirst", response.getNameFirst());
        this.put("nameFirst_NonMRZ", response.getNameFirstNonMrz());
        this.put("nameLast_NonMRZ", response.getNameLastNonMrz());
        this.put("nameMiddle_NonMRZ", response.getNameMiddleNonMrz());
        this.put("nameSuffix_NonMRZ", response.getNameSuffixNonMrz());
        this.put("isAddressVerified", Boolean.toString(response.isAddressVerified()));
        this.put("isAddressCorrected", Boolean.toString(response.isAddressCorrected()));
        this.put("documentVerificationConfidenceRating", Integer.toString(response.getDocVerificationConfidenceRating()));
        this.put("templateType", response.getTemplateType());
        this.put("documentDetectedName", response.getDocDetectedName());
        this.put("documentDetectedNameShort", response.getDocDetectedNameShort());
        this.put("front_image", frontImage);
        this.put("back_image", backImage);

        // Joins first and last name with one space and no trimming, so an empty part leaves a
        // leading or trailing space.
        this.put("fullName", response.getNameFirst() + " " + response.getNameLast());
        // Address lines are collected in this order: street, city/state, zip, country code,
        // skipping any empty part.
        ArrayList<String> addressComponents = new ArrayList<>();
        if (!response.getAddress().isEmpty()) {
            addressComponents.add(response.getAddress());
        }
        // City and state share one line as "City, State" only when both are non-empty; otherwise
        // whichever one is present gets its own line.
        if (!(response.getCity().isEmpty() || response.getState().isEmpty())) {
            addressComponents.add(response.getCity() + ", " + response.getState());
        } else if (!response.getCity().isEmpty()) {
            addressComponents.add(response.getCity());
        } else if (!response.getState().isEmpty()) {
            addressComponents.add(response.getState());
        }
        if (!response.getZip().isEmpty()) {
            addressComponents.add(response.getZip());
        }
        if (!response.getCountryShort().isEmpty()) {
            addressComponents.add(response.getCountryShort());
        }
        // Example: address "12 Main St", city "Springfield", state "", zip "12345" and
        // countryShort "US" give "12 Main St\nSpringfield\n12345\nUS"; if every part is empty the
        // entry is "".
        String fullAddress = TextUtils.join("\n", addressComponents);
        this.put("fullAddress", fullAddress);


    }
}
