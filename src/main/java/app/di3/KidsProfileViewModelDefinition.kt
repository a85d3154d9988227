/*
 * Builds a FamilyHomeViewModel fixed to FamilyTypeEnum.VRAI, resolving its seven other constructor
 * arguments from the scope and ignoring params.
 */
package app.di3

import app.config3.RemoteConfigSource
import app.home.FamilyHomeViewModel
import app.home.HomePagePagingSource
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import moreMenu.command.ShareCommand
import time.Clock2
import app.page.content.PageContentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KidsProfileViewModelDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, FamilyHomeViewModel> {
    /**
     * The family type is a hard-coded fourth argument, not a lookup. ProfileViewModelDefinition2
     * calls the same constructor with LIVRE, so changing the value here alters only the instances
     * this definition creates.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): FamilyHomeViewModel = FamilyHomeViewModel(
        scope.get<HomePagePagingSource>(),
        scope.get<PageContentRepository>(),
        scope.get<ContentLazyLoader>(),
        FamilyTypeEnum.VRAI,
        scope.get<ShareCommand>(),
        scope.get<Clock2>(),
        scope.get<RemoteConfigSource>(),
        scope.get<LabelProvider>()
    )
}
