/*
 * Shared base for commands that put audio content into the play queue and then tell the user how
 * it went. execute wraps the content in a one-element list only when it is an AudioDto. It passes
 * that list to the subclass's addTracksInQueue with the duplicate check on. Subclasses report by
 * calling sendQueueMessage, which maps the queue state to a snackbar message or, for an
 * already-queued track, a confirmation dialog whose positive button runs the supplied retry
 * callback.
 */
package moreMenu.command

import app.carousel.items.DownloadProgressState
import app.dialog3.DialogMessage
import app.dialog3.MessageChannel
import app.dialog3.QubMessage
import app.multicontent.toContentPresentation
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.messaging.QubMessageType
import com.sydarix.qub.toolbox.music.queue.AddContentQueueState
import com.nurun.tva_sports.R
import kotlinx.coroutines.launch

abstract class BaseAddInQueueCommand(
    private val messagingService: MessageChannel,
) : Command {

    override fun execute(commandConfiguration: CommandConfiguration) {
        // Content that is not an AudioDto yields null, so nothing is queued and no message is
        // sent.
        commandConfiguration.coroutineScope.launch {
            (commandConfiguration.contentDto as? AudioDto)?.let { listOf(it) }
                ?.let {
                    addTracksInQueue(it, commandConfiguration, checkIfExists = true)
                }
        }
    }

    /**
     * Both subclasses report their result by calling sendQueueMessage; execute always starts them
     * with checkIfExists set to true.
     */
    abstract suspend fun addTracksInQueue(tracks: List<MediaItem2>, commandConfiguration: CommandConfiguration, checkIfExists: Boolean)

    /**
     * forceAddInQueueClick defaults to a no-op, so a caller that omits it gets a dialog whose
     * positive button does nothing.
     */
    suspend fun sendQueueMessage(queueState: AddContentQueueState, contentDto: ContentDto, forceAddInQueueClick: () -> Unit = {}) {
        messagingService.sendMessage(
            when (queueState) {
                AddContentQueueState.ADDED,
                AddContentQueueState.TRACKS_NOT_RIGHTS,
                AddContentQueueState.NOT_ADDED -> {
                    // The else branch only satisfies exhaustiveness of this inner when over the
                    // enum, since this outer branch never passes ALREADY_EXISTS.
                    val (message, status) = when (queueState) {
                        // For example, ADDED with a presentation that is not a
                        // DownloadProgressState gives a null message, which becomes messageRes 0
                        // below while the status stays SUCCESS.
                        AddContentQueueState.ADDED -> (contentDto.toContentPresentation() as? DownloadProgressState)?.queueMessageRes to
                                Status.SUCCESS
                        AddContentQueueState.TRACKS_NOT_RIGHTS -> R.string.impossible_add_content_to_queue to
                                Status.ERROR
                        AddContentQueueState.NOT_ADDED -> R.string.generic_server_error to
                                Status.ERROR
                        else -> null to
                                Status.SUCCESS
                    }
                    QubMessage(
                        messageType = QubMessageType.SNACKBAR,
                        messageStatus = status,
                        messageRes = message ?: 0
                    )
                }
                // The outer when has no else, so it names every AddContentQueueState value, and
                // each state produces exactly one message; only this one offers a retry.
                AddContentQueueState.ALREADY_EXISTS -> DialogMessage(
                    titleRes = R.string.track_already_exists_dialog_title,
                    positiveButtonTextRes = R.string.track_already_exists_dialog_positive_button_text,
                    negativeButtonTextRes = R.string.track_already_exists_dialog_negative_button_text,
                    imageRes = R.drawable.ic_mic,
                    positiveButtonClick = {
                        forceAddInQueueClick.invoke()
                    }
                )
            }
        )
    }

}
