/*
 * Koin definition that builds StoryMoreMenuFactory from the same three default bindings, in the
 * same order, as the CommandMenuFactory definition, with parameters ignored.
 */
package app.di3

import moreMenu.command.CommandProvider
import app.feature.FeatureChecker
import app.moremenu2.StoryMoreMenuFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.GetStateFavoriteUseCase

val storyMoreMenuFactoryDefinition = {
  it: Scope, _: ParametersHolder ->
  StoryMoreMenuFactory(it.get<FeatureChecker>(FeatureChecker::class, null, null), it.get<GetStateFavoriteUseCase>(GetStateFavoriteUseCase::class, null, null), it.get<CommandProvider>(CommandProvider::class, null, null))
}
