/*
 * Produces an OkHttp interceptor, AccountProfileIdInterceptor, built from the unqualified
 * SettingsStore in the scope; no parameters are read.
 */
package app.di

import app.prefs.SettingsStore
import network2.AccountProfileIdInterceptor
import okhttp3.Interceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val HeaderInterceptorDefinition: Function2<Scope, ParametersHolder, Interceptor> = {
    scope: Scope,
    _: ParametersHolder,
    ->
    AccountProfileIdInterceptor(
        scope.get(SettingsStore::class, null, null),
    )
}
