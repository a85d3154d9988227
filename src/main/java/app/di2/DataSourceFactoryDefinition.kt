/*
 * Provides the PlaybackController as an ExoPlayerWrapper built from the registered
 * DefaultDataSourceFactory, a null second argument and one further type-inferred dependency.
 */
package app.di2

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.player2.PlaybackController
import app.player4.ExoPlayerWrapper

internal object DataSourceFactoryDefinition : Function2<Scope, ParametersHolder, PlaybackController> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlaybackController {
        return ExoPlayerWrapper(
            scope.get<DefaultDataSourceFactory>(),
            null,
            scope.get()
        )
    }
}
