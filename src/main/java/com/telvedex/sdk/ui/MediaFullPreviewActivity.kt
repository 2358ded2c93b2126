/*
 * Shows one media item full screen. onCreate reads the URL and asset flag from the intent extras,
 * and onResume resolves them to a Media from transactionManager.media or
 * transactionManager.mediaList, then shows it in a VideoPlayer or in an ImageView loaded by Glide.
 * The cancel and menu buttons report presses to analyticsManager, and the menu opens a popup whose
 * item clicks go through handleSettingMenuClick. Injection in onCreate has to happen before
 * onResume, because onResume reads both injected managers.
 */
package com.telvedex.sdk.ui

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu

import com.segment.analytics.Properties

import com.bumptech.glide.Glide
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.model.Media
import com.telvedex.sdk.utils.handleSettingMenuClick
import com.telvedex.sdk.utils.showPopupMenu

import javax.inject.Inject

class MediaFullPreviewActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener {

  @Inject
  lateinit var transactionManager: TransactionManager

  @Inject
  lateinit var analyticsManager: AnalyticsTracker

  /**
   * Chooses which collection onResume searches: true means transactionManager.media, and false,
   * the intent default, means mediaList.
   */
  private var isAssetMedia: Boolean = false

  private var mediaUrl: String? = null

  private var media: Media? = null

  override fun onCreate(savedInstanceState: Bundle?) {

    // Injection runs first so the lateinit managers are set before any later lifecycle step reads
    // them, since reading them unset would throw.
    AppComponentHolder.getComponent().injectMediaFullPreviewActivity(this)

    super.onCreate(savedInstanceState)
    setContentView(LayoutIds.activity_media_full_preview)

    mediaUrl = intent.getStringExtra("Media.Detail.URL")
    isAssetMedia = intent.getBooleanExtra("Media.Detail.Is.Asset", false)
  }

  /**
   * Returns handleSettingMenuClick's result as the popup's handled flag.
   */
  override fun onMenuItemClick(item: MenuItem): Boolean {
    return handleSettingMenuClick(item)
  }

  /**
   * Runs on each resume, so media is re-read from transactionManager every time. When no item's
   * url equals mediaUrl, media is null and the screen closes.
   */
  override fun onResume() {
    super.onResume()

    // Look up the previewed media by its URL in the matching collection.
    media = if (isAssetMedia) transactionManager.media.firstOrNull { it.url == mediaUrl }
    else transactionManager.mediaList.firstOrNull { it.url == mediaUrl }

    findViewById<ImageButton>(ViewIdResources.cancel_button).setOnClickListener {
      analyticsManager.trackButtonPress("Cancel", null)
      finish()
    }

    findViewById<ImageButton>(ViewIdResources.menu_button).setOnClickListener {

      // The Settings press is tagged with Type Simple, while the Cancel press sends no properties.
      val analyticsProperties = Properties()
      analyticsProperties.putValue("Type", "Simple")
      analyticsManager.trackButtonPress("Settings", analyticsProperties)

      val anchor = findViewById<ImageButton>(ViewIdResources.menu_button)
      showPopupMenu(this, anchor)
    }

    val imageView = findViewById<ImageView>(ViewIdResources.image_view)
    // With media null, isVideo == true is false, so the image shows and the video hides only until
    // the null branch below finishes.
    imageView.visibility = if (media?.isVideo == true) View.GONE else View.VISIBLE

    val videoPlayer = findViewById<VideoPlayer>(ViewIdResources.video_view)
    videoPlayer.visibility = if (media?.isVideo == true) View.VISIBLE else View.GONE

    // A when on the nullable Boolean covers true, false and null, so every case either displays
    // the media or closes the screen.
    when (media?.isVideo) {
      true -> findViewById<VideoPlayer>(ViewIdResources.video_view).setPath(media?.url)
      false -> Glide.with(this).load(Uri.parse(media?.url)).into(findViewById<ImageView>(ViewIdResources.image_view))
      null -> finish()
    }
  }
}
