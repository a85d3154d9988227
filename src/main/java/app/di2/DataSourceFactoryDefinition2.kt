/*
 * Koin definition that builds an ExoPlayer DefaultDataSourceFactory from the Android context and a
 * user agent string.
 */
package app.di2

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import network.UserAgentBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataSourceFactoryDefinition2 : Function2<Scope, ParametersHolder, DefaultDataSourceFactory> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DefaultDataSourceFactory {
        // The user agent is built once, when this definition runs, and stays fixed for the
        // factory's lifetime.
        return DefaultDataSourceFactory(
            p1.androidContext(),
            p1.get<UserAgentBuilder>().build(),
        )
    }
}
