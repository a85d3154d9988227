/*
 * Has the same fields as AddFavoriteBody except the id, so nothing here identifies the item by id.
 */
package com.sydarix.qub.common.media.dto.library

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.ContentOwnerEnum

/**
 * As in AddFavoriteBody, qubContexts defaults to an empty list but may be null.
 */
@Keep
data class AddFavoriteBodyIdQobuz(
    val externalInfo: AddExternalInfoBody?,
    val mediaType: MediaTypeEnum,
    val qubContexts: List<String>? = emptyList(),
    val owner: ContentOwnerEnum?,
)
