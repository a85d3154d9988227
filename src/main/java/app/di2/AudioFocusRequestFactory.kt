/*
 * Builds a Koin factory that returns a new audio focus request on each call, asking for full,
 * lasting focus and tagging the audio as music with media usage; the scope and parameters are
 * ignored.
 */
package app.di2

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AudioFocusRequestFactory :
    Function2<Scope, ParametersHolder, AudioFocusRequest> {
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder,
    ): AudioFocusRequest =
        AudioFocusRequest
            .Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes
                    .Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build(),
            ).build()
}
