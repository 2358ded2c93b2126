/*
 * Gson model for the result of reading an identity document such as a driver's license: holder
 * names, addresses, dates, physical traits, document metadata, images, verification flags and
 * numeric response codes. Each property maps to one capitalized JSON key, matched by exact name.
 * Gson builds it through the implicit no-arg constructor, so the initializers run first and any
 * key missing from the JSON keeps its declared default.
 */
package com.telvedex.sdk.network

import com.google.gson.annotations.SerializedName

class DriversLicenseResponse {

    /**
     * Properties are val, yet Gson still fills them by writing the backing fields through
     * reflection. Declaration order does not matter: Address through Address4 come further down.
     */
    @SerializedName("Address5")
    val addressFive: String? = null

    @SerializedName("Address6")
    val addressSix: String? = null

    @SerializedName("Audit")
    val audit: String? = null

    @SerializedName("AuthenticationObject")
    private val authenticationObject: String? = null

    @SerializedName("AuthenticationResult")
    private val authenticationResult: String? = null

    /**
     * A JSON array of strings becomes a List<String>; an absent key leaves it null rather than an
     * empty list.
     */
    @SerializedName("AuthenticationResultSummary")
    private val authenticationResultSummary: List<String>? = null

    @SerializedName("CardType")
    private val cardType: String? = null

    @SerializedName("City")
    val city: String? = null

    @SerializedName("CountryShort")
    val countryShort: String? = null

    @SerializedName("County")
    val county: String? = null

    @SerializedName("Class")
    private val dlClass: String? = null

    @SerializedName("DocType")
    val docType: String? = null

    /**
     * DateOfBirth, DateOfBirth4 and DateOfBirthLocal are three separate keys with their own String
     * fields; nothing here parses them or checks that they agree.
     */
    @SerializedName("DateOfBirth")
    val dob: String? = null

    @SerializedName("DateOfBirth4")
    val dobYear: String? = null

    @SerializedName("ExpirationDate")
    val expirationDate: String? = null

    @SerializedName("Eyes")
    val eyes: String? = null

    /**
     * Gson's default adapter reads a ByteArray from a JSON array of numbers, so bytes sent in any
     * other JSON form need an adapter registered on the Gson instance.
     */
    @SerializedName("FaceImage")
    val faceImage: ByteArray? = null

    @SerializedName("FatherName")
    val fatherName: String? = null

    @SerializedName("Fee")
    val fee: String? = null

    @SerializedName("Hair")
    val hair: String? = null

    @SerializedName("Height")
    val height: String? = null

    @SerializedName("IdCountry")
    val idCountry: String? = null

    /**
     * These non-null Booleans have primitive fields, and Gson skips a JSON null for a primitive,
     * so a missing key and an explicit null both leave false and cannot be told apart.
     */
    @SerializedName("IsAddressCorrected")
    val isAddressCorrected: Boolean = false

    @SerializedName("IsAddressVerified")
    val isAddressVerified: Boolean = false

    @SerializedName("IsBarcodeRead")
    val isBarcodeRead: Boolean = false

    @SerializedName("IsIDVerified")
    val isIDVerified: Boolean = false

    @SerializedName("IsOcrRead")
    val isOcrRead: Boolean = false

    @SerializedName("IssueDate")
    val issueDate: String? = null

    @SerializedName("IssueDate4")
    val issueDateYear: String? = null

    @SerializedName("License")
    val license: String? = null

    @SerializedName("LicenseClass")
    val licenseClass: String? = null

    @SerializedName("MotherName")
    val motherName: String? = null

    @SerializedName("Name")
    private val name: String? = null

    /**
     * NameFirst, NameLast and NameMiddle have separate _NonMRZ keys further down; each key fills
     * only its own field, with no fallback between them.
     */
    @SerializedName("NameFirst")
    val nameFirst: String? = null

    @SerializedName("NameLast")
    val nameLast: String? = null

    @SerializedName("NameMiddle")
    val nameMiddle: String? = null

    @SerializedName("Nationality")
    val nationality: String? = null

    @SerializedName("Original")
    val original: String? = null

    @SerializedName("PlaceOfBirth")
    val placeOfBirth: String? = null

    @SerializedName("PlaceOfIssue")
    val placeOfIssue: String? = null

