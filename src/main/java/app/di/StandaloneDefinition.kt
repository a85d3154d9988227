package app.di

import app.dialog3.MessageChannel
import app.messaging2.MessageBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ComponentScope

/**
 * Builds a new MessageBus on each invocation and resolves nothing from the scope.
 */
internal val StandaloneDefinition: ComponentScope.(ParametersHolder) -> MessageChannel = {
    MessageBus()
}
