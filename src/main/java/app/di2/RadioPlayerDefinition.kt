/*
 * Creates the live radio player, a LiveRadioPlayer wrapping the logger. It also wraps the
 * unqualified AudioPlayer binding, such as the TritonAudioPlayer built by
 * AnalyticsTrackerDefinition.
 */
package app.di2

import player2.AudioPlayer
import player2.LiveRadioPlayer
import kotlin.jvm.internal.Lambda
import logging.LoggerService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import player3.Player2

internal object `RadioPlayerDefinition` : Lambda<Player2>(2),
    Function2<Scope, ParametersHolder, Player2> {
  override fun invoke(scope: Scope, params: ParametersHolder): Player2 =
      LiveRadioPlayer(loggerService = scope.get(clazz = LoggerService::class, qualifier = null,
          parameters = null), tritonPlayer = scope.get(clazz = AudioPlayer::class, qualifier = null,
          parameters = null))
}
