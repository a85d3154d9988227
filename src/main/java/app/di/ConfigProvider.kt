/*
 * Returns the value behind the DefaultMoshiBuilder alias directly, without constructing anything,
 * so every call yields that same instance and the scope is never consulted.
 */
package app.di

import network.MoshiBuilder
import network2.MoshiBuilderImpl as DefaultMoshiBuilder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object ConfigProvider : Lambda<MoshiBuilder>(2), Function2<Scope, ParametersHolder, MoshiBuilder> {
    override fun invoke(scope: Scope, params: ParametersHolder): MoshiBuilder {
        return DefaultMoshiBuilder
    }
}
