/*
 * Shows the current transaction's photos and videos next to media from a previous inspection, lets
 * the user delete the current media, and starts recording after walking through camera and audio
 * permission checks. Each onResume calls resetMediaList, which reads a fresh media list and
 * snapshot from TransactionManager and then shows either the empty state or the photo and video
 * cards that handleExistingMedia fills through updateMediaArea. The mediaItemClicked flag blocks
 * repeated thumbnail taps until the next reset. The rationalesAsked flag makes the rationale
 * dialogs come before the runtime permission request. As the view pager's cancel hook, the
 * fragment also blocks leaving the page while the workflow's required photo or video counts are
 * unmet.
 */
package com.telvedex.sdk.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.segment.analytics.Properties
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.ResDimen
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.TemplateConfigReader
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.model.Media
import com.telvedex.sdk.model.Transaction
import com.telvedex.sdk.utils.GridItemDecoration
import com.telvedex.sdk.utils.LocalizationUtils
import com.telvedex.sdk.utils.PermissionsHandler
import timber.log.Timber
import javax.inject.Inject

/**
 * The view pager calls shouldCancelPageChange through
 * CancellableViewPager.ViewPagerCancelInterface before it leaves this page.
 */
class MediaFragment : Fragment(), CancellableViewPager.ViewPagerCancelInterface {

    /**
     * The injected fields are filled in onAttach, so they can be used from onCreate onwards.
     */
    @Inject
    lateinit var transactionManager: TransactionManager
    @Inject
    lateinit var templateManager: TemplateConfigReader
    @Inject
    lateinit var analyticsManager : AnalyticsTracker

    /**
     * Stays null when the fragment arguments have no module id, and then shouldCancelPageChange
     * never blocks a page change.
     */
    private var moduleKey: String? = null
    /**
     * mediaList and assetMediaData are lateinit and set only in resetMediaList, so that method
     * must run before handleExistingMedia, the delete methods or updateMediaArea read them.
     */
    private lateinit var mediaList: List<Media>
    private lateinit var assetMediaData: TransactionManager.MediaSnapshot
    private lateinit var permissionsHandler: PermissionsHandler
    /**
     * Set to true only once handlePermissionRationales runs out of permissions to explain; the
     * next startRecordingActivity then skips the rationale step and clears the flag again.
     */
    private var rationalesAsked = false
    /**
     * Set on the first thumbnail tap and cleared in resetMediaList, so each resume allows one
     * detail screen to open.
     */
    private var mediaItemClicked = false

    //** Fragment Life Cycle Methods  **//
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are set before any later
        // lifecycle callback reads them.
        AppComponentHolder.getComponent().injectMediaFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The `as` cast throws if the host activity is not an AppCompatActivity.
        permissionsHandler = PermissionsHandler(activity as AppCompatActivity)

