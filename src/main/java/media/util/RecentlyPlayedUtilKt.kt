/*
 * Sets one recently-played hidden flag on every item and returns the items in a new list.
 */
package media.util

import com.sydarix.qub.common.media.dto.MediaItem2

fun List<MediaItem2>.applyRecentlyPlayedFlag(isHiddenForRecentlyPlayed: Boolean): List<MediaItem2> {
    val copiedItems = this.toMutableList()
    // Only the list is copied, so the change is also visible through the original list.
    copiedItems.forEach { it.isHiddenForRecentlyPlayed = isHiddenForRecentlyPlayed }
    return copiedItems
}
