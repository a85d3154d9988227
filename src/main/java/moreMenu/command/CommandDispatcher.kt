/*
 * Maps each CommandType to one injected command instance, so callers get an action through
 * CommandProvider without knowing the concrete classes. The same instance is returned on every
 * call, so commands keep per-call data in CommandConfiguration rather than in fields.
 */
package moreMenu.command

import com.sydarix.qub.toolbox.moreMenu.command.CommandType

class CommandDispatcher(
    private val addFirstInQueueCommand: AddFirstInQueueCommand,
    private val addLastInQueueCommand: AddLastInQueueCommand,
    private val addToLibraryCommand: AddToLibraryCommand,
    private val addSourceToLibraryCommand: AddSourceToLibraryCommand,
    private val cancelDownloadCommand: CancelDownloadCommand,
    private val downloadCommand: DownloadCommand,
    private val removeDownloadCommand: RemoveDownloadCommand,
    private val removeFromLibraryCommand: RemoveFromLibraryCommand,
    private val removeSourceFromLibraryCommand: RemoveSourceFromLibraryCommand,
    private val shareCommand: ShareCommand
) : CommandProvider {

    /**
     * The when has no else branch, so it compiles only while every CommandType value is covered.
     * Adding a type breaks the build until a branch is added here.
     */
    override fun getCommand(commandType: CommandType): Command = when (commandType) {

        CommandType.ADD_FIRST_IN_QUEUE -> addFirstInQueueCommand
        CommandType.ADD_LAST_IN_QUEUE -> addLastInQueueCommand
        CommandType.ADD_TO_LIBRARY -> addToLibraryCommand
        CommandType.ADD_SOURCE_TO_LIBRARY -> addSourceToLibraryCommand
        CommandType.CANCEL_DOWNLOAD -> cancelDownloadCommand
        CommandType.DOWNLOAD -> downloadCommand
        CommandType.REMOVE_DOWNLOAD -> removeDownloadCommand
        CommandType.REMOVE_FROM_LIBRARY -> removeFromLibraryCommand
        CommandType.REMOVE_SOURCE_FROM_LIBRARY -> removeSourceFromLibraryCommand
        CommandType.SHARE -> shareCommand
    }
}
