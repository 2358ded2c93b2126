/*
 * Decides where an app launch goes: the home screen, an authenticated start from link credentials,
 * a confirmation dialog, or the sign-in button. readLaunchIntent turns the intent extras into
 * either deepLinkData or taskId, once on create and again for each new intent. onStart disables
 * the sign-in button and calls checkSessionAndRoute, which opens a Realm and looks up the current
 * user. When a Branch link was clicked, it hands off to routeLoggedInUser or routeWithTaskId, and
 * these show a dialog instead of navigating if a transaction exists. The Realm is closed in a
 * finally block, so the helpers may only use it during the call.
 */
package com.telvedex.app.ui

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.util.Linkify
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.text.util.LinkifyCompat
import com.telvedex.app.R
import com.telvedex.app.Record360Application
import com.telvedex.app.ViewIds
import com.telvedex.app.deeplink.DeepLink
import com.telvedex.sdk.Record360Activity
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.model.Transaction
import com.telvedex.sdk.model.User
import com.telvedex.sdk.ui.HomeActivity
import com.telvedex.sdk.utils.stripUnderlines
import io.realm.Realm
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

/**
 * Handles launching via Branch deep link
 */

class LaunchActivity : Record360Activity(), Record360Activity.Record360Interface {

    /**
     * Set by the app component injection in onCreate, so it can't be read before that call;
     * onStart's routing depends on it.
     */
    @Inject
    lateinit var realmManager: RealmManager

    @Inject
    lateinit var transactionManager: TransactionManager

    /**
     * Copied from the launch extra on every read of the intent. Routing looks at deepLinkData and
     * taskId only while this is true.
     */
    private var clickedBranchLink = false
    /**
     * Keeps the last dialog built so that a second prompt is not stacked while one is still on
     * screen.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Holds the token, id and optional refNum from a link. It is null when there was no link, the
     * params held only a task id, or parsing failed.
     */
    private var deepLinkData: DeepLink? = null
    /**
     * An empty string means no task id; every check tests for emptiness, not null.
     */
    private var taskId = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onStart, because checkSessionAndRoute uses both injected managers.
        Record360Application.getAppComponent().inject(this)

        setContentView(R.layout.activity_launch)

        (findViewById<AppCompatButton>(ViewIds.launch_sign_in)).setOnClickListener { view: View? -> returnToSplash() }

