/*
 * Creates a CastTrackingObject from the fixed string "Android" and the value returned by running
 * the scope's Executable.
 */
package app.di3

import com.sydarix.googlecast.CastTrackingObject
import command.Executable
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object CastTrackingDefinition : Lambda<CastTrackingObject>(2),
    Function2<Scope, ParametersHolder, CastTrackingObject> {
  /**
   * execute() runs each time this lambda is invoked, so the second argument is computed at
   * resolution time.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      CastTrackingObject = CastTrackingObject(
    "Android",
    (scope.get(Executable::class, null,
        null) as Executable).execute(),
  )
}
