/*
 * Koin definition that exposes IncentiveServiceImpl as IncentiveService, built from settings,
 * remote config and a clock.
 */
package app.di3

import app.incentive.IncentiveService
import app.incentive.IncentiveServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.prefs.SettingsStore
import app.config3.RemoteConfigSource
import time.Clock2

/**
 * Clock2 is fetched first yet passed last, and SettingsStore is fetched last yet passed first. The
 * lookup order only affects which not-yet-created singletons Koin builds first.
 */
val incentiveServiceDefinition: (Scope, ParametersHolder) -> IncentiveService = {
  it: Scope, _: ParametersHolder ->
  // Dependencies are resolved in reverse of constructor order.
  val clock = it.get<Clock2>(Clock2::class, null, null)
  val remoteConfigSource = it.get<RemoteConfigSource>(RemoteConfigSource::class, null, null)
  val settingsStore = it.get<SettingsStore>(SettingsStore::class, null, null)
  IncentiveServiceImpl(settingsStore, remoteConfigSource, clock)
}
