/*
 * Shows one archived or restoring media item, chosen by three intent extras, with a toolbar, a
 * settings popup and a button that closes the screen. onCreate reads the extras into the three
 * lateinit fields and sets up the toolbar and buttons. onResume then fills the archived layout
 * from those fields, so it relies on onCreate having run first. Any status other than ARCHIVED is
 * shown as restoring, in both the toolbar title and the layout.
 */
package com.telvedex.sdk.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvedex.sdk.R
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.model.Transaction
import com.telvedex.sdk.utils.handleSettingMenuClick
import com.telvedex.sdk.utils.showPopupMenu
import com.segment.analytics.Properties
import java.util.Locale
import javax.inject.Inject

class ArchivedMediaDetailActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener {

	@Inject
	lateinit var analyticsManager: AnalyticsTracker

	private lateinit var archiveStatus: Transaction.ArchiveStatus
	private lateinit var mediaName: String
	private lateinit var mediaType: MediaType

	enum class MediaType {
		PHOTO,
		VIDEO,
		SIGNATURE,
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so analyticsManager is set before the toolbar and
		// the settings listener below use it.
		AppComponentHolder.getComponent().injectArchivedMediaDetailActivity(this)
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_archived_media_detail)

		// The extras are keyed by the constants at the end of this file; the type and status casts
		// are non-nullable, so a missing or differently typed extra makes onCreate throw.
		mediaName = intent.getStringExtra(MEDIA_NAME_EXTRA)
		mediaType = intent.getSerializableExtra(EXTRA_MEDIA_ITEM_MEDIA_TYPE) as MediaType
		archiveStatus = intent.getSerializableExtra(EXTRA_MEDIA_ITEM_STATUS) as Transaction.ArchiveStatus

		// Only ARCHIVED gets the archived title; every other status is titled as restoring.
		val status = when (archiveStatus) {
			Transaction.ArchiveStatus.ARCHIVED -> getString(R.string.archived)
			else -> getString(R.string.restoring)
		}

		val recordToolbar = findViewById<Record360Toolbar>(R.id.record360_toolbar)
		recordToolbar.initialize(this, analyticsManager, status, Record360Toolbar.SettingsStyle.SIMPLE)

		val settingsButton = findViewById<ImageButton>(R.id.settings_button)
		settingsButton.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				analyticsManager.trackButtonPress("Settings",
					Properties().apply { putValue("Type","Simple") })
				// The popup is anchored to the settings button, and a button press event with the
				// simple style is tracked first.
				showPopupMenu(this@ArchivedMediaDetailActivity, findViewById(R.id.settings_button))
			}
		})

		val saveButton = findViewById<AppCompatButton>(R.id.button_save)
		saveButton.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				// Save only closes the screen; nothing is written.
				finish()
			}
		})

	}

	override fun onMenuItemClick(item: MenuItem?): Boolean {
		// The helper's result is returned as the popup's handled flag.
		return handleSettingMenuClick(item)
	}

	override fun onResume() {
		super.onResume()
		// All four views are looked up within archived_layout's subtree, so the ids are resolved
		// there rather than anywhere else in the screen.
		val archiveMessageView =	findViewById<ConstraintLayout>(R.id.archived_layout).findViewById<AppCompatTextView>(R.id.archive_message)
		val archiveStatusView = findViewById<ConstraintLayout>(R.id.archived_layout).findViewById<AppCompatTextView>(R.id.archive_status)
		val mediaIconView = findViewById<ConstraintLayout>(R.id.archived_layout).findViewById<ImageView>(R.id.media_icon)
		val mediaNameView = findViewById<ConstraintLayout>(R.id.archived_layout).findViewById<AppCompatTextView>(R.id.media_name)

		// The message is made visible again on every resume.
		archiveMessageView.visibility = View.VISIBLE
		mediaNameView.text = mediaName

		// VIDEO falls to the else branch; each branch sets the icon as a side effect and yields
		// the lowercased type word that becomes the format argument of the message below.
		val mediaString = when (mediaType) {
			MediaType.PHOTO -> {
				mediaIconView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_archived_image))
				getString(R.string.photo).lowercase(Locale.getDefault())
			}
			MediaType.SIGNATURE -> {
				mediaIconView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_archived_signature))
				getString(R.string.signature).lowercase(Locale.getDefault())
			}
			else -> {
				mediaIconView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_archived_video))
				getString(R.string.video).lowercase(Locale.getDefault())
			}
		}

		// The status label and message repeat the rule from onCreate: anything but ARCHIVED reads
		// as restoring.
		when (archiveStatus) {
			Transaction.ArchiveStatus.ARCHIVED -> {
				archiveStatusView.text = getString(R.string.archived)
				archiveMessageView.text = String.format(getString(R.string.archived_message), mediaString)
			}
			else -> {
				archiveStatusView.text = getString(R.string.restoring)
				archiveMessageView.text = String.format(getString(R.string.restoring_message), mediaString)
			}
		}
	}

}

/**
 * Keys a caller must fill: the status as a serializable Transaction.ArchiveStatus, the name as a
 * string and the type as a serializable MediaType.
 */
const val EXTRA_MEDIA_ITEM_STATUS = "Archived.Media.Detail.Status"
const val MEDIA_NAME_EXTRA = "Archived.Media.Detail.Name"
const val EXTRA_MEDIA_ITEM_MEDIA_TYPE = "Archived.Media.Detail.Type"
