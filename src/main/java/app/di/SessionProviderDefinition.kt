package app.di

import j00.b_2
import local.SessionProviderImpl
import login.SessionProvider
import org.koin.core.scope.Scope

/**
 * Callers only see SessionProviderImpl through the SessionProvider interface.
 */
internal object SessionProviderDefinition : Function2<Scope, w00.a_2, SessionProvider> {
    override fun invoke(scope: Scope, params: w00.a_2): SessionProvider =
        SessionProviderImpl(b_2.b(scope))
}
