/*
 * Fills PlaybackDialogModel with fixed string resources for the title, fallback message, restart
 * button and close button, keeping the caller's playing state and message.
 */
package app.dialog

import com.nurun.tva_sports.R

class OtherDeviceDialogModel(
    override val isPlaying: Boolean,
    override val dialogMessageStr: String?
) : PlaybackDialogModel(
    isPlaying,
    R.string.other_device_start_video_title,
    dialogMessageStr,
    R.string.other_device_start_video_description,
    R.string.other_device_start_video_restart,
    R.string.other_device_start_video_close
)