        // The argument is read twice, and the value is kept only when it is present.
        if (arguments?.getString("com.telvedex.ui.module_id") != null) {
            moduleKey = arguments?.getString("com.telvedex.ui.module_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_media, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Re-reading the media on every resume picks up changes made while another screen was in
        // front, such as a recording just taken, and re-enables thumbnail taps.
        resetMediaList()
    }


    //** View pager cancel method  **//
    override fun shouldCancelPageChange(): Boolean {
        val currModuleKey = moduleKey ?: return false

        // When the template validates this module only on upload, no counts are checked and the
        // page change is always allowed.
        if (!templateManager.onlyValidateOnUpload(currModuleKey)) {

            val photoCount = templateManager.getRequiredPhotoCount(transactionManager.workflowModuleKeys)
            // Remaining is the required count minus the count already captured, for example 5
            // required − 3 taken = 2; zero or a negative value counts as nothing remaining.
            val photoRemaining = photoCount - transactionManager.getPhotoCount()

            val videoCount = templateManager.getRequiredVideoCount(transactionManager.workflowModuleKeys)
            val videoRemaining = videoCount - transactionManager.getVideoCount()

            var alertTitle: String? = null
            var alertMessage: String? = null
            // Both counts short gives the combined message, and otherwise the photo check wins
            // over the video check; for example photoRemaining 2 and videoRemaining 0 show the
            // photos message formatted with 2.
            if (photoRemaining > 0 && videoRemaining > 0) {
                alertTitle = getString(StringResources.more_media_required)
                alertMessage = String.format(getString(StringResources.amount_media_required_message), photoRemaining, videoRemaining)
            } else if (photoRemaining > 0) {
                alertTitle = getString(StringResources.more_photos_required)
                alertMessage = String.format(getString(StringResources.amount_photos_required_message), photoRemaining)
            } else if (videoRemaining > 0) {
                alertTitle = getString(StringResources.more_videos_required)
                alertMessage = String.format(getString(StringResources.amount_videos_required_message), videoRemaining)
            }

            // Both strings are non-null only when one of the branches above matched, meaning
            // something is still missing.
            if (alertTitle != null && alertMessage != null) {
                val alertDialog = AlertDialog.Builder(activity!!)
                alertDialog.setTitle(alertTitle)
                alertDialog.setMessage(alertMessage)
                alertDialog.setPositiveButton(activity?.getString(StringResources.ok), null)
                alertDialog.show()

                // While media is missing, the module key is removed from the transaction and true
                // cancels the page change; once all counts are met, the module is added and the
                // change goes ahead.
                transactionManager.removeModuleKey(currModuleKey)

                return true
            } else {
                transactionManager.addModule(currModuleKey)
            }
        }

        return false
    }


    //** Media Handling  **//
    private fun resetMediaList() {
        // Current-transaction media and the asset snapshot are both re-read here, so the later
        // filtering in this class works on this snapshot until the next reset.
        mediaList = transactionManager.mediaList
        assetMediaData = transactionManager.mediaSummary
        mediaItemClicked = false

        val noMediaScroll = requireView().findViewById<ScrollView>(ViewIdResources.no_media_scroll)
        val mediaListScroll = requireView().findViewById<NestedScrollView>(ViewIdResources.media_scroll_view)
        val addButton = requireView().findViewById<ImageButton>(ViewIdResources.add_media_button)
        // The empty state appears only when both the current list and the asset snapshot are
        // empty; asset media alone is enough to show the cards.
        val noMedia = mediaList.isEmpty() && assetMediaData.media.isEmpty()

        // Only show the no media view if there arent any existing media
        noMediaScroll.visibility = if (noMedia) View.VISIBLE else View.GONE
        mediaListScroll.visibility = if (noMedia) View.GONE else View.VISIBLE
        addButton.visibility = if (noMedia) View.GONE else View.VISIBLE

        // The capture button gets its listener only in the empty state, and the add button only in
        // handleExistingMedia, matching which of the two is visible.
        if (noMedia) {
            val captureButton = requireView().findViewById<AppCompatButton>(ViewIdResources.new_capture_button)
            captureButton.setOnClickListener {
                analyticsManager.trackButtonPress("Media New Capture", null);
                startRecordingActivity()
            }
        } else {
            handleExistingMedia()
        }
    }

    private fun handleExistingMedia() {
        // Media is split by isVideo, so a signature that is not a video is counted with the
        // photos.
        val photoList = mediaList.filter { !it.isVideo }
        val videoList = mediaList.filter { it.isVideo }

        val assetPhotoList = assetMediaData.media.filter { !it.isVideo }
        val assetVideoList = assetMediaData.media.filter { it.isVideo }

        // Card titles count current and asset media together, for example 2 current photos + 4
        // asset photos give a title formatted with 6.
        val photoCount = photoList.size + assetPhotoList.size
        val videoCount = videoList.size + assetVideoList.size

        if (photoCount > 0) {
            val photosCard = requireView().findViewById<ConstraintLayout>(ViewIdResources.photos_card)
            photosCard.visibility = View.VISIBLE

            val title = requireView().findViewById<TextView>(ViewIdResources.photos_title)
            title.text = String.format(getString(StringResources.photos_list_title), photoCount)

            val deleteButton = requireView().findViewById<AppCompatImageButton>(ViewIdResources.photo_section_delete)
            deleteButton.setOnClickListener {
                deleteCurrentInspectionPhotos()
            }

            // Delete acts only on current media, so the button is made INVISIBLE, keeping its
            // layout space, when the photos are all asset photos.
            deleteButton.visibility = if (photoList.isEmpty()) View.INVISIBLE else View.VISIBLE

            val currentPhotoDate = requireView().findViewById<TextView>(ViewIdResources.photos_current_date)
            val currentPhotoRecyclerView = requireView().findViewById<RecyclerView>(ViewIdResources.photos_current)
            // Each card has two grids: false selects the current transaction's date and adapter,
            // and true selects the previous inspection's date and the asset or archived adapter.
            updateMediaArea(photoList, currentPhotoDate, currentPhotoRecyclerView, false)

            val assetPhotoDate = requireView().findViewById<TextView>(ViewIdResources.photo_asset_date)
            val assetPhotoRecyclerView = requireView().findViewById<RecyclerView>(ViewIdResources.photos_asset)
            updateMediaArea(assetPhotoList, assetPhotoDate, assetPhotoRecyclerView, true)
        } else {
            val photosCard = requireView().findViewById<ConstraintLayout>(ViewIdResources.photos_card)
            photosCard.visibility = View.GONE
        }

        if (videoCount > 0) {
            val videosCard = requireView().findViewById<ConstraintLayout>(ViewIdResources.videos_card)
            videosCard.visibility = View.VISIBLE

            val title = requireView().findViewById<TextView>(ViewIdResources.videos_title)
            title.text = String.format(getString(StringResources.videos_list_title), videoCount)

            val deleteButton = requireView().findViewById<AppCompatImageButton>(ViewIdResources.video_section_delete)
            deleteButton.setOnClickListener {
                deleteCurrentInspectionVideos()
            }

            // As with photos, the video delete button is hidden but still takes space when only
            // asset videos exist.
            deleteButton.visibility = if (videoList.isEmpty()) View.INVISIBLE else View.VISIBLE

            val currentVideoDate = requireView().findViewById<TextView>(ViewIdResources.video_current_date)
            val currentVideoRecyclerView = requireView().findViewById<RecyclerView>(ViewIdResources.videos_current)
            updateMediaArea(videoList, currentVideoDate, currentVideoRecyclerView, false)

            val assetVideoDate = requireView().findViewById<TextView>(ViewIdResources.video_asset_date)
            val assetVideoRecyclerView = requireView().findViewById<RecyclerView>(ViewIdResources.videos_asset)
            updateMediaArea(assetVideoList, assetVideoDate, assetVideoRecyclerView, true)
        } else {
            val videosCard = requireView().findViewById<ConstraintLayout>(ViewIdResources.videos_card)
            videosCard.visibility = View.GONE
        }

        // The add button's listener is set again on every reset that finds media.
        val addButton = requireView().findViewById<ImageButton>(ViewIdResources.add_media_button)
        addButton.setOnClickListener {
            analyticsManager.trackButtonPress("Media Add Capture", null);
            startRecordingActivity()
        }
    }

    private fun deleteCurrentInspectionPhotos() {
        // The photo list is taken from the mediaList field at tap time, so asset photos are never
        // included; with no current photos, no dialog is shown.
        val curPhotos = mediaList.filter { !it.isVideo }
        if (curPhotos.isNotEmpty()) {
            Timber.i("Showing delete photos confirmation")

            val context = activity!!
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setTitle(getString(StringResources.delete_photos))
            alertDialog.setMessage(getString(StringResources.delete_all_photos_message))
            alertDialog.setPositiveButton(activity?.getString(StringResources.yes)
            ) { _, _ ->
                transactionManager.deletePhotos(curPhotos)
                // Redraws both cards after the delete, so a card whose count drops to zero is
                // hidden.
                resetMediaList()
            }
            alertDialog.setNegativeButton(activity?.getString(StringResources.no), null)
            alertDialog.show()
        }
    }

    private fun deleteCurrentInspectionVideos() {
        // Same flow as the photo delete, limited to current videos and ending with a redraw.
        val curVideos = mediaList.filter { it.isVideo }
        if (curVideos.isNotEmpty()) {
            Timber.i("Showing delete videos confirmation")

            val context = activity!!
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setTitle(getString(StringResources.delete_videos))
            alertDialog.setMessage(getString(StringResources.delete_all_videos_message))
            alertDialog.setPositiveButton(activity?.getString(StringResources.yes)
            ) { _, _ ->
                transactionManager.deleteVideos(curVideos)
                resetMediaList()
            }
            alertDialog.setNegativeButton(activity?.getString(StringResources.no),null )
            alertDialog.show()
        }
    }

    /**
     * The mediaList parameter shadows the field of the same name; this method uses only the list
     * passed in.
     */
    private fun updateMediaArea(mediaList: List<Media>, dateView: TextView, recyclerView: RecyclerView, isAssetMedia: Boolean) {
        dateView.visibility = if (mediaList.isEmpty()) View.GONE else View.VISIBLE
        // Nested scrolling is turned off so the grid scrolls with the enclosing NestedScrollView
        // instead of on its own.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.visibility = if (mediaList.isEmpty()) View.GONE else View.VISIBLE

        if (mediaList.isNotEmpty()) {
            // Asset media shows the snapshot's created date inside the previous-inspection format
            // string, and current media shows the transaction's created date alone.
            dateView.text = if (isAssetMedia) {
                String.format(getString(StringResources.previous_inspection_date), LocalizationUtils.getLocalizedDateStringWithMonthName(assetMediaData.createdDate))
            } else {
                LocalizationUtils.getLocalizedDateStringWithMonthName(transactionManager.getCreatedAtDisplay())
            }

            // The adapter and item decoration are created only on the first fill of each
            // RecyclerView, and later calls just refresh its data. This keeps decorations from
            // stacking, and it also means the adapter type chosen here stays for as long as the
            // view exists.
            if (recyclerView.adapter == null) {
                val borderRadius = recyclerView.resources.getDimensionPixelSize(ResDimen.rounded_border_radius)
                val context = recyclerView.context

                // Thumbnails are laid out in a grid of three columns.
                recyclerView.layoutManager = GridLayoutManager(context, 3)

                // The archived adapter is used only for asset media while the archive status is
                // ARCHIVED or RESTORING; all other cases use MediaRecyclerAdapter.
                if (isAssetMedia && (transactionManager.getArchiveStatus() == Transaction.ArchiveStatus.ARCHIVED || transactionManager.getArchiveStatus() == Transaction.ArchiveStatus.RESTORING)) {
                    recyclerView.adapter = ArchivedMediaRecyclerAdapter(transactionManager.getArchiveStatus(), mediaList) { media: Media ->
                        if (!mediaItemClicked) {
                            mediaItemClicked = true

                            val props = Properties()
                            props.putValue("Type", media.isVideo)
                            analyticsManager.trackButtonPress("Media Thumbnail", props);

                            val detailsIntent = Intent(activity, ArchivedMediaDetailActivity::class.java)
                            detailsIntent.putExtra("Archived.Media.Detail.Name", media.getMediaName())
                            detailsIntent.putExtra("Archived.Media.Detail.Status", transactionManager.getArchiveStatus())
                            // Video takes precedence over signature, and anything else is sent as
                            // PHOTO.
                            detailsIntent.putExtra(
                                "Archived.Media.Detail.Type",
                                if (media.isVideo) ArchivedMediaDetailActivity.MediaType.VIDEO else if (media.isSignature) ArchivedMediaDetailActivity.MediaType.SIGNATURE else ArchivedMediaDetailActivity.MediaType.PHOTO
                            )
                            activity?.startActivity(detailsIntent)
                        }
                    }
                } else {
                    // Current media, and asset media that is not archived, open
                    // MediaDetailActivity with the media URL and its isAssetMedia flag.
                    recyclerView.adapter = MediaRecyclerAdapter(mediaList) { media: Media ->
                        if (!mediaItemClicked) {
                            mediaItemClicked = true

                            val props = Properties()
                            props.putValue("Type", media.isVideo)
                            analyticsManager.trackButtonPress("Media Thumbnail", props);

                            val detailsIntent = Intent(activity, MediaDetailActivity::class.java)
                            detailsIntent.putExtra("Media.Detail.URL", media.getUrl())
                            detailsIntent.putExtra("Media.Detail.Is.Asset", media.isAssetMedia)
                            activity?.startActivity(detailsIntent)
                        }
                    }
                }

                recyclerView.addItemDecoration(GridItemDecoration(borderRadius, true))
            } else {
                // Refresh goes through whichever adapter type was installed on first creation.
                if (recyclerView.adapter is MediaRecyclerAdapter) {
                    (recyclerView.adapter as MediaRecyclerAdapter).refreshWithData(mediaList)
                } else {
                    (recyclerView.adapter as ArchivedMediaRecyclerAdapter).refreshWithData(mediaList)
                }
            }
        }
    }


    //**  Permissions  **//
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only results for PermissionsHandler's request code are handled here; any other code goes only to the
        // superclass call.
        if (requestCode == PermissionsHandler.REQUEST_PERMISSIONS_CODE) {
            // grantResults is read in step with permissions, one result per permission, in the
            // same order.
            val permissionResults = grantResults.iterator()
            for (permission in permissions) {
                if (permissionResults.nextInt() == PackageManager.PERMISSION_GRANTED) {
                    when (permission) {
                        android.Manifest.permission.CAMERA -> Timber.i("Permission: Camera Granted")
                        android.Manifest.permission.RECORD_AUDIO -> Timber.i("Permission: Record Audio Granted")
                    }
                } else {
                    // A denied permission whose rationale should still be shown is queued for a
                    // rationale dialog; otherwise it is recorded as not to be asked again.
                    if (permissionsHandler.shouldShowPermissionRationale(permission)) {
                        permissionsHandler.addPermissionToNeedsRationale(permission)
                    } else {
                        Timber.i("Permission: %s added to don't ask again", permission)
                        permissionsHandler.addPermissionToNotAskAgain(permission)
                    }
                }
            }

            // After the user has completed the permissions section we can take them to the camera screen.
            startRecordingActivity()
        }
    }

