/*
 * Provides a toolbar that an activity installs as its support action bar and wires to views in
 * that activity's layout: an up button, a settings button, an offline icon, a title text and a
 * delete button. onResume, or initialize, which calls it without managers, stores the activity and
 * managers, sets the click listeners and subscribes an observer that drives the offline icon.
 * onPause removes that observer, so it should be called in pairs with onResume. Delete actions
 * either run a supplied callback or ask for confirmation in dialogs that act on the stored
 * TransactionManager.
 */
package com.telvedex.sdk.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.segment.analytics.Properties

import com.telvedex.sdk.DrawableIds
import com.telvedex.sdk.Record360SDK
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.NetworkStatusManager
import com.telvedex.sdk.manager.TransactionManager

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Views are looked up in the activity passed to onResume, not inside this toolbar, so that
 * activity's layout must contain them; activityContext itself is used only for the local
 * broadcast.
 */
internal class Record360Toolbar(private val activityContext: Context, attrs: AttributeSet?) : Toolbar(activityContext, attrs) {

    /**
     * FULL shows a gear that opens SettingsActivity, but only when Record360SDK.settings is
     * non-empty; SIMPLE shows a dots icon without attaching any listener; NONE hides the button.
     */
    enum class SettingsStyle {
        NONE,
        SIMPLE,
        FULL
    }

    /**
     * Read when the gear is clicked, not when it is set up, so a setSettingType call made after
     * onResume still reaches SettingsActivity.
     */
    private var settingsType = SettingsPreferenceFragment.SettingsType.HOME

    /**
     * Null until onResume assigns it, so status updates arriving earlier change nothing.
     */
    private var offline: ImageView? = null

    private var transactionManager: TransactionManager? = null
    private var analyticsManager: AnalyticsTracker? = null
    private var activity: AppCompatActivity? = null
    private var networkManager: NetworkStatusManager? = null

    private val networkObserver = object : Observer<NetworkStatusManager.ConnectionStatus> {
        override fun onNext(networkStatus: NetworkStatusManager.ConnectionStatus) {
            // For example, CONNECTED or CONNECTED_NO_UPLOADS hides the icon, and every other
            // status shows it.
            offline?.isVisible = (networkStatus != NetworkStatusManager.ConnectionStatus.CONNECTED && networkStatus != NetworkStatusManager.ConnectionStatus.CONNECTED_NO_UPLOADS)
        }

        // Errors and completion are ignored, so the icon keeps whatever state it last had.
        override fun onError(e: Throwable) { }

        override fun onComplete() { }

        override fun onSubscribe(d: Disposable) { }
    }

    /**
     * With null managers no network observer is registered, so the offline icon stays hidden.
     */
    fun initialize(activity: AppCompatActivity, analyticsManager: AnalyticsTracker, title: String, settingsStyle: SettingsStyle) {
        onResume(activity, title, settingsStyle, analyticsManager, null, null)
    }

    /**
     * Without this call the network manager keeps a reference to this toolbar's observer after the
     * activity pauses.
     */
    fun onPause() {
        networkManager?.removeObserver(networkObserver)
    }

    @SuppressLint("SetTextI18n")
    fun onResume(activity: AppCompatActivity, title: String, settingsStyle: SettingsStyle, analyticsManager: AnalyticsTracker,
                 transactionManager: TransactionManager?, networkManager: NetworkStatusManager?) {
        // Must run before supportActionBar is read below, since that property returns the action
        // bar set here.
        activity.setSupportActionBar(this)
        this.analyticsManager = analyticsManager
        this.activity = activity
        this.transactionManager = transactionManager
        this.networkManager = networkManager

        activity.supportActionBar?.apply {
            // The built-in title and up arrow are switched off because the layout's own title view
            // and up button are used instead.
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
            setTitle(null)
            setDisplayShowCustomEnabled(true)
        }

        val upButton = activity.findViewById<ImageButton>(ViewIdResources.up_button)
        // In a TransactionActivity the up button deletes the transaction after confirmation; in
        // any other activity it finishes the activity.
        if (activity is TransactionActivity) {
            upButton.setOnClickListener {
                analyticsManager.trackButtonPress("Transaction Delete", null)
                displayDeleteTransactionConfirmationDialog(activity, transactionManager)
            }
        } else {
            upButton.setOnClickListener {
                analyticsManager.trackButtonPress("Cancel", null)
                // Only a NorrilinActivity gets result code 631 before finishing; other activities
                // finish without a result being set here.
                if (activity is NorrilinActivity) activity.setResult(631)
                activity.finish()
            }
        }


        val settingsButton = activity.findViewById<ImageButton>(ViewIdResources.settings_button)
        when (settingsStyle) {
            SettingsStyle.FULL -> {
                // A null settings list is handled like an empty one: the button is hidden.
                if (Record360SDK.settings?.isNotEmpty() == true) {
                    settingsButton.setImageResource(DrawableIds.ic_settings_gear_white)
                    settingsButton.isVisible = true
                    settingsButton.setOnClickListener {
                        analyticsManager.trackButtonPress("Settings", Properties().apply { putValue("Type", "Full") })

                        val intent = Intent(activity, SettingsActivity::class.java).apply {
                            // CLEAR_TOP returns to an existing SettingsActivity in the task
                            // instead of stacking a new one on top.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            putExtra("com.telvedex.sdk.ui.SettingsPreferenceFragment.SETTINGS_TYPE", settingsType.name)
                        }
                        activity.startActivity(intent)
                    }
                } else {
                    settingsButton.isVisible = false
                }
            }
            SettingsStyle.SIMPLE -> {
                settingsButton.setImageResource(DrawableIds.ic_dots_vertical)
                settingsButton.isVisible = true
            }
            SettingsStyle.NONE -> {
                settingsButton.isVisible = false
            }
        }

        offline = activity.findViewById<ImageView>(ViewIdResources.offline_image)
        // Hidden until a status arrives; publishNetworkStatus is called right after subscribing so
        // the icon reflects the current connection.
        offline?.isVisible = false

        networkManager?.let {
            it.addObserver(networkObserver)
            it.publishNetworkStatus()
        }

        setToolbarTitle(title)
    }

