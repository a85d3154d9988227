/*
 * Creates a new TritonAudioPlayer, typed as AudioPlayer, from the Android context held by the Koin
 * scope each time it is invoked. Resolution fails if Koin was started without an Android context.
 */
package app.di2

import player2.AudioPlayer
import player2.TritonAudioPlayer
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object `AnalyticsTrackerDefinition` : Lambda<AudioPlayer>(2),
    Function2<Scope, ParametersHolder, AudioPlayer> {
  override fun invoke(scope: Scope, params: ParametersHolder): AudioPlayer =
      TritonAudioPlayer(context = scope.androidContext())
}
