package com.telvedex.sdk.network;

import com.google.gson.annotations.SerializedName;
import com.telvedex.sdk.manager.NorrilinManager;

/** The person read from an identity document, to be checked against the OFAC watch list. */
public class OfacRequest {

    @SerializedName("FirstName")
    String firstName;

    @SerializedName("MiddleName")
    String middleName;

    @SerializedName("LastName")
    String lastName;

    @SerializedName("DateOfBirth")
    String dateOfBirth;

    @SerializedName("Address")
    String address;

    @SerializedName("City")
    String city;

    @SerializedName("State")
    String state;

    @SerializedName("PostalCode")
    String postalCode;

    @SerializedName("Country")
    String country;

    @SerializedName("Region")
    String region;

    public OfacRequest(DriversLicenseResponse license, NorrilinManager.Region region) {
        this.firstName = license.getNameFirst();
        this.middleName = license.getNameMiddle();
        this.lastName = license.getNameLast();
        this.dateOfBirth = license.getDob();
        this.address = license.getAddress();
        this.city = license.getCity();
        this.state = license.getState();
        this.postalCode = license.getZip();
        this.country = license.getCountryShort();
        this.region = region != null ? region.name() : null;
    }
}
