/*
 * Provides PlaybackRepository through its PlaybackRepositoryImpl implementation, built from the
 * scope's TimerScheduler, Clock2 and RemoteConfigSource. Callers asking for the interface receive
 * this concrete type, and params are ignored.
 */
package app.di3

import app.config3.RemoteConfigSource
import app.time.TimerScheduler
import playback.PlaybackRepository
import playbackimpl.PlaybackRepositoryImpl
import time.Clock2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlaybackRepositoryDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, PlaybackRepository> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): PlaybackRepository = PlaybackRepositoryImpl(
        scope.get<TimerScheduler>(),
        scope.get<Clock2>(),
        scope.get<RemoteConfigSource>()
    )
}