    // Start Camera and Record activity
    private fun startRecordingActivity() {
        // On the first pass, any permissions that need a rationale are explained one dialog at a
        // time before anything is requested.
        val permissionsWithRationales = permissionsHandler.getPermissionsThatNeedRationale()
        if (permissionsWithRationales != null && !rationalesAsked) {
            handlePermissionRationales(0, permissionsWithRationales)
        } else {
            // Clearing the flag here means the next tap goes through the rationale dialogs again.
            rationalesAsked = false

            // Requesting permissions will call onRequestPermissionResult and handle starting up the activity
            if (!permissionsHandler.requestMissingRecordingPermissions(this@MediaFragment)) {
                // If we don't have the CAMERA permission we can't do anything.
                if (permissionsHandler.hasCameraPermission()) {
                    // The recording screen opens only with camera permission; RECORD_AUDIO is not
                    // checked at this point.
                    val recordingIntent = Intent(context, RecordingActivity::class.java)
                    startActivity(recordingIntent)
                } else {
                    // Without camera permission, the dialog offers a shortcut to this app's
                    // details page in system settings, built from its package name.
                    val fragmentActivity = activity!!

                    val alertDialog = AlertDialog.Builder(fragmentActivity)
                    alertDialog.setTitle(getString(StringResources.no_camera_access_title))
                    alertDialog.setMessage(getString(StringResources.enable_camera_message))
                    alertDialog.setPositiveButton(getString(StringResources.go_to_settings)
                    ) { _, _ ->
                        val settingsIntent = Intent()
                        settingsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        settingsIntent.data = Uri.fromParts("package", activity?.packageName, null)
                        startActivity(settingsIntent)
                    }
                    alertDialog.setNegativeButton(getString(StringResources.cancel), null)
                    alertDialog.show()
                }
            }
        }
    }

    /**
     * The dialogs are chained through their callback. With two permissions, index 0 shows the
     * first dialog, its callback calls this method with index 1, and the second callback calls
     * startRecordingActivity. If getRationaleDialogForPermission returns null, nothing is shown
     * and the chain stops.
     */
    private fun handlePermissionRationales(startIndex: Int, permissionsWithRationales: Array<String>?) {
        if (permissionsWithRationales != null && permissionsWithRationales.isNotEmpty() && startIndex < permissionsWithRationales.size) {
            val permissionDialog = permissionsHandler.getRationaleDialogForPermission(permissionsWithRationales[startIndex]) {
                if (startIndex + 1 < permissionsWithRationales.size) {
                    handlePermissionRationales(startIndex + 1, permissionsWithRationales)
                } else {
                    startRecordingActivity()
                }
            }
            permissionDialog?.show()
        } else {
            // Reached with a null or empty array or an out-of-range index. Calling onResume
            // directly re-runs resetMediaList to redraw the screen.
            rationalesAsked = true
            onResume()
        }
    }
}
