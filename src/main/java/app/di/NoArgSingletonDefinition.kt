package app.di

import app.content4.CallerTaggedLogger
import logging.LoggerService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ComponentScope

/**
 * The logger takes no constructor arguments, so it depends on nothing else in the scope.
 */
internal val NoArgSingletonDefinition: ComponentScope.(ParametersHolder) -> LoggerService = {
  CallerTaggedLogger(
  )
}
