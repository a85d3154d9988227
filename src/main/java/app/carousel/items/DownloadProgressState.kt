package app.carousel.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The snackbar and dialog resources of a content card's library, queue and download actions. A
 * card overrides the ones that apply to its content; the others are 0 (no resource). The commands
 * read them under the shorter names below.
 */
interface DownloadProgressState {
    @StringRes
    fun getAddToLibraryMessage(): Int = 0

    @StringRes
    fun getRemoveFromLibraryMessage(): Int = 0

    @StringRes
    fun getQueueMessage(): Int = 0

    @StringRes
    fun getDeleteDownloadMessage(): Int = 0

    @StringRes
    fun getDownloadMessage(): Int = 0

    /** Text of the dialog shown to a guest who tries to add the content. */
    @StringRes
    fun getGuestRestrictionMessage(): Int = 0

    /** Image of that dialog. */
    @DrawableRes
    fun getIconRes(): Int = 0

    val libraryMessageRes: Int get() = getAddToLibraryMessage()

    fun libraryRemovedMessageRes(): Int = getRemoveFromLibraryMessage()

    val queueMessageRes: Int get() = getQueueMessage()

    fun downloadRemovedMessageRes(): Int = getDeleteDownloadMessage()

    /** The message sent when a download in progress has been cancelled (and so deleted). */
    val progress: Int get() = getDeleteDownloadMessage()

    /** The message sent when the content has been downloaded. */
    val progressId: Int get() = getDownloadMessage()

    val id: Int get() = getDownloadMessage()

    val titleRes: Int get() = getGuestRestrictionMessage()

    val imageRes: Int get() = getIconRes()
}
