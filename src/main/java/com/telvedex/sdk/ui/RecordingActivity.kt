/*
 * Runs the camera capture screen. It shows a live preview, takes photos and records video with a
 * blinking indicator and an elapsed-time label. It also lets the user attach notations and notes
 * to a photo just taken. Capture, recording and speech work go to the injected CameraRecorder, and
 * results come back through the CameraEventListener and the PocketSphinx RecognitionListener
 * callbacks. isRecording is the shared switch: startRecording and stopRecording flip it and then
 * call updateUI, which rebinds button listeners and starts or stops the RxJava blink and timestamp
 * streams. onResume builds the preview and takes a wake lock, while onPause stops any recording
 * and cleanUp releases the recorder, wake lock and streams, so every resume rebuilds that state;
 * an optional instruction pager steps through unread capture instructions with matching images.
 */
package com.telvedex.sdk.ui

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.PowerManager
import android.view.Gravity
import android.view.KeyEvent
import android.view.Surface
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.segment.analytics.Properties

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telvedex.sdk.R
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.CameraRecorder
import com.telvedex.sdk.manager.MediaNotationManager
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.SettingsManager
import com.telvedex.sdk.manager.TemplateConfigReader
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.manager.VoiceRecognitionManager
import com.telvedex.sdk.model.Media
import com.telvedex.sdk.utils.GridItemDecoration
import com.telvedex.sdk.utils.PermissionsHandler
import com.telvedex.sdk.utils.TintedDrawable
import com.telvedex.sdk.utils.addRightActionButton
import com.telvedex.sdk.utils.hideKeyboard

import edu.cmu.pocketsphinx.Hypothesis
import edu.cmu.pocketsphinx.RecognitionListener

import timber.log.Timber

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Timed
import io.realm.Realm

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Dependencies are injected through AppComponentHolder at the start of onCreate, because onCreate
 * reads the template and transaction managers immediately afterwards.
 */
class RecordingActivity : AppCompatActivity(), RecognitionListener {

    companion object {
        /**
         * Used as the tag of the screen wake lock created in onResume.
         */
        private val CLASS_LABEL = RecordingActivity::class.java.simpleName
    }

    /**
     * Created only when at least one instruction is unread and null otherwise, so every use goes
     * through a safe call.
     */
    var instructionAdapter: InstructionAdapter? = null

    var instructionImage: ImageView? = null
    var instructionPager: ViewPager? = null

    /**
     * Photo currently waiting for a notation; while non-null updateNotationUI shows the tag view,
     * and the continue button sets it back to null.
     */
    var media: Media? = null

    /**
     * Photos saved during the current recording; startRecording resets it to 0 and showToast puts
     * it into the saved-photo message.
     */
    var noteCount: Int = 0

    /**
     * Screen y of the toast anchor, computed once from the video button; 0 means it has not been
     * measured yet.
     */
    var toastYPoint: Int = 0

    /**
     * Inflated once by updateUI from custom_toast and reused for each toast; until then
     * onPhotoSaved shows no toast.
     */
    var toastView: View? = null

    /**
     * Bound to the looper of the thread that constructs the activity, and used for the short
     * delayed hides of the flash and saving overlays.
     */
    private val handler = Handler()

