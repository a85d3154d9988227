/*
 * Puts the menu's tracks into the queue through the shared player view model's addContentToQueue,
 * which does not receive checkIfExists, then reports the resulting queue state through the base
 * class's message logic.
 */
package moreMenu.command

import app.dialog3.MessageChannel
import app.player.viewmodel.PlayerSharedViewModel
import com.sydarix.qub.common.media.dto.MediaItem2

class AddFirstInQueueCommand(
    private val playerSharedViewModel: PlayerSharedViewModel,
    messagingService: MessageChannel,
) : BaseAddInQueueCommand(messagingService) {

    override suspend fun addTracksInQueue(tracks: List<MediaItem2>, commandConfiguration: CommandConfiguration, checkIfExists: Boolean) {
        sendQueueMessage(playerSharedViewModel.addContentToQueue(tracks), commandConfiguration.contentDto)
    }

}
