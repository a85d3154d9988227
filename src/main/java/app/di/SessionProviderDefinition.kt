/*
 * Supplies SessionProvider as a SessionProviderImpl that depends only on the Android application
 * context.
 */
package app.di

import local.SessionProviderImpl
import login.SessionProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

internal object SessionProviderDefinition : Function2<Scope, ParametersHolder, SessionProvider> {
    /**
     * The scope must belong to a Koin instance started with androidContext, or the lookup fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SessionProvider =
        SessionProviderImpl(scope.androidContext())
}
