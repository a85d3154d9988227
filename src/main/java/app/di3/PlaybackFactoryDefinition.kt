/*
 * Provides the download state source, aliased here as DownloadStateProvider. It builds a
 * DownloadStateService from the content source, downloader, message channel and logger found in
 * the scope.
 */
package app.di3

import app.download.DownloadStateService
import app.dialog3.MessageChannel
import usecase.ContentSource
import download.ContentDownloader
import download.DownloadStateSource as DownloadStateProvider
import kotlin.jvm.internal.Lambda
import logging.LoggerService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object PlaybackFactoryDefinition : Lambda<DownloadStateProvider>(2), Function2<Scope,
    ParametersHolder, DownloadStateProvider> {
  /**
   * All four lookups pass no qualifier, so each type needs an unnamed registration for this to
   * resolve.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      DownloadStateProvider =
      DownloadStateService(
    scope.get(ContentSource::class, null, null),
    scope.get(ContentDownloader::class, null, null),
    scope.get(MessageChannel::class, null, null),
    scope.get(LoggerService::class, null, null),
  )
}
