/*
 * Koin definition that creates a TimerScheduler with no dependencies, ignoring scope and
 * parameters.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.time.TimerScheduler

val timerSchedulerDefinition = {
  _: Scope, _: ParametersHolder -> TimerScheduler()
}
