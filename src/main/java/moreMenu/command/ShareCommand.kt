package moreMenu.command

import app.share.ContentSharer

class ShareCommand(private val shareContentUseCase: ContentSharer) : Command {

    /**
     * Runs on the caller's thread, with no coroutine and no result message.
     */
    override fun execute(commandConfiguration: CommandConfiguration) {
        shareContentUseCase.share(commandConfiguration.contentDto)
    }
}
