package app.di

import logging.LoggerService
import newsletter.DefaultNewsletterProvider
import newsletter.NewsletterProvider
import parameter.ParametersHolder
import scope.ComponentScope

/**
 * The newsletter provider takes only the logger from the scope.
 */
internal val NewsletterProviderDefinition: ComponentScope.(ParametersHolder) -> NewsletterProvider = {
    DefaultNewsletterProvider(
        get(LoggerService::class, null, null)
    )
}
