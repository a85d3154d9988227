/*
 * Builds a RemoveFromLibraryCommand from five scope lookups: favorite deletion, file download
 * state, download removal, the analytics service and the message channel.
 */
package app.di3

import app.dialog3.MessageChannel
import moreMenu.command.RemoveFromLibraryCommand
import analytics.AnalyticsEventService
import usecase.DeleteFavoriteUseCase
import app.download.usecase.GetFileDownloadStateUseCase
import app.media.file.RemoveDownloadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object OfflineFactoryDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, RemoveFromLibraryCommand> {
    /**
     * The analytics service is resolved under the ANALYTICS_EVENT_SERVICE qualifier, the same name
     * the view model definitions use. The other four lookups are unqualified and throw if unbound.
     */
    override operator fun invoke(
            scope: Scope,
            params: ParametersHolder
    ): RemoveFromLibraryCommand = RemoveFromLibraryCommand(
            scope.get<DeleteFavoriteUseCase>(),
            scope.get<GetFileDownloadStateUseCase>(),
            scope.get<RemoveDownloadUseCase>(),
            scope.get<AnalyticsEventService>(
                    named("ANALYTICS_EVENT_SERVICE")
            ),
            scope.get<MessageChannel>()
    )
}
