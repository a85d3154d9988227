/*
 * Sends more-menu creation to a type-specific factory chosen by the content's typology. It passes
 * content, parent and lite flag through unchanged and returns that factory's flow as is. Six
 * typologies are handled. Any other typology is logged and answered with an empty flow, so an
 * unsupported type ends quietly instead of throwing.
 */
package app.moremenu2

import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.LoggerService

class MoreMenuUiFactory(
    private val audioMoreMenuUiFactory: AudioMoreMenuFactory,
    private val telraFenMoreMenuUiFactory: TelraFenMoreMenuFactory,
    private val videoMoreMenuUiFactory: VideoMoreMenuFactory,
    private val videoParentMoreMenuUiFactory: VideoParentMoreMenuFactory,
    private val storyMoreMenuUiFactory: StoryMoreMenuFactory,
    private val customPageMoreMenuUiFactory: CustomPageMoreMenuFactory,
    private val loggerService: LoggerService
) : MoreMenuFactory {

    override fun createMenu(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean,
    ): Flow<List<MoreMenuItem>> {
        return when (contentDto.typology) {
            TypologyEnum.AUDIO -> audioMoreMenuUiFactory.createMenu(contentDto, parentDto, isLite)
            TypologyEnum.AUDIO_SHOW -> telraFenMoreMenuUiFactory.createMenu(contentDto, parentDto, isLite)
            TypologyEnum.VIDEO -> videoMoreMenuUiFactory.createMenu(contentDto, parentDto, isLite)
            TypologyEnum.VIDEO_PARENT -> videoParentMoreMenuUiFactory.createMenu(contentDto, parentDto, isLite)
            // StoryMoreMenuFactory throws at once if the content is not a StoryDto, so a typology
            // that disagrees with the runtime class fails from this call itself.
            TypologyEnum.STORY -> storyMoreMenuUiFactory.createMenu(contentDto, parentDto, isLite)
            TypologyEnum.CUSTOM_PAGE -> customPageMoreMenuUiFactory.createMenu(contentDto, parentDto, isLite)
            else -> {
                // The message is logged when createMenu is called, even if the returned flow is
                // never collected.
                loggerService.log("${contentDto.typology} is not supported for more menus")
                // Completes without emitting any menu items
                flow { listOf<MoreMenuItem>() }
            }
        }
    }
}