        val textView = findViewById<TextView>(ViewIds.no_account)
        // Turns every recognisable link kind in the no-account text into clickable spans, whose
        // underlines are then removed.
        LinkifyCompat.addLinks(textView, Linkify.ALL)
        (textView.text as Spannable).stripUnderlines()
        // Parsed here so the data is ready before onStart routes.
        readLaunchIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Clears the previous link's values so they cannot route the new intent. clickedBranchLink
        // is overwritten by readLaunchIntent itself.
        deepLinkData = null
        taskId = ""
        readLaunchIntent()
    }

    private fun readLaunchIntent() {
        val intent = intent
        if (intent != null) {

            // Defaults to false when the extra is absent, so a plain launch never takes the link
            // branches.
            clickedBranchLink = intent.getBooleanExtra(
                    "Record360.Launch.ClickedBranchLink", false)

            // Branch params win over a non-Branch URL; only one of the two sources is read.
            if (intent.hasExtra("Record360.Launch.BranchRefParams")) {

                try {
                    val dataString = intent.getStringExtra("Record360.Launch.BranchRefParams")

                    if (dataString != null && !dataString.isEmpty()) {

                        val referringParams = JSONObject(dataString)

                        // task_id takes priority over token. For example, params holding both keys
                        // set only taskId and leave deepLinkData null.
                        if (referringParams.has("task_id")) {
                            taskId = referringParams.getString("task_id")
                            Timber.i("Link with task id: %s", taskId)
                        } else if (referringParams.has("token")) {
                            deepLinkData = DeepLink(referringParams)

                        }
                        // The params may carry a token, so their content is not logged
                        Timber.i("Branch had referring params")

                    } else {
                        Timber.e("Branch intent string was null or empty")
                    }

                } catch (e: Exception) {
                    // Any failure, including malformed JSON, is logged and leaves the fields as
                    // they were before parsing.
                    Timber.e(e)
                }


            } else if (intent.hasExtra("Record360.Launch.NonBranchURL")) {
                val urlString = intent.getStringExtra("Record360.Launch.NonBranchURL")
                Timber.i("Branch had url %s", urlString)
                // Only used later if clickedBranchLink is also true, because routing ignores
                // deepLinkData otherwise.
                deepLinkData = DeepLink.parseDeepLink(urlString)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Stays disabled unless routing ends on a path that needs manual sign-in.
        findViewById<Button>(ViewIds.launch_sign_in).isEnabled = false
        // Runs on every start, so coming back to this activity routes it again.
        checkSessionAndRoute()
    }

    /**
     * This handles checking Realm for a valid user, any prompts for transactions in progress,
     * and may start authentication for a session if necessary
     */
    private fun checkSessionAndRoute() {

        var realm: Realm? = null

        try {
            realm = realmManager.openRealm()



            // Both token and id must be present; refNum is optional.
            val hasDeepLinkIds = deepLinkData?.token != null && deepLinkData?.id != null

            val user = realmManager.getCurrentUser(realm)
            //We have a user in Realm Database
            if (user != null) {
                Timber.i("User Found in Realm")

                val homeIntent = Intent(this, HomeActivity::class.java)


                if (clickedBranchLink) {
                    // Handle Branch data

                    if (hasDeepLinkIds) {

                        // Returning skips the generic home start below, and the finally block
                        // still closes the Realm.
                        routeLoggedInUser(homeIntent, realm)

                        return
                    }


                    // Reached only when the link ids are incomplete. readLaunchIntent sets at most
                    // one of taskId and deepLinkData, so at most one of these branches applies.
                    if (taskId.isNotEmpty()) {
                        routeWithTaskId(homeIntent, realm)
                        return
                    }
                }


                // A stored user with no usable link data goes straight to home.
                findViewById<ProgressBar>(ViewIds.launch_progress).visibility = View.GONE
                startActivity(homeIntent)
                finish()
            } else {
                // User is not a valid user and their data is not in realm

                if (clickedBranchLink) {
                    // Handle Branch data

                    if (hasDeepLinkIds) {
                        findViewById<ProgressBar>(ViewIds.launch_progress).visibility = View.GONE

                        // No stored user, so the link's id and token are used to authenticate
                        // through the base class.
                        authenticatedStart(this, deepLinkData?.id, deepLinkData?.token, deepLinkData?.refNum, null)

                        return
                    }

                    if (!taskId.isEmpty()) {
                        findViewById<ProgressBar>(ViewIds.launch_progress).visibility = View.GONE
                        startWithTaskId(this, taskId, null)


                    } else {
                        findViewById<ProgressBar>(ViewIds.launch_progress).visibility = View.GONE
                        val launchBtn = findViewById<AppCompatButton>(ViewIds.launch_sign_in)
                        // From here the user can go on only through the sign-in button, which
                        // calls returnToSplash.
                        launchBtn.isEnabled = true

                    }

                } else
                {
                    findViewById<ProgressBar>(ViewIds.launch_progress).visibility = View.GONE
                    var launchBtn = findViewById<AppCompatButton>(ViewIds.launch_sign_in)
                    launchBtn!!.isEnabled = true

                }


            }


        } finally {
            // Runs on every return path, including the early returns after handing off to the
            // helpers.
            realm?.close()
        }
    }

    private fun routeLoggedInUser(homeIntent: Intent, realm: Realm) {
         // Our user is in Realm Database

        val user : User? = realmManager.getCurrentUser(realm)

        val transaction : Transaction? = transactionManager.getTransaction(realm)

        // Only the token and the server id decide the match; refNum plays no part in it.
        if ( user?.token == deepLinkData?.token && user?.serverId == deepLinkData?.id) {
            // Deep Link and Realm Data Match

            if (transaction != null) {
                // Same user with an inspection in progress: they are asked whether to delete it
                // before the link is followed.
                showDeleteTransactionDialog(String.format(getString(R.string.prompt_delete_inspection_title), transaction.getReferenceNumber()), getString(R.string.prompt_delete_inspection_message))

            } else {
                if (deepLinkData?.refNum != null) {
                    Timber.i("DeepLink ref num: %s added to intent", deepLinkData?.refNum)
                    // Passes the link's reference number to home under the SDK's extra key.
                    homeIntent.putExtra("com.telvedex.sdk.ui.HAS_REFERENCE_INTENT", deepLinkData?.refNum)
                }

                findViewById<ProgressBar>(ViewIds.launch_progress).visibility = View.GONE
                startActivity(homeIntent)
                finish()

            }

            return
        }

        // User Data and Deep Link data don't match
        if (transaction != null) {
            // A different user with an inspection in progress: logout is confirmed, showing the
            // stored username and the reference number.
            showLogoutDialog(String.format(getString(R.string.logout_confirmation_inspection_title), user?.username, transaction.getReferenceNumber()), getString(R.string.logout_confirmation_inspection_message))
        } else {
            findViewById<ProgressBar>(ViewIds.launch_progress).visibility = View.GONE
            // A different user with nothing pending: authenticate directly as the linked user.
            authenticatedStart(this, deepLinkData?.id, deepLinkData?.token, deepLinkData?.refNum, null)

        }

        return

    }

    /**
     * Unlike the token path, this does not compare the stored user with the link.
     */
    private fun routeWithTaskId(homeIntent: Intent, realm: Realm) {

        val transaction : Transaction? = transactionManager.getTransaction(realm)

        if (transaction != null) {
            showDeleteTransactionDialog(String.format(getString(R.string.prompt_delete_inspection_title), transaction.getReferenceNumber()), getString(R.string.delete_inspection_message))
        } else {
            // Hands the task id to home under the SDK's extra key.
            homeIntent.putExtra("com.telvedex.sdk.ui.TASK_ID_INTENT", taskId)

            findViewById<ProgressBar>(ViewIds.launch_progress).visibility = View.GONE
            startActivity(homeIntent)
            finish()
        }
    }

    private fun showDeleteTransactionDialog(dialogTitle: String, dialogMsg: String) {
        Timber.i("Showing delete transaction confirmation")
        // Returns before hiding the progress bar, leaving the open dialog as the only prompt.
        if (alertDialog != null && alertDialog!!.isShowing) {
            return
        }
        findViewById<ProgressBar>(ViewIds.launch_progress).visibility = View.GONE
        val builder = AlertDialog.Builder(this)
        builder.setTitle(dialogTitle)
        builder.setMessage(dialogMsg)
        // Yes deletes the transaction, then opens home with taskId if set, or else with refNum
        // when the link has one.
        builder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            Timber.i("deleting user transaction")
            transactionManager.deleteTransaction();

            val intent = Intent(this@LaunchActivity, HomeActivity::class.java);
            if (!taskId.isEmpty()) {
                intent.putExtra("com.telvedex.sdk.ui.TASK_ID_INTENT", taskId)
            } else if (deepLinkData != null) {
                if (deepLinkData?.refNum != null) {
                    intent.putExtra("com.telvedex.sdk.ui.HAS_REFERENCE_INTENT", deepLinkData?.refNum)
                }
            }
            startActivity(intent)
            finish()
        }
        // No leaves the transaction alone, starts through the base class's start and closes this
        // activity.
        builder.setNegativeButton(getString(R.string.no)) { _, _ ->
            start(this@LaunchActivity, null)
            finish()
        }
        alertDialog = builder.create()
        alertDialog!!.show()
    }

    private fun showLogoutDialog(dialogTitle: String, dialogMsg: String) {
        Timber.i("show logout user confirmation")
        if (alertDialog != null && alertDialog!!.isShowing) {
            return
        }
        findViewById<ProgressBar>(ViewIds.launch_progress).visibility = View.GONE
        val builder = AlertDialog.Builder(this)
        builder.setTitle(dialogTitle)
        builder.setMessage(dialogMsg)
        // Yes starts authentication but, unlike No, does not finish this activity.
        builder.setPositiveButton(getString(R.string.yes)) { _, _  ->
            authenticatedStart(this@LaunchActivity, deepLinkData?.id, deepLinkData?.token, deepLinkData?.refNum, null) }
        builder.setNegativeButton(getString(R.string.no)) { _, _ ->
            start(this@LaunchActivity, null)
            finish()
        }
        alertDialog = builder.create()
        alertDialog!!.show()
    }

    /**
     * The callbacks that return nothing are empty here. The two field-data callbacks hand back
     * their input map unchanged.
     */
    override fun onUserAuthenticated(username: String, userId: String, token: String) {
    }

    override fun onFailedToAuthenticate(credentialsAreValid: Boolean, error: String) {
    }

    override fun onReferenceNumberEnteredWithFieldData(referenceNumber: String, fieldData: Map<String, String>): Map<String, String> {
        return fieldData
    }

    override fun onContractFieldData(contractFieldData: Map<String, String>): Map<String, String> {
        return contractFieldData
    }

    override fun onTransactionUploadProgress(referenceNumber: String, complete: Long, total: Long) {
    }

    override fun onTransactionUploaded(referenceNumber: String) {
    }

    override fun onTransactionUploadFailed(referenceNumber: String, error: String) {
    }

    override fun onTransactionCancelled(referenceNumber: String) {
    }

    override fun onTransactionComplete(referenceNumber: String) {
    }

    private fun returnToSplash() {
        // The sign-in button's handler; this activity stays open after the call.
        start(this, null)
    }

}
