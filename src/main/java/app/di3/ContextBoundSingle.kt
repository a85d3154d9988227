/*
 * Koin definition that exposes ContextHolderImpl as ContextHolder, wrapping the Android context
 * that was registered when Koin was started.
 */
package app.di3

import appcontext.ContextHolder
import contextimpl.ContextHolderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val contextHolderDefinition: (Scope, ParametersHolder) -> ContextHolder = {
  s: Scope, _: ParametersHolder ->
  ContextHolderImpl(s.androidContext())
}
