/*
 * Declares the contract shared by playable media items: identity, permission groups, duration,
 * ownership and playback flags. The context, recommendation, copy and display members default to
 * null, and canBePersisted defaults to false, so implementers override only what they supply.
 * isHiddenForRecentlyPlayed is the only mutable member.
 */
package com.sydarix.qub.common.media.dto

import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum

interface MediaItem2 {
    val typology: TypologyEnum
    val uuid: String
    val permissionGroups: List<String>
    val duration: Long?
    val owner: ContentOwnerEnum?
    val parentalWarning: Boolean
    val pfuId: String?
    val streamable: Boolean
    val subTypology: String?
    val contextId: String?
    val contextMediaType: MediaTypeEnum?
        get() = null
    val recommendationType: RecommendationTypeEnum?
        get() = null
    val externalId: String?
    val canPlayTrackSample: Boolean
    val copyNewUuid: MediaItem2?
        get() = null
    var isHiddenForRecentlyPlayed: Boolean
    val mediaSubTitle: String?
        get() = null
    val mediaArtwork: List<RatioImageDto>?
        get() = null
    val mediaTitle: String?
        get() = null
    fun canBePersisted(): Boolean = false
    val mediaPerformer: String?
        get() = null
    val isPlayerNotificationSupported: Boolean
}
