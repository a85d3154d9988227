/*
 * Builds the optional rows of the more-menu, with one factory method per action. Each method
 * checks feature flags and the content's state. It returns either null or an item whose icon and
 * title match that state, with its command taken from the given CommandProvider for a single
 * CommandType. Toggle-style actions choose add or remove from the current membership or download
 * state.
 */
package app.moremenu

import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import moreMenu.command.CommandProvider
import com.sydarix.qub.toolbox.moreMenu.command.CommandType
import com.nurun.tva_sports.R

object MoreMenuItemFactory {
    /**
     * Rights, enabled and available content must all be true; otherwise the result is null
     * whatever the state. For example, passing true, true, DOWNLOADING, true yields a
     * cancel-download row.
     */
    fun createDownloadItem(
        isDownloadEnabled: Boolean,
        hasDownloadRights: Boolean,
        downloadState: DownloadState,
        hasContentToDownload: Boolean,
        moreMenuCommandFactory: CommandProvider,
    ): MoreMenuItem? {
        var item: MoreMenuItem? = null

        if (hasDownloadRights && isDownloadEnabled && hasContentToDownload) {
            when (downloadState) {
                DownloadState.DOWNLOADED ->
                    item = MoreMenuItem(
                        iconRes = R.drawable.ic_downloaded,
                        titleRes = R.string.remove_from_download,
                        command = moreMenuCommandFactory.getCommand(CommandType.REMOVE_DOWNLOAD)
                    )
                // A failed download is offered the same Download action as one never started.
                DownloadState.NONE, DownloadState.ERROR ->
                    item = MoreMenuItem(
                        iconRes = R.drawable.ic_downloaded_circle_outline,
                        titleRes = R.string.download,
                        command = moreMenuCommandFactory.getCommand(CommandType.DOWNLOAD)
                    )
                DownloadState.PENDING, DownloadState.DOWNLOADING -> {
                    item = MoreMenuItem(
                        iconRes = R.drawable.ic_downloaded_circle_outline,
                        titleRes = R.string.cancel_download,
                        command = moreMenuCommandFactory.getCommand(CommandType.CANCEL_DOWNLOAD)
                    )
                }
                // No row is shown while a cancellation is in progress, so the method returns null.
                DownloadState.CANCELING -> {}
            }
        }
        return item
    }

    fun createLibraryItem(
        isLibraryEnabled: Boolean,
        isInLibrary: Boolean,
        moreMenuCommandFactory: CommandProvider,
    ): MoreMenuItem? {
        var item: MoreMenuItem? = null
        // With the library feature off, no row appears. Otherwise the row toggles: it removes
        // content already in the library and adds it when it is not.
        if (isLibraryEnabled) {
            item = if (isInLibrary) {
                MoreMenuItem(
                    iconRes = R.drawable.ic_checkbox_marked_circle,
                    titleRes = R.string.remove_from_library,
                    command = moreMenuCommandFactory.getCommand(CommandType.REMOVE_FROM_LIBRARY)
                )
            } else {
                MoreMenuItem(
                    iconRes = R.drawable.ic_plus_circle_outline,
                    titleRes = R.string.add_to_library,
                    command = moreMenuCommandFactory.getCommand(CommandType.ADD_TO_LIBRARY)
                )
            }
        }
        return item
    }

    fun createAddToQueueItem(
        isQueueEmpty: Boolean,
        isStreamable: Boolean,
        moreMenuCommandFactory: CommandProvider,
    ): MoreMenuItem? {
        var addToQueueItem: MoreMenuItem? = null
        // This needs a non-empty queue and streamable content; the row appends the content to the
        // end of the queue.
        if (!isQueueEmpty && isStreamable) {
            addToQueueItem = MoreMenuItem(
                iconRes = R.drawable.ic_last,
                titleRes = R.string.add_to_queue,
                command = moreMenuCommandFactory.getCommand(CommandType.ADD_LAST_IN_QUEUE)
            )
        }
        return addToQueueItem
    }

    fun createAddNextItem(
        isQueueEmpty: Boolean,
        isStreamable: Boolean,
        moreMenuCommandFactory: CommandProvider,
    ): MoreMenuItem? {
        var item: MoreMenuItem? = null
        // The conditions match the add-to-queue row, but this row inserts at the front of the
        // queue.
        if (!isQueueEmpty && isStreamable) {
            item = MoreMenuItem(
                iconRes = R.drawable.ic_next_audio,
                titleRes = R.string.add_next_listen,
                command = moreMenuCommandFactory.getCommand(CommandType.ADD_FIRST_IN_QUEUE)
            )
        }
        return item
    }

    fun createShareItem(
        isSharable: Boolean,
        isFromPersonalPlaylist: Boolean,
        moreMenuCommandFactory: CommandProvider,
    ): MoreMenuItem? {
        var item: MoreMenuItem? = null
        // Sharable content qualifies only when it was not opened from a personal playlist.
        if (isSharable && !isFromPersonalPlaylist) {
            item = MoreMenuItem(
                iconRes = R.drawable.ic_share,
                titleRes = R.string.share,
                command = moreMenuCommandFactory.getCommand(CommandType.SHARE)
            )
        }
        return item
    }

    fun createSourceLibraryItem(
        isLibraryEnabled: Boolean,
        isSourceInLibrary: Boolean,
        moreMenuCommandFactory: CommandProvider,
    ): MoreMenuItem? {
        var item: MoreMenuItem? = null
        // This mirrors createLibraryItem for the content's source. The add case reuses the library
        // add icon with its own title and command.
        if (isLibraryEnabled) {
            if (isSourceInLibrary) {
                item = MoreMenuItem(
                    iconRes = R.drawable.ic_source,
                    titleRes = R.string.remove_source_from_library,
                    command = moreMenuCommandFactory.getCommand(CommandType.REMOVE_SOURCE_FROM_LIBRARY)
                )
            } else {
                item = MoreMenuItem(
                    iconRes = R.drawable.ic_plus_circle_outline,
                    titleRes = R.string.add_source_to_library,
                    command = moreMenuCommandFactory.getCommand(CommandType.ADD_SOURCE_TO_LIBRARY)
                )
            }
        }
        return item
    }
}
