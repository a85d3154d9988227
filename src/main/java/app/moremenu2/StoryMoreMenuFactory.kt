/*
 * Builds the more-menu for stories. createMenu requires a StoryDto and returns a cold flow that,
 * on collection, emits one list of up to three items. Each library item pairs a feature-flag check
 * for a typology with the favourite use case's in-library state. The source item appears only when
 * the story has a source reference that converts to a feed.
 */
package app.moremenu2

import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import moreMenu.command.CommandProvider
import app.content3.toFeedDto
import usecase.GetStateFavoriteUseCase
import app.features.LibraryFeature
import app.feature.FeatureChecker
import app.share.isSharable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.moremenu.MoreMenuItemFactory

class StoryMoreMenuFactory(
    private val featureFlagService: FeatureChecker,
    private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
    private val moreMenuCommandFactory: CommandProvider
) : MoreMenuFactory {

    override fun createMenu(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean,
    ) = if (contentDto is StoryDto) {
        createMenuItemList(contentDto)
    } else {
        // Wrong content types fail when createMenu is called, before any flow is returned.
        throw Exception("The content must be an StoryDto")
    }

    private fun createMenuItemList(
        story: StoryDto,
    ): Flow<List<MoreMenuItem>> = flow {
        // The order of the adds sets the menu order: story library, then source library, then
        // share. Each null result is left out.
        with(ArrayList<MoreMenuItem>()) {
            //Library
            story.createStoryLibraryMenuItem()?.let { add(it) }
            story.createSourceLibraryMenuItem()?.let { add(it) }
            story.createMenuItem()?.let { add(it) }

            emit(this)
        }
    }

    private fun StoryDto.createMenuItem(): MoreMenuItem? =
        MoreMenuItemFactory.createShareItem(
            isSharable = isSharable,
            isFromPersonalPlaylist = false,
            moreMenuCommandFactory = moreMenuCommandFactory
        )

    private suspend fun StoryDto.createSourceLibraryMenuItem(): MoreMenuItem? {
        return sourceReference?.let {
            // This is null when the reference has no feed form. Otherwise it is a pair: whether
            // the library feature is enabled for the feed's typology, and whether the feed is
            // already in the library.
            val feedDto = it.toFeedDto()?.let { feedContent ->
                featureFlagService.isFeatureEnabled(LibraryFeature(feedContent.typology)) to getStateFavoriteUseCase.isInLibrary(feedContent)
            }
            feedDto?.let {
                MoreMenuItemFactory.createSourceLibraryItem(
                    isLibraryEnabled = feedDto.first,
                    isSourceInLibrary = feedDto.second,
                    moreMenuCommandFactory = moreMenuCommandFactory
                )
            }
        }
    }

    private suspend fun StoryDto.createStoryLibraryMenuItem(): MoreMenuItem? {
        // This checks the story's own typology, unlike the source item, which checks the feed's
        // typology.
        val storyFavoriteData = featureFlagService.isFeatureEnabled(LibraryFeature(this.typology)) to getStateFavoriteUseCase.isInLibrary(this)
        return MoreMenuItemFactory.createLibraryItem(
            isLibraryEnabled = storyFavoriteData.first,
            isInLibrary = storyFavoriteData.second,
            moreMenuCommandFactory = moreMenuCommandFactory
        )
    }


    companion object

}
