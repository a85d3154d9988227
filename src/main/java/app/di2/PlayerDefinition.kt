/*
 * Koin definition that builds an ExoPlayer SimpleExoPlayer and wraps it, with the Android context,
 * in a WrappedExoPlayer.
 */
package app.di2

import app.player2.WrappedExoPlayer
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlayerDefinition : Function2<Scope, ParametersHolder, WrappedExoPlayer> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WrappedExoPlayer {
        // The media source factory comes from the scope, matching the MediaSourceFactory that
        // MediaSourceFactoryDefinition returns. The track selector and load control are fresh
        // defaults created for each player.
        return WrappedExoPlayer(
            p1.androidContext(),
            SimpleExoPlayer.Builder(p1.androidContext())
                .setMediaSourceFactory(p1.get())
                .setTrackSelector(DefaultTrackSelector(p1.androidContext()))
                .setLoadControl(DefaultLoadControl())
                .build(),
        )
    }
}
