/*
 * Collects a problem description and an optional phone number, and passes them as one message to
 * the support log sender. onCreate injects the dependencies and wires the cancel and send buttons,
 * each of which records a button press first. It also watches the description field so that send
 * is enabled only while that field has text, and a required-field error is shown otherwise. Cancel
 * sets RESULT_CANCELED and closes the screen; send builds the message, hands it off, and closes.
 */
package com.telvedex.sdk.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.SupportLogSender
import javax.inject.Inject

/**
 * Activity that lets the user describe a problem and send a support log.
 * Launched from the settings menu.
 */
class UploadLogActivity : AppCompatActivity() {

    @Inject
    lateinit var supportLogManager: SupportLogSender

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    /**
     * Holds the text built by uploadLog; onCreate resets it to empty.
     */
    private var message: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else, so both lateinit trackers are set before any
        // listener can read them; using them earlier would throw
        // UninitializedPropertyAccessException.
        AppComponentHolder.getComponent().injectUploadLogActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_upload_log)
        findViewById<ImageButton>(ViewIdResources.cancel_button).setOnClickListener {
            analyticsManager.trackButtonPress("Cancel",null)
            clickedCancel()
        }
        findViewById<AppCompatButton>(ViewIdResources.button_send_log).setOnClickListener {
            analyticsManager.trackButtonPress("Upload Support Log",null)
            uploadLog()
        }

        findViewById<TextInputEditText>(ViewIdResources.log_details).addTextChangedListener(object :
            TextWatcher {
            // Send is enabled only for non-empty text. Clearing the field disables it and shows
            // the required message without an error icon, and typing any character enables it and
            // removes the error.
            override fun afterTextChanged(editable: Editable) {
                findViewById<AppCompatButton>(ViewIdResources.button_send_log).apply {
                    isEnabled = editable.isNotEmpty()
                }
                // Reads back the state set just above, so the error branch always matches a
                // disabled button.
                if (!findViewById<AppCompatButton>(ViewIdResources.button_send_log).isEnabled) {
                    findViewById<TextInputLayout>(ViewIdResources.description_input).apply {
                        errorIconDrawable = null
                        error = getString(StringResources.required_support_description)
                    }
                } else {
                    findViewById<TextInputLayout>(ViewIdResources.description_input).apply {
                        error = null
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        message = ""
    }
    private fun clickedCancel(){
        this.setResult(Activity.RESULT_CANCELED)
        finish()
    }
    private fun uploadLog(){
        // Example: a description of "App crashes" and a phone of "555" become "App crashes - Phone
        // Number: 555"; with an empty phone, only the description is sent.
        message = findViewById<TextInputEditText>(ViewIdResources.log_details).text.toString()
        val phoneNumber = findViewById<TextInputEditText>(ViewIdResources.text_phone).text.toString()

        if (phoneNumber.isNotEmpty()) {
            message += " - Phone Number: $phoneNumber"
        }

        // The activity is passed along with the message, and the screen closes as soon as this
        // call returns.
        supportLogManager.sendSupportLog(message,this)
        finish()
    }
}
