/*
 * Removes the content's source feed from the library. It builds a feed DTO from the source
 * reference, then deletes that favorite in a coroutine and reports the result with a fixed success
 * message.
 */
package moreMenu.command

import com.nurun.tva_sports.R
import app.content3.toFeedDto
import kotlinx.coroutines.launch
import usecase.DeleteFavoriteUseCase
import app.dialog3.MessageChannel

class RemoveSourceFromLibraryCommand(
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase,
    private val messagingService: MessageChannel
) : Command {
    override fun execute(commandConfiguration: CommandConfiguration) {
        // If there is no sourceReference, execute returns before launching anything.
        val contentRef = commandConfiguration.contentDto.sourceReference?.let { feedRef ->
            feedRef.toFeedDto()
        } ?: return

        commandConfiguration.coroutineScope.launch {
            val channel = deleteFavoriteUseCase.execute(contentRef)
            CommandMessenger.sendResult(messagingService, R.string.snackbar_success_remove_feed_to_library, channel)
        }
    }
}
