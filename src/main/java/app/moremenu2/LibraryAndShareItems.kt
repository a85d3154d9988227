package app.moremenu2

import app.content3.toFeedDto
import app.feature.FeatureChecker
import app.features.LibraryFeature
import app.moremenu.MoreMenuItemFactory
import app.share.isSharable
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import moreMenu.command.CommandProvider
import usecase.GetStateFavoriteUseCase

/**
 * Adds the content's library item, its source's library item and its share item, in that order; the items that
 * don't apply (null) are skipped.
 */
internal suspend fun MutableList<MoreMenuItem>.addLibraryAndShareItems(
    content: ContentDto,
    featureFlagService: FeatureChecker,
    getStateFavoriteUseCase: GetStateFavoriteUseCase,
    moreMenuCommandFactory: CommandProvider,
) {
    MoreMenuItemFactory.createLibraryItem(
        isLibraryEnabled = featureFlagService.isFeatureEnabled(LibraryFeature(content.typology)),
        isInLibrary = getStateFavoriteUseCase.isInLibrary(content),
        moreMenuCommandFactory = moreMenuCommandFactory
    )?.let { add(it) }
    content.sourceReference?.toFeedDto()?.let { feed ->
        MoreMenuItemFactory.createSourceLibraryItem(
            isLibraryEnabled = featureFlagService.isFeatureEnabled(LibraryFeature(feed.typology)),
            isSourceInLibrary = getStateFavoriteUseCase.isInLibrary(feed),
            moreMenuCommandFactory = moreMenuCommandFactory
        )
    }?.let { add(it) }
    MoreMenuItemFactory.createShareItem(
        isSharable = content.isSharable,
        isFromPersonalPlaylist = false,
        moreMenuCommandFactory = moreMenuCommandFactory
    )?.let { add(it) }
}
