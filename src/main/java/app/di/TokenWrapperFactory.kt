package app.di

import app.playlist.VideoPlaylistService
import app.usecase.VideoPlaylistProvider
import app.usecase.VideoPlaylistSource

/**
 * VideoPlaylistService wraps the VideoPlaylistSource requested from scope by class.
 */
object TokenWrapperFactory : (z00.a_2, w00.a_2) -> VideoPlaylistProvider {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): VideoPlaylistProvider = VideoPlaylistService(
        videoPlaylistUseCase = scope.c(VideoPlaylistSource::class, null, null),
    )
}
