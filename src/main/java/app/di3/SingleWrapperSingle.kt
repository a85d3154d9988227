/*
 * Koin definition that exposes ConfigFeatureChecker as FeatureChecker, built on the default
 * RemoteConfigSource from the calling scope, with parameters ignored.
 */
package app.di3

import app.feature.ConfigFeatureChecker
import app.feature.FeatureChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config3.RemoteConfigSource

val featureCheckerDefinition: (Scope, ParametersHolder) -> FeatureChecker = {
  it: Scope, _: ParametersHolder ->
  ConfigFeatureChecker(it.get<RemoteConfigSource>(RemoteConfigSource::class, null, null))
}
