/*
 * Builds a VideoAdsPlayer from the Koin Android context plus AudioManager and MediaController
 * lookups; params are ignored.
 */
package app.di3

import android.media.AudioManager
import android.widget.MediaController
import com.sydarix.qub.toolbox.ad.video.adVideoPlayer.VideoAdsPlayer
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoAdsPlayerDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, VideoAdsPlayer> {
    /**
     * The context comes first, and both lookups are unqualified, so they match the unnamed
     * AudioManager and MediaController definitions.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): VideoAdsPlayer = VideoAdsPlayer(
        scope.androidContext(),
        scope.get<AudioManager>(),
        scope.get<MediaController>()
    )
}
