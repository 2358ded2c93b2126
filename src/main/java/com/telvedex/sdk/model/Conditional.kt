/*
 * Persists one rule that tests a form value against a source option or a source control. setSource
 * splits a dotted path into module and field. A field that still holds a dot marks an option
 * source, which picks the branch that passesCondition and sourceIsPrePost take.
 */
package com.telvedex.sdk.model

import timber.log.Timber
import io.realm.annotations.PrimaryKey
import io.realm.RealmObject
import java.util.Locale
import java.util.UUID

open class Conditional(
    @PrimaryKey var id: String = UUID.randomUUID().toString(),
    var passes: Boolean = false,
    var operator: String? = null,
    var sourceModule: String = "",
    var sourceField: String = "",
    var value: String? = null,
    var sourceControl: FormControl? = null,
    var sourceOption: FormOption? = null
) : RealmObject() {

    /**
     * Both sides must parse as doubles or the result is false. An operator starting with < or >
     * compares; any other operator needs equality. E.g. selected 4, operator "<", value 5 gives
     * true.
     */
    private fun checkNumericValueMatch(selectedValue: String?): Boolean {
        if (selectedValue.isNullOrEmpty()) return false
        val numericKeyboardValue = selectedValue.toDoubleOrNull()
        val conditionalValue = value?.toDoubleOrNull()

        return if (conditionalValue != null && numericKeyboardValue != null) {
            when {
                operator?.startsWith("<") == true -> numericKeyboardValue < conditionalValue
                operator?.startsWith(">") == true -> numericKeyboardValue > conditionalValue
                else -> numericKeyboardValue == conditionalValue
            }
        } else {
            false
        }
    }

    /**
     * A null value means any non-empty selection passes. A source that is not passing its own
     * conditions gives false, and with neither source set the rule passes.
     */
    fun passesCondition(): Boolean {
        return if (sourceIsOption() && sourceOption != null) {
            if (sourceOption?.isPassingConditions == false) return false
            if (value == null) {
                return sourceOption?.selectedValue != null &&
                        sourceOption?.selectedValue!!.isNotEmpty()
            }
            // Option matches ignore case, unlike the exact matches on the control branch below.
            sourceOption?.selectedValue?.lowercase(Locale.getDefault()) == value?.lowercase(Locale.getDefault())
        } else if (sourceControl != null) {
            if (sourceControl?.isPassingConditions() == false) return false
            if (value == null) {
                if (sourceControl?.type == "CommentLog") {
                    return sourceControl != null && sourceControl!!.hasCurrentComment()
                }
                return sourceControl?.selectedValue != null &&
                        sourceControl?.selectedValue!!.isNotEmpty()
            }
            if (sourceControl?.type == "MultiDropDownList") {
                return sourceControl?.selectedValueOfMulti == value
            }
            if (sourceControl?.type == "CommentLog") {
                return sourceControl?.currentComment?.body == value
            }
            if (sourceControl?.isNumericKeyboardType() == true) {
                return checkNumericValueMatch(sourceControl?.selectedValue)
            }
            return sourceControl?.selectedValue == value
        } else {
            true
        }
    }

    fun setSource(sourceString: String) {
        // Splits on the first dot only, so "a.b.c" gives module a and field b.c, which
        // sourceIsOption then treats as an option; a string with no dot is only logged.
        val sources = sourceString.split(".", ignoreCase = false, limit = 2)

        if (sources.size == 2) {
            sourceModule = sources[0]
            sourceField = sources[1]
        } else {
            Timber.i("Bad source (%s) set for conditional %s", sourceString, id)
        }
    }

    fun sourceIsOption(): Boolean {
       return sourceField.contains(".")
    }

    fun sourceIsPrePost(): Boolean {
        return if (sourceIsOption()) {
            // Uses the first owner control; first() throws if that list is empty.
            val sourceControl = sourceOption?.ownerControls?.first()
            sourceControl?.isPrePostControl() ?: false
        } else {
            sourceControl?.isPrePostControl() ?: false
        }
    }

    constructor(id: String) : this(id, false,
        "", "",
        "", null,
        null, null)
}
