package app.di3

import app.download.DownloadStateService
import app.dialog3.MessageChannel
import app.videodetails.ContentSource
import download.ContentDownloader
import download.DownloadStateProvider
import kotlin.jvm.internal.Lambda
import logging.LoggerService

internal object PlaybackFactoryDefinition : Lambda<DownloadStateProvider>(2), Function2<z00.a_2,
    w00.a_2, DownloadStateProvider> {
  /**
   * The declared type is DownloadStateProvider, but this builds a DownloadStateService. Its
   * positional arguments are ContentSource, ContentDownloader, MessageChannel, then LoggerService.
   */
  public override operator fun invoke(scope: z00.a_2, parameters: w00.a_2):
      DownloadStateProvider =
      DownloadStateService(
    scope.c(ContentSource::class, null, null),
    scope.c(ContentDownloader::class, null, null),
    scope.c(MessageChannel::class, null, null),
    scope.c(LoggerService::class, null, null),
  )
}
