package app.di

import app.playlist.VideoPlaylistUseCase
import app.usecase.GetEntityDetailsWithProgressionUseCase
import app.usecase.VideoPlaylistSource
import permission.PermissionChecker

/**
 * VideoPlaylistUseCase combines a PermissionChecker with entity details that include progression,
 * both requested by class alone.
 */
object ServiceBridgeFactory : (z00.a_2, w00.a_2) -> VideoPlaylistSource {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): VideoPlaylistSource = VideoPlaylistUseCase(
        permissionChecker = scope.c(PermissionChecker::class, null, null),
        entityDetails = scope.c(GetEntityDetailsWithProgressionUseCase::class, null, null),
    )
}
