package app.di

import app.prefs.SettingsStore
import network2.AccountProfileIdInterceptor
import okhttp3.Interceptor

/**
 * Each call builds an AccountProfileIdInterceptor over the SettingsStore, which is requested with
 * no key string.
 */
val HeaderInterceptorDefinition: Function2<z00.a_2, w00.a_2, Interceptor> = {
    scope: z00.a_2,
    _: w00.a_2,
    ->
    AccountProfileIdInterceptor(
        scope.c(SettingsStore::class, null, null),
    )
}
