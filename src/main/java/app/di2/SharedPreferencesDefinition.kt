/*
 * Opens the app's private SharedPreferences file. The file name is read from the string resource
 * R.string.shared_preferences.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import com.nurun.tva_sports.R
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object `SharedPreferencesDefinition` : Lambda<SharedPreferences>(2),
    Function2<Scope, ParametersHolder, SharedPreferences> {
  /**
   * Changing that resource points the app at a different file, so earlier saved settings would no
   * longer be read. MODE_PRIVATE keeps the file readable only by this app.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): SharedPreferences =
      scope.androidContext().getSharedPreferences(scope.androidContext().getString(R.string.shared_preferences),
          Context.MODE_PRIVATE)
}
