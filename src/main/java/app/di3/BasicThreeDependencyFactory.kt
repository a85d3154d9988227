/*
 * Koin definition that builds a CommandMenuFactory from three bindings looked up by type with no
 * qualifier, in constructor order. The ParametersHolder is ignored, so parameters passed at the
 * call site have no effect.
 */
package app.di3

import moreMenu.command.CommandProvider
import app.feature.FeatureChecker
import menufactory.CommandMenuFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.GetStateFavoriteUseCase

val commandMenuFactoryDefinition = {
  it: Scope, _: ParametersHolder ->
  CommandMenuFactory(it.get<FeatureChecker>(FeatureChecker::class, null, null), it.get<GetStateFavoriteUseCase>(GetStateFavoriteUseCase::class, null, null), it.get<CommandProvider>(CommandProvider::class, null, null))
}