    fun setSettingType(settingsType: SettingsPreferenceFragment.SettingsType) {
        this.settingsType = settingsType
    }

    fun setToolbarTitle(title: String) {
        // Does nothing before the first onResume, because activity is still null.
        activity?.findViewById<TextView>(ViewIdResources.toolbar_title)?.text = title
    }

    private fun displayDeleteTransactionConfirmationDialog(activity: AppCompatActivity, transactionManager: TransactionManager?) {
        AlertDialog.Builder(activity).run {
            setTitle(activity.getString(StringResources.delete_inspection))
            setMessage(activity.getString(StringResources.delete_inspection_message))
            // The reference number is read and broadcast before deleteTransaction runs, so
            // receivers get the value from before deletion.
            setPositiveButton(activity.getString(StringResources.yes)) { di, _ ->
                LocalBroadcastManager.getInstance(activityContext).sendBroadcast(
                    Intent("com.telvedex.sdk.ON_TRANSACTION_DELETED")
                        .putExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER", transactionManager!!.referenceNumber))

                transactionManager.deleteTransaction()

                di.dismiss()
                // If the manager reports no asset, HomeActivity is started with CLEAR_TOP; in both
                // cases the current activity then finishes.
                if (!transactionManager.hasAsset()) {
                    val intent = Intent(activity, HomeActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    activity.startActivity(intent)
                }

                activity.finish()
            }
            setNegativeButton(activity.getString(StringResources.no)) { dialog, _ -> dialog.dismiss() }
            val dialog: Dialog = create()
            dialog.show()
        }
    }

    private fun displayDeleteMediaConfirmationDialog(activity: AppCompatActivity, transactionManager: TransactionManager?) {
        AlertDialog.Builder(activity).run {
            setTitle(activity.getString(StringResources.delete_media))
            setMessage(activity.getString(StringResources.delete_all_media_message))
            // No explicit dismiss is needed here because AlertDialog closes itself when one of its
            // buttons is pressed.
            setPositiveButton(activity.getString(StringResources.yes)) { _, _ ->
                transactionManager!!.deleteTransactionMedia()
            }
            setNegativeButton(activity.getString(StringResources.no)) { dialog, _ -> dialog.dismiss() }
            val dialog: Dialog = create()
            dialog.show()
        }
    }

    fun showDeleteMediaButton(activity: AppCompatActivity, show: Boolean, deleteMethod: (() -> Unit)?) {
        activity.findViewById<ImageButton>(ViewIdResources.delete_options_button).apply {
            // The label is used only for the analytics event and differs by activity type.
            val buttonType = if (activity is TransactionActivity) {
                "Delete All Media"
            } else { "Delete Media Item" }

            if (show) {
                isVisible = true
                setOnClickListener {
                    analyticsManager?.trackButtonPress(buttonType, null)

                    // invoke() returns Unit, which is never null, so the confirmation dialog
                    // appears only when deleteMethod itself is null.
                    deleteMethod?.invoke() ?: run {  //Run if deleteMethod is null
                        displayDeleteMediaConfirmationDialog(activity, transactionManager)
                    }

                }
            } else {
                // Hiding the button leaves the old listener attached; showing it again replaces
                // that listener.
                isVisible = false
            }
        }
    }
}
