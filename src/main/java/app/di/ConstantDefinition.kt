/*
 * Binds MoshiBuilder to the MoshiBuilderImpl object itself, so each resolution returns that one
 * instance rather than a new builder.
 */
package app.di

import network.MoshiBuilder
import network2.MoshiBuilderImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object ConstantDefinition : Lambda<MoshiBuilder>(2), Function2<Scope, ParametersHolder, MoshiBuilder> {

    override fun invoke(instance: Scope, params: ParametersHolder): MoshiBuilder {
        return MoshiBuilderImpl
    }
}
