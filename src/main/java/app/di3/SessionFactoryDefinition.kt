/*
 * Builds a PlayerEventsViewModel from the scope's ContentLibrary, DownloadStateSource and
 * ContentSelector, passed positionally in that order. The params holder is not read, so every
 * instance draws its inputs from the scope alone.
 */
package app.di3

import app.library2.ContentLibrary
import app.player.viewmodel.PlayerEventsViewModel
import download.DownloadStateSource
import player3.ContentSelector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionFactoryDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, PlayerEventsViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): PlayerEventsViewModel = PlayerEventsViewModel(
        scope.get<ContentLibrary>(),
        scope.get<DownloadStateSource>(),
        scope.get<ContentSelector>()
    )
}
