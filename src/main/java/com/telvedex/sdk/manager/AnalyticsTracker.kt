/*
 * Reports user sessions and inspection lifecycle events to Segment, using the instance returned by
 * Analytics.with(context). Each method builds a Traits or Properties bag and sends it in a single
 * identify, track, screen or reset call. The start, upload and cancel inspection events look up
 * the signed-in user in a Realm that is opened and closed within the call. They add user_id only
 * when a user is found. logIn identifies by the user's server id, logOut re-identifies with the
 * device id, and clearUserData drops the stored identity altogether.
 */
package com.telvedex.sdk.manager

import android.content.Context
import android.os.Build
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import com.telvedex.sdk.Record360SDK
import com.telvedex.sdk.model.User
import java.util.Date

class AnalyticsTracker(private val context: Context, private val realmManager: RealmManager) {

    /**
     * Traits go onto the user profile through identify, while Properties ride only on the "Log In"
     * event, which is why location_id is sent in both.
     */
    fun logIn(user: User) {
        val userTraits = Traits()
        userTraits.put("device_id", realmManager.getDeviceId2())
        userTraits.put("location_id", user.locationId)
        userTraits.put("UserRole", user.role)
        userTraits.put("company_id", user.companyId)
        userTraits.put("Industry", user.industry)
        userTraits.put("Environment", "Android")
        userTraits.put("Demo", user.isDemoCompany)
        // Joins manufacturer and model with one space, for example "Google" and "Pixel 7" become
        // "Google Pixel 7".
        userTraits.put("deviceType", Build.MANUFACTURER + " " + Build.MODEL)

        val userProperties = Properties()
        userProperties.putValue("user_id", user.serverId)
        userProperties.putValue("location_id", user.locationId)

        val analytics = Analytics.with(context)
        // identify runs before track so that the "Log In" event is attributed to the new server id
        // rather than to the previous identity.
        analytics.identify(user.serverId, userTraits, null)
        analytics.track("Log In", userProperties)
    }

    fun logOut() {
        val analytics = Analytics.with(context)
        // Switching the identity to the device id attributes "Log Out" and later events to the
        // device instead of the departing user, and the null traits attach nothing new.
        analytics.identify(realmManager.getDeviceId2(), null, null)
        analytics.track("Log Out")
    }

    fun startInspection(referenceNumber: String, draftId: String?, createdAtDate: String, isCheckIn: Boolean?, workflowId: String?) {
        val createInspectionProperties = Properties()
        // use closes the Realm even if the lookup throws. With no current user, the event is sent
        // without user_id.
        realmManager.openRealm().use {
            val currentUser = realmManager.getCurrentUser(it)
            currentUser?.let { user ->
                createInspectionProperties.put("user_id", user.serverId)
            }
        }
        draftId?.let { identifier ->
            createInspectionProperties.put("draft_id", identifier)
        }
        // The three branches cover every value of Boolean?: false maps to "Open", true to "Close"
        // and null to "Update".
        if (isCheckIn != null && !isCheckIn) {
            createInspectionProperties.put("check_in_value", "Open")
        } else if (isCheckIn != null && isCheckIn) {
            createInspectionProperties.put("check_in_value", "Close")
        } else if (isCheckIn == null) {
            createInspectionProperties.put("check_in_value", "Update")
        }
        createInspectionProperties.put("reference_num", referenceNumber)
        createInspectionProperties.put("create_inspection_date", createdAtDate)
        // A null workflow id is still reported, as the literal "No ID", so the key is present on
        // every Start Inspection event.
        createInspectionProperties.put("workflow_id", workflowId ?: "No ID")
        Analytics.with(context).track("Start Inspection", createInspectionProperties)
    }

    fun uploadedInspection(referenceNumber: String) {
        val uploadInspProperties = Properties()
        realmManager.openRealm().use {
            val currentUser = realmManager.getCurrentUser(it)
            currentUser?.let { user ->
                uploadInspProperties.put("user_id", user.serverId)
            }
        }
        // The date is stamped at call time in Record360SDK.DATE_FORMAT, whereas startInspection
        // takes its date from the caller.
        uploadInspProperties.put("upload_inspection_date", Record360SDK.DATE_FORMAT.format(Date()))
        uploadInspProperties.put("reference_num", referenceNumber)
        Analytics.with(context).track("Uploaded Inspection", uploadInspProperties)
    }

    fun finishInspection(referenceNumber: String) {
        val finishInspProperties = Properties()
        // Unlike the upload and cancel events, this one carries no user_id and opens no Realm.
        finishInspProperties.put("reference_num", referenceNumber)
        finishInspProperties.put("finish_inspection_date", Record360SDK.DATE_FORMAT.format(Date()))
        Analytics.with(context).track("Finish Inspection", finishInspProperties)
    }

    fun cancelInspection(referenceNumber: String) {
        val cancelInspProperties = Properties()
        realmManager.openRealm().use {
            val currentUser = realmManager.getCurrentUser(it)
            currentUser?.let { user ->
                cancelInspProperties.put("user_id", user.serverId)
            }
        }
        cancelInspProperties.put("cancel_inspection_date", Record360SDK.DATE_FORMAT.format(Date()))
        cancelInspProperties.put("reference_num", referenceNumber)
        Analytics.with(context).track("Cancel Inspection", cancelInspProperties)
    }

    fun trackScreen(screenName: String) {
        Analytics.with(context).screen(screenName)
    }

    fun trackEvent(eventText: String, properties: Properties?) {
        Analytics.with(context).track(eventText, properties)
    }

    fun trackButtonPress(buttonType: String, properties: Properties?) {
        // The event name is derived from the button type, so "Save" is tracked as "Save Button
        // Press".
        Analytics.with(context).track(buttonType + " Button Press", properties)
    }

    /** Tells the analytics service that an inspection left the upload queue without uploading. */
    fun removeUploadTransaction(referenceNumber: String?) {
        val properties = Properties()
        properties.put("reference_num", referenceNumber)
        Analytics.with(context).track("Remove Upload Transaction", properties)
    }

    /** Forgets the signed-in user's identity and traits. */
    fun clearUserData() {
        Analytics.with(context).reset()
    }
}
