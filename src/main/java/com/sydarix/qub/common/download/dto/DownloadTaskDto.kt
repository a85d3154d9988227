/*
 * Describes one download by name, URL, media type, state and optional enqueue id, with identity
 * resting on name alone.
 */
package com.sydarix.qub.common.download.dto

import androidx.annotation.Keep

import com.sydarix.qub.common.media.dto.MediaType

@Keep
data class DownloadTaskDto(
    val name: String,
    var url: String?,
    val mediaType: MediaType,
    var state: DownloadState,
    var enqueueId: Long? = null

    ) {

    /**
     * Two tasks with the same name but a different url or state are equal, so a set keeps only one
     * of them.
     */
    override fun equals(other: Any?): Boolean {
        return other is DownloadTaskDto && this.name == other.name
    }

    /**
     * Hashing only the name keeps the hash stable when state, url or enqueueId change.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }
}
