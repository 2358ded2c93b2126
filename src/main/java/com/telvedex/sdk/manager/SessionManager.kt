/*
 * Tracks an inactivity session for the current user. It reads the timeout and the ended message
 * from the template config and computes how much time remains since the user's last recorded
 * activity. It then runs a countdown that marks the session as ended and calls onSessionEnded.
 * checkSession is the central step: it runs at construction, when settings load and after a
 * re-login. buildLoginDialog gives the host a dialog for logging back in or out, and the password
 * form appears only in TransactionActivity.
 */
package com.telvedex.sdk.manager

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.CountDownTimer
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.Record360SDK
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.model.User
import com.telvedex.sdk.network.Record360Api
import com.telvedex.sdk.ui.TransactionActivity
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class SessionManager(internal val context: Context,
                          internal val realmManager: RealmManager,
                          internal val record360Api: Record360Api,
                          private val templateManager: TemplateConfigReader,
                          internal val uploadManager: UploadProgressTracker) {

    /**
     * Encrypted preferences, read only to prefill the login form with a saved USER_PASSWORD.
     */
    private val securePrefs = com.securepreferences.SecurePreferences(context)

    private var timeoutMinutes : Int? = null
    private var remainingMillis: Long? = null
    private var endedMessage: String? = null
    private var timer : SessionTimer? = null
    /**
     * Set when the timer finishes or when checkSession finds negative remaining time. Cleared when
     * no timeout applies, when there is no user or when a new timer starts.
     */
    internal var sessionEnded : Boolean = false
    private var timerRunning : Boolean = false

    /**
     * Setting a callback reloads settings, which may start the timer, and clearing it cancels the
     * timer. If the session has already ended, the new callback fires at once, so a listener
     * attached late still learns of it.
     */
    var onSessionEnded : (() -> Unit)? = null
        set(value) {
            field = value
            if (field != null) {
                loadSettings()
            } else {
                cancelTimer()
            }
            if (sessionEnded) {
                onSessionEnded?.invoke()
            }
        }

    private fun buildSimpleDialog(activity: Activity, message: String, listener: DialogInterface.OnClickListener) : AlertDialog {

        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder.setTitle(context.getString(StringResources.session_expired_title))
        dialogBuilder.setMessage(message)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(context.getString(StringResources.ok), listener)

        return dialogBuilder.create()
    }

    /**
     * loadSettings already calls checkSession when no timer exists. If that call starts the timer,
     * this second call finds timerRunning set and starts nothing new.
     */
    init {
        loadSettings()
        checkSession()
    }

    inner class SessionTimer(millisInFuture: Long, countDownInterval: Long)
        : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Clearing timer lets the next checkSession create a fresh SessionTimer.
         */
        override fun onFinish() {
            timber.log.Timber.i("Session Timer has finished.")
            timerRunning = false
            sessionEnded = true
            onSessionEnded?.invoke()
            timer = null
        }

        override fun onTick(timeLeft: Long) {
            timber.log.Timber.i("Timer Mins Left: %d", TimeUnit.MILLISECONDS.toMinutes(timeLeft))
        }

    }

    /**
     * Example: with last activity at 10:00 and a 30-minute timeout, a check at 10:20 gives 600000
     * ms. A check at 10:40 gives a negative value, which checkSession treats as ended. If parse
     * yields null, the start is now and the full timeout remains.
     */
    private fun computeRemainingTime(lastUserActivity: String) {
        val calendar = Calendar.getInstance()
        val initialTime = calendar.timeInMillis

        val record360Date: Date? = Record360SDK.DATE_FORMAT.parse(lastUserActivity)
        calendar.time = record360Date ?: calendar.time

        // loadSettings must have set timeoutMinutes before this runs. With -1 the result is about
        // one minute negative, but checkSession ignores it in that case.
        calendar.add(Calendar.MINUTE, timeoutMinutes!!)
        remainingMillis = calendar.timeInMillis - initialTime
    }

    private fun loadSettings() {
        // -1 means the session never times out
        timeoutMinutes = templateManager.getMaxSessionLength() ?: -1
        endedMessage = templateManager.getSessionEndedPrompt()
        // The check runs only when no timer exists, so reloading settings does not restart a
        // running countdown.
        if (timer == null) checkSession()
    }

    internal fun checkSession() {
        realmManager.openRealm().use { realm ->
            val csUser: User? = realmManager.getCurrentUser(realm)
            if (csUser != null) {
                val lastUserActivity: String = csUser.getLastUserActivityAt()
                computeRemainingTime(lastUserActivity)
                // A timeout of -1 disables expiry, so no timer starts even though a remaining time
                // was computed.
                if (timeoutMinutes != null && timeoutMinutes!! == -1) {
                    sessionEnded = false
                } else {
                    if (remainingMillis!! < 0) {
                        cancelTimer()
                        timber.log.Timber.i("Session has ended")
                        sessionEnded = true
                    } else if (!timerRunning) {
                        sessionEnded = false
                        if (timer == null) timer =
                            SessionTimer(remainingMillis!!, (5 * 60 * 1000).toLong())
                        timer!!.start()
                        timerRunning = true
                        timber.log.Timber.i("Session Timer Started")
                    }
                }
            } else {
                sessionEnded = false
            }
        }
    }

    /**
     * Runs when the session is found expired or when the callback is cleared, so a stale countdown
     * cannot call onSessionEnded later.
     */
    private fun cancelTimer() {
        if (timer != null) {
            timer!!.cancel()
        }
        timer = null
        timerRunning = false
    }

    fun buildLoginDialog(activity: Activity, logoutFunction: () -> Unit) : AlertDialog {

        // Only TransactionActivity gets the password form. Other activities get a dialog with a
        // single OK button that logs out.
        if (activity is TransactionActivity) {
            val message: String =
                if (endedMessage != null) endedMessage!!
                else context.getString(StringResources.session_ended_login_message_default)

            val dialogView = activity.layoutInflater.inflate(LayoutIds.dialog_session_ended, null)

            val loginButton: AppCompatButton = dialogView.findViewById(ViewIdResources.login_button)
            val logoutButton: AppCompatButton = dialogView.findViewById(ViewIdResources.logout_button)
            val passwordLayout: TextInputLayout = dialogView.findViewById(ViewIdResources.password_layout)
            val passwordText: TextInputEditText = dialogView.findViewById(ViewIdResources.password_text)
            val progressBar: ProgressBar = dialogView.findViewById(ViewIdResources.progress_bar)


            // A password saved under USER_PASSWORD prefills the field, so the user may only need
            // to tap login.
            val password = securePrefs.getString("USER_PASSWORD", null)
            if (password != null) {
                passwordText.setText(password)
            }

            val dialogBuilder = AlertDialog.Builder(activity)
            dialogBuilder.setTitle(context.getString(StringResources.session_expired_title))
            dialogBuilder.setView(dialogView)
            dialogBuilder.setMessage(message)
            dialogBuilder.setCancelable(false)

            val alertDialog = dialogBuilder.create()

            logoutButton.setOnClickListener(LogoutClickListener(alertDialog, logoutFunction))

            // The current user is looked up once, when the dialog is built, and stays bound to the
            // login button.
            realmManager.openRealm().use { realm ->
                val csUser: User? = realmManager.getCurrentUser(realm)
                loginButton.setOnClickListener(
                    LoginClickListener(
                        csUser,
                        this,
                        loginButton,
                        passwordText,
                        progressBar,
                        passwordLayout,
                        activity,
                        alertDialog
                    )
                )
            }

            return alertDialog
        }
        else {
            val message: String =
                if (endedMessage != null) endedMessage!!
                else context.getString(StringResources.session_ended_message_default)
            return buildSimpleDialog(activity, message, DialogLogoutListener(logoutFunction))
        }
    }
}
