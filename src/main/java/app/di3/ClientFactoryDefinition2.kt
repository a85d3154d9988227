package app.di3

import app.player.viewmodel.RadioScheduleInfoService
import app.time.TimerScheduler
import kotlin.jvm.internal.Lambda
import radio.RadioScheduleInfoProvider

internal object ClientFactoryDefinition2 : Lambda<RadioScheduleInfoProvider>(2),
    Function2<z00.a_2, w00.a_2, RadioScheduleInfoProvider> {
  /**
   * RadioScheduleInfoService is exposed only through the RadioScheduleInfoProvider type and is
   * built on a TimerScheduler.
   */
  public override operator fun invoke(scope: z00.a_2, parameters: w00.a_2):
      RadioScheduleInfoProvider =
      RadioScheduleInfoService((scope.c(TimerScheduler::class, null, null)))
}
