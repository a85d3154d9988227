package app.di3

import com.sydarix.googlecast.CastTrackingObject
import command.Executable
import kotlin.jvm.internal.Lambda

internal object CastTrackingDefinition : Lambda<CastTrackingObject>(2),
    Function2<z00.a_2, w00.a_2, CastTrackingObject> {
  /**
   * execute() runs once per invoke, and its result is the second argument beside the fixed
   * "Android" string. The cast throws if the scope.c result is another type.
   */
  public override operator fun invoke(scope: z00.a_2, parameters: w00.a_2):
      CastTrackingObject = CastTrackingObject(
    "Android",
    (scope.c(Executable::class, null,
        null) as Executable).execute(),
  )
}
