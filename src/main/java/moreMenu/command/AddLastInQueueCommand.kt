/*
 * Appends the menu's tracks to the queue through the shared player view model, checking for
 * duplicates when checkIfExists is true. It reports the outcome via the base class's
 * sendQueueMessage. When the track is already queued, the confirmation dialog's positive button
 * runs this method again.
 */
package moreMenu.command

import app.dialog3.MessageChannel
import app.player.viewmodel.PlayerSharedViewModel
import com.sydarix.qub.common.media.dto.MediaItem2
import kotlinx.coroutines.launch

class AddLastInQueueCommand(
    private val playerSharedViewModel: PlayerSharedViewModel,
    messagingService: MessageChannel,
) : BaseAddInQueueCommand(messagingService) {

    override suspend fun addTracksInQueue(tracks: List<MediaItem2>, commandConfiguration: CommandConfiguration, checkIfExists: Boolean) {
        sendQueueMessage(
            queueState = playerSharedViewModel.addContentToQueueIfAbsent(tracks, checkIfExists),
            contentDto = commandConfiguration.contentDto,
            forceAddInQueueClick = {
                // Confirmed by the user: add again without the duplicate check
                commandConfiguration.coroutineScope.launch {
                    // The retry is launched in the configuration's coroutine scope because the
                    // dialog callback is a plain, non-suspending lambda and cannot call this
                    // suspend method directly.
                    addTracksInQueue(tracks, commandConfiguration, false)
                }
            }
        )
    }

}
