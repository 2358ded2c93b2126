/*
 * Runs the sign-in screen: it checks that the email and password fields are non-empty to enable
 * the button, and it stores or clears the entered credentials in SecurePreferences. It then
 * authenticates through UserRepository on a coroutine. On success it switches the Realm user,
 * restarts uploads, broadcasts the result and opens HomeActivity; on failure it broadcasts an
 * error and shows a dialog. A Realm instance opened in onCreate and closed in onDestroy lets
 * onResume skip this screen when a user is already stored. Injection must run before any injected
 * field or userRepository is used.
 */
package com.telvedex.sdk.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.securepreferences.SecurePreferences
import com.segment.analytics.Properties
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.StyleResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.UploadProgressTracker
import com.telvedex.sdk.network.Record360GraphQLApi
import com.telvedex.sdk.repository.UserRepository
import com.telvedex.sdk.utils.TextValidator
import com.telvedex.sdk.utils.handleSettingMenuClick
import com.telvedex.sdk.utils.hideKeyboard
import com.telvedex.sdk.utils.showPopupMenu
import timber.log.Timber
import io.realm.Realm
import java.io.IOException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity also acts as the settings popup's item listener and passes each click to
 * handleSettingMenuClick.
 */
class SignInActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener {

    /**
     * Held so that onPause can dismiss it; it is replaced each time showUserRepoError runs.
     */
    private var loginErrorDialog: AlertDialog? = null
    /**
     * Set in onCreate and reached only through safe calls, so reads and edits before that point do
     * nothing.
     */
    private var userCache: SecurePreferences? = null
    /**
     * Taken from the launching intent and forwarded to HomeActivity; if it and taskId are both
     * set, only this one is forwarded.
     */
    private var referenceNumber: String? = null
    private var taskId: String? = null

    @Inject
    lateinit var realmManager: RealmManager

    @Inject
    lateinit var gson: Gson

    /**
     * Not injected: onCreate builds it from the injected gson and record360GraphQLApi, so it must
     * not be read before that.
     */
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var uploadManager: UploadProgressTracker

    @Inject
    lateinit var record360GraphQLApi: Record360GraphQLApi

