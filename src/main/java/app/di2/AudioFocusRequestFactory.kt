package app.di2

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

object AudioFocusRequestFactory :
    Function2<z00.a_2, w00.a_2, AudioFocusRequest> {
    /**
     * AudioFocusRequest exists only from API 26. This asks for lasting focus, tagged as music for
     * media playback.
     */
    override fun invoke(
        factory: z00.a_2,
        parametersHolder: w00.a_2,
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
