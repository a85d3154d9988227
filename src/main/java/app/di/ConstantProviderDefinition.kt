/*
 * Returns ContentMoshiFactory as the MoshiBuilder, reading neither scope nor parameters; it shares
 * its result type with ConstantHolderDefinition.
 */
package app.di

import content.moshi.ContentMoshiFactory
import network.MoshiBuilder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ConstantProviderDefinition: Function2<Scope, ParametersHolder, MoshiBuilder> = {
    _: Scope,
    _: ParametersHolder,
    ->
    ContentMoshiFactory
}
