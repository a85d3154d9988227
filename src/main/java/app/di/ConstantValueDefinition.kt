package app.di

import json.DefaultMoshiBuilder
import network.MoshiBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ComponentScope

/**
 * Returns DefaultMoshiBuilder itself, and no new builder is constructed on each invocation.
 */
internal val ConstantValueDefinition: ComponentScope.(ParametersHolder) -> MoshiBuilder = {
    DefaultMoshiBuilder
}
