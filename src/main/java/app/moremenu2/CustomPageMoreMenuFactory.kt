/*
 * Builds the more-menu for custom pages. createMenu accepts only a CustomPageDto and returns a
 * cold flow. When that flow is collected, it emits one list holding at most a share item. The
 * share item comes from MoreMenuItemFactory, using the page's isSharable flag and the injected
 * command provider.
 */
package app.moremenu2

import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import moreMenu.command.CommandProvider
import app.share.isSharable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.moremenu.MoreMenuItemFactory

class CustomPageMoreMenuFactory(
    private val moreMenuCommandFactory: CommandProvider
) : MoreMenuFactory {

    override fun createMenu(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean,
    ) = if (contentDto is CustomPageDto) {
        createMenuItemList(contentDto)
    } else {
        // Any other content type throws here, when createMenu is called, not later when the flow
        // is collected.
        throw Exception("The content must be an StoryDto")
    }

    private fun createMenuItemList(
        customPage: CustomPageDto,
    ): Flow<List<MoreMenuItem>> = flow {
        with(ArrayList<MoreMenuItem>()) {
            customPage.createMenuItem()?.let { add(it) }

            emit(this)
        }
    }

    private fun CustomPageDto.createMenuItem(): MoreMenuItem? =
        MoreMenuItemFactory.createShareItem(
            isSharable = isSharable,
            isFromPersonalPlaylist = false,
            moreMenuCommandFactory = moreMenuCommandFactory
        )

    companion object

}
