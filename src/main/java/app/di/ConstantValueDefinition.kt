/*
 * Supplies the MoshiBuilder binding with the MoshiBuilderImpl object itself, without constructing
 * anything.
 */
package app.di

import network2.MoshiBuilderImpl as DefaultMoshiBuilder
import network.MoshiBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ConstantValueDefinition: Scope.(ParametersHolder) -> MoshiBuilder = {
    DefaultMoshiBuilder
}
