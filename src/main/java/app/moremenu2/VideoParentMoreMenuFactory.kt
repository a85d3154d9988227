package app.moremenu2

import app.feature.FeatureChecker
import com.sydarix.qub.common.media.dto.VideoParentDto
import moreMenu.command.CommandProvider
import usecase.GetStateFavoriteUseCase

class VideoParentMoreMenuFactory(
    featureFlagService: FeatureChecker,
    getStateFavoriteUseCase: GetStateFavoriteUseCase,
    moreMenuCommandFactory: CommandProvider
) : SourceMoreMenuFactory(VideoParentDto::class, featureFlagService, getStateFavoriteUseCase, moreMenuCommandFactory)
