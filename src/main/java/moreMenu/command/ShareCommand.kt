/*
 * Shares the configured content by handing its DTO straight to the share use case.
 */
package moreMenu.command

import share.ShareContentUseCase

class ShareCommand(private val shareContentUseCase: ShareContentUseCase) : Command {

    override fun execute(commandConfiguration: CommandConfiguration) {
        shareContentUseCase.execute(commandConfiguration.contentDto)
    }
}
