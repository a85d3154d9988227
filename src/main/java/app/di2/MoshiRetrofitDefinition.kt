/*
 * Produces the ConfigMapping network interface. It builds a Retrofit instance and lets Retrofit
 * generate the implementation of that interface.
 */
package app.di2

import app.config.mapping.ConfigMapping
import kotlin.jvm.internal.Lambda
import network.MoshiBuilder
import network.UserAgentBuilder
import network2.QubRetrofitBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object `MoshiRetrofitDefinition` : Lambda<ConfigMapping>(2),
    Function2<Scope, ParametersHolder, ConfigMapping> {
  /**
   * The Moshi setup comes from the CONFIG_MOSHI binding, which AppModule points at
   * ConfigMappingFactory. A new Retrofit instance is built on every call, before create() makes
   * the proxy.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ConfigMapping =
      QubRetrofitBuilder(moshiBuilder = scope.get(clazz =
          MoshiBuilder::class,
          qualifier =
          named("CONFIG_MOSHI"), parameters = null),
          userAgentBuilder = scope.get(clazz = UserAgentBuilder::class,
              qualifier = null, parameters = null)).buildRetrofit().create(ConfigMapping::class.java)
}