    /**
     * Passed to realmManager.hasUser in every onResume; it is null before onCreate.
     */
    private var realm: Realm? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before the rest of
        // onCreate reads them.
        AppComponentHolder.getComponent().injectSignInActivity(this)
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_signin)

        userRepository = UserRepository(gson, record360GraphQLApi)

        // Not that pretty but this allows a way to validate if we have a user
        realm = realmManager.openRealm()

        // The text watchers are attached before populateUserCredentials sets the cached text, so
        // that text reaches them and can enable the sign-in button.
        setupTextValidators()

        userCache = SecurePreferences(this)
        populateUserCredentials()

        val settingsToolbar: Record360Toolbar = findViewById(ViewIdResources.record360_toolbar)
        settingsToolbar.initialize(this, analyticsManager, getString(StringResources.log_in),
            Record360Toolbar.SettingsStyle.SIMPLE)

        findViewById<AppCompatButton>(ViewIdResources.forgot_password_button).setOnClickListener{ forgotPassword() }
        findViewById<AppCompatButton>(ViewIdResources.button_signin).setOnClickListener { signIn() }
        findViewById<ImageButton>(ViewIdResources.settings_button).setOnClickListener {
            // Tags the settings tap as the simple style, which matches the style passed to the
            // toolbar.
            val properties = Properties().apply { putValue("Type", "Simple") }
            analyticsManager.trackButtonPress("Settings", properties)
            showPopupMenu(this, findViewById(ViewIdResources.settings_button))
        }
        // Both extras are used only by startMainActivity.
        referenceNumber = intent?.getStringExtra("com.telvedex.sdk.ui.HAS_REFERENCE_INTENT")
        taskId = intent?.getStringExtra("com.telvedex.sdk.ui.TASK_ID_INTENT")
    }

    override fun onDestroy() {
        super.onDestroy()
        realm?.close()
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return handleSettingMenuClick(menuItem)
    }

    /**
     * Hides the spinner and dismisses any open error dialog, so neither is still shown when the
     * screen returns.
     */
    override fun onPause() {
        super.onPause()
        setProgressVisibility(false)
        if (loginErrorDialog != null) {
            loginErrorDialog!!.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.trackScreen("Sign In Screen")
        // This check runs on every resume, the first one included, so a stored user goes straight
        // to HomeActivity and this screen is finished.
        if (this.realmManager.hasUser(this.realm)) {
            startMainActivity()
        }

    }

    private fun forgotPassword() {
        analyticsManager.trackButtonPress("Forgot Password", null)
        val i = Intent(this, ForgotPasswordActivity::class.java)
        startActivity(i)
    }

    private fun populateUserCredentials() {
        // A key that is missing reads as null; USER_REMEMBER defaults to true. remember is null
        // only when userCache itself is null.
        val username = userCache?.getString("USER_USERNAME", null)
        val password = userCache?.getString("USER_PASSWORD", null)
        val remember = userCache?.getBoolean("USER_REMEMBER", true)

        if (username != null) {
            val switchRemember: Switch = findViewById(ViewIdResources.switch_remember)
            switchRemember.isChecked = true
            findViewById<TextInputEditText>(ViewIdResources.edit_email_text).setText(username)
        }
        if (password != null) findViewById<TextInputEditText>(ViewIdResources.edit_password_text).setText(password)
        // This overrides the true set above. For example, a cached username with USER_REMEMBER
        // stored as false leaves the switch unchecked.
        findViewById<Switch>(ViewIdResources.switch_remember).isChecked = remember ?: false
    }

    private fun saveUserCredentials() {
        // All three keys go into one editor, and apply writes them in the background.
        val editor = userCache?.edit()
        run { editor?.putString("USER_USERNAME", findViewById<TextInputEditText>(ViewIdResources.edit_email_text).text.toString()) }
        run { editor?.putString("USER_PASSWORD", findViewById<TextInputEditText>(ViewIdResources.edit_password_text).text.toString()) }
        run { editor?.putBoolean("USER_REMEMBER", findViewById<Switch>(ViewIdResources.switch_remember).isChecked) }
        editor?.apply()
    }

    private fun clearUserCredentials() {
        val editor = userCache?.edit()
        // clear removes every key in this preferences store, not only the three written by
        // saveUserCredentials.
        editor?.clear()
        editor?.apply()
    }

    private fun setProgressVisibility(setVisible: Boolean) {
        val group: ConstraintLayout = findViewById(ViewIdResources.progress_area)
        group.visibility = if (setVisible) View.VISIBLE else View.GONE
    }

    private fun setupTextValidators() {

        // Start without displaying our warning/error icons, we'll wait when there is a validation failure
        findViewById<TextInputLayout>(ViewIdResources.edit_text_input).errorIconDrawable = null

        // This sets up an email validator
        findViewById<TextInputEditText>(ViewIdResources.edit_email_text).addTextChangedListener(
            object : TextValidator(findViewById<TextInputEditText>(ViewIdResources.edit_email_text)) {
                // The only check is emptiness. An empty field puts the required-field error on the
                // layout, and a non-empty one clears it.
                override fun validate(editText: EditText, text: String) {
                    if (text.isEmpty()) {
                        // check for format?
                        findViewById<TextInputLayout>(ViewIdResources.edit_text_input).error = getString(StringResources.email_required_error)
                        findViewById<TextInputLayout>(ViewIdResources.edit_text_input).forceLayout()
                    } else {
                        findViewById<TextInputLayout>(ViewIdResources.edit_text_input).error = null
                        findViewById<TextInputLayout>(ViewIdResources.edit_text_input).forceLayout()
                    }
                    // Every change to either field re-evaluates the whole form.
                    validateAllFormFields()
                }
            }
        )

        // Hide the error icon for the password field as well
        findViewById<TextInputLayout>(ViewIdResources.edit_password_layout).errorIconDrawable = null

        // This sets up a password validator
        findViewById<TextInputEditText>(ViewIdResources.edit_password_text).addTextChangedListener(object : TextValidator(findViewById<TextInputEditText>(ViewIdResources.edit_password_text)) {
            override fun validate(editText: EditText, text: String) {
                if (text.isEmpty()) {
                    // check for format?
                    findViewById<TextInputLayout>(ViewIdResources.edit_password_layout).error = getString(StringResources.password_required_error)
                } else {
                    findViewById<TextInputLayout>(ViewIdResources.edit_password_layout).error = null
                }
                validateAllFormFields()
            }
        })
    }

    private fun validateAllFormFields()
    {
        // The length checks matter because a field no validator has touched still has a null
        // error. With two empty, untouched fields, both errors are null but the lengths are 0, so
        // the button is disabled. Until a validator runs, the button keeps the state the layout
        // gives it.
        val isValid = findViewById<TextInputLayout>(ViewIdResources.edit_text_input).error == null &&
                findViewById<TextInputEditText>(ViewIdResources.edit_email_text).length() > 0 &&
                findViewById<TextInputLayout>(ViewIdResources.edit_password_layout).error == null &&
                findViewById<TextInputEditText>(ViewIdResources.edit_password_text).length() > 0

        findViewById<AppCompatButton>(ViewIdResources.button_signin).isEnabled = isValid
    }

    private fun signIn() {
        analyticsManager.trackButtonPress("Sign In", null)
        // Credentials are saved or cleared before the request starts, so the stored state follows
        // the switch whether or not authentication succeeds.
        when (findViewById<Switch>(ViewIdResources.switch_remember).isChecked) {
            true -> saveUserCredentials()
            false -> clearUserCredentials()
        }
        hideKeyboard()
        setProgressVisibility(true)
        // The coroutine is launched in GlobalScope, so it is not cancelled when the activity is
        // destroyed. That is why both failure paths check isFinishing.
        GlobalScope.launch {
            try {
                val user = userRepository.authenticate(
                    findViewById<TextInputEditText>(ViewIdResources.edit_email_text).text.toString(),
                    findViewById<TextInputEditText>(ViewIdResources.edit_password_text).text.toString())

                // On the main thread the user is switched in Realm before uploads are restarted.
                // The broadcast then carries the username, the server id and the token, and
                // HomeActivity opens last.
                user?.let {
                    withContext(Dispatchers.Main) {
                        realmManager.switchUser(user)
                        uploadManager
                            .restartAllUploads()
                        Timber.i("User %s authenticated", user.username)
                        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("com.telvedex.sdk.USER_AUTHENTICATE")
                            .putExtra("com.telvedex.sdk.USER_AUTHENTICATE_USERNAME", user.username)
                            .putExtra("com.telvedex.sdk.USER_AUTHENTICATE_USER_ID", user.serverId)
                            .putExtra("com.telvedex.sdk.USER_AUTHENTICATE_TOKEN", user.httpAuthToken))
                        setProgressVisibility(false)
                        this@SignInActivity.analyticsManager.logIn(user)
                        startMainActivity()
                    }
                } ?: let {
                    withContext(Dispatchers.Main) {
                        setProgressVisibility(false)
                        if (!isFinishing) {
                            showUserRepoError(UserRepository.UserRepoError(500, Throwable("Did not receive user object")))
                        }
                    }
                }

            } catch (e: UserRepository.UserRepoError) {

                Timber.i("Error with user auth ${e.errorCode}")
                if (!isFinishing) {
                    withContext(Dispatchers.Main) {
                        setProgressVisibility(false)
                        showUserRepoError(e)
                    }
                }
            }
        }
    }

    private fun showUserRepoError(userRepoError: UserRepository.UserRepoError) {
        val invalidCredentials: Boolean
        val errorMessage: String

        // The code is mapped to a flag and a message. 401 gives false with the invalid-login text.
        // 403 gives true with the inactive-user text. Any other code gives true, with the network
        // text when the cause is an IOException (UnknownHostException is one) and the generic text
        // otherwise.
        when (userRepoError.errorCode) {
            401 -> {
                invalidCredentials = false
                errorMessage = getString(StringResources.login_invalid_error_text)
            }
            403 -> {
                invalidCredentials = true
                errorMessage = getString(StringResources.login_inactive_user_error)
            }
            else -> {
                invalidCredentials = true
                errorMessage = when (userRepoError.error) {
                    is IOException, is UnknownHostException -> getString(StringResources.network_err_text)
                    else -> getString(StringResources.generic_err_text)
                }
            }

        }
        // The failure broadcast goes out before the dialog is built. Its CREDENTIALS_VALID extra
        // carries the invalidCredentials value chosen above.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.telvedex.sdk.FAILED_TO_AUTHENTICATE")
            .putExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_CREDENTIALS_VALID", invalidCredentials)
            .putExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_ERROR", errorMessage))


        val builder = AlertDialog.Builder(
            this,
            StyleResources.AlertDialogTheme
        )
        builder.setMessage(errorMessage)
            .setPositiveButton(getString(StringResources.ok)) {
                // Cancelling closes the dialog; nothing else happens on OK.
                dialog, _ -> dialog.cancel()
            }
        // Stored so that onPause can dismiss it later.
        loginErrorDialog = builder.create()
        loginErrorDialog?.show()
    }

    fun startMainActivity() {
        val mainActivity = Intent(this, HomeActivity::class.java)
        // The reference number takes precedence; taskId is forwarded only when there is no
        // reference number.
        if (referenceNumber != null) {
            mainActivity.putExtra("com.telvedex.sdk.ui.HAS_REFERENCE_INTENT", referenceNumber)
        } else if (taskId != null) {
            mainActivity.putExtra("com.telvedex.sdk.ui.TASK_ID_INTENT", taskId)
        }
        // finishAffinity closes this activity and the ones below it with the same affinity, so
        // Back from HomeActivity does not return to sign-in.
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(mainActivity)
        finishAffinity()
    }
}
