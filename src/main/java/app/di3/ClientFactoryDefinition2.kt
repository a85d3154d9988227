/*
 * Supplies a RadioScheduleInfoProvider by building a RadioScheduleInfoService over the scope's
 * unqualified TimerScheduler.
 */
package app.di3

import app.player.viewmodel.RadioScheduleInfoService
import app.time.TimerScheduler
import kotlin.jvm.internal.Lambda
import radio.RadioScheduleInfoProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ClientFactoryDefinition2 : Lambda<RadioScheduleInfoProvider>(2),
    Function2<Scope, ParametersHolder, RadioScheduleInfoProvider> {
  /**
   * TimerScheduler is looked up again on every invocation of this lambda. How often that happens
   * depends on how the definition is registered.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      RadioScheduleInfoProvider =
      RadioScheduleInfoService((scope.get(TimerScheduler::class, null, null)))
}
