/*
 * Supplies a NextTracksUseCase as a GetNextTracksUseCase wrapped around the EntityDetailsSource
 * that the Koin scope resolves. No qualifier or parameters are passed down, and the
 * ParametersHolder argument is ignored.
 */
package app.di

import app.media.GetNextTracksUseCase
import app.media.NextTracksUseCase
import app.content.api2.EntityDetailsSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object ApiEndpointFactory : Lambda<NextTracksUseCase>(2),
    Function2<Scope, ParametersHolder, NextTracksUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): NextTracksUseCase {
        // Needs only EntityDetailsSource, the same unnamed type PlayerSessionFactory looks up.
        return GetNextTracksUseCase(scope.get(EntityDetailsSource::class, null, null))
    }
}
