/*
 * Koin definition that builds CustomPageMoreMenuFactory from the default CommandProvider binding
 * alone, ignoring parameters.
 */
package app.di3

import moreMenu.command.CommandProvider
import app.moremenu2.CustomPageMoreMenuFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val customPageMoreMenuFactoryDefinition = {
  it: Scope, _: ParametersHolder ->
  CustomPageMoreMenuFactory(it.get<CommandProvider>(CommandProvider::class, null, null))
}
