package com.norrilin.acuantimagepreparation

import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import app.norrilin.config.AuthResult
import app.capture.model.CaptureResult
import app.capture.model.SdkConfig
import com.norrilin.acuantimagepreparation.c.EvaluationListener
import com.norrilin.acuantimagepreparation.c.EvaluationTask
import com.norrilin.acuantimagepreparation.model.CroppingData

/**
 * 
 * ImagePreparationController is the top class of the Image Preparation.
 */
object ImagePreparationController {

    /**
     * Both flags start false, so every method throws until setAuthorizations runs. The two flags
     * are independent: cropMrz, detectMrz and threshold check only ozoneAuthorized, so they work
     * even when initialized is false.
     */
    private var initialized = false
    private var ozoneAuthorized = false

    /**
     * Provides the current version of the image preparation SDK.
     */
    val version: String
        get() = "4.01"

    /**
     * Each call overwrites both flags. A later AuthResult that reports failure blocks the other
     * methods again.
     */
    fun setAuthorizations(secureAuthorizations: AuthResult) {
        ozoneAuthorized = java.lang.Boolean.valueOf(secureAuthorizations.ozone)
        initialized = java.lang.Boolean.valueOf(secureAuthorizations.success)
    }

    /**
     * Crops the input image using the processing mode of the current authorization.
     *
     * @param data holds configuration information and image data
     * @return the cropped [CaptureResult] paired with the elapsed time
     */
    fun cropDetailed(data: CroppingData?): Pair<CaptureResult, Long> {
        // The processing mode is read from SdkConfig on every call, so a change to the auth
        // settings applies to the next crop.
        if (!initialized) throw IllegalStateException("Controller not initialized")
        return CardImagePreparer.prepareImageTimed(data, SdkConfig.getInstance().scanSettings.mode)
    }

    /**
     *
     * Rotates bitmaps.
     *
     * @param rawImage bitmap to be rotated
     * @param rotation requested rotation
     * @return Rotated [Bitmap].
     */
    fun rotate(rawImage: Bitmap, rotation: Int): Bitmap? {
        if (!initialized) throw IllegalStateException("Controller not initialized")
        val matrix = android.graphics.Matrix()
        matrix.postRotate(rotation.toFloat())
        return Bitmap.createBitmap(rawImage, 0, 0, rawImage.width, rawImage.height, matrix, true)
    }

    /**
     * Crops MRZ images based on a series of settings and original image.
     *
     * @see CroppingData
     * @see CaptureResult
     */
    fun cropMrz(data: CroppingData?, image: CaptureResult?): CaptureResult {
        if (!ozoneAuthorized) throw IllegalStateException("Not authorized for Ozone")
        return CardImagePreparer.cropToDocument(data, image)
    }

    fun sharpnessScoreDetailed(finalImage: Bitmap?): Pair<Int, Long> {
        if (!initialized) throw IllegalStateException("Controller not initialized")
        return CardImagePreparer.measureSharpnessTimed(finalImage)
    }

    fun glareScoreDetailed(finalImage: Bitmap?): Pair<Int, Long> {
        if (!initialized) throw IllegalStateException("Controller not initialized")
        return CardImagePreparer.measureGlareTimed(finalImage)
    }

    /**
     * Crops the input image to the typical document dimensions (ID1)
     *
     * @param data holds configuration information and image data
     * @return CaptureResult that holds cropped, full image and associated success/failure infomation
     */
    fun detect(data: CroppingData?): CaptureResult {
        if (!initialized) throw IllegalStateException("Controller not initialized")
        return CardImagePreparer.prepareCardImage(data)
    }

    /**
     * Crops the input image to the typical MRZ dimensions
     *
     * @param data holds configuration information and image data
     * @return CaptureResult that holds cropped, full image and associated success/failure infomation
     */
    fun detectMrz(data: CroppingData?): CaptureResult {
        if (!ozoneAuthorized) throw IllegalStateException("Not authorized for Ozone")
        return CardImagePreparer.prepareMrzImage(data)
    }

    /**
     * One-step process for cropping an image and getting all the necessary data needed for processing.
     * In order to complete processing, a context and listener are passed along to respond to the steps of the prep.
     */
    fun evaluate(
        context: Context,
        croppingData: CroppingData,
        listener: EvaluationListener
    ): AsyncTask<String, String, String> {
        // This check throws on the caller's thread. The task's own calls to cropDetailed and the
        // score methods would otherwise fail inside the background work.
        if (!initialized) throw IllegalStateException("Controller not initialized")
        val evaluationTask = EvaluationTask(context, croppingData, listener)
        // The listener is called from onPostExecute, which AsyncTask runs on the main thread.
        return evaluationTask.execute()
    }

    /**
     * Runs the imported bitmap through Ozone thresholding.
     *
     * @param image bitmap to threshold
     * @return the thresholded bitmap
     */
    fun threshold(image: Bitmap?): Bitmap? {
        if (!ozoneAuthorized) throw IllegalStateException("Not authorized for Ozone")
        return CardImagePreparer.thresholdBitmap(image)
    }

}
