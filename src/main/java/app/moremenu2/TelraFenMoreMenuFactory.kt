package app.moremenu2

import app.feature.FeatureChecker
import com.sydarix.qub.common.media.dto.TelraFenDto
import moreMenu.command.CommandProvider
import usecase.GetStateFavoriteUseCase

class TelraFenMoreMenuFactory(
    featureFlagService: FeatureChecker,
    getStateFavoriteUseCase: GetStateFavoriteUseCase,
    moreMenuCommandFactory: CommandProvider
) : SourceMoreMenuFactory(TelraFenDto::class, featureFlagService, getStateFavoriteUseCase, moreMenuCommandFactory)