    /**
     * Camera callbacks, registered in onResume through setEventListener; view changes are wrapped
     * in runOnUiThread, but the counting and button measuring in onPhotoSaved run on whichever
     * thread calls it.
     */
    private val listener = object : CameraRecorder.CameraEventListener {
        override fun onPhotoSaved(wasNotated: Boolean) {
            runOnUiThread {
                // Lets the adapter decide, from the current page index, whether the instruction
                // pager should move on after a photo.
                instructionAdapter?.shouldAutoAdvance(findViewById<ViewPager>(R.id.instruction_pager).currentItem)
            }

            // During recording a saved photo only bumps the count and shows a toast; when idle, a
            // notated photo opens the notation panel instead.
            if (isRecording) {
                noteCount ++

                val toastMessage: String

                // One photo picks the singular string and any other count the plural; showToast
                // then uses the chosen string as a format pattern with noteCount.
                if (noteCount == 1) {
                    toastMessage = getString(R.string.num_photo_saved)
                } else {
                    toastMessage = getString(R.string.num_photos_saved)
                }

                // Places the toast one button-height above the video button: a button top at y
                // 1800 with height 150 gives 1650, and showToast shifts it up another 100 to 1550.
                if (toastYPoint == 0) {
                    val location = IntArray(2)
                    findViewById<ImageButton>(R.id.button_video).getLocationOnScreen(location)

                    toastYPoint = location[1] - (findViewById<ImageButton>(R.id.button_video).height)
                }

                runOnUiThread {
                    // Only notated photos are tracked, with recording=true marking that they were
                    // taken while video was running.
                    if (wasNotated) {
                        val properties = Properties()
                        properties.putValue("recording", true)

                        analyticsManager.trackButtonPress("Damage Photo", properties)
                    }

                    if (toastView != null) {
                        showToast(toastMessage)
                    }
                }
            } else {
                // Hides the spinner shown by onScreenTouch and makes the transaction's first photo
                // media the one to annotate, which updateNotationUI then displays.
                runOnUiThread {
                    if (wasNotated) {
                        val properties = Properties()
                        properties.putValue("recording", false)

                        analyticsManager.trackButtonPress("Damage Photo", properties)

                        findViewById<ProgressBar>(R.id.notation_loading_progress).visibility = View.GONE
                        media = transactionManager.firstPhotoMedia
                        updateNotationUI()
                    }
                }
            }
        }

        // An idle touch shows the spinner and disables captures until the notation panel's
        // continue button re-enables them; during recording it opens a listening window instead
        // when speech is ready.
        override fun onScreenTouch() {
            if (!isRecording) {
                findViewById<ProgressBar>(R.id.notation_loading_progress).visibility = View.VISIBLE
                setCapturesEnabled(false)
            }

            if (cameraManager.isSpeechReady() && isRecording) {
                startNotationRecognition()
            }

            flashScreen()
        }

        // Runs when the camera opens, so the switch and torch buttons follow the camera actually
        // in use.
        override fun onCameraReady() {
            checkForFrontCameraSupport()
            checkForTorchSupport()
        }

        override fun onCameraError(e: Throwable) {
            Timber.e(e, "Camera error occurred on recording activity")

            // IllegalStateException is treated as unrecoverable and ends the screen through
            // stopCameraForRecordingError; any other error only shows a dismissible dialog.
            val isUnrecoverable = e is IllegalStateException

            runOnUiThread {
                showCameraError(isUnrecoverable)
            }
        }
    }

    /**
     * Switch between the idle and recording UI; after onCreate only startRecording and
     * stopRecording change it.
     */
    private var isRecording: Boolean = false

    /**
     * True when the template allows the microphone and RECORD_AUDIO is granted; computed in
     * onCreate and again in onResume.
     */
    private var recordAudio = false

    /**
     * Initial torch state from the torchSelected intent extra, reapplied by checkForTorchSupport
     * each time the camera reports ready.
     */
    private var torchSelected = false

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var cameraManager: CameraRecorder

    @Inject
    lateinit var notationManager: MediaNotationManager

    @Inject
    lateinit var realmManager: RealmManager

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var templateManager: TemplateConfigReader

    @Inject
    lateinit var transactionManager: TransactionManager

    @Inject
    lateinit var voiceRecognitionManager: VoiceRecognitionManager

    /**
     * Notes field, header and layout, looked up inside tag_view on each resume; they stay hidden
     * until a notation result reports isCleared.
     */
    private var notesText: TextInputEditText? = null
    private var notesTitle: TextView? = null
    private var notesLayout: TextInputLayout? = null

    /**
     * Default Realm opened in onCreate for the voice-map lookup and closed in onDestroy.
     */
    private var realm: Realm? = null

    /**
     * Last dialog built; checked so a new photo-capture error dialog is not stacked over one still
     * showing.
     */
    private var errorDialog: AlertDialog? = null

    private var recBlinkDisposable: Disposable? = null

    private var timestampDisposable: Disposable? = null

    /**
     * Listening-window timer, built once by startNotationRecognition and restarted on each later
     * call.
     */
    private var timer: CountDownTimer? = null

    /**
     * Keywords matched by onPartialResult; set only when onCreate enables speech recognition.
     */
    private var keywords: Set<String>? = null

