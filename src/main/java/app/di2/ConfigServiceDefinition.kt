/*
 * Builds the remote configuration source, a RemoteConfigSourceImpl. It is wired to the
 * ConfigMapping network interface, the settings store, the environment source, connectivity
 * checks, logging and crash logging. The client id is the ConfigAppName bound under
 * TVAS_CONFIG_APP_NAME. Every other dependency is the unqualified binding of its type.
 */
package app.di2

import android.net.ConnectivityManager
import app.config.mapping.ConfigMapping
import app.config.mapping.RemoteConfigSourceImpl
import app.config3.ConfigEnvironmentSource
import app.config3.RemoteConfigSource
import app.prefs.SettingsStore
import com.sydarix.qub.common.configuration.ConfigAppName
import crash.log.CrashlyticsLogger
import kotlin.jvm.internal.Lambda
import logging.LoggerService
import network.ConnectivityChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object `ConfigServiceDefinition` : Lambda<RemoteConfigSource>(2),
    Function2<Scope, ParametersHolder, RemoteConfigSource> {
  /**
   * The app version is passed as the fixed string "4.5.3" and is not read from the package at run
   * time. Both ConnectivityChecker and the Android ConnectivityManager are injected, and the
   * manager comes from ConnectivityManagerDefinition. The parameters holder is ignored, so callers
   * cannot override any of these values.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): RemoteConfigSource =
      RemoteConfigSourceImpl(
          configService = scope.get(clazz = ConfigMapping::class, qualifier = null,
              parameters = null),
          settings = scope.get(clazz = SettingsStore::class, qualifier = null, parameters = null),
          environmentConfigStore = scope.get(clazz = ConfigEnvironmentSource::class,
              qualifier = null, parameters = null),
          clientId = scope.get(clazz = ConfigAppName::class,
              qualifier = named("TVAS_CONFIG_APP_NAME"), parameters = null),
          appVersionName = "4.5.3",
          connectivityChecker = scope.get(clazz = ConnectivityChecker::class, qualifier = null,
              parameters = null),
          connectivityManager = scope.get(clazz = ConnectivityManager::class, qualifier = null,
              parameters = null),
          loggerService = scope.get(clazz = LoggerService::class, qualifier = null,
              parameters = null),
          crashlyticsLogger = scope.get(clazz = CrashlyticsLogger::class, qualifier = null,
              parameters = null)
        )
}
