/*
 * Adapts the injected SharedPreferences into a PreferencesStore, which is exposed as the app's
 * SettingsStore.
 */
package app.di2

import android.content.SharedPreferences
import app.prefs.SettingsStore
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.PreferencesStore

internal object `PreferencesStoreDefinition` : Lambda<SettingsStore>(2), Function2<Scope, ParametersHolder, SettingsStore> {
  /**
   * The preferences come from the unqualified SharedPreferences binding, such as the file opened
   * by SharedPreferencesDefinition.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): SettingsStore =
    PreferencesStore(
        preferences = scope.get(clazz = SharedPreferences::class, qualifier = null, parameters = null)
      )
}
