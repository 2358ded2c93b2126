/*
 * Handles the login button on the session-ended dialog. It sends the stored username and the typed
 * password to the login endpoint and shows a spinner while waiting. On success it saves the new
 * token, resumes uploads, broadcasts the authenticated user and restarts the session check. On
 * failure it shows the button again along with a password error. The request is subscribed on the
 * io scheduler and observed on the main thread, so the view updates in both callbacks run there.
 */
package com.telvedex.sdk.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.model.User
import com.telvedex.sdk.network.UserRequest
import com.telvedex.sdk.network.UserResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm

class LoginClickListener(private val user: User?, private val sessionManager: SessionManager, private val loginButton: AppCompatButton, private val passwordText: TextInputEditText,
                         private val progressBar: ProgressBar, private val passwordLayout: TextInputLayout, private val activity: Activity,
                         private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // A null user throws here, before the spinner is shown or the button is hidden.
        val observable: Observable<UserResponse> = sessionManager.record360Api.login(UserRequest(user!!.getUsername(), passwordText.text.toString()))

        progressBar.visibility = View.VISIBLE
        // The button is hidden and disabled, so a second tap cannot send another request while
        // this one is pending.
        loginButton.visibility = View.INVISIBLE
        loginButton.isEnabled = false
        passwordLayout.error = null

        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    authResponse -> run {

                        val authenticatedUser = authResponse.getUser()
                        sessionManager.realmManager.openRealm().use { realm ->
                            realm.executeTransaction(object : Realm.Transaction {
                                override fun execute(r: Realm) {
                                    // Refreshing the activity time lets checkSession below compute
                                    // a fresh remaining time instead of finding the session
                                    // already expired.
                                    user!!.setToken(authenticatedUser.getToken())
                                    user.refreshUserActivityTime()
                                }
                            })
                        }
                        sessionManager.uploadManager.restartAllUploads()
                        timber.log.Timber.i("User %s authenticated", authenticatedUser.getUsername())

                        // This local broadcast carries the username, server id and auth token, so
                        // receivers in this process can learn of the re-login.
                        val intent = Intent("com.telvedex.sdk.USER_AUTHENTICATE")
                        intent.putExtra(
                            "com.telvedex.sdk.USER_AUTHENTICATE_USERNAME",
                            authenticatedUser.getUsername()
                        )
                        intent.putExtra(
                            "com.telvedex.sdk.USER_AUTHENTICATE_USER_ID",
                            authenticatedUser.getServerId()
                        )
                        intent.putExtra(
                            "com.telvedex.sdk.USER_AUTHENTICATE_TOKEN",
                            authenticatedUser.getHttpAuthToken()
                        )
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
                        progressBar.visibility = View.GONE
                        // sessionEnded is cleared before checkSession runs, and checkSession then
                        // starts a new timer from the refreshed activity time.
                        sessionManager.sessionEnded = false
                        sessionManager.checkSession()
                        dialog.dismiss()
                    }
                },
                {t -> run {
                    // Any error, not only a rejected password, restores the button and shows the
                    // invalid-password message.
                    loginButton.visibility = View.VISIBLE
                    loginButton.isEnabled = true
                    passwordLayout.setError(sessionManager.context.getString(StringResources.validation_error_invalid_password))
                    timber.log.Timber.e(t, t.localizedMessage)
                    progressBar.visibility = View.GONE
                } })
    }
}
