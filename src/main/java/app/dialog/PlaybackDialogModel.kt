/*
 * Base dialog data: playing state, an optional message with a fallback resource, and title and
 * button string resources.
 */
package app.dialog

abstract class PlaybackDialogModel(
    open val isPlaying: Boolean,
    val dialogTitleRes: Int,
    open val dialogMessageStr: String?,
    val dialogMessageFallback: Int,
    val dialogPositiveButtonRes: Int,
    val dialogNegativeButtonRes: Int,
)
