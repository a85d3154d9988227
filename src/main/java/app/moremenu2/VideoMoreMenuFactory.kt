package app.moremenu2

import app.feature.FeatureChecker
import app.features.DownloadFeature
import app.moremenu.MoreMenuItemFactory
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import moreMenu.command.CommandProvider
import permission.PermissionChecker
import usecase.ContentSource
import usecase.GetStateFavoriteUseCase

class VideoMoreMenuFactory(
    private val featureFlagService: FeatureChecker,
    private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
    private val getFileDownloadStateUseCase: ContentSource,
    private val permissionService: PermissionChecker,
    private val moreMenuCommandFactory: CommandProvider
) : MoreMenuFactory {

    /**
     * Throws as soon as it is called, not when the flow is collected, if the content is not a
     * VideoDto. parentDto and isLite are ignored.
     */
    override fun createMenu(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean,
    ) = if (contentDto is VideoDto) {
        createMenuItemList(contentDto)
    } else {
        throw Exception("The content must be a VideoDto")
    }

    private fun createMenuItemList(
        video: VideoDto,
    ): Flow<List<MoreMenuItem>> = flow {
        // Items keep this order: download, library, source library, share. Null items are
        // skipped, and the list is emitted once, possibly empty.
        with(ArrayList<MoreMenuItem>()) {
            MoreMenuItemFactory.createDownloadItem(
                isDownloadEnabled = featureFlagService.isFeatureEnabled(DownloadFeature(video.typology)),
                hasDownloadRights = permissionService.hasPermissions(video.permissionGroups),
                downloadState = getFileDownloadStateUseCase.getGlobalDownloadState(video),
                hasContentToDownload = video.listOfDownloadable.isNotEmpty(),
                moreMenuCommandFactory = moreMenuCommandFactory
            )?.let { add(it) }
            addLibraryAndShareItems(video, featureFlagService, getStateFavoriteUseCase, moreMenuCommandFactory)

            emit(this)
        }
    }

    companion object

}
