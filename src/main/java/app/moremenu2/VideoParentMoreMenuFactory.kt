package app.moremenu2

import app.content3.toFeedDto
import app.feature.FeatureChecker
import app.features.LibraryFeature
import app.moremenu.MoreMenuItemFactory
import app.share.isSharable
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
            MoreMenuItemFactory.createLibraryItem(
                isLibraryEnabled = featureFlagService.isFeatureEnabled(LibraryFeature(videoParent.typology)),
                isInLibrary = getStateFavoriteUseCase.isInLibrary(videoParent),
                moreMenuCommandFactory = moreMenuCommandFactory
            )?.let { add(it) }
            videoParent.sourceReference?.toFeedDto()?.let { feed ->
                MoreMenuItemFactory.createSourceLibraryItem(
                    isLibraryEnabled = featureFlagService.isFeatureEnabled(LibraryFeature(feed.typology)),
                    isSourceInLibrary = getStateFavoriteUseCase.isInLibrary(feed),
                    moreMenuCommandFactory = moreMenuCommandFactory
                )
            }?.let { add(it) }
            MoreMenuItemFactory.createShareItem(
                isSharable = videoParent.isSharable,
                isFromPersonalPlaylist = false,
                moreMenuCommandFactory = moreMenuCommandFactory
            )?.let { add(it) }

            emit(this)
        }
    }

    companion object

}
