/*
 * Gson model for a task list query: tasks.nodes becomes TaskResponse objects carrying scalar
 * fields plus nested activities, comments, assignee, requester, location and unit. TaskResponse
 * also derives dates from dueBy through LocalizationUtils, and other responses reuse it and its
 * UserObject.
 */
package com.telvedex.sdk.network

import com.google.gson.annotations.SerializedName
import com.telvedex.sdk.utils.LocalizationUtils
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GetAllTasksResponse {

    @JvmField
    @SerializedName("tasks")
    var taskList: TaskList? = null

    class TaskList {

        @JvmField
        @SerializedName("nodes")
        var tasks: List<TaskResponse>? = null
    }

    class TaskResponse {

        @JvmField
        @SerializedName("activities")
        var activitiesResponse: ActivitiesResponse? = null

        @JvmField
        @SerializedName("assignee")
        var assignee: UserObject? = null

        @JvmField
        @SerializedName("comments")
        var commentsResponse: CommentsResponse? = null

        @JvmField
        @SerializedName("description")
        var description: String? = null

        @JvmField
        @SerializedName("dueBy")
        var dueBy: String? = null

        @JvmField
        @SerializedName("id")
        var id: String? = null

        @JvmField
        @SerializedName("location")
        var location: LocationV2Response? = null

        @JvmField
        @SerializedName("name")
        var name: String? = null

        @JvmField
        @SerializedName("requester")
        var requester: UserObject? = null

        @JvmField
        @SerializedName("status")
        var status: String? = null

        @JvmField
        @SerializedName("type")
        var type: String? = null

        @JvmField
        @SerializedName("unit")
        var unit: Unit? = null

        @JvmField
        @SerializedName("updatedAt")
        var updatedAt: String? = null

        /**
         * Built by the no-arg constructor Gson uses, once per task. SimpleDateFormat is not
         * thread-safe, so parse from one thread at a time. Transient, so Gson leaves it out.
         */
        @Transient
        private val dueByFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        /**
         * A missing key keeps false, but an explicit JSON null sets null.
         */
        @JvmField
        @SerializedName("highPriority")
        var isHighPriority: Boolean? = false

        /**
         * Falls back to the current time when localizing or parsing dueBy fails; the exception is
         * logged through Timber and swallowed. Each read parses again.
         */
        val headerDate: Date
            get() {
                try {
                    val localizedTaskDueBy =
                        LocalizationUtils.getLocalizedDateStringFromServerV2Format(dueBy)
                    // parse throws ParseException when the string does not start in yyyy-MM-dd
                    // form, landing in the catch; a matching string gives midnight of that day in
                    // the default zone.
                    return dueByFormat.parse(localizedTaskDueBy) ?: Date()
                } catch (e: Exception) {
                    Timber.e(e)
                }

                return Date()
            }

        /**
         * Shared user shape: JSON id lands in assigneeId even for requesters, comment authors and
         * activity users.
         */
        class UserObject {

            @JvmField
            @SerializedName("id")
            var assigneeId: String? = null

            @JvmField
            @SerializedName("email")
            var email: String? = null

            @JvmField
            @SerializedName("name")
            var name: String? = null
        }

        /**
         * Inside TaskResponse this name shadows kotlin.Unit, so a bare Unit here means this class.
         */
        class Unit {

            @JvmField
            @SerializedName("externalId")
            var externalId: String? = null

            @JvmField
            @SerializedName("id")
            var id: String? = null
        }

        /**
         * Runs dueBy through both LocalizationUtils calls and compares in default-zone Calendars;
         * unlike headerDate, nothing here catches exceptions.
         */
        fun isSameDay(dateToCompare: Date): Boolean {
            val localizedTaskDueBy = LocalizationUtils.getLocalizedDateFromV2Format(
                LocalizationUtils.getLocalizedDateStringFromServerV2Format(this.dueBy)
            )
            val cal1 = Calendar.getInstance(TimeZone.getDefault())
            cal1.time = localizedTaskDueBy
            val cal2 = Calendar.getInstance(TimeZone.getDefault())
            cal2.time = dateToCompare

            // Both DAY_OF_YEAR and YEAR must match, so day 40 of two different years is not the
            // same day.
            return (cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) && cal1.get(
                Calendar.YEAR
            ) == cal2.get(
                Calendar.YEAR
            ))
        }
    }
}
