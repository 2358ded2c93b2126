// Stand-in for the capture SDK's MRZ reading: the fields of a machine-readable zone and its check-digit results.
package com.norrilin.acuantcamera.helper;

import java.io.Serializable;

public class MrzResult implements Serializable {
    String surName = "";
    String givenName = "";
    String country = "";
    String documentNumber = "";
    String nationality = "";
    String dateOfBirth = "";
    String gender = "";
    String dateOfExpiry = "";
    String optionalData = "";
    boolean checkSum1;
    boolean checkSum2;
    boolean checkSum3;
    boolean checkSum4;
    boolean checkSum5;

    public String surName() { return surName; }
    public String givenName() { return givenName; }
    public String country() { return country; }
    public String documentNumber() { return documentNumber; }
    public String nationality() { return nationality; }
    public String dateOfBirth() { return dateOfBirth; }
    public String gender() { return gender; }
    public String dateOfExpiry() { return dateOfExpiry; }
    public String optionalData() { return optionalData; }

    /** Document number. */
    public boolean checkSumResult1() { return checkSum1; }
    /** Date of birth. */
    public boolean checkSumResult2() { return checkSum2; }
    /** Date of expiry. */
    public boolean checkSumResult3() { return checkSum3; }
    /** Optional data (personal number); true where the format has none. */
    public boolean checkSumResult4() { return checkSum4; }
    /** Composite. */
    public boolean checkSumResult5() { return checkSum5; }
}
