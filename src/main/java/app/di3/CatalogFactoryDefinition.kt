/*
 * Creates a DownloadCommand by resolving its five collaborators from the scope: the library API,
 * the favorite-state and add-to-library use cases, network state and the message channel.
 */
package app.di3

import app.dialog3.MessageChannel
import media.library.ContentLibraryApi
import moreMenu.command.DownloadCommand
import network.NetworkState
import usecase.AddToLibraryUseCase
import usecase.GetStateFavoriteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CatalogFactoryDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, DownloadCommand> {
    /**
     * If any of these bindings is missing, get throws when the command is created.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DownloadCommand = DownloadCommand(
        scope.get<ContentLibraryApi>(),
        scope.get<GetStateFavoriteUseCase>(),
        scope.get<AddToLibraryUseCase>(),
        scope.get<NetworkState>(),
        scope.get<MessageChannel>()
    )
}
