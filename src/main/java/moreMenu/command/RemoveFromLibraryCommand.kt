/*
 * Removes content from the library. It first records analytics if the content is a story. Then, in
 * a coroutine, it deletes any local download and afterwards deletes the favorite. The result of
 * the favorite deletion is sent through the message channel.
 */
package moreMenu.command

import analytics.AnalyticsEventService
import com.sydarix.qub.common.media.dto.StoryDto
import kotlinx.coroutines.launch
import usecase.DeleteFavoriteUseCase
import usecase.ContentSource
import app.media.file.RemoveDownloadUseCase
import app.multicontent.toContentPresentation
import app.dialog3.MessageChannel
import app.carousel.items.DownloadProgressState

class RemoveFromLibraryCommand(
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase,
    private val getFileDownloadStateUseCase: ContentSource,
    private val removeDownloadUseCase: RemoveDownloadUseCase,
    private val analyticsEventService : AnalyticsEventService,
    private val messagingService: MessageChannel
) : Command {

    private fun sendStoryAnalytics(commandConfiguration: CommandConfiguration) {
        val isStory = commandConfiguration.contentDto
        // The analytics event fires only for StoryDto, synchronously and before the coroutine
        // starts, so it is sent even if the later steps fail.
        if (isStory is StoryDto) {
            analyticsEventService.removeFromFavorites(isStory)
        }
    }

    override fun execute(commandConfiguration: CommandConfiguration) {
        sendStoryAnalytics(commandConfiguration)
        commandConfiguration.coroutineScope.launch {
            val downloaded = getFileDownloadStateUseCase.isDownloaded(commandConfiguration.contentDto)
            // The download is deleted before the favorite, and only when the download state says
            // the content is downloaded.
            if (downloaded) {
                removeDownloadUseCase.execute(commandConfiguration.contentDto)
            }

            val channel = deleteFavoriteUseCase.execute(commandConfiguration.contentDto)
            val stateDto = commandConfiguration.contentDto.toContentPresentation()
            // If the presentation is not a DownloadProgressState, the message id falls back to 0.
            val messageId = (stateDto as? DownloadProgressState)?.libraryRemovedMessageRes() ?: 0
            CommandMessenger.sendResult(messagingService, messageId, channel, this@RemoveFromLibraryCommand::class)
        }
    }
}
