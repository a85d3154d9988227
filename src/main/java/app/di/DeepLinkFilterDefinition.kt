/*
 * Assembles the deep-link handler, exposed as GetDeepLinkUseCase through the DeepLinkHandler
 * alias, from the deep-link settings, remote config and four DeepLinkFilter instances. The four
 * filters share one type and differ only by qualifier, so each must be registered under its exact
 * name.
 */
package app.di

import app.config3.RemoteConfigSource
import app.deeplink2.DeepLinkFilter
import handler.DefaultDeepLinkHandler
import org.koin.core.parameter.ParametersHolder
import usecase.GetDeepLinkUseCase as DeepLinkHandler
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import settings.DeepLinkSettingsSource

/**
 * The constructor takes the newsletter filter before the web filter, unlike the resolution order.
 * Swapping these arguments would still compile but would route links to the wrong filter.
 */
internal val DeepLinkFilterDefinition: Scope.(ParametersHolder) -> DeepLinkHandler = {
  val deepLinkSettingsSource = get<DeepLinkSettingsSource>(DeepLinkSettingsSource::class, null, null)
  val remoteConfigSource = get<RemoteConfigSource>(RemoteConfigSource::class, null, null)
  val qubDeepLinkFilter = get<DeepLinkFilter>(DeepLinkFilter::class, named("QUB_DEEP_LINK_FILTER"), null)
  val webDeepLinkFilter = get<DeepLinkFilter>(DeepLinkFilter::class, named("WEB_DEEP_LINK_FILTER"), null)
  val newsletterDeepLinkFilter = get<DeepLinkFilter>(DeepLinkFilter::class, named("NEWSLETTER_DEEP_LINK_FILTER"), null)
  val relativeDeepLinkFilter = get<DeepLinkFilter>(DeepLinkFilter::class, named("RELATIVE_DEEP_LINK_FILTER"), null)
  DefaultDeepLinkHandler(
    deepLinkSettingsSource,
    remoteConfigSource,
    qubDeepLinkFilter,
    newsletterDeepLinkFilter,
    webDeepLinkFilter,
    relativeDeepLinkFilter,
  )
}
