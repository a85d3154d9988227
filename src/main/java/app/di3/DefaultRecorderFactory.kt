/*
 * Koin definition that exposes a new ParentIndexLabeler as the LabelProvider binding, using
 * nothing from scope or parameters.
 */
package app.di3

import app.labels.LabelProvider
import app.labels.ParentIndexLabeler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val labelProviderDefinition: (Scope, ParametersHolder) -> LabelProvider = {
  _: Scope, _: ParametersHolder -> ParentIndexLabeler()
}
