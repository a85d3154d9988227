package app.di

import app.media.GetNextTracksUseCase
import app.media.NextTracksUseCase
import domain.ContentProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object ApiEndpointFactory : Lambda<NextTracksUseCase>(2),
    Function2<Scope, ParametersHolder, NextTracksUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): NextTracksUseCase {
        // Needs only ContentProvider, the same unnamed type PlayerSessionFactory looks up.
        return GetNextTracksUseCase(scope.get(ContentProvider::class, null, null))
    }
}