    /**
     * Screen-bright wake lock created in onResume; cleanUp releases it and clears the field only
     * when it was held.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Formats elapsed milliseconds as hh:mm:ss, taking minutes and seconds as remainders:
     * 3,723,000 ms gives 01:02:03 and 59,999 ms gives 00:00:59.
     */
    private fun calculateSecs(millis: Long): String {
        return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1))
    }

    /**
     * Shutter-button path; the flash and optional listening window start right after the capture
     * request, not after onPhotoSaved.
     */
    private fun capturePhoto() {
        cameraManager.capturePhoto()

        flashScreen()

        if (cameraManager.isSpeechReady() && isRecording) {
            startNotationRecognition()
        }
    }

    /**
     * Only hides and disables the switch button; setCapturesEnabled may enable it again later but
     * never changes its visibility.
     */
    fun checkForFrontCameraSupport() {
        val switchCameraButton = findViewById<ImageButton>(R.id.button_switch_camera)
        if (!cameraManager.hasFrontAndBackCamera()) {
            switchCameraButton.visibility = View.INVISIBLE
            switchCameraButton.isEnabled = false

        }
    }

    /**
     * With a torch, the button is shown and both its selected state and the real torch are set
     * from torchSelected, so that state is restored whenever the camera reopens.
     */
    fun checkForTorchSupport() {
        if (!cameraManager.hasTorch()) {
            val cameraTorchButton = findViewById<ImageButton>(R.id.button_torch)
            cameraTorchButton.visibility = View.INVISIBLE
            cameraTorchButton.isEnabled = false
        } else {
            val cameraTorchButton = findViewById<ImageButton>(R.id.button_torch)
            cameraTorchButton.visibility = View.VISIBLE
            cameraTorchButton.isEnabled = true
            cameraTorchButton.isSelected = torchSelected
            cameraManager.setTorch(torchSelected)
        }
    }

    /**
     * Shared teardown for onPause and onDestroy; because the wake lock is cleared only when held,
     * onResume reuses an unheld instance instead of creating another.
     */
    private fun cleanUp() {
        recBlinkDisposable?.dispose()

        wakeLock?.let {
            if (it.isHeld) {
                it.release()
                wakeLock = null
            }
        }

        media = null

        cameraManager.releaseRecorder()

        timestampDisposable?.dispose()
    }

    /**
     * Finishes about 950 ms later on the main thread unless already finishing; the no-animation
     * transition is requested at once, before the delayed finish.
     */
    private fun finishWithDelay() {
        Observable.just(true).delay(950, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Boolean> {
                    // The emitted value is ignored; the emission only marks that the delay has
                    // passed.
                    override fun accept(startWearableSync: Boolean?) {
                        if (!isFinishing) {
                            finish()
                        }
                    }
                })

        overridePendingTransition(0, 0)
    }

    /**
     * Shows the white flash_screen overlay, and the handler hides it again 150 ms later.
     */
    fun flashScreen() {
        val hsv = FloatArray(3)
        Color.colorToHSV(Color.WHITE, hsv)
        hsv[2] *= 1f
        val toneColour = Color.HSVToColor(hsv)
        val flashScreen = findViewById<FrameLayout>(R.id.flash_screen)
        flashScreen.setBackgroundColor(toneColour)
        flashScreen.visibility = View.VISIBLE
        handler.postDelayed(object : Runnable {
            override fun run() {
                findViewById<FrameLayout>(R.id.flash_screen).visibility = View.INVISIBLE
            }
        }, 150)

    }

    /**
     * Pins the current on-screen orientation while recording; stopRecording releases it with
     * SCREEN_ORIENTATION_UNSPECIFIED.
     */
    private fun lockScreenOrientation(configOrientation: Int) {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val rotation = display.rotation
        // A landscape configuration at rotation 0 or 180, or portrait at 90 or 270, marks a device
        // that is naturally landscape, so rotation 0 maps to landscape here rather than to
        // portrait.
        if (configOrientation == Configuration.ORIENTATION_LANDSCAPE && (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)
                || configOrientation == Configuration.ORIENTATION_PORTRAIT && (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)) {
            // The device's natural orientation is landscape
            when (rotation) {
                Surface.ROTATION_0 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                Surface.ROTATION_90 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
                Surface.ROTATION_180 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
                Surface.ROTATION_270 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        } else {
            // Naturally portrait devices end up here: for example a phone at rotation 90 with a
            // landscape configuration is locked to SCREEN_ORIENTATION_LANDSCAPE.
            when (rotation) {
                Surface.ROTATION_0 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                Surface.ROTATION_90 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                Surface.ROTATION_180 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
                Surface.ROTATION_270 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
            }
        }
    }

    /**
     * Shows the instruction pager only if some instruction is unread; with three instructions and
     * one unread, the pager appears and starts at its first page.
     */
    private fun populateInstructions() {
        val instructions = transactionManager.instructions

        if (instructions != null) {

            var allRead = true

            // Stops at the first unread instruction, since one is enough to show the pager.
            for (instruction in instructions) {
                if (!instruction.isRead) {
                    allRead = false
                    break
                }
            }

            if (allRead) {
                instructionPager?.visibility = View.GONE
            } else {
                instructionPager?.visibility = View.VISIBLE

                instructionAdapter = InstructionAdapter(this, instructions, realmManager)

                instructionPager?.adapter = instructionAdapter

                // The adapter drives paging through these callbacks; each move refreshes the image
                // for the new page, and close hides both the pager and the image.
                instructionAdapter?.setInstructionAdvanceInterface(object : InstructionAdapter.InstructionAdvanceInterface {
                    override fun moveNext() {
                        runOnUiThread {
                            instructionPager?.let {
                                instructionPager?.setCurrentItem(it.currentItem + 1)
                            }

                            setCurrentInstructionString()
                        }
                    }

                    override fun movePrevious() {
                        runOnUiThread {
                            instructionPager?.let {
                                instructionPager?.setCurrentItem(it.currentItem - 1)
                            }

                            setCurrentInstructionString()
                        }
                    }

                    override fun close() {
                        runOnUiThread {
                            instructionPager?.visibility = View.GONE

                            instructionImage?.visibility = View.GONE
                        }
                    }
                })

                setCurrentInstructionString()
            }
        } else {
            instructionPager?.visibility = View.GONE
        }
    }

    /**
     * Enables or disables the photo, switch-camera, video and torch buttons together, leaving
     * their visibility as it is.
     */
    fun setCapturesEnabled(capturesEnabled: Boolean) {
        findViewById<ImageButton>(R.id.button_take_picture).isEnabled = capturesEnabled
        findViewById<ImageButton>(R.id.button_switch_camera).isEnabled = capturesEnabled
        findViewById<ImageButton>(R.id.button_video).isEnabled = capturesEnabled
        findViewById<ImageButton>(R.id.button_torch).isEnabled = capturesEnabled
    }

    /**
     * Shows the image for the pager's current instruction and hides the image view whenever there
     * is nothing to show.
     */
    fun setCurrentInstructionString() {
        val instructions = transactionManager.instructions

        // Without a pager the index falls back to 999, which normally exceeds the instruction
        // count and so hides the image.
        val currentIndex = instructionPager?.currentItem ?: 999

        if (currentIndex < instructions.size) {
            val instruction = instructions[currentIndex]

            instruction?.let {

                val imageUrl = instruction.imageUrl

                if (imageUrl == null || imageUrl.isEmpty()) {
                    instructionImage?.visibility = View.GONE
                } else {
                    val visualInstruction = instruction.imageUrl

                    instructionImage?.visibility = View.VISIBLE

                    // Known image names map to tinted bundled drawables, for example car_rear.png
                    // to R.drawable.back; any other value is loaded only when it starts with http.
                    when (visualInstruction) {
                        "car_front.png" -> instructionImage?.setImageDrawable(TintedDrawable.get(this, R.drawable.front, R.color.record360_primary_dark))
                        "car_rear.png" -> instructionImage?.setImageDrawable(TintedDrawable.get(this, R.drawable.back, R.color.record360_primary_dark))
                        "car_left_front.png" -> instructionImage?.setImageDrawable(TintedDrawable.get(this, R.drawable.frontleft, R.color.record360_primary_dark))
                        "car_left_rear.png" -> instructionImage?.setImageDrawable(TintedDrawable.get(this, R.drawable.backleft, R.color.record360_primary_dark))
                        "car_right_front.png" -> instructionImage?.setImageDrawable(TintedDrawable.get(this, R.drawable.frontright, R.color.record360_primary_dark))
                        "car_right_rear.png" -> instructionImage?.setImageDrawable(TintedDrawable.get(this, R.drawable.backright, R.color.record360_primary_dark))
                        else -> {
                            // is a remote image url
                            if (visualInstruction.startsWith("http")) {
                                // Glide loads the remote image asynchronously and scales it to fit
                                // inside the view.
                                Glide.with(this)
                                        .load(Uri.parse(visualInstruction))
                                        .fitCenter()
                                        .into(instructionImage!!)
                            } else {
                                instructionImage?.visibility = View.GONE
                            }
                        }
                    }
                }
            } ?: { instructionImage?.visibility = View.GONE }()
        } else {
            instructionImage?.visibility = View.GONE
        }
    }

    /**
     * Unrecoverable errors stop recording and force the screen closed; other errors show an OK
     * dialog unless one is already visible.
     */
    fun showCameraError(hasUnrecoverableError: Boolean) {
        if (hasUnrecoverableError) {
            stopCameraForRecordingError()
        } else {
            if (errorDialog == null || errorDialog?.isShowing == false) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.error_occurred))
                builder.setPositiveButton(getString(R.string.ok), object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })
                builder.setMessage(getString(R.string.failed_photo_capture))
                val dialog = builder.create()
                errorDialog = dialog
                dialog?.show()
            }
        }
    }

    /**
     * Shows the saving overlay and blocks captures for 1200 ms, then restores both; the timing is
     * fixed and not tied to the recorder.
     */
    private fun showSaving() {
        findViewById<ConstraintLayout>(R.id.saving_view).visibility = View.VISIBLE
        setCapturesEnabled(false)

        handler.postDelayed(object : Runnable {
            override fun run() {
                findViewById<ConstraintLayout>(R.id.saving_view).visibility = View.GONE
                setCapturesEnabled(true)
            }
        }, 1200)
    }

    /**
     * Reuses the single toastView, fills its text with noteCount and places it 100 px above
     * toastYPoint.
     */
    fun showToast(message: String) {
        if (toastView != null) {
            val text = toastView?.findViewById<TextView>(R.id.toast_text)
            if (text != null) {
                text.text = String.format(message, noteCount)
            }
            val toast = Toast(this)
            toast?.setGravity(Gravity.TOP, 0, toastYPoint - 100)
            toast?.setDuration(Toast.LENGTH_SHORT)
            toast?.setView(toastView)
            toast?.show()
        }
    }

    /**
     * Opens a 2.8 s listening window after a capture; a second capture cancels and restarts the
     * same timer, so two photos 1 s apart keep listening until 2.8 s after the second.
     */
    fun startNotationRecognition() {
        // cancel returns Unit, so the elvis branch runs only when no timer exists yet; the timer
        // is built once and reused afterwards.
        timer?.let {
            timer?.cancel()
        } ?: {
            timer = object : CountDownTimer(2800, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                // Ends the window by hiding the speak-now prompt and stopping decoding; onTick
                // does nothing.
                override fun onFinish() {
                    findViewById<ImageView>(R.id.speak_now).visibility = View.GONE
                    cameraManager.stopSpeechDecoding()
                }
            }
        }()

        // Decoding starts only if it is not already active, so back-to-back captures do not
        // restart it.
        if (!cameraManager.isSpeechActive()) {
            cameraManager.startSpeechDecoding()
        }

        findViewById<ImageView>(R.id.speak_now).visibility = View.VISIBLE

        timer?.start()
    }

    /**
     * Toggles the REC indicator every second; the interval ticks on the io scheduler, and the map
     * switches visibility as a side effect on the main thread.
     */
    private fun startRecBlinking() {
        // A disposed blinker is replaced, so blinking resumes on every new recording
        if (recBlinkDisposable?.isDisposed != false) {
            recBlinkDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(object : Function<Long, Boolean> {
                        override fun apply(t: Long): Boolean {
                            if (findViewById<ImageView>(R.id.image_blinking_rec).visibility == View.INVISIBLE) {
                                findViewById<ImageView>(R.id.image_blinking_rec).visibility = View.VISIBLE
                            } else {
                                findViewById<ImageView>(R.id.image_blinking_rec).visibility = View.INVISIBLE
                            }
                            return true
                        }
                    })
                    .subscribe()
        }
    }

    /**
     * Ignored while already recording; orientation is locked before the recorder starts, and the
     * counter resets so the toasts count from 1.
     */
    private fun startRecording() {
        if (!isRecording) {
            lockScreenOrientation(resources.configuration.orientation)
            noteCount = 0
            isRecording = true
            cameraManager.startRecording()
            updateUI()
        }
    }

    /**
     * Disposes any earlier stream first, so only one stream updates the label.
     */
    private fun startTimestampObservable() {
        timestampDisposable?.dispose()

        timestampDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .timeInterval()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Timed<Long>> {
                    override fun accept(t: Timed<Long>) {
                        // value() is the interval's tick index, 0 on the first emission after one
                        // second; tick 61 sets the label to 00:01:01.
                        findViewById<TextView>(R.id.text_timestamp).text = calculateSecs(t.value() * 1000)
                    }
                })
    }

    /**
     * Stops the recorder with true, then shows a non-cancelable dialog whose OK closes the screen
     * without an exit animation; the dialog is not shown if the activity is already finishing.
     */
    private fun stopCameraForRecordingError() {
        cameraManager.stopRecording(true)

        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.camera_error_title))
        builder.setMessage(getString(R.string.camera_init_error_message))
        builder.setPositiveButton(getString(R.string.ok), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                if (!isFinishing) {
                    finish()
                }
                overridePendingTransition(0, 0)
            }
        })

        errorDialog = builder.create()
        if (!isFinishing) {
            errorDialog?.show()
        }
    }

    /**
     * isRecording must be false before updateUI, which picks the idle controls and disposes the
     * blink and timestamp streams from it; the camera listener is reset only after that.
     */
    private fun stopRecording() {
        showSaving()

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)

        cameraManager.stopRecording(false)

        isRecording = false

        updateUI()

        cameraManager.resetCameraListener()
    }

    /**
     * The switch is handled entirely by CameraRecorder; this screen keeps no record of which
     * camera is active.
     */
    private fun switchCamera() {
        cameraManager.toggleCamera()
    }

    /**
     * Toggles the torch and the torch button's selected state.
     */
    private fun toggleTorch() {
        // The button's selected flag holds the current torch state; torchSelected is not written
        // here, and checkForTorchSupport reapplies torchSelected on each camera-ready event.
        val cameraTorchButton = findViewById<ImageButton>(R.id.button_torch)
        cameraManager.setTorch(!cameraTorchButton.isSelected)
        cameraTorchButton.isSelected = !cameraTorchButton.isSelected
    }

    /**
     * This method handles presenting and updating of all UI components that recycle themselves
     * as long as this activity is active.
     */
    fun updateNotationUI() {
        // Nested scrolling is turned off for the notation grid inside the tag view.
        val notationView = findViewById<View>(R.id.tag_view).findViewById<RecyclerView>(R.id.notation_options)
        notationView.isNestedScrollingEnabled = false

        if (media != null) {
            findViewById<View>(R.id.tag_view).visibility = View.VISIBLE

            val continueButton = findViewById<View>(R.id.tag_view).findViewById<AppCompatButton>(R.id.continue_button)
            continueButton.visibility = View.VISIBLE

            val skipButtonText = getString(R.string.skip_and_continue)

            // Set the button's initial text
            continueButton.text = skipButtonText

            // Saves the notes for the current media and returns to the camera preview.
            continueButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    analyticsManager.trackButtonPress("Recording Continue", null)

                    val comments = notesText?.text.toString()

                    // Notes are stored against the media URL, then media is cleared so the
                    // recursive updateNotationUI call takes the hiding branch before the preview
                    // restarts.
                    notationManager.setNotation(comments, media?.getUrl())

                    media = null

                    setCapturesEnabled(true)

                    updateNotationUI()

                    cameraManager.startPreview()
                }
            })

            // The adapter, its click subscription and a three-column grid are set up once per
            // activity; later photos only swap the new media into the existing adapter.
            if (notationView.getAdapter() == null) {
                val count = 3
                notationView.setLayoutManager(GridLayoutManager(this, count))

                val adapter = NotationAdapter(notationManager, media!!)
                notationView.adapter = adapter

                // Each notation click switches the button to save-and-continue, and a cleared
                // result reveals and focuses the notes field; errors and completion are ignored.
                adapter.getButtonClickedObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<MediaNotationManager.NotationResult> {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(t: MediaNotationManager.NotationResult) {
                                continueButton.text = getString(R.string.save_and_continue)

                                val properties = Properties()
                                properties.putValue("Activity", "Recording")

                                analyticsManager.trackButtonPress("Notation Selected", properties)

                                if (t.isCleared()) {
                                    notesTitle?.visibility = View.VISIBLE
                                    notesLayout?.visibility = View.VISIBLE
                                    notesLayout?.requestFocus()
                                }
                            }

                            override fun onError(e: Throwable) {
                            }

                            override fun onComplete() {
                            }
                        })

                // Guarded so that the rounded-border decoration is added only once, even though
                // this method runs often.
                if (notationView.getItemDecorationCount() == 0) {
                    val borderRadius = resources.getDimensionPixelSize(R.dimen.rounded_border_radius)
                    notationView.addItemDecoration(GridItemDecoration(borderRadius, false))
                }
            } else {
                (notationView.getAdapter() as NotationAdapter).swapMedia(media)
            }
        } else {
            // With no media, leftover notes are cleared and the panel and loading spinner are
            // hidden.
            notesText?.setText("")

            notesTitle?.visibility = View.GONE
            notesLayout?.visibility = View.GONE

            findViewById<View>(R.id.tag_view).visibility = View.GONE

            findViewById<ProgressBar>(R.id.notation_loading_progress).visibility = View.GONE
        }
    }

    /**
     * This method handles the presenting of all UI components.
     */
    private fun updateUI() {
        // The toast view is inflated once and kept for the life of the activity.
        if (toastView == null) {
            toastView = layoutInflater.inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_layout))
        }

        updateNotationUI()

        val cameraVideoButton = findViewById<ImageButton>(R.id.button_video)
        // The template decides from the workflow module keys whether the video and photo buttons
        // appear.
        cameraVideoButton.visibility = if (templateManager.shouldHideVideoButton(transactionManager.workflowModuleKeys)) View.GONE else View.VISIBLE

        val cameraPhotoButton = findViewById<ImageButton>(R.id.button_take_picture)
        cameraPhotoButton.visibility = if (templateManager.shouldHidePhotoButton(transactionManager.workflowModuleKeys)) View.GONE else View.VISIBLE

        // Listeners are rebound on every call; setOnClickListener replaces the previous one, so
        // repeated calls do not stack handlers.
        findViewById<ImageButton>(R.id.button_switch_camera).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                analyticsManager.trackButtonPress("Switch Camera", null)
                switchCamera()
            }
        })

        findViewById<ImageButton>(R.id.button_torch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                analyticsManager.trackButtonPress("Flash", null)
                toggleTorch()
            }
        })

        findViewById<ImageButton>(R.id.button_take_picture).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                analyticsManager.trackButtonPress("Photo", null)
                capturePhoto()
            }
        })

        // Hardware layer for the indicator whose visibility changes every second.
        findViewById<ImageView>(R.id.image_blinking_rec).setLayerType(View.LAYER_TYPE_HARDWARE, null)

        findViewById<ImageButton>(R.id.menu_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val properties = Properties()
                properties.putValue("Type", "Camera")

                analyticsManager.trackButtonPress("Settings", properties)

                val intent = Intent(this@RecordingActivity, SettingsActivity::class.java)
                intent.putExtra("com.telvedex.sdk.ui.SettingsPreferenceFragment.SETTINGS_TYPE", SettingsPreferenceFragment.SettingsType.CAMERA.name)
                startActivity(intent)
            }
        })

        // Cancel during recording stops it and finishes after the delay; cancel while idle
        // finishes at once.
        findViewById<ImageButton>(R.id.cancel_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                analyticsManager.trackButtonPress("Cancel", null)

                if (isRecording) {
                    stopRecording()
                    finishWithDelay()
                } else {
                    finish()
                }
            }
        })

        // Recording state: hide cancel and settings, show the blinking REC and timestamp, and turn
        // the video button into a stop button.
        if (isRecording) {
            findViewById<ImageButton>(R.id.cancel_button).visibility = View.GONE
            findViewById<ImageButton>(R.id.menu_button).visibility = View.GONE

            findViewById<ImageView>(R.id.image_blinking_rec).visibility = View.VISIBLE

            findViewById<TextView>(R.id.text_timestamp).visibility = View.VISIBLE

            startRecBlinking()

            startTimestampObservable()

            findViewById<ImageButton>(R.id.button_video).setImageResource(R.drawable.ic_stop_record)

            findViewById<ImageButton>(R.id.button_video).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val properties = Properties()
                    properties.putValue("Type", "Stop Recording")

                    analyticsManager.trackButtonPress("Video", properties)

                    stopRecording()
                }
            })
        } else {
            // Idle state: restore cancel and settings, stop both streams and turn the video button
            // back into a record button.
            findViewById<ImageButton>(R.id.menu_button).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.cancel_button).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.image_blinking_rec).visibility = View.GONE

            findViewById<TextView>(R.id.text_timestamp).visibility = View.GONE

            recBlinkDisposable?.dispose()

            timestampDisposable?.dispose()

            findViewById<ImageButton>(R.id.button_video).setImageResource(R.drawable.ic_record)

            findViewById<ImageButton>(R.id.button_video).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val properties = Properties()
                    properties.putValue("Type", "Start Recording")

                    analyticsManager.trackButtonPress("Video", properties)

                    startRecording()
                }
            })
        }
    }

    override fun onBeginningOfSpeech() {
        Timber.i("on beginning of speech")
    }

    /**
     * Injection runs before super.onCreate so the managers are ready, and requestWindowFeature is
     * called before setContentView, as Android requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.getComponent().injectRecordingActivity(this)

        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // The template picks one of two layouts depending on whether the photo button should be
        // primary.
        if (templateManager.shouldSetPhotoButtonPrimary(transactionManager.workflowModuleKeys)) {
            setContentView(R.layout.activity_record_inverse)
        } else {
            setContentView(R.layout.activity_record)
        }

        instructionPager = findViewById<ViewPager>(R.id.instruction_pager)
        instructionImage = findViewById<ImageView>(R.id.visual_notation)

        realm = Realm.getDefaultInstance()

        isRecording = false

        torchSelected = intent.getBooleanExtra("torchSelected", false)

        recordAudio = !templateManager.isMicrophoneDisabled &&
                PermissionsHandler.hasPermissionGranted(this, Manifest.permission.RECORD_AUDIO)

        val voiceMap = templateManager.getVoiceMap(realm)

        // Speech is enabled only with audio allowed, an enabled voice map and available keywords;
        // otherwise it is initialised as disabled and keywords stays null.
        if (recordAudio && voiceMap != null && !voiceMap.isVoiceMapDisabled && voiceRecognitionManager.getKeywords() != null) {
            cameraManager.initSpeechRecognition(true, voiceRecognitionManager.getPocketSphinxConfig(),
                    voiceRecognitionManager.getKeywordsFile())
            keywords = voiceRecognitionManager.getKeywords()
        } else {
            cameraManager.initSpeechRecognition(false, null, null)
        }

        // This activity receives the PocketSphinx callbacks, including onPartialResult.
        cameraManager.setSpeechListener(this)

        // Applies the idle UI first, then sets up the instruction pager.
        updateUI()

        populateInstructions()
    }

    /**
     * Cancels voice downloads, runs the shared teardown and closes the Realm opened in onCreate.
     */
    override fun onDestroy() {
        voiceRecognitionManager.cancelDownloads()

        super.onDestroy()

        cleanUp()

        realm?.close()
    }

    override fun onEndOfSpeech() {
        Timber.i("end of speech")
    }

    /**
     * Back is always consumed: during recording it only stops the recording and keeps the screen
     * open; when idle it closes without animation.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isRecording) {
                stopRecording()
            } else {
                finish()
                overridePendingTransition(0, 0)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Trims whitespace and control characters and lowercases, so "  Scratch " becomes "scratch"; a
     * keyword match confirms with a toast, closes the listening window early and renames the last
     * photo with the keyword.
     */
    override fun onPartialResult(hypothesis: Hypothesis?) {
        hypothesis?.let {
            runOnUiThread {
                val text = hypothesis.hypstr.trim { it <= ' ' }.lowercase()
                Timber.i("keyword recognized: %s", text)
                if (keywords!!.contains(text)) {
                    Toast.makeText(this, "Notated with $text", Toast.LENGTH_SHORT).show()

                    timer?.cancel()

                    findViewById<ImageView>(R.id.speak_now).visibility = View.GONE

                    cameraManager.renameLastPhoto(text)
                }
            }
        }
    }

    /**
     * A recording does not survive a pause: it is stopped first, then cleanUp releases the
     * recorder and wake lock, which onResume rebuilds.
     */
    override fun onPause() {
        super.onPause()

        instructionAdapter?.notifyDataSetChanged()

        if (isRecording) {
            stopRecording()
        }

        cleanUp()
    }

    /**
     * Rebuilds what cleanUp released: camera listener, preview, audio setting, UI, enabled
     * captures and the wake lock.
     */
    override fun onResume() {
        super.onResume()

        notationManager.reloadNotations()

        // Notes views are looked up again on each resume; the added action button only hides the
        // keyboard.
        notesText = findViewById<View>(R.id.tag_view).findViewById<TextInputEditText>(R.id.notes)
        notesText?.addRightActionButton(
                {
                    // OnclickListener
                    hideKeyboard()
                },
                // Icon to be shown
                TintedDrawable.get(this, R.drawable.ic_done_white, R.color.record360_complementary)
        )
        notesTitle = findViewById<View>(R.id.tag_view).findViewById<TextView>(R.id.notes_header)
        notesLayout = findViewById<View>(R.id.tag_view).findViewById<TextInputLayout>(R.id.notes_layout)

        cameraManager.setEventListener(listener)

        val wm = getWindowManager()
        val display = wm.getDefaultDisplay()

        // Gives the recorder the current display rotation before the preview is created.
        cameraManager.setDisplayRotation(display.getRotation())

        val frameContainer = findViewById<FrameLayout>(R.id.container)

        val density = getResources().getDisplayMetrics().density

        // Microphone use is checked again on each resume, so a change to the permission or
        // template takes effect here.
        val canRecordAudio =
                !templateManager.isMicrophoneDisabled &&
                        PermissionsHandler.hasPermissionGranted(this, Manifest.permission.RECORD_AUDIO)

        // A new preview view is created and added to the container at full size.
        val preview = cameraManager.createPreview(this, false, density, true)

        frameContainer.addView(preview, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT))

        recordAudio = canRecordAudio
        cameraManager.setAudioEnabled(canRecordAudio)

        cameraManager.resetCameraListener()

        updateUI()

        setCapturesEnabled(true)

        // A wake lock is created only when none is left over, and it is acquired with a 5-minute
        // timeout so it lapses on its own.
        if (wakeLock == null) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, CLASS_LABEL)
        }

        wakeLock?.let {
            if (!it.isHeld) {
                it.acquire(TimeUnit.MINUTES.toMillis(5))
            }
        }
    }
}
