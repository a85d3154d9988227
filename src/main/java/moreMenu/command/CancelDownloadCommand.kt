/*
 * Asks the user to confirm deleting a download and, only on the delete button, removes the content
 * and posts a snackbar. execute just shows the dialog. The removal runs later in the
 * configuration's coroutine scope, so that scope must still be active when the user taps.
 */
package moreMenu.command

import app.carousel.items.DownloadProgressState
import app.dialog3.MessageChannel
import app.multicontent.toContentPresentation
import com.sydarix.qub.common.CommonResult
import com.nurun.tva_sports.R
import exclusivecontent.MessageActionListener
import exclusivecontent.MessageDialogFragment
import kotlinx.coroutines.launch
import media.library.ContentLibraryApi
import app.media.file.RemoveDownloadUseCase
class CancelDownloadCommand(
    private val downloadContentUseCase: ContentLibraryApi,
    private val removeDownloadUseCase: RemoveDownloadUseCase,
    private val messagingService: MessageChannel
) : Command {

    override fun execute(commandConfiguration: CommandConfiguration) {

        showConfirmDialog(commandConfiguration)
    }

    private fun showConfirmDialog(commandConfiguration: CommandConfiguration) {

        // Without a context or fragment manager no dialog appears and nothing is removed, with no
        // message.
        if (commandConfiguration.context == null || commandConfiguration.fragmentManager == null) return

        val composeDialogFragment = MessageDialogFragment.create(
            positiveButtonTextRes = R.string.delete,
            messageRes = R.string.remove_download_dialog_message,
            negativeButtonTextRes = android.R.string.cancel
        ).apply {
            setListener(object : MessageActionListener {
                override fun onPrimaryAction() {
                    // Only the primary (delete) button triggers removal.
                    cancelDownload(commandConfiguration)
                }

                // Cancel keeps the listener's default behaviour and removes nothing.
                override fun onSecondaryAction() {
                    super.onSecondaryAction()
                }
            })
        }

        composeDialogFragment.show(
            commandConfiguration.fragmentManager,
            "ComposeDialogFragment"
        )
    }

    private fun cancelDownload(commandConfiguration: CommandConfiguration) {
        commandConfiguration.coroutineScope.launch {
            // The library removal and the remove-download use case run one after the other in this
            // coroutine, library first.
            downloadContentUseCase.removeContent(commandConfiguration.contentDto)
            removeDownloadUseCase.execute(commandConfiguration.contentDto)

            val downloadProgressState =
                commandConfiguration.contentDto.toContentPresentation() as? DownloadProgressState

            // The result is always success(true), so the snackbar reports success whatever the two
            // removal calls did.
            CommandMessenger.sendResult(
                messagingService,
                downloadProgressState?.progress ?: 0,
                CommonResult.success(true)
            )
        }
    }
}
