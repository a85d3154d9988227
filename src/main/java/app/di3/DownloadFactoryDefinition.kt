/*
 * Creates a RemoveDownloadCommand from the scope's RemoveDownloadUseCase and MessageChannel, in
 * that constructor order. Per-call params are ignored, and an unbound dependency makes get throw.
 */
package app.di3

import app.dialog3.MessageChannel
import moreMenu.command.RemoveDownloadCommand
import app.media.file.RemoveDownloadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadFactoryDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, RemoveDownloadCommand> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RemoveDownloadCommand = RemoveDownloadCommand(
        scope.get<RemoveDownloadUseCase>(),
        scope.get<MessageChannel>()
    )
}
