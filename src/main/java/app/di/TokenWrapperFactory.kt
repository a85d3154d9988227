/*
 * Wraps the video playlist source in a VideoPlaylistService to supply VideoPlaylistProvider.
 */
package app.di

import app.playlist.VideoPlaylistService
import media.VideoPlaylistProvider
import media.GetVideoPlaylistUseCase as VideoPlaylistSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object TokenWrapperFactory : (Scope, ParametersHolder) -> VideoPlaylistProvider {
    /**
     * The source is looked up by its aliased type, which ServiceBridgeFactory builds as a
     * VideoPlaylistUseCase.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): VideoPlaylistProvider = VideoPlaylistService(
        getVideoPlaylistUseCase = scope.get(VideoPlaylistSource::class, null, null),
    )
}
