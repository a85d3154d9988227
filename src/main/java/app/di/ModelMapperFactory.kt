package app.di

import content.CurrentEntitySource
import org.koin.core.scope.Scope
import progression.CurrentEntityFetcher

/**
 * Binds CurrentEntityFetcher as CurrentEntitySource, and its one dependency is resolved by type.
 */
internal object ModelMapperFactory : Function2<Scope, w00.a_2, CurrentEntitySource> {
    override fun invoke(scope: Scope, params: w00.a_2): CurrentEntitySource =
        CurrentEntityFetcher(scope.get(null, null))
}
