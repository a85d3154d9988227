/*
 * Snapshot of playback: the item queue, the current index into it, duration and position.
 */
package com.sydarix.qub.common.media.player

import androidx.annotation.Keep

import com.sydarix.qub.common.media.dto.MediaItem2

@Keep
data class PlayerState(
    val queue: List<MediaItem2>,
    val currentIndex: Int,
    val duration: Long,
    val position: Long
)
