/*
 * Validates the fields of a task-creation form and converts a nullable Boolean to 0 or 1.
 */
package com.telvedex.sdk.utils

object TaskCreateUtility {
    public enum class ValidationCodes {
        MISSING_NAME,
        MISSING_LOCATION,
        MISSING_DUE_DATE,
        VALID
    }

    fun checkForMissingInfo(
        name: String?,
        unitId: Int?,
        locationId: Int?,
        dueBy: String?,
        isFollowUpTask: Boolean
    ): ValidationCodes {
        // Checks run in order and the first failure wins: an empty name with no due date gives
        // MISSING_NAME. A null locationId passes, and only -1 fails. unitId and isFollowUpTask are
        // not checked.
        if (name == null || name.isEmpty()) {
            return ValidationCodes.MISSING_NAME
        }else if (locationId != null && locationId == -1) {
            return ValidationCodes.MISSING_LOCATION
        } else if (dueBy == null || dueBy.isEmpty()) {
            return ValidationCodes.MISSING_DUE_DATE
        }
        return ValidationCodes.VALID
    }

    /**
     * Both null and false map to 0.
     */
    fun getIntValForBoolean(value: Boolean?): Int {
        if (value == true) {
            return 1
        }
        return 0
    }
}
