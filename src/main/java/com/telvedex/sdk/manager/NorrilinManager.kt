/*
 * Runs driver's licence verification: it captures the front and back of a licence, checks image
 * quality, uploads both sides for processing, then optionally runs a face match and an OFAC
 * screening. Each step reports its outcome through NorrilinCallback and stores its results through
 * TransactionManager, keyed by source, formKey and licenseIndex. scanLicense and scanFace launch
 * capture activities, and processImageCaptureData and processFacialImage read the file paths from
 * those activities' result intents. A validated licence response is cached, so calling
 * uploadForProcessing again replays processing without re-uploading. Every network call is held in
 * one CompositeDisposable, which cleanUpObservables cancels and replaces.
 */
package com.telvedex.sdk.manager

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.SpannableString
import android.text.util.Linkify
import app.capture.model.ResultInfo
import app.capture.model.SdkConfig
import app.norrilin.config.NorrilinConfig
import app.norrilin.config.ResultListener
import com.norrilin.acuantcamera.camera.CameraConfig
import com.norrilin.acuantcamera.camera.NorrilinCameraActivity
import com.norrilin.acuantcamera.constant.IntentKeys
import com.norrilin.acuantfacecapture.FaceCaptureActivity
import com.norrilin.acuantfacecapture.FaceCaptureOptions
import com.norrilin.acuantimagepreparation.ImagePreparationController
import com.norrilin.acuantimagepreparation.c.EvaluationListener
import com.norrilin.acuantimagepreparation.initializer.ImagePreparationSession
import com.norrilin.acuantimagepreparation.model.CroppingData
import com.norrilin.acuantimagepreparation.model.NorrilinImage
import com.telvedex.sdk.R
import com.telvedex.sdk.network.NorrilinApi
import com.telvedex.sdk.network.ApiGenerator
import com.telvedex.sdk.network.DriversLicenseResponse
import com.telvedex.sdk.network.OfacRequest
import com.telvedex.sdk.network.OfacResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.lang.reflect.Modifier
import java.net.SocketTimeoutException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * shouldCheckOfac and shouldCheckFacialMatch decide whether the OFAC and face-match steps run, and
 * source is the key for every per-transaction lookup and save in TransactionManager.
 */
