/*
 * Builds an AppHttpClientImpl that tolerates a missing Android context or SettingsStore, passing
 * null for either instead of failing.
 */
package app.di2

import http.AppHttpClient
import httpclient.AppHttpClientImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.prefs.SettingsStore

internal object ContextHolderDefinition : Function2<Scope, ParametersHolder, AppHttpClient> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppHttpClient {
        // androidContext() throws if Koin has no Android context, so the trace is printed and null
        // is used.
        val context = try {
            scope.androidContext()
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        return AppHttpClientImpl(
            context,
            scope.getOrNull<SettingsStore>()
        )
    }
}
