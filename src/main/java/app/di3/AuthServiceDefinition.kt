/*
 * Provides UserRegionResolver, whose only dependency is the SessionRepository registered under the
 * QUB_CONNECT_AUTH_SERVICE qualifier.
 */
package app.di3

import app.session2.SessionRepository
import feed.adapter.UserRegionResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

private object AuthServiceDefinition : Function2<Scope, ParametersHolder, UserRegionResolver> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UserRegionResolver {
        // Resolution fails if that named binding is absent, even when an unqualified
        // SessionRepository exists.
        return UserRegionResolver(
           authenticationService= p1.get<SessionRepository>(named("QUB_CONNECT_AUTH_SERVICE"))
        )
    }
}
