package app.moremenu2

import app.feature.FeatureChecker
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import moreMenu.command.CommandProvider
import usecase.GetStateFavoriteUseCase

class VideoParentMoreMenuFactory(
    private val featureFlagService: FeatureChecker,
    private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
    private val moreMenuCommandFactory: CommandProvider
) : MoreMenuFactory {

    /**
     * Throws as soon as it is called, not when the flow is collected, if the content is not
     * a VideoParentDto. parentDto and isLite are ignored.
     */
    override fun createMenu(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean,
    ) = if (contentDto is VideoParentDto) {
        createMenuItemList(contentDto)
    } else {
        throw Exception("The content must be a VideoParentDto")
    }

    private fun createMenuItemList(
        videoParent: VideoParentDto,
    ): Flow<List<MoreMenuItem>> = flow {
        // Items keep this order: library, source library, share; it has nothing of its own to
        // download or queue. Null items are skipped, and the list is emitted once, possibly empty.
        with(ArrayList<MoreMenuItem>()) {
            addLibraryAndShareItems(videoParent, featureFlagService, getStateFavoriteUseCase, moreMenuCommandFactory)

            emit(this)
        }
    }

    companion object

}
