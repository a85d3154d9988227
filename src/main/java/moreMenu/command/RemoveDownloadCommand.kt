/*
 * Removes a downloaded item only after the user confirms it in a dialog, then reports the outcome.
 * execute only opens the dialog. The dialog's primary-action callback calls removeDownload, which
 * launches a coroutine in the configuration's scope to delete the file and then send a result
 * message through the message channel.
 */
package moreMenu.command

import com.sydarix.qub.common.CommonResult
import com.nurun.tva_sports.R
import exclusivecontent.MessageActionListener
import exclusivecontent.MessageDialogFragment
import kotlinx.coroutines.launch
import app.media.file.RemoveDownloadUseCase
import app.multicontent.toContentPresentation
import app.dialog3.MessageChannel
import app.carousel.items.DownloadProgressState

class RemoveDownloadCommand(
    private val removeDownloadUseCase: RemoveDownloadUseCase,
    private val messagingService: MessageChannel,
) : Command {

    override fun execute(commandConfiguration: CommandConfiguration) {
        confirmRemoval(commandConfiguration)
    }

    private fun removeDownload(commandConfiguration: CommandConfiguration) {
        commandConfiguration.coroutineScope.launch {
            removeDownloadUseCase.execute(commandConfiguration.contentDto)
            val dto = commandConfiguration.contentDto.toContentPresentation()
            // Only a DownloadProgressState presentation supplies a message resource; any other
            // type sends 0 as the title.
            val title = (dto as? DownloadProgressState)?.downloadRemovedMessageRes() ?: 0
            // Success is reported as soon as the use case call returns, with no check of what it
            // produced.
            CommandMessenger.sendResult(messagingService, title, CommonResult.success(true))
        }
    }

    private fun confirmRemoval(commandConfiguration: CommandConfiguration) {
        // If there is no context or fragment manager, the command returns quietly, with no dialog
        // shown and nothing removed.
        val context = commandConfiguration.context ?: return
        val fragmentManager = commandConfiguration.fragmentManager ?: return

        val dialog = MessageDialogFragment.create(
            messageRes = R.string.delete_from_downloads_dialog_message,
            positiveButtonTextRes = R.string.delete,
            negativeButtonTextRes = android.R.string.cancel,
            isCancelable = false
        )
        // Only the primary ("delete") action starts the removal.
        dialog.setListener(object : MessageActionListener {
            override fun onPrimaryAction() {
                removeDownload(commandConfiguration)
            }
        })
        dialog.show(fragmentManager, "ComposeDialogFragment")
    }
}
