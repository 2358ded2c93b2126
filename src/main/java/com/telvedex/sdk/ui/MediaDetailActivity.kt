/*
 * Shows one photo or video, found by its URL, with its notation tags and free-text notes, and lets
 * the user save the notes, delete the media or open a full-screen preview. The URL and an asset
 * flag come from the launching intent in onCreate, and onResume uses them to look the Media up
 * again on every resume, closing the screen if it is gone. The asset flag picks which list the
 * media is searched in and switches the screen to a read-only mode. Tag taps arrive through an
 * RxJava stream from NotationAdapter and refresh the notes field through
 * populateOtherNotationText.
 */
package com.telvedex.sdk.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.segment.analytics.Properties

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telvedex.sdk.ColorResources
import com.telvedex.sdk.DrawableIds
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.ResDimen
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.MediaNotationManager
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.model.Media
import com.telvedex.sdk.utils.GridItemDecoration
import com.telvedex.sdk.utils.LocalizationUtils
import com.telvedex.sdk.utils.TintedDrawable
import com.telvedex.sdk.utils.addRightActionButton
import com.telvedex.sdk.utils.handleSettingMenuClick
import com.telvedex.sdk.utils.hideKeyboard
import com.telvedex.sdk.utils.showPopupMenu

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * Implements PopupMenu.OnMenuItemClickListener so the settings popup opened with this activity can
 * send its item clicks back to onMenuItemClick.
 */
class MediaDetailActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener {

    @Inject
    lateinit var notationManager: MediaNotationManager
    @Inject
    lateinit var transactionManager: TransactionManager
    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    /**
     * Stays null until onResume finds a matching media, so anything read in onCreate sees null.
     */
    var media: Media? = null
    /**
     * Set once from the intent extra, then used as the lookup key for media, notations and the
     * full-screen preview.
     */
    private lateinit var mediaUrl: String
    /**
     * True makes the screen read-only: no delete button, an OK label instead of Save, and disabled
     * tags and notes for images.
     */
    private var isAssetMedia: Boolean = false

    /**
     * Takes the stored notation for mediaUrl and puts into the notes field only the text after its
     * "other" prefix; in every other case the field is cleared.
     */
    private fun populateOtherNotationText() {
        // Populate Other Notation
        val notation: String? = transactionManager.getPhotoNotation(mediaUrl)
        val notationOtherText = if (notation != null) {
            if (notationManager.containsOther(notation)) {
                val otherIndex = notationManager.findOtherPrefixIndex(notation)
                // endIndex is just past the prefix; for example, a prefix at index 5 with length 7
                // leaves the text from index 12 onward.
                val endIndex = otherIndex + notationManager.otherPrefixLength(notation)
                // With no "other" prefix found (otherIndex -1), the field is left empty.
                if (otherIndex >= 0) {
                    notation.substring(endIndex)
                } else { // no "other" entry
                    ""
                }
            } else {
                ""
            }
        } else {
            ""
        }
        findViewById<TextInputEditText>(ViewIdResources.notes).setText(notationOtherText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Fills the injected lateinit managers before super.onCreate, because click handlers and
        // onResume read them and an unset lateinit would throw.
        AppComponentHolder.getComponent().injectMediaDetailActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_media_detail)

        // These two extra keys are the same ones passed on to MediaFullPreviewActivity when the
        // preview is tapped.
        mediaUrl = intent.getStringExtra("Media.Detail.URL")
        isAssetMedia = intent.getBooleanExtra("Media.Detail.Is.Asset", false)

        val toolbar = findViewById<Record360Toolbar>(ViewIdResources.record360_toolbar)
        // media is still null here, so the date is built from null; onResume sets the title again
        // once media is loaded.
        toolbar.initialize(this, analyticsManager, LocalizationUtils.getLocalizedDateTimeStringWithMonthName(this, media?.createdAt), Record360Toolbar.SettingsStyle.SIMPLE)

        // Add the delete button if needed
        findViewById<Record360Toolbar>(ViewIdResources.record360_toolbar).showDeleteMediaButton(this, !isAssetMedia, {
            // The dialog is only built when the toolbar's delete action runs, and that action is
            // offered with a flag that is true only for non-asset media.
            val alert = AlertDialog.Builder(this).apply {
                setTitle(getString(StringResources.delete_media))
                setMessage(getString(StringResources.delete_media_message))
                // Yes removes the media through transactionManager and closes the screen; No
                // dismisses the dialog and does nothing else.
                setPositiveButton(getString(StringResources.yes), DialogInterface.OnClickListener { _, _ ->
                    transactionManager.removeMedia(media)
                    finish()
                })
                setNegativeButton(getString(StringResources.no), null)
            }
            alert.show()
        })

        // Show the save or back buttons
        val buttonSave = findViewById<Button>(ViewIdResources.button_save)
        // Asset media is view-only, so the button reads OK; otherwise it reads Save.
        buttonSave.text = (if (isAssetMedia) getString(StringResources.ok) else getString(StringResources.save))
        // In both modes the click writes the current notes text as the notation for mediaUrl and
        // then closes the screen.
        findViewById<AppCompatButton>(ViewIdResources.button_save).setOnClickListener { view ->
            analyticsManager.trackEvent("Notation Save", null)
            val notation = findViewById<TextInputEditText>(ViewIdResources.notes)
            notationManager.setNotation(notation.text.toString(), mediaUrl)

            finish()
        }

        // Logs the settings tap with Type set to Simple before the popup is shown.
        findViewById<ImageButton>(ViewIdResources.settings_button).setOnClickListener { view ->
            analyticsManager.trackEvent("Settings", Properties().apply {
                put("Type", "Simple")
            })
            // Show the popup menu
            showPopupMenu(this, findViewById(ViewIdResources.settings_button))
        }
    }

