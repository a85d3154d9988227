/*
 * Builds a VideoAdUrlBuilder from four required scope lookups and one optional one.
 */
package app.di3

import app.config3.RemoteConfigSource
import command.Executable
import ads2.VideoAdUrlBuilder
import logging.LoggerService
import time.Clock2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, VideoAdUrlBuilder> {
    /**
     * The last argument is getOrNull, with its type inferred from the constructor's fifth
     * parameter, so it is null when nothing of that type is bound; the other four throw if
     * unbound.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): VideoAdUrlBuilder = VideoAdUrlBuilder(
        scope.get<RemoteConfigSource>(),
        scope.get<LoggerService>(),
        scope.get<Clock2>(),
        scope.get<Executable>(),
        scope.getOrNull()
    )
}
