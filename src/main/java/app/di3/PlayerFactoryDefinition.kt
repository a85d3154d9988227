/*
 * Creates a RemoveSourceFromLibraryCommand from the scope's DeleteFavoriteUseCase and
 * MessageChannel, passed in that order. It ignores params, and get throws if either binding is
 * absent.
 */
package app.di3

import app.dialog3.MessageChannel
import moreMenu.command.RemoveSourceFromLibraryCommand
import usecase.DeleteFavoriteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerFactoryDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, RemoveSourceFromLibraryCommand> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RemoveSourceFromLibraryCommand = RemoveSourceFromLibraryCommand(
        scope.get<DeleteFavoriteUseCase>(),
        scope.get<MessageChannel>()
    )
}
