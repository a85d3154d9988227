/*
 * Koin definition that creates a Handler tied to the Looper of whichever thread resolves it.
 */
package app.di3

import android.os.Handler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val handlerDefinition = {
  _: Scope, _: ParametersHolder -> Handler()
}
