package com.sydarix.qub.media.analytics

import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * Where the played media was started from, for the player's analytics: the source, the source
 * reported when none is known, and the media type of that source.
 */
data class SourceTypeInfo(
    val sourceType: String?,
    val defaultSourceType: String?,
    val mediaType: MediaTypeEnum?
)
