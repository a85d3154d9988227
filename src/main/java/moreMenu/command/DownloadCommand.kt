/*
 * Downloads the configured content after checking connectivity and making sure the content is in
 * the library. execute launches in the configuration's scope, stops with an error snackbar when
 * offline, and otherwise calls download. Content already in the library is queued at once. Other
 * content is added to the library first.
 */
package moreMenu.command

import app.dialog3.MessageChannel
import app.errors.MessageException
import com.sydarix.qub.common.Status
import kotlinx.coroutines.launch
import media.library.ContentLibraryApi
import network.NetworkState
import usecase.AddToLibraryUseCase
import usecase.GetStateFavoriteUseCase
class DownloadCommand(
    private val downloadContentUseCase: ContentLibraryApi,
    private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
    private val addToLibraryUseCase: AddToLibraryUseCase,
    private val connectivityService: NetworkState,
    private val messagingService: MessageChannel
) : Command {

    override fun execute(commandConfiguration: CommandConfiguration) {

        commandConfiguration.coroutineScope.launch {
            if (!connectivityService.isConnected()) {
                CommandMessenger.sendError(messagingService, MessageException())
                return@launch
            }
            download(commandConfiguration)
        }
    }

    private suspend fun download(commandConfiguration: CommandConfiguration) {
        // Content already in the library skips the add step.
        if (getFavoriteState(commandConfiguration)) {
            downloadContentUseCase.addContent(commandConfiguration.contentDto)
            return
        }

        addToLibraryAndDownload(commandConfiguration)
    }

    private suspend fun getFavoriteState(commandConfiguration: CommandConfiguration) =
        getStateFavoriteUseCase.isInLibrary(commandConfiguration.contentDto)

    private suspend fun addToLibraryAndDownload(commandConfiguration: CommandConfiguration) {
        val result = addToLibraryUseCase.addToLibrary(commandConfiguration.contentDto)

        // A failed library add, or a success whose data is not true (for example SUCCESS with
        // false), ends the command with no download and no message.
        if (result.status != Status.SUCCESS || result.data != true) return

        downloadContentUseCase.addContent(commandConfiguration.contentDto)
    }
}
