/*
 * Adds the menu's content to the library, or shows a guest restriction dialog when the session
 * token has expired. Both the dialog and the result message take their resource IDs from the
 * content's presentation when it is a DownloadProgressState. The add path records an analytics
 * event first, then awaits the library use case in the configuration's coroutine scope and hands
 * its result to CommandMessenger.sendResult.
 */
package moreMenu.command

import analytics.AnalyticsEventService
import app.carousel.items.DownloadProgressState
import app.connection.GuestRestrictionDisplayer
import app.dialog3.MessageChannel
import usecase.AddToLibraryUseCase
import app.multicontent.toContentPresentation
import app.session2.SessionRepository
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.StoryDto
import kotlinx.coroutines.launch

class AddToLibraryCommand(
    private val addToLibraryUseCase: AddToLibraryUseCase,
    private val analyticsEventService: AnalyticsEventService,
    private val messagingService: MessageChannel,
    private val authenticationService: SessionRepository,
    private val guestRestrictionDialogService: GuestRestrictionDisplayer,
) : Command {

    override fun execute(commandConfiguration: CommandConfiguration) {
        if(authenticationService.isTokenExpired()) {
            // With no fragment manager available, an expired session does nothing.
            commandConfiguration.fragmentManager?.let {
                // A presentation that is not a DownloadProgressState casts to null, and the dialog
                // then gets 0 for both the icon and the message resource.
                val contentPresentation = commandConfiguration.contentDto.toContentPresentation() as? DownloadProgressState
                guestRestrictionDialogService.showGuestRestrictionDialog(
                    iconResId = contentPresentation?.imageRes ?: 0,
                    messageResId = contentPresentation?.titleRes ?: 0,
                    fragmentManager = it
                )
            }
        } else {
            addToLibrary(commandConfiguration)
        }
    }

    private fun addToLibrary(commandConfiguration: CommandConfiguration) {
        // Tracking runs synchronously before the launch, so the event is recorded whatever the add
        // returns.
        trackAddToLibrary(commandConfiguration)
        commandConfiguration.coroutineScope.launch {
            val message = addToLibraryUseCase.addToLibrary(commandConfiguration.contentDto)
            // The presentation is computed again here rather than reused; a content type without a
            // DownloadProgressState presentation sends 0 as the message resource.
            CommandMessenger.sendResult(messagingService, (commandConfiguration.contentDto.toContentPresentation() as? DownloadProgressState)?.libraryMessageRes ?: 0, message)
        }
    }

    private fun trackAddToLibrary(commandConfiguration: CommandConfiguration) {
        commandConfiguration.contentDto.let {
            // Only feeds and stories are tracked; the when has no else branch, so any other
            // content type is added without an analytics event.
            when (it) {
                is FeedDto -> {
                    analyticsEventService.trackFollowSource(it)
                }
                is StoryDto -> {
                    analyticsEventService.addToFavorites(it)
                }
            }
        }
    }

}
