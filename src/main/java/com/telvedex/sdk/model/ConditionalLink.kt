/*
 * Persists a tree of conditional rules joined by one operator and folds it into a single pass
 * result or a pre/post-source flag. Both folds visit child links recursively, then the direct
 * conditionals. They return the lone conditional's result when there is no operator and exactly
 * one conditional. Child conditionals contribute their stored passes field, so it must be set
 * before passesConditional is called.
 */
package com.telvedex.sdk.model

import io.realm.RealmList
import io.realm.annotations.PrimaryKey
import io.realm.RealmObject
import java.util.UUID

open class ConditionalLink(
    @PrimaryKey var id: String = UUID.randomUUID().toString(),
    var passes: Boolean = false,
    var operator: String? = null,
    var conditionalLinks: RealmList<ConditionalLink> = RealmList(),
    var conditionals: RealmList<Conditional> = RealmList(),
    var conditionalsIdList: String? = null,
    var hasClearedData: Boolean = false,
    var dependsOnPrePostSource: Boolean = false
) : RealmObject() {

    /**
     * A null or unrecognised operator always yields true, so such a link passes whatever its
     * children return.
     */
    private fun performOperator(value1: Boolean, value2: Boolean): Boolean {
        return when {
            operator == null -> true
            operator.equals("AND_OP") -> {
                if (value1 && value2) true else false
            }
            operator.equals("OR_OP") -> {
                if (!value1 && !value2) false else true
            }
            else -> true
        }
    }

    fun setConditionalLinks(conditionalLinks: List<ConditionalLink>) {
        this.conditionalLinks.addAll(conditionalLinks)
    }

    /**
     * Builds a comma-separated list; e.g. adding a then b gives "a, b".
     */
    fun addConditionalId(id: String) {
        if (conditionalsIdList == null) {
            conditionalsIdList = id
        } else {
            conditionalsIdList += ", $id"
        }
    }

    fun hasPrePostSource(): Boolean {
        if (operator == null && conditionals.size == 1) {
            return if (conditionals[0] != null) {
                conditionals[0]?.sourceIsPrePost() ?: false
            } else {
                false
            }
        }
        var sourceIsPrePost = false

        if (conditionalLinks.size > 0) {
            conditionalLinks.forEach {
                // Once any child reports true, the flag stays true and later children are not
                // asked.
                sourceIsPrePost = if (sourceIsPrePost) {
                    true
                } else {
                    it.hasPrePostSource()
                }
            }
        }

        if (conditionals.size > 0) {
            conditionals.forEach {
                sourceIsPrePost = if (sourceIsPrePost) {
                    true
                } else {
                    it.sourceIsPrePost()
                }
            }
        }

        return sourceIsPrePost
    }

    fun passesConditional(): Boolean {
        var passes = true
        if (operator == null && conditionals.size == 1) {
            return if (conditionals[0] != null) {
                conditionals[0]?.passes ?: false
            } else {
                false
            }
        }
        // OR starts from false and AND from true so the starting value does not change the fold;
        // e.g. OR over false and true gives true, AND over true and false gives false.
        if (operator == "OR_OP") {
            passes = false
        }
        if (conditionalLinks.size > 0) {
            conditionalLinks.forEach {
                passes = performOperator(passes, it.passesConditional())
            }
        }

        if (conditionals.size > 0) {
            conditionals.forEach {
                passes = performOperator(passes, it.passes)
            }
        }

        return passes
    }
}
