/*
 * Checks and requests Android runtime permissions for one activity and builds the rationale
 * dialogs shown before asking again. Callers record permissions that need a rationale or must not
 * be asked again. Each request method asks only for permissions that are neither granted nor on
 * the do-not-ask list, and sends them in one system request tagged with REQUEST_PERMISSIONS_CODE.
 * Camera, location and storage requests go through the activity. Recording requests go through a
 * fragment, so that fragment receives the result.
 */
package com.telvedex.sdk.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.telvedex.sdk.StringResources
import timber.log.Timber

class PermissionsHandler(private var activity: AppCompatActivity) {
    /**
     * Asked for together by requestMissingPermissions.
     */
    private val neededPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Asked for by requestMissingRecordingPermissions; CAMERA is in this set and in
     * neededPermissions.
     */
    private val recordingPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Filled by addPermissionToNeedsRationale and emptied each time
     * getPermissionsThatNeedRationale returns it.
     */
    private var permissionsThatNeedRationale = ArrayList<String>()
    /**
     * Nothing in this class removes entries, so once a permission is added, every request method
     * skips it for the life of this handler.
     */
    private var doNotAskAgainPermissions = ArrayList<String>()

    private fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    companion object {
        /**
         * Sent with every request so the permission-result callback can tell these requests apart
         * from others.
         */
        const val REQUEST_PERMISSIONS_CODE = 649

        /**
         * Static check usable without a handler instance; it returns the grant state and logs it
         * at error level.
         */
        fun hasPermissionGranted(activity: AppCompatActivity, permission: String): Boolean =
            (ContextCompat.checkSelfPermission(
                activity,
                permission
            ) == PackageManager.PERMISSION_GRANTED).also {
                Timber.e("Audio permission granted = %s", it)
            }
    }

    /**
     * Duplicates are ignored, so repeated denials of one permission store it once.
     */
    fun addPermissionToNeedsRationale(permission: String) {
        if (!permissionsThatNeedRationale.contains(permission)) {
            permissionsThatNeedRationale.add(permission)
        }
    }

    fun addPermissionToNotAskAgain(permission: String) {
        if (!doNotAskAgainPermissions.contains(permission)) {
            doNotAskAgainPermissions.add(permission)
        }
    }

    /**
     * Hands out the collected list once and clears it: after addPermissionToNeedsRationale(CAMERA)
     * twice, the first call returns [CAMERA] and the next returns null. An empty list gives null,
     * never an empty array.
     */
    fun getPermissionsThatNeedRationale(): Array<String>? {
        if (permissionsThatNeedRationale.isNotEmpty()) {
            val ret = permissionsThatNeedRationale.toTypedArray()
            permissionsThatNeedRationale.clear()
            return ret
        }
        return null
    }

    /**
     * Builds the dialog but does not show it; code runs only when OK is pressed. Any permission
     * other than the four handled below returns null.
     */
    fun getRationaleDialogForPermission(
        permission: String,
        code: () -> Unit
    ): AlertDialog? {
        when (permission) {
            Manifest.permission.CAMERA -> {
                Timber.e("Showing Camera Permission Rationale")
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(activity.getString(StringResources.camera_permission_title))
                builder.setMessage(activity.getString(StringResources.camera_permission_message))
                builder.setPositiveButton(activity.getString(StringResources.ok)) { _, _ -> code() }
                return builder.create()
            }
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                Timber.e("Showing Location Permission Rationale")
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(activity.getString(StringResources.location_permission_title))
                builder.setMessage(activity.getString(StringResources.location_permission_message))
                builder.setPositiveButton(activity.getString(StringResources.ok)) { _, _ -> code() }
                return builder.create()
            }
            Manifest.permission.RECORD_AUDIO -> {
                Timber.e("Showing Audio Permission Rationale")
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(activity.getString(StringResources.record_audio_permission_title))
                builder.setMessage(activity.getString(StringResources.record_audio_permission_message))
                builder.setPositiveButton(activity.getString(StringResources.ok)) { _, _ -> code() }
                return builder.create()
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                Timber.e("Showing Storage Permission Rationale")
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(activity.getString(StringResources.storage_permission_title))
                builder.setMessage(activity.getString(StringResources.storage_permission_message))
                builder.setPositiveButton(activity.getString(StringResources.ok)) { _, _ -> code() }
                return builder.create()
            }
        }
        return null
    }

    fun hasCameraPermission(): Boolean {
        return isPermissionGranted(activity, Manifest.permission.CAMERA)
    }

    fun hasLocationPermission(): Boolean {
        return isPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Returns true only when a request was actually sent, and false when camera is already granted
     * or is on the do-not-ask list.
     */
    fun requestMissingCameraPermission(): Boolean {
        val permissions = ArrayList<String>()
        if (!isPermissionGranted(activity, Manifest.permission.CAMERA)) {
            if (!doNotAskAgainPermissions.contains(Manifest.permission.CAMERA)) permissions.add(
                Manifest.permission.CAMERA
            )
        }
        if (permissions.isNotEmpty()) {
            Timber.e("Permission: requesting camera permission")
            ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), REQUEST_PERMISSIONS_CODE)
            return true
        }
        return false
    }

    /**
     * For example, with camera granted, location denied and storage on the do-not-ask list, only
     * location is requested and the result is true.
     */
    fun requestMissingPermissions(): Boolean {
        val permissions = ArrayList<String>()
        for (permission in neededPermissions) {
            if (!isPermissionGranted(activity, permission)) {
                if (!doNotAskAgainPermissions.contains(permission)) permissions.add(permission)
            }
        }
        if (permissions.isNotEmpty()) {
            Timber.e("Permission: requesting permissions")
            ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), REQUEST_PERMISSIONS_CODE)
            return true
        }
        return false
    }

    /**
     * Grant state is read from the activity, but the request goes through the fragment so that
     * fragment's own result callback receives the answer.
     */
    fun requestMissingRecordingPermissions(fragment: Fragment): Boolean {
        val permissions = ArrayList<String>()
        for (permission in recordingPermissions) {
            if (!isPermissionGranted(activity, permission)) {
                if (!doNotAskAgainPermissions.contains(permission)) permissions.add(permission)
            }
        }
        if (permissions.isNotEmpty()) {
            Timber.e("Permission: requesting permissions")
            fragment.requestPermissions(permissions.toTypedArray(), REQUEST_PERMISSIONS_CODE)
            return true
        }
        return false
    }

    /**
     * Delegates to the system, which reports true after an earlier denial where the user did not
     * choose not to be asked again.
     */
    fun shouldShowPermissionRationale(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }
}
