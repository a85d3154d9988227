/*
 * Creates a CancelDownloadCommand from three scope lookups, the content library API,
 * RemoveDownloadUseCase and MessageChannel, passed in constructor order. Params are unused, and
 * any unbound type makes get throw when the command is created.
 */
package app.di3

import media.library.ContentLibraryApi
import moreMenu.command.CancelDownloadCommand
import app.dialog3.MessageChannel
import app.media.file.RemoveDownloadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerStateFactoryDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, CancelDownloadCommand> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CancelDownloadCommand = CancelDownloadCommand(
        scope.get<ContentLibraryApi>(),
        scope.get<RemoveDownloadUseCase>(),
        scope.get<MessageChannel>()
    )
}