    @SerializedName("ReformattedImage")
    private val reformattedImage: ByteArray? = null

    @SerializedName("ReformattedImageTwo")
    private val reformattedImageTwo: ByteArray? = null

    @SerializedName("ResponseCodeAuthorization")
    private val responseCodeAuth: Int? = null

    @SerializedName("ResponseCodeGetFaceImage")
    private val responseCodeFaceImage: Int? = null

    @SerializedName("ResponseCodeReformatImage")
    private val responseCodeImageOne: Int? = null

    @SerializedName("ResponseCodeReformatImageTwo")
    private val responseCodeImageTwo: Int? = null

    @SerializedName("ResponseMessageAuthorization")
    private val responseMessageAuth: String? = null

    @SerializedName("Restriction")
    val restriction: String? = null

    @SerializedName("Sex")
    val sex: String? = null

    @SerializedName("SigNum")
    val sigNum: String? = null

    @SerializedName("SocialSecurity")
    val socialSecurity: String? = null

    @SerializedName("State")
    val state: String? = null

    @SerializedName("Type")
    val type: String? = null

    @SerializedName("Weight")
    val weight: String? = null

    @SerializedName("Zip")
    val zip: String? = null

    /**
     * Unlike the other response codes this Int? starts at 0: a missing key reads as 0, while an
     * explicit JSON null sets it to null, so callers must handle both.
     */
    @SerializedName("WebResponseCode")
    val webResponseCode: Int? = 0

    @SerializedName("WebResponseDescription")
    private val webResponseDesc: String? = null

    @SerializedName("DocumentDetectedName")
    val docDetectedName: String? = null

    @SerializedName("DocumentDetectedNameShort")
    val docDetectedNameShort: String? = null

    /**
     * Plain Int on a primitive field: a missing key or a JSON null both leave 0.
     */
    @SerializedName("DocumentVerificationConfidenceRating")
    val docVerificationConfidenceRating: Int = 0

    @SerializedName("Id")
    val id: String? = null

    /**
     * Stays null when the key is absent, so a missing code differs from any number the server
     * sends.
     */
    @SerializedName("ResponseCodeAutoDetectState")
    val responseCodeAutoDetectState: Int? = null

    @SerializedName("ResponseCodeProcState")
    private val responseCodeProcState: Int? = null

    @SerializedName("ResponseCodeAutoDetectStateDesc")
    private val responseCodeAutoDetectStateDesc: String? = null

    @SerializedName("TemplateType")
    val templateType: String? = null

    @SerializedName("Text1")
    val textOne: String? = null

    @SerializedName("Text2")
    val textTwo: String? = null

    @SerializedName("Text3")
    val textThree: String? = null

    @SerializedName("TransactionId")
    private val transactionId: String? = null

    @SerializedName("Address")
    val address: String? = null

    @SerializedName("Address2")
    val addressTwo: String? = null

    @SerializedName("Address3")
    val addressThree: String? = null

    @SerializedName("Address4")
    val addressFour: String? = null

    @SerializedName("CSC")
    val csc: String? = null

    @SerializedName("DateOfBirthLocal")
    val dobLocal: String? = null

    @SerializedName("Endorsements")
    val endorsements: String? = null

    @SerializedName("ExpirationDate4")
    val expirationDateYear: String? = null

    @SerializedName("IssueDateLocal")
    val issueDateLocal: String? = null

    /**
     * NameLast1 and NameLast2 are read independently of NameLast and the _NonMRZ last name.
     */
    @SerializedName("NameLast1")
    val nameLastOne: String? = null

    @SerializedName("NameLast2")
    val nameLastTwo: String? = null

    @SerializedName("NameLast_NonMRZ")
    val nameLastNonMrz: String? = null

    @SerializedName("NameMiddle_NonMRZ")
    val nameMiddleNonMrz: String? = null

    @SerializedName("NameFirst_NonMRZ")
    val nameFirstNonMrz: String? = null

    @SerializedName("NameSuffix")
    val nameSuffix: String? = null

    @SerializedName("NameSuffix_NonMRZ")
    val nameSuffixNonMrz: String? = null

    /**
     * Primitive Int like the confidence rating: absent or null gives 0.
     */
    @SerializedName("Results2D")
    val results2D: Int = 0
}
