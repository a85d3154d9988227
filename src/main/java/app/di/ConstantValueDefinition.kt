package app.di

import json.DefaultMoshiBuilder
import network.MoshiBuilder
import parameter.ParametersHolder
import scope.ComponentScope

/**
 * Returns DefaultMoshiBuilder itself, and no new builder is constructed on each invocation.
 */
internal val ConstantValueDefinition: ComponentScope.(ParametersHolder) -> MoshiBuilder = {
    DefaultMoshiBuilder
}
