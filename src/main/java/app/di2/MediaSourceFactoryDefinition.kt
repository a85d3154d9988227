/*
 * Koin definition that wraps a DefaultDataSourceFactory in an ExoPlayer DefaultMediaSourceFactory,
 * exposed as MediaSourceFactory.
 */
package app.di2

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MediaSourceFactoryDefinition : Function2<Scope, ParametersHolder, MediaSourceFactory> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MediaSourceFactory {
        // The explicit type argument requires a DefaultDataSourceFactory binding, such as the one
        // DataSourceFactoryDefinition2 returns.
        return DefaultMediaSourceFactory(p1.get<DefaultDataSourceFactory>())
    }
}