    /**
     * Every popup item is handed to the shared handleSettingMenuClick helper, and its result tells
     * the menu whether the click was handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return handleSettingMenuClick(item)
    }

    override fun onPause() {
        super.onPause()

        // Hides the soft keyboard when the screen loses focus, such as when the full-screen
        // preview opens.
        hideKeyboard()
    }

    /**
     * Suppresses the lint check for ignored return values of the Rx calls in this method.
     */
    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

        // Notations are reloaded on every resume, before the notes field and tag grid are
        // refreshed below.
        notationManager.reloadNotations()

        // Load existing media
        media = if (isAssetMedia) {
            // firstOrNull gives null when no media has this url, and the screen then closes.
            transactionManager.media.firstOrNull { it.url == mediaUrl }
        } else {
            transactionManager.mediaList.firstOrNull { it.url == mediaUrl }
        }
        if (media != null) {
            // Now that media is known, the toolbar title shows its creation date.
            findViewById<Record360Toolbar>(ViewIdResources.record360_toolbar).setToolbarTitle(LocalizationUtils.getLocalizedDateTimeStringWithMonthName(this, media!!.createdAt))
            populateOtherNotationText()

            // Set play button visibility
            findViewById<ImageView>(ViewIdResources.play_button_view).visibility = if (media!!.isVideo) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Set duration visibility
            findViewById<TextView>(ViewIdResources.duration_text).visibility = if (media!!.isVideo) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Update duration value
            findViewById<TextView>(ViewIdResources.duration_text).text = media!!.durationString ?: ""

            // Load the existing thumb
            if (media!!.isVideo) {
                // Videos are center-cropped in the preview and images are not; both fade in over
                // 20 ms.
                Glide.with(this)
                    .load(Uri.parse(media!!.url))
                    .transition(DrawableTransitionOptions.withCrossFade(20))
                    .centerCrop()
                    .into(findViewById(ViewIdResources.media_view))
            } else {
                Glide.with(this)
                    .load(Uri.parse(media!!.url))
                    .transition(DrawableTransitionOptions.withCrossFade(20))
                    .into(findViewById(ViewIdResources.media_view))
            }

            // Re-enable the preview; it is disabled on click to prevent double taps
            findViewById<ImageView>(ViewIdResources.media_view).isEnabled = true
            // Sends the same URL and asset flag to the full-screen screen so it can do the same
            // lookup.
            findViewById<ImageView>(ViewIdResources.media_view).setOnClickListener { view ->
                view.isEnabled = false
                // Go to full-screen player
                analyticsManager.trackEvent("Media Full Screen", null)
                val intent = Intent(this@MediaDetailActivity, MediaFullPreviewActivity::class.java).apply {
                    putExtra("Media.Detail.URL", mediaUrl)
                    putExtra("Media.Detail.Is.Asset", isAssetMedia)
                }
                startActivity(intent)
            }

            val taggingRoot = findViewById<View>(ViewIdResources.tagging_area)
            val tagsView = taggingRoot.findViewById<RecyclerView>(ViewIdResources.notation_options)
            tagsView.isNestedScrollingEnabled = false
            val notesHeader = taggingRoot.findViewById<TextView>(ViewIdResources.notes_header)
            val notesLayout = taggingRoot.findViewById<TextInputLayout>(ViewIdResources.notes_layout)
            // Adds a done action to the notes field that only hides the keyboard.
            findViewById<TextInputEditText>(ViewIdResources.notes).addRightActionButton ({
                hideKeyboard()
            }, TintedDrawable.get(this, DrawableIds.ic_done_white, ColorResources.record360_complementary))
            // Videos get no tags or notes, so that whole area and its title are hidden.
            if (media!!.isVideo) {
                tagsView.visibility = View.GONE
                notesHeader.visibility = View.GONE
                notesLayout.visibility = View.GONE

                // Resize preview area in the new layout
                val mediaParams = findViewById<ImageView>(ViewIdResources.media_view).layoutParams as ConstraintLayout.LayoutParams
                // In a ConstraintLayout a height of 0 means match constraints, so the preview
                // stretches to fill the space its constraints allow.
                mediaParams.height = 0
                findViewById<ImageView>(ViewIdResources.media_view).layoutParams = mediaParams
                taggingRoot.findViewById<TextView>(ViewIdResources.title).visibility = View.GONE
            } else {

                // The adapter, its subscription and the item decoration are created only on the
                // first resume; later resumes only refresh the grid, so decorations do not pile
                // up.
                if (tagsView.adapter == null) {
                    // Tags are laid out three per row.
                    tagsView.layoutManager = GridLayoutManager(this, 3)
                    tagsView.adapter = NotationAdapter(notationManager, media!!).apply {
                        // The stream is subscribed on the io scheduler and observed on the main
                        // thread, so onNext can touch views.
                        getButtonClickedObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<MediaNotationManager.NotationResult> {
                                override fun onSubscribe(d: Disposable) {}
                                override fun onNext(notationResponse: MediaNotationManager.NotationResult) {
                                    analyticsManager.trackEvent("Notation Selected", Properties().apply {
                                        put("Activity", "Media Detail")
                                    })
                                    // A tag change can alter the stored notation, so the notes
                                    // text is rebuilt from it.
                                    populateOtherNotationText()

                                    // Set focus on notation if clear was tapped
                                    if (notationResponse.isCleared && findViewById<TextInputEditText>(ViewIdResources.notes).text.isNullOrEmpty()) {
                                        findViewById<TextInputEditText>(ViewIdResources.notes).requestFocus()
                                    }
                                }
                                override fun onError(e: Throwable) {}
                                override fun onComplete() {}
                            })
                    }
                    tagsView.addItemDecoration(GridItemDecoration(resources.getDimensionPixelSize(ResDimen.rounded_border_radius), false))
                } else {
                    (tagsView.adapter as NotationAdapter).notifyDataSetChanged()
                }
                notesHeader.visibility = View.VISIBLE
                notesLayout.visibility = View.VISIBLE

                // View only mode for asset notes
                if (isAssetMedia) {
                    tagsView.isEnabled = false
                    tagsView.alpha = 0.7f
                    notesLayout.isEnabled = false
                }
            }// Not video

        } else {
            finish()
        }
    }
}
