package com.telvedex.app.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.telvedex.app.R
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Handles initialising Branch to register for deep links and generic app launch
 */

class SplashScreenActivity : AppCompatActivity() {

    private var clickedBranchLink = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash_screen)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        setIntent(intent)

    }


    override fun onStart() {
        super.onStart()

        val branch = Branch.getInstance()
        val branchResult = branch.firstReferringParams

        if (branchResult == null || branchResult.length() == 0) {
            Timber.i("First ref params were null, is first launch after install")
        }

        val launchIntent = Intent(applicationContext, LaunchActivity::class.java)


        val branchSession = Branch.sessionBuilder(this)

        branchSession.withCallback(object : Branch.BranchReferralInitListener {
            override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {

                if (error != null) {
                    if (error.message != null) {
                        Timber.e(Throwable(error.message))
                    } else {
                        Timber.e("Branch Error Occurred Could Not Initialize")
                    }
                } else if (referringParams != null) {

                    try {
                        if (referringParams.has("+non_branch_link")) {
                            val regularUrl = referringParams.getString("+non_branch_link")

                            if (regularUrl.length > 0) {
                                launchIntent.putExtra("Record360.Launch.NonBranchURL", regularUrl)
                                Timber.i("Deeplink found with non branch link " + regularUrl)
                            }
                        } else if (referringParams.has("+clicked_branch_link")) {
                            clickedBranchLink = referringParams.getBoolean("+clicked_branch_link")

                            if (clickedBranchLink) {
                                launchIntent.putExtra("Record360.Launch.BranchRefParams", referringParams.toString())
                                // The params may carry a token, so their content is not logged
                                Timber.i("DeepLink was used with referring params")
                            }
                        }
                    } catch (je: JSONException) {
                        Timber.e(je, "Error parsing referring params")
                    }

                }

                startDelayedLaunch(launchIntent)
            }

        })

        branchSession.init()
    }

    /**
     * Hides the outer UI containing the nav and status bar
     */
    private fun hideSystemUi() {
        Timber.i("hide outer UI")
        val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            hideSystemUi()
        }
    }

    private fun startDelayedLaunch(launchIntent: Intent) {

        launchIntent.putExtra("Record360.Launch.ClickedBranchLink", clickedBranchLink)

        Handler().postDelayed(createStartRunnable(launchIntent), 800L)
    }



    /**
     * Creates a Runnable that starts the Activity of the given intent
     * @param launchIntent The intent for the Activity we want to start
     * @return A Runnable ready to be posted
     */
    private fun createStartRunnable(launchIntent: Intent): Runnable {

        return object : Runnable {
            override fun run() {
                startActivity(launchIntent)
            }
        }
    }

}
