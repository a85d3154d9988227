/*
 * Looks up the Android ConnectivityManager system service through the application context stored
 * in the Koin scope.
 */
package app.di2

import android.content.Context
import android.net.ConnectivityManager
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object `ConnectivityManagerDefinition` : Lambda<ConnectivityManager>(2),
    Function2<Scope, ParametersHolder, ConnectivityManager> {
  /**
   * The cast to a non-null type throws if getSystemService returns null.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ConnectivityManager =
      scope.androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
