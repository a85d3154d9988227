/*
 * Callback that receives the media item a user selects.
 */
package touch

import com.sydarix.qub.common.media.dto.MediaItem2

interface MediaSelectionListener {
    fun onMediaSelected(mediaItem: MediaItem2)
}
