package app.moremenu2

import app.feature.FeatureChecker
import app.features.DownloadFeature
import app.moremenu.MoreMenuItemFactory
import app.player.viewmodel.PlayerSharedViewModel
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import moreMenu.command.CommandProvider
import permission.PermissionChecker
import usecase.ContentSource
import usecase.GetStateFavoriteUseCase

class AudioMoreMenuFactory(
    private val featureFlagService: FeatureChecker,
    private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
    private val getFileDownloadStateUseCase: ContentSource,
    private val permissionService: PermissionChecker,
    private val playerSharedViewModel: PlayerSharedViewModel,
    private val moreMenuCommandFactory: CommandProvider
) : MoreMenuFactory {

    /**
     * Throws as soon as it is called, not when the flow is collected, if the content is not an
     * AudioDto. parentDto and isLite are ignored.
     */
    override fun createMenu(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean,
    ) = if (contentDto is AudioDto) {
        createMenuItemList(contentDto)
    } else {
        throw Exception("The content must be an AudioDto")
    }

    private fun createMenuItemList(
        audio: AudioDto,
    ): Flow<List<MoreMenuItem>> = flow {
        // Items keep this order: play next, add to queue, download, library, source library,
        // share. Null items are skipped, and the list is emitted once, possibly empty.
        with(ArrayList<MoreMenuItem>()) {
            val isQueueEmpty = playerSharedViewModel.queueLiveData.value.isNullOrEmpty()
            MoreMenuItemFactory.createAddNextItem(isQueueEmpty, audio.streamable, moreMenuCommandFactory)?.let { add(it) }
            MoreMenuItemFactory.createAddToQueueItem(isQueueEmpty, audio.streamable, moreMenuCommandFactory)?.let { add(it) }
            MoreMenuItemFactory.createDownloadItem(
                isDownloadEnabled = featureFlagService.isFeatureEnabled(DownloadFeature(audio.typology)),
                hasDownloadRights = permissionService.hasPermissions(audio.permissionGroups),
                downloadState = getFileDownloadStateUseCase.getGlobalDownloadState(audio),
                hasContentToDownload = !audio.listOfDownloadable.isNullOrEmpty(),
                moreMenuCommandFactory = moreMenuCommandFactory
            )?.let { add(it) }
            addLibraryAndShareItems(audio, featureFlagService, getStateFavoriteUseCase, moreMenuCommandFactory)

            emit(this)
        }
    }

    companion object

}
