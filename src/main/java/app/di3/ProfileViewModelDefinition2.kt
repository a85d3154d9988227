/*
 * Builds a FamilyHomeViewModel fixed to FamilyTypeEnum.LIVRE, with the remaining seven arguments
 * resolved from the scope and params ignored.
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

internal object ProfileViewModelDefinition2 :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, FamilyHomeViewModel> {
    /**
     * Apart from the family type, this construction matches the VRAI definition argument for
     * argument, so both must change together if the FamilyHomeViewModel constructor changes.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): FamilyHomeViewModel = FamilyHomeViewModel(
        scope.get<HomePagePagingSource>(),
        scope.get<PageContentRepository>(),
        scope.get<ContentLazyLoader>(),
        FamilyTypeEnum.LIVRE,
        scope.get<ShareCommand>(),
        scope.get<Clock2>(),
        scope.get<RemoteConfigSource>(),
        scope.get<LabelProvider>()
    )
}
