/*
 * Supplies ConstantMoshiBuilder as the MoshiBuilder without resolving anything from the scope;
 * both lambda arguments are unused.
 */
package app.di

import moshi.ConstantMoshiBuilder
import network.MoshiBuilder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ConstantHolderDefinition: Function2<Scope, ParametersHolder, MoshiBuilder> = {
    _: Scope,
    _: ParametersHolder,
    ->
    ConstantMoshiBuilder
}