class NorrilinManager(private val activity: Activity,
                    private val transactionManager: TransactionManager,
                    private val storageManager: StorageManager,
                    private var shouldCheckOfac: Boolean,
                    private var shouldCheckFacialMatch: Boolean,
                    private val norrilinCallback: NorrilinCallback?,
                    private val formKey: String,
                    private val source: String,
                    private val licenseIndex: Int,
                    isCapturingFront: Boolean) {

    /**
     * Set by scanLicense before the camera opens, then read when the captured image returns, to
     * pick the front or back slot and to tag failure callbacks.
     */
    var isCapturingFront = isCapturingFront
        private set

    private var norrilinApi: NorrilinApi
    private var disposables = CompositeDisposable()
    /**
     * Set only after hasBadResponseCodes accepts a response. It lets uploadForProcessing skip the
     * upload and supplies the OFAC request after a passed face match.
     */
    private var driversLicenseResponse: DriversLicenseResponse? = null
    /**
     * Face image from the licence response, held until processFacialImage pairs it with the
     * selfie; cleanUpCaptureData clears it.
     */
    private var licenseFacialImage: ByteArray? = null
    /**
     * Its ordinal is sent as the region parameter of the licence request, it is passed into
     * OfacRequest, and it picks the OFAC failure rule.
     */
    private var region = Region.UNITED_STATES
    /**
     * File URIs of the saved side images, seeded at construction from images TransactionManager
     * already holds for this source, so earlier captures can be uploaded without rescanning.
     */
    private var capturedFrontUrl: String? = null
    private var capturedBackUrl: String? = null

    /**
     * Both flags gate finishProcessingLicense, and cleanUpCaptureData resets them.
     */
    private var performingOfacCheck = false
    private var performingFacialRecognitionCheck = false

    init {
        // The app's Gson reads the OFAC reply; its skipping of final fields is lifted, so the licence
        // and face-match replies (Kotlin vals) are read too.
        norrilinApi = ApiGenerator.createNorrilinService(NorrilinApi::class.java,
                transactionManager.gson.newBuilder().excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT).create())
        // SDK start-up reports its result asynchronously through onNorrilinInitSuccess or
        // onNorrilinInitError.
        initializeNorrilinSDK()
        transactionManager.getLicenseImages(source).let {
            capturedFrontUrl = it.frontUrl
            capturedBackUrl = it.backUrl
        }
    }

    fun processImageCaptureData(intentData: Intent?) {
        val bytes = storageManager.readFileBytes(intentData?.getStringExtra(IntentKeys.EXTRA_IMAGE_URL))
        val source = intentData?.getStringExtra(IntentKeys.EXTRA_IMAGE_SOURCE)

        // Null bytes, for example from a result intent without an image URL, report a scan failure
        // for the side being captured.
        if (bytes != null) {
            evaluateCapturedImage(bytes)

        } else {
            timber.log.Timber.i("Image capture bytes were null")
            norrilinCallback?.onImageScanFailed(activity.getString(R.string.capture_error), activity.getString(R.string.image_error_scan_again), isCapturingFront)
        }
    }

    fun processFacialImage(intentData: Intent?) {
        val scannedFaceBytes = storageManager.readFileBytes(intentData?.getStringExtra("outputUrl"))
        val licenseBytes = licenseFacialImage

        // Both the selfie file and the licence face image must be present; if the face capture
        // returns before a licence was processed, licenseFacialImage is still null.
        if (scannedFaceBytes != null && licenseBytes != null) {
            // The part named "license" carries the licence face bytes and the part named "selfie"
            // carries the captured face, both under the same images[] field in that order.
            val scannedFaceBody = RequestBody.create(MediaType.parse("image/*"), licenseBytes)
            val selfieBody = RequestBody.create(MediaType.parse("image/*"), scannedFaceBytes)
            val body = ArrayList<MultipartBody.Part>()
            body.add(MultipartBody.Part.createFormData("images[]", "license", scannedFaceBody))
            body.add(MultipartBody.Part.createFormData("images[]", "selfie", selfieBody))
            // Runs on the IO scheduler and delivers on the main thread, so the callbacks run on
            // the UI thread; adding to disposables lets cleanUpObservables cancel it.
            disposables.add(norrilinApi.facialMatchCheck(false, body)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        val responseObj = response.body()

                        if (response.isSuccessful && responseObj != null) {
                            // A pass needs all three: a match flag, confidence strictly above 60
                            // (60 fails, 61 passes) and web response code 1.
                            if (responseObj.isFacialMatch && responseObj.confidenceRating > 60 && responseObj.webResponseCode != null && responseObj.webResponseCode == 1) {
                                norrilinCallback?.onFacialScanPassed()
                                transactionManager.updateLicenseCapture(true, licenseIndex, formKey)
                                transactionManager.setTransactionFlag(source, true)
                                // After a passed face match, OFAC runs only when it is enabled, a
                                // licence response is cached and no OFAC result is stored yet for
                                // this source.
                                if (driversLicenseResponse != null && shouldCheckOfac && transactionManager.getOfacResult(source) == null) {
                                    makeOfacRequest(driversLicenseResponse as DriversLicenseResponse)
                                }

                            } else {
                                // A mismatch is recorded as failed in both the licence capture and
                                // the transaction flag before the user is told.
                                transactionManager.updateLicenseCapture(false, licenseIndex, formKey)
                                transactionManager.setTransactionFlag(source, false)
                                norrilinCallback?.onFacialScanFailed(activity.getString(R.string.error), activity.getString(R.string.failed_facial_match_message))
                            }

                        } else {
                            // An HTTP error or an empty body logs whatever fields exist and
                            // reports a validation error without touching the stored transaction
                            // state.
                            timber.log.Timber.w("Failed Face Scan:\nisFacialMatch:%s\nconfidenceRating:%s\nwebResponseCode:%s\nwebResponseDesc:%s",
                                    responseObj?.isFacialMatch, responseObj?.confidenceRating, responseObj?.webResponseCode, responseObj?.webResponseDesc)
                            norrilinCallback?.onFacialScanFailed(activity.getString(R.string.error),
                                    activity.getString(R.string.error_validating_face_match))
                        }
                    }, { throwable ->
                        timber.log.Timber.e(throwable)
                        norrilinCallback?.onFacialScanFailed(activity.getString(R.string.error),
                                activity.getString(R.string.error_validating_face_match))
                    }))
        } else {
            timber.log.Timber.i("Facial Images missing: selfie:${scannedFaceBytes == null} scannedFace:${licenseBytes == null}")
            norrilinCallback?.onFacialScanFailed(activity.getString(R.string.error),
                    activity.getString(R.string.error_validating_face_match))
        }
    }

    /**
     * The checks run in order. Sharpness 59 fails with the blurry message before glare is read,
     * and sharpness 80 with glare 40 fails with the glare message. When both are at least 60 the
     * image passes whatever its dpi: dpi 500 is only logged as low. A null image returns false
     * without a callback.
     */
    fun passesQualityChecks(image: NorrilinImage?, isFront: Boolean): Boolean {
        if (image != null) {
            timber.log.Timber.i("DLScan sharpness: ${image.sharpness}")
            if (image.sharpness < 60) {
                norrilinCallback?.onImageScanFailed(activity.getString(R.string.capture_error), activity.getString(R.string.blurry_image_message), isFront)
                return false

            } else {
                timber.log.Timber.i("DLScan glare: ${image.glare}")
                if (image.glare < 60) {
                    norrilinCallback?.onImageScanFailed(activity.getString(R.string.capture_error), activity.getString(R.string.too_much_glare_message), isFront)
                    return false

                } else {
                    if (image.dpi < 550) {
                        timber.log.Timber.i("DPI is low: ${image.dpi}")
                    } else if (image.dpi < 600) {
                        timber.log.Timber.i("DPI is slightly low: ${image.dpi}")
                    } else {
                        timber.log.Timber.i("DPI: ${image.dpi}")
                    }

                    return true
                }
            }
        }
        return false
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later straight away, so a new
     * one is created and later requests still run.
     */
    fun cleanUpObservables() {
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    /**
     * Clears only per-capture state; the cached licence response and the image URLs stay.
     */
    fun cleanUpCaptureData() {
        licenseFacialImage = null
        performingOfacCheck = false
        performingFacialRecognitionCheck = false
    }

    fun uploadForProcessing() {
        // With a cached response no request is made, and processing repeats, leading again to the
        // face or OFAC step.
        if (driversLicenseResponse != null) {
            processLicenseResponse(driversLicenseResponse as DriversLicenseResponse)
        } else if (capturedFrontUrl != null && capturedBackUrl != null) {
            // The stored values are URIs, so only their path part is used as the file location.
            val frontImageFile = File(Uri.parse(capturedFrontUrl).path)
            val backImageFile = File(Uri.parse(capturedBackUrl).path)

            // The front file is checked before the back one, and a missing file ends the call with
            // an error before any request is built.
            if (!frontImageFile.exists()) {
                timber.log.Timber.w("Front DL file did not exist")
                norrilinCallback?.onNorrilinError(activity.getString(R.string.norrilin_processing_error))
                return

            } else if (!backImageFile.exists()) {
                timber.log.Timber.w("Back DL file did not exist")
                norrilinCallback?.onNorrilinError(activity.getString(R.string.norrilin_processing_error))
                return
            }
            val frontImageBody = RequestBody.create(MediaType.parse("image/jpeg"), frontImageFile)
            val backImageBody = RequestBody.create(MediaType.parse("image/jpeg"), backImageFile)
            val body = ArrayList<MultipartBody.Part>()
            body.add(MultipartBody.Part.createFormData("images[]", frontImageFile.name, frontImageBody))
            body.add(MultipartBody.Part.createFormData("images[]", backImageFile.name, backImageBody))

            // The region goes over as the enum ordinal; all other parameters are fixed for every
            // upload.
            disposables.add(norrilinApi.processLicense(region = region.ordinal,
                    getFacialImage = true,
                    facialMatchThreshold = -1,
                    verifyRegion = true,
                    visualBarcodeCheck = false,
                    getSignatureImage = true,
                    dpiThreshold = 0,
                    sharpnessThreshold = 150,
                    glareThreshold = 101,
                    cardFullView = false,
                    faceFieldCorrelationCheck = false,
                    parseMrz = true,
                    files = body)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        val driversLicenseResponse = response.body()

                        // An HTTP failure or a null body is reported as a processing error and
                        // nothing is cached.
                        if (response.isSuccessful && driversLicenseResponse != null) {
                            processLicenseResponse(driversLicenseResponse)

                        } else {
                            timber.log.Timber.i("Did not receive DL response object")
                            norrilinCallback?.onNorrilinError(activity.getString(R.string.norrilin_processing_error))
                        }
                    }, { throwable ->
                        if (throwable is SocketTimeoutException) {
                            norrilinCallback?.onNorrilinError(activity.getString(R.string.norrilin_timeout_scanning_error))
                        } else {
                            norrilinCallback?.onNorrilinError(activity.getString(R.string.norrilin_processing_error))
                        }
                    }))
        } else {
            timber.log.Timber.w("Missing urls for processing DL")
            norrilinCallback?.onNorrilinError(activity.getString(R.string.norrilin_processing_error))
        }
    }

    /**
     * Maps the value by its position in the region_values resource array, and a value not found
     * (index -1) falls back to UNITED_STATES. Position 6 maps to AFRICA, whose ordinal is 7,
     * because GENERAL_DOCUMENTS holds ordinal 6 and no position maps to it.
     */
    fun setRegion(region: String) {
        val regionKeyValues = activity.resources.getStringArray(R.array.region_values)
        this.region = when (regionKeyValues.indexOf(region)) {
            0 -> Region.UNITED_STATES
            1 -> Region.CANADA
            2 -> Region.AMERICA
            3 -> Region.EUROPE
            4 -> Region.AUSTRALIA
            5 -> Region.ASIA
            6 -> Region.AFRICA
            else -> Region.UNITED_STATES
        }
    }

    fun scanLicense(isFront: Boolean) {
        isCapturingFront = isFront

        val intent = Intent(activity, NorrilinCameraActivity::class.java)
        val config = CameraConfig.CameraConfigBuilder()
                .build()
        intent.putExtra(IntentKeys.EXTRA_CAMERA_CONFIG, config)

        // The camera result returns to the activity under this request code.
        activity.startActivityForResult(intent, 660)
    }

    private fun processLicenseResponse(licenseResponse: DriversLicenseResponse) {
        // A rejected response returns without being cached; hasBadResponseCodes has already sent
        // the error callback.
        if (hasBadResponseCodes(licenseResponse)) {
            return
        }

        driversLicenseResponse = licenseResponse
        // The response is stored before the face or OFAC step, so those later steps do not undo
        // it.
        transactionManager.processLicenseResponse(formKey, licenseResponse, licenseIndex, capturedFrontUrl, capturedBackUrl, source)
        timber.log.Timber.i("DL response %s", "${licenseResponse}")

        // The face step runs when enabled and no face result is stored for this source; otherwise
        // processing goes straight to OFAC. After the face step, OFAC is started from
        // processFacialImage's pass branch.
        if (shouldCheckFacialMatch && transactionManager.getFacialRecognitionResult(source) == null) {
            // ready for facial recognition check
            licenseFacialImage = licenseResponse.faceImage
            scanFace()

        } else {
            makeOfacRequest(licenseResponse)
        }
    }

    private fun makeOfacRequest(driversLicenseResponse: DriversLicenseResponse) {
        // When the check is skipped, finishProcessingLicense is still called so the finish
        // callback can fire.
        if (shouldCheckOfac && transactionManager.getOfacResult(source) == null) {
            // Set before the request, so finishProcessingLicense holds off until the response or
            // the error handler clears it.
            performingOfacCheck = true
            norrilinCallback?.onOfacCheckStarted()
            disposables.add(norrilinApi.ofacCheck(OfacRequest(driversLicenseResponse, region))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        processOfacResponse(response)
                    }, {
                        // On a request error nothing is saved: the user is told, the flag is
                        // cleared and processing finishes.
                        if (it != null && norrilinCallback != null) {
                            norrilinCallback.onOfacError(activity.getString(R.string.norrilin_processing_error), activity.getString(R.string.norrilin_ofac_problem))
                        }
                        performingOfacCheck = false
                        finishProcessingLicense()
                    }))

        } else {
            finishProcessingLicense()
        }
    }

    /**
     * In the US a single criterion must contain "country" together with "dob" or "zip". ["DOB",
     * "Country"] is not a failure because neither entry holds both, while "DOB and Country" is.
     * Elsewhere any criterion containing "country" fails, and once one fails the rest are skipped.
     */
    private fun processOfacResponse(response: OfacResponse) {
        var ofacFailure = false

        // A match only counts as a failure when its criteria include the country
        // (and, for the US, also the date of birth or zip code)
        if (response.matchCriteria != null) {
            for (singleCriteria in response.matchCriteria) {
                if (!ofacFailure) {
                    if (region == Region.UNITED_STATES) {

                        if (singleCriteria.lowercase().contains("dob") || singleCriteria.contains("zip")) {
                            if (singleCriteria.lowercase().contains("country")) {
                                ofacFailure = true
                            }
                        }

                    } else if (singleCriteria.lowercase().contains("country")) {
                        ofacFailure = true
                    }
                }
            }
        }

        // The response and its failure flag are saved before the outcome is chosen, even when
        // error codes are present.
        transactionManager.saveOfacResponse(response, ofacFailure, licenseIndex, formKey)

        performingOfacCheck = false

        // Any error codes give the error callback whatever the match count. Otherwise zero
        // matches, or matches with no qualifying criterion, pass; for example 2 matches with a
        // failing criterion give the linkified failure text.
        if (response.errorCodes != null && response.errorCodes.size > 0) {
            norrilinCallback?.onOfacError(activity.getString(R.string.norrilin_processing_error), activity.getString(R.string.norrilin_ofac_problem))
        } else if (response.numberOfMatches == 0 || !ofacFailure) {
            transactionManager.setTransactionBoolean(source, true)
            norrilinCallback?.onOfacCheckSuccess(true, null)
        } else {
            transactionManager.setTransactionBoolean(source, false)
            val spannableString = SpannableString(activity.getString(R.string.norrilin_ofac_failure))
            Linkify.addLinks(spannableString, Linkify.ALL)

            norrilinCallback?.onOfacCheckSuccess(false, spannableString)
        }
        // Reached after every outcome branch, once performingOfacCheck is already false.
        finishProcessingLicense()
    }

    /**
     * Opens face capture with default options; its result returns to the activity under request
     * code 661.
     */
    private fun scanFace() {
        val intent = Intent(activity, FaceCaptureActivity::class.java)
        val config = FaceCaptureOptions()
        intent.putExtra(IntentKeys.EXTRA_FACE_CAPTURE_OPTIONS, config)

        activity.startActivityForResult(intent, 661)
    }

    /**
     * Configures the SDK account and service endpoints, then starts the image preparation session.
     */
    private fun initializeNorrilinSDK() {
        SdkConfig.init("sdk-user@service.example", "NORRILIN_PASSWORD", null,
                "https://frm.norrilin.net",
                "https://services.assureid.net",
                "https://medicscan.norrilin.net",
                "https://us.passlive.norrilin.net",
                "https://acas.norrilin.net",
                "https://ozone.norrilin.net")

        NorrilinConfig.start(null, activity, listOf(ImagePreparationSession()), object : ResultListener {
            // An empty result means start-up raised no errors.
            override fun onEmpty() {
                norrilinCallback?.onNorrilinInitSuccess()
            }

            // Every reported error is logged, then one init error callback follows.
            override fun onResults(error: List<ResultInfo>) {
                error.forEach { currentError ->
                    timber.log.Timber.w("Error Norrilin Init: %s", currentError.value)
                }
                norrilinCallback?.onNorrilinInitError()
            }
        })
    }

    /**
     * Decodes the bytes to a bitmap and passes it to the image preparation evaluator, which
     * answers through the listener below.
     */
    private fun evaluateCapturedImage(bytes: ByteArray) {
        val data = CroppingData(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))

        ImagePreparationController.evaluate(activity, data, object : EvaluationListener {
            override fun onSuccess(image: NorrilinImage) {
                // passesQualityChecks has already sent the failure callback, so a rejected image
                // is only released.
                if (!passesQualityChecks(image, isCapturingFront)) {
                    image.destroy()
                    return
                }

                if (isCapturingFront) {
                    // The saved media's returned location becomes the file uploadForProcessing
                    // sends for this side.
                    capturedFrontUrl = transactionManager.saveIdentityMedia(source, image.image, true)
                    norrilinCallback?.onImageAvailable()

                } else if (!isCapturingFront) {
                    capturedBackUrl = transactionManager.saveIdentityMedia(source, image.image, false)
                    norrilinCallback?.onImageAvailable()
                }

                // The prepared image is released only after its bitmap has been saved.
                image.destroy()
            }

            override fun onError(error: ResultInfo) {
                norrilinCallback?.onImageScanFailed(activity.getString(R.string.capture_error), activity.getString(R.string.image_error_scan_again), isCapturingFront)
            }
        })
    }

    /**
     * The finish callback fires only when neither the OFAC nor the face-recognition flag is set.
     */
    private fun finishProcessingLicense() {
        if (!performingOfacCheck && !performingFacialRecognitionCheck) {
            norrilinCallback?.onFinishProcessingLicense()
        }
    }

    /**
     * A detect state of exactly -15 gives the state-identifying error, and a null state counts as
     * not -15. Otherwise the web response code must be 1 and the document confidence at least 50;
     * code 1 with confidence 49 gives the verify-region error.
     */
    private fun hasBadResponseCodes(response: DriversLicenseResponse): Boolean {
        if (response.responseCodeAutoDetectState == null || response.responseCodeAutoDetectState != -15) {
            if (response.webResponseCode == null || response.webResponseCode != 1) {
                norrilinCallback?.onNorrilinError(activity.getString(R.string.norrilin_processing_error))
                return true

            } else if (response.docVerificationConfidenceRating < 50) {
                timber.log.Timber.i("Low confidence rating: %d", response.docVerificationConfidenceRating)
                norrilinCallback?.onNorrilinError(activity.getString(R.string.norrilin_verify_region))
                return true
            }
        } else {
            norrilinCallback?.onNorrilinError(activity.getString(R.string.norrilin_us_state_identifying_error))
            return true
        }

        return false
    }

    /**
     * Callbacks driven by network responses arrive on the main thread, as each subscription
     * observes on AndroidSchedulers.mainThread().
     */
    interface NorrilinCallback {
        fun onNorrilinInitSuccess()
        fun onNorrilinInitError()
        fun onNorrilinError(message: String)
        fun onImageScanFailed(title: String, message: String, isFront: Boolean)
        fun onFacialScanPassed()
        fun onFacialScanFailed(title: String, message: String)
        fun onOfacCheckSuccess(passed: Boolean, errorMessage: SpannableString?)
        fun onOfacCheckStarted()
        fun onOfacError(title: String, message: String)
        fun onImageAvailable()
        fun onFinishProcessingLicense()
    }

    /**
     * The position of each constant is what the licence request sends as its region, so reordering
     * them changes the values sent.
     */
    enum class Region {
        UNITED_STATES, CANADA, AMERICA, EUROPE, AUSTRALIA, ASIA, GENERAL_DOCUMENTS, AFRICA
    }
}
