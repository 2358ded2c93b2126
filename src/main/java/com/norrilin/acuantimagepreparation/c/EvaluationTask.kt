/*
 * Crops a captured card image off the main thread and delivers the outcome to an
 * EvaluationListener. doInBackground crops through ImagePreparationController.cropDetailed and
 * writes the bitmap as a JPEG in the external cache directory under a random UUID name. It then
 * wraps the bitmap in a NorrilinImage, copies the crop results onto it, scores sharpness and
 * glare, and writes Exif tags that include a JSON summary of the scores and timings. onPostExecute
 * then calls onSuccess or onError. The controller must have been initialized through
 * setAuthorizations first, or cropDetailed throws IllegalStateException inside the background
 * call.
 */
package com.norrilin.acuantimagepreparation.c

import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Build
import app.capture.model.ResultInfo
import com.norrilin.acuantimagepreparation.ImagePreparationController
import com.norrilin.acuantimagepreparation.model.NorrilinImage
import com.norrilin.acuantimagepreparation.model.CroppingData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.json.JSONObject

/**
 * Evaluation task that evaluates, crops, adds Exif data, and serializes the image
 */
class EvaluationTask(
    private val context: Context,
    private val data: CroppingData,
    private val listener: EvaluationListener
) : AsyncTask<String, String, String>() {
    /**
     * doInBackground sets exactly one of these: image when the crop yields a bitmap and its file
     * is written, error otherwise. onPostExecute reads them afterwards, and AsyncTask orders the
     * two calls.
     */
    private var error: ResultInfo? = null
    private var image: NorrilinImage? = null

    /**
     * Every path returns an empty string, because the outcome travels through the error and image
     * fields instead; the arguments given to execute are ignored.
     */
    protected override fun doInBackground(vararg args: String?): String {
        // result.first is the CaptureResult and result.second the time the crop took, which is
        // later written as cropping.elapsed.
        val result = ImagePreparationController.cropDetailed(data)
        val cropResult = result.first
        val croppedImage = cropResult.image
        if (croppedImage != null) {


            //get our temp file directory
            val dir: File? = context.getExternalCacheDir()
            //create our filename
            val targetFileName: String = UUID.randomUUID().toString() + ".jpg"
            //create the new file reference
            val file = File(dir, targetFileName)
            // JPEG quality 100 is the highest setting. On IOException, error is set and image
            // stays null, so onPostExecute reports the save failure.
            try {
                //open and write the file
                FileOutputStream(file).use { fos -> croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, fos) }
            } catch (e: IOException) {
                e.printStackTrace()
                error = ResultInfo(-7, "Could not save image")
                return ""
            }

            //create the image object to pass back
            image = NorrilinImage(croppedImage, file.getAbsolutePath())
            // Copies the crop's confidence, status, success and verified values onto the image, so
            // the listener gets them without needing the CaptureResult.
            image!!.setConfidence(cropResult.confidence)
            image!!.setStatus(cropResult.status)
            image!!.setSuccess(cropResult.success)
            image!!.setVerified(cropResult.verified)

            //retrieve the score information
            val sharpnessResult =
                ImagePreparationController
                    .sharpnessScoreDetailed(croppedImage)
            // Both scores are measured on the same cropped bitmap, and each Pair holds the score
            // followed by its elapsed time.
            val glareResult =
                ImagePreparationController
                    .glareScoreDetailed(croppedImage)

            image!!.setSharpness(sharpnessResult.first)
            image!!.setGlare(glareResult.first)

            //Populate exif data with add'l info
            if (Build.VERSION.SDK_INT > 23) {
                image?.getExif()?.setAttribute("Software", "Norrilin Android SDK 11.4.5")
            } else {
                image?.getExif()?.setAttribute("Software", "Norrilin Android SDK 11.4.5")
            }
            image?.getExif()?.setAttribute("Software", "Norrilin Android SDK 11.4.5")
            // Make and Model are taken from the build values of the device running the app.
            image?.getExif()?.setAttribute("Make", Build.MANUFACTURER)
            image?.getExif()?.setAttribute("Model", Build.MODEL)

            //Calendar instance
            val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US)
            // The pattern uses the Exif date layout with colon-separated fields, and Locale.US
            // keeps the digits ASCII whatever the device locale is.
            val c = Calendar.getInstance()
            val dateTime = simpleDateFormat.format(Date(c.getTimeInMillis()))
            image?.getExif()?.setAttribute("DateTime", dateTime)
            if (Build.VERSION.SDK_INT > 23) {
                image?.getExif()?.setAttribute("DateTimeOriginal", dateTime)
            } else {
                image?.getExif()?.setAttribute("DateTimeOriginal", dateTime)
            }

            // JSON object to hold metadata to write in the ImageDescription Exif field
            val exifValues = JSONObject()
            // These objects nest as
            // {"device":{"version"},"cvml":{"version","sharpness":{normalized,elapsed},"glare":{normalized,elapsed},"cropping":{iscropped,dpi,idsize,elapsed}}},
            // and the result is stored as one string in ImageDescription.
            val cvml = JSONObject()

            //score data
            val sharpness = JSONObject()
            val glare = JSONObject()
            val cropping = JSONObject()
            val device = JSONObject()
            sharpness.put("normalized", image?.getSharpness())
            sharpness.put("elapsed", result.let { sharpnessResult.second })
            glare.put("normalized", image?.getGlare())
            glare.put("elapsed", glareResult.second)
            cropping.put("iscropped", "true")
            cropping.put("dpi", image?.getDpi())
            // idsize is ID3 only when isPassport returns true; a false result or a null image
            // gives ID1.
            cropping.put("idsize", if (image?.isPassport() == true) "ID3" else "ID1")
            cropping.put("elapsed", result.second)
            cvml.put("version", ImagePreparationController.version)
            cvml.put("sharpness", sharpness)
            cvml.put("glare", glare)
            cvml.put("cropping", cropping)

            //device information
            device.put("version", "Android" + " " + Build.VERSION.RELEASE)
            exifValues.put("device", device)
            exifValues.put("cvml", cvml)

            //write to ImageDescription as stringified JSON
            if (Build.VERSION.SDK_INT > 23) {
                image?.getExif()?.setAttribute("ImageDescription", exifValues.toString())
            } else {
                image?.getExif()?.setAttribute("ImageDescription", exifValues.toString())
            }

            //save results to file
            image?.getExif()?.saveAttributes()
        } else {
            // This default message covers a crop that produced no bitmap, and it is replaced by
            // the crop result's own info whenever that is non-null.
            error = ResultInfo(-7, "Could not crop image")
            if (cropResult.info != null) {
                error = cropResult.info
            }
        }
        return ""
    }

    /**
     * Runs after doInBackground completes normally. A null error means doInBackground got past the
     * point where image was assigned, so the non-null assertion on image holds.
     */
    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)
        if (error == null)
            listener.onSuccess(image!!)
        else listener.onError(error!!)
    }

}
