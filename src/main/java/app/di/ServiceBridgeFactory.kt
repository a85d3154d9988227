/*
 * Provides the aliased video playlist source as a VideoPlaylistUseCase that combines the
 * permission checker with entity details and progression.
 */
package app.di

import app.playlist.VideoPlaylistUseCase
import usecase.GetEntityDetailsWithProgressionUseCase
import media.GetVideoPlaylistUseCase as VideoPlaylistSource
import permission.PermissionChecker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ServiceBridgeFactory : (Scope, ParametersHolder) -> VideoPlaylistSource {
    /**
     * PermissionChecker is resolved without a qualifier; it is the same type that
     * ConnectAuthHolderSingleton produces as a ConnectPermissionChecker.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): VideoPlaylistSource = VideoPlaylistUseCase(
        permissionService = scope.get(PermissionChecker::class, null, null),
        getEntityDetailsWithProgressionUseCase = scope.get(GetEntityDetailsWithProgressionUseCase::class, null, null),
    )
}
