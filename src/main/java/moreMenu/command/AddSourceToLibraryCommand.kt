/*
 * Adds the source that a piece of content refers to into the user's library, or shows a guest
 * restriction dialog when the session token has expired. execute chooses the path. The add path
 * converts the source reference to a feed and records a follow-source analytics event. It then
 * runs the library use case in the configuration's coroutine scope and passes its result to
 * CommandMessenger.sendResult with the success string.
 */
package moreMenu.command

import analytics.AnalyticsEventService
import app.connection.GuestRestrictionDisplayer
import app.content3.toFeedDto
import app.dialog3.MessageChannel
import usecase.AddToLibraryUseCase
import app.session2.SessionRepository
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.launch
import moreMenu.command.CommandMessenger.sendResult

class AddSourceToLibraryCommand(
    private val addToLibraryUseCase: AddToLibraryUseCase,
    private val analyticsEventService: AnalyticsEventService,
    private val messagingService: MessageChannel,
    private val authenticationService: SessionRepository,
    private val guestRestrictionDialogService: GuestRestrictionDisplayer,
) : Command {

    override fun execute(commandConfiguration: CommandConfiguration) {
        if(authenticationService.isTokenExpired()) {
            // With no fragment manager, an expired session does nothing at all: no dialog and no
            // add.
            commandConfiguration.fragmentManager?.let {
                guestRestrictionDialogService.showGuestRestrictionDialog(
                    iconResId = R.drawable.ic_source,
                    messageResId = R.string.guest_restriction_source_message,
                    fragmentManager = it
                )
            }
        } else {
            addSourceToLibrary(commandConfiguration)
        }
    }

    private fun addSourceToLibrary(commandConfiguration: CommandConfiguration) {
        commandConfiguration.contentDto.sourceReference?.let {
            // A missing source reference or a null feed conversion skips both the analytics event
            // and the add, with no message to the user.
            it.toFeedDto()?.let { feedDto ->
                trackContentAdded(feedDto)
                // Analytics is recorded before the asynchronous add starts, so the event is
                // tracked whatever the use case later returns.
                commandConfiguration.coroutineScope.launch {
                    sendResult(messagingService, R.string.snackbar_success_add_feed_to_library, addToLibraryUseCase.addToLibrary(feedDto))
                }
            }
        }
    }

    private fun trackContentAdded(dto: ContentDto) {
        analyticsEventService.trackFollowSource(dto)
    }

}
