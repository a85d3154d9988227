/*
 * Represents one audio episode that serves as a player item, a download source and a map-persisted
 * content record. Player-facing values come from inherited ContentDto fields or fixed values. For
 * downloads it exposes fileUrl and id, and the episode is its own single download unit. toMap and
 * fromMap move the episode's own fields through a flat map and leave the inherited state to the
 * superclass.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import app.download2.DownloadSource
import java.util.Date
import java.util.UUID

@Keep
data class AudioDto(
    val showName: String = "",
    val fileUrl: String = "",
    override var uuid: String = UUID.randomUUID().toString(),
    override val duration: Long? = 0,
    override val streamable: Boolean = true,
    override val subTypology: String? = "",
    override var typology: TypologyEnum = TypologyEnum.AUDIO,
    val createdLocalAt: Date? = null,
    val externalUrl: String? = null,
) : ContentDto(), MediaItem2, DownloadSource {
    override var isHiddenForRecentlyPlayed: Boolean = false
    override var parentAlias: String? = null

    override fun canBePersisted(): Boolean = true

    override val externalId: String? get() = super.externalId

    override val pfuId: String get() = super.pfuId

    override val mediaType: MediaTypeEnum = MediaTypeEnum.PODCAST_EPISODE

    override val mediaArtwork: List<RatioImageDto>?
        get() = mainImages

    /**
     * Set once at construction from showName, so it is not recomputed later.
     */
    override val mediaPerformer: String = showName

    val mediaPerformerId: String? = null

    override val mediaTitle: String
        get() = title

    override val mediaSubTitle: String? = null

    val date: String get() = activationDate ?: ""

    override val isPlayerNotificationSupported: Boolean = true

    override val contextId: String? = null
    val folderName: String = MediaType.AUDIO.toString()
    override val mediaTypeForDownload: String
        get() = "AUDIO"

    override val downloadUrl: String
        get() = fileUrl

    /**
     * An episode downloads as itself alone, so the list holds only this object.
     */
    override val listOfDownloadable: List<DownloadSource>?
        get() = listOf(this)

    override val downloadId: String
        get() = id

    override val downloadContainerId: String
        get() = "-1"

    // Copy that keeps the base fields but gets a fresh uuid
    override val copyNewUuid: MediaItem2?
        get() {
            // copy() carries only the constructor parameters, so withBase(this) supplies the
            // inherited state, and uuid is replaced last because copy() keeps the original value.
            val audioToData =
                this.copy().withBase(this)
                        as AudioDto
            audioToData.uuid = UUID.randomUUID().toString()
            return audioToData
        }

    /**
     * Equality and hashCode use only contentId, so two episodes with different uuid, fileUrl or
     * showName still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is AudioDto) {
            if (contentId != other.contentId) {
                return false
            }
        } else {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    override fun toString(): String {
        return "AudioDto(showName=$showName, fileUrl=$fileUrl, uuid=$uuid, duration=$duration, streamable=$streamable, subTypology=$subTypology, typology=$typology, createdLocalAt=$createdLocalAt, externalUrl=$externalUrl)"
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        // typology and externalUrl are not written by this override.
        super.toMap(map)
        map["showName"] = showName
        map["fileUrl"] = fileUrl
        map["uuid"] = uuid
        map["duration"] = duration
        map["streamable"] = streamable
        map["subTypology"] = subTypology
        map["createdLocalAt"] = createdLocalAt
    }

    override fun fromMap(map: Map<Any, Any?>): AudioDto? {
        // This runs before the new instance is built because withBase(this) takes its base state
        // from this object, which super.fromMap has just filled.
        super.fromMap(map)
        // Missing keys fall back: uuid gets a fresh random value, streamable becomes true, and
        // showName and fileUrl become empty. duration uses as? Long, so a value stored as the Int
        // 120 yields null, not 0.
        return AudioDto(
            showName = map["showName"]?.toString() ?: "",
            fileUrl = map["fileUrl"]?.toString() ?: "",
            uuid = map["uuid"]?.toString() ?: UUID.randomUUID().toString(),
            duration = (map["duration"] as? Long),
            streamable = (map["streamable"] as? Boolean) ?: true,
            subTypology = map["subTypology"]?.toString(),
            createdLocalAt = (map["createdLocalAt"] as? Date)
        ).withBase(this) as AudioDto
    }
}
