/*
 * Creates the Firebase analytics provider from the shared Firebase instance, the settings store,
 * the analytics identity, the app's display name and a version string.
 */
package app.di2

import com.google.firebase.analytics.FirebaseAnalytics
import com.nurun.tva_sports.R
import app.prefs.SettingsStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import qh.ComscoreAnalyticsProvider
import wm.AnalyticsIdentity
import wm.FirebaseAnalyticsProvider

internal object FirebaseAnalyticsDefinition : Function2<Scope, ParametersHolder, ComscoreAnalyticsProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): ComscoreAnalyticsProvider {
        val instance = FirebaseAnalytics.getInstance(scope.androidContext())
        val settingsStore = scope.get<SettingsStore>()
        // Both lookups use get, so the provider cannot be built unless a SettingsStore and an
        // AnalyticsIdentity are bound.
        val identity = scope.get<AnalyticsIdentity>()

        return FirebaseAnalyticsProvider(
            instance,
            settingsStore,
            identity,
            scope.androidContext().getString(R.string.app_name),
            "4.5.3(2024112802)",
        )
    }
}
