/*
 * Serializable value holding a list of strings, empty by default, and an optional container
 * content item, null by default.
 */
package com.sydarix.qub.toolbox.music.track

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto
import java.io.Serializable

@Keep
data class TracksListModel(
    val list: List<String> = listOf(),
    val container: ContentDto? = null,
) : Serializable
