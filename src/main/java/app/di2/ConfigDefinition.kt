/*
 * Returns the ConfigMappingFactory object as a MoshiBuilder on every call, so every caller shares
 * that one object.
 */
package app.di2

import app.config.mapping.ConfigMappingFactory
import kotlin.jvm.internal.Lambda
import network.MoshiBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object `ConfigDefinition` : Lambda<MoshiBuilder>(2),
    Function2<Scope, ParametersHolder, MoshiBuilder> {
  override fun invoke(scope: Scope, params: ParametersHolder): MoshiBuilder =
      ConfigMappingFactory
}
