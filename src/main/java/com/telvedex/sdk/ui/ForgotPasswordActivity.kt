/*
 * Lets a user request a password reset email for the address typed into the username field. The
 * field is validated on every change, and the reset button is enabled only for a non-empty, valid
 * email. Pressing reset disables the button, shows a spinner and calls resetUserPassword on an IO
 * thread, with the result handled on the main thread. One of three dialogs then reports the
 * outcome: OK on success closes the activity, and OK on either failure re-enables the button for
 * another try. The request's subscription is kept in resetDisposable and disposed in onDestroy.
 */
package com.telvedex.sdk.ui

import android.os.Bundle
import android.text.Spannable
import android.text.util.Linkify
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.core.text.util.LinkifyCompat
import com.segment.analytics.Properties
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telvedex.sdk.R
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.network.Record360Api
import com.telvedex.sdk.utils.TextValidator
import com.telvedex.sdk.utils.handleSettingMenuClick
import com.telvedex.sdk.utils.isValidEmail
import com.telvedex.sdk.utils.showPopupMenu
import com.telvedex.sdk.utils.stripUnderlines
import timber.log.Timber
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import okhttp3.ResponseBody
import retrofit2.Response

class ForgotPasswordActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener {

    /**
     * Both fields are filled by injectForgotPasswordActivity in onCreate; reading them before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var record360Api: Record360Api

    /**
     * Set in onSubscribe while a reset request is in flight, and disposed and cleared in
     * onDestroy.
     */
    private var resetDisposable: Disposable? = null

    private fun resetButton() {
        analyticsManager.trackButtonPress("Forgot Password Email Create", null)
        // Disabling the button stops a second request while this one runs; it comes back on
        // through a failure dialog's OK button or when the field changes to a valid email.
        findViewById<AppCompatButton>(R.id.button_reset).isEnabled = false

        // Show the spinner while we are making the network request.
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        val usernameText = findViewById<TextInputEditText>(R.id.username_text)

        record360Api.resetUserPassword(usernameText.text.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<ResponseBody>> {
                override fun onError(e: Throwable) {
                    findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                    Timber.e(e, "Could not reset user password")

                    // UnknownHostException is itself an IOException, so any I/O-level failure gets
                    // the connection message; every other throwable gets the server error message.
                    showResetOutcome(
                        false,
                        e is UnknownHostException || e is IOException
                    )
                }

                override fun onNext(userResponse: Response<ResponseBody>) {
                    findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE

                    // Only HTTP 200 counts as success; any other code, including another 2xx such
                    // as 204, takes the failure branch.
                    if (!userResponse.isSuccessful || userResponse.code() != HttpsURLConnection.HTTP_OK) {
                        Timber.w(
                            "Could not reset user password: %s",
                            userResponse.message()
                        )
                        // A response that arrived but was not 200 is reported as a server error,
                        // never as a connection problem.
                        showResetOutcome(false, false)
                    } else {
                        Timber.i(
                            "Successfully sent password reset email for user: %s",
                            usernameText.text.toString()
                        )

                        showResetOutcome(true, false)
                    }
                }

                override fun onComplete() {
                    // Nothing we currently need to do here.
                }

                override fun onSubscribe(d: Disposable) {
                    // Kept so onDestroy can dispose it and stop callbacks from reaching this
                    // activity's views after it is gone.
                    resetDisposable = d
                }
            })
    }

    /**
     * Checks successful first, so a call with both flags true still shows the success dialog;
     * noConnection matters only on failure.
     */
    private fun showResetOutcome(successful: Boolean, noConnection: Boolean) {
        with(AlertDialog.Builder(this)) {
            when {
                successful -> {
                    setMessage(getString(R.string.password_reset_confirmation))
                    // On success the OK button finishes the activity; the button stays disabled
                    // until then.
                    setPositiveButton(getString(R.string.ok)) { _, _ ->
                        finish()
                    }
                }
                noConnection -> {
                    setMessage(getString(R.string.network_err_text))
                    // Re-enabling the button on OK lets the user retry after the connection issue.
                    setPositiveButton(getString(R.string.ok)) { _, _ ->
                        findViewById<AppCompatButton>(R.id.button_reset).isEnabled = true
                    }
                }
                else -> {
                    setMessage(getString(R.string.internal_server_err_text))
                    setPositiveButton(getString(R.string.ok)) { _, _ ->
                        findViewById<AppCompatButton>(R.id.button_reset).isEnabled = true
                    }
                }
            }

            val alertDialog = create()
            alertDialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and the toolbar setup, and the toolbar setup right
        // below takes analyticsManager.
        AppComponentHolder.getComponent().injectForgotPasswordActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        findViewById<Record360Toolbar>(R.id.record360_toolbar).initialize(
            this,
            analyticsManager,
            getString(R.string.reset_password),
            Record360Toolbar.SettingsStyle.SIMPLE
        )

        // Runs on every text change; the button state follows the latest text, so a request can
        // start only from a valid address.
        findViewById<TextInputEditText>(R.id.username_text).addTextChangedListener(
            object : TextValidator(findViewById(R.id.username_text)) {
                override fun validate(editText: EditText, text: String) {
                    when {
                        // Empty text is checked before format, so an empty field shows the
                        // required-field error rather than the invalid-email error.
                        text.isEmpty() -> {
                            findViewById<TextInputLayout>(R.id.username_layout).error =
                                getString(R.string.email_required_error)
                            findViewById<TextInputLayout>(R.id.username_layout).forceLayout()
                            findViewById<AppCompatButton>(R.id.button_reset).isEnabled = false
                        }
                        !text.isValidEmail() -> {
                            findViewById<TextInputLayout>(R.id.username_layout).error =
                                getString(R.string.validation_error_invalid_email)
                            findViewById<AppCompatButton>(R.id.button_reset).isEnabled = false
                        }
                        else -> {
                            // Clearing the error to null removes the message from the
                            // TextInputLayout.
                            findViewById<TextInputLayout>(R.id.username_layout).error = null
                            findViewById<TextInputLayout>(R.id.username_layout).forceLayout()
                            findViewById<AppCompatButton>(R.id.button_reset).isEnabled = true
                        }
                    }
                }
            }
        )

        findViewById<AppCompatButton>(R.id.button_reset)
            .setOnClickListener {
                resetButton()
            }

        findViewById<ImageButton>(R.id.settings_button).setOnClickListener {
            // The press is tracked with Type set to Simple before the settings popup opens.
            analyticsManager.trackButtonPress(
                "Settings",
                Properties().apply {
                    putValue("Type", "Simple")
                }
            )
            showPopupMenu(
                this,
                findViewById<ImageButton>(R.id.settings_button)
            )
        }

        // Linkify.ALL turns any web URLs, email addresses and phone numbers in the text into link
        // spans, and stripUnderlines then removes their underlines.
        LinkifyCompat.addLinks(findViewById<TextView>(R.id.no_account), Linkify.ALL)
        (findViewById<TextView>(R.id.no_account).text as Spannable).stripUnderlines()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Settings menu selections that reach this activity are handled by handleSettingMenuClick.
        return handleSettingMenuClick(item)
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so a late response cannot show a dialog or touch views
        // of a destroyed activity.
        resetDisposable?.dispose()
        resetDisposable = null
        super.onDestroy()
    }
}
