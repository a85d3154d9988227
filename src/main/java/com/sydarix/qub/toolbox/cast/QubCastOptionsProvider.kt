/*
 * Supplies the Google Cast receiver application id from remote config. Its dependencies are lazily
 * injected through Koin.
 */
package com.sydarix.qub.toolbox.cast

import android.content.res.Resources
import com.sydarix.googlecast.CastOptionsProvider
import app.config3.RemoteConfigSource
import crash.log.CrashlyticsLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QubCastOptionsProvider : CastOptionsProvider(), KoinComponent {

  private val configService: RemoteConfigSource by inject()

  private val logger: CrashlyticsLogger by inject()

  override fun getReceiverApplicationId(resources: Resources): String {

    // Each lookup is logged to the crash log before the config is read.
    logger.log("Google cast getting receiver id in the config")
    return configService.loggingConfig.castReceiverAppId
  }

}
