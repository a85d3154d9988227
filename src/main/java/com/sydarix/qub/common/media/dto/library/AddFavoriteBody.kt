/*
 * Describes a favorite to add: its id, media type, optional external info, contexts and owner.
 */
package com.sydarix.qub.common.media.dto.library

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.ContentOwnerEnum

/**
 * Only qubContexts has a default, an empty list, yet it still accepts null.
 */
@Keep
data class AddFavoriteBody(
    val id: String,
    val mediaType: MediaTypeEnum,
    val externalInfo: AddExternalInfoBody?,
    val qubContexts: List<String>? = emptyList(),
    val owner: ContentOwnerEnum?,
)
