/*
 * Progress payload for one content item, with nested Context and RelatedAttributes types. Equality
 * looks only at identifiers: contentId, qubId, qobuzId and contextId. Two bodies that differ only
 * in progress, completion, hidden or owner therefore compare equal.
 */
package com.sydarix.qub.common.progression

import androidx.annotation.Keep

import com.sydarix.qub.common.media.dto.ContentOwnerEnum

@Keep
data class ProgressionBody(
    val contentId: String?,
    val progress: String?,
    val mediaType: String?,
    val isCompleted: Boolean,
    val hidden: Boolean,
    val relatedAttributes: RelatedAttributes?,
    val context: Context?,
    val owner: ContentOwnerEnum?,
) {

    @Keep
    data class Context(
        val contextId: String? = null,
        val mediaType: String?,
        val familyType: String? = null,
        val owner: ContentOwnerEnum?,
        val relatedAttributes: RelatedAttributes?
    )

    @Keep
    data class RelatedAttributes(
        val qubId: String?,
        val qobuzId: String?
    )

    /**
     * If both bodies have null relatedAttributes and null context, equal contentIds decide the
     * result. For example, both with "a" and progress "10" versus "90" are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ProgressionBody) return false
        return if(contentId == other.contentId
            && relatedAttributes?.qubId == other.relatedAttributes?.qubId
            && relatedAttributes?.qobuzId == other.relatedAttributes?.qobuzId
            && context?.contextId == other.context?.contextId){
            true
        } else false
    }

    /**
     * Hashes only contentId, which is one of the fields that equals compares, so equal bodies get
     * equal hashes. A null contentId gives 0.
     */
    override fun hashCode(): Int {
        return contentId?.hashCode() ?: 0
    }

}
