/*
 * Wraps a ContentListDto with an optional background colour and a mutable full-screen flag, plus
 * copy overloads that replace the wrapped data.
 */
package com.sydarix.qub.common.media.ui

import androidx.annotation.Keep

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

@Keep
data class ContentListUI(
    val data: ContentListDto,
    val backgroundColor: Int?,
    var isFullScreenCard: Boolean = false
) {
    /**
     * Keeps backgroundColor and isFullScreenCard, and passes contents positionally to data.copy.
     */
    fun copy(contents: List<ContentDto>) = copy(data = data.copy(contents))

    fun copy(contentListDto: ContentListDto) = copy(data = contentListDto)
}
