/*
 * Provides Player2 to Koin as a playback repository built around the video player controller
 * resolved from the scope; parameters are ignored.
 */
package app.di2

import app.player.viewmodel.PlaybackRepositoryImpl
import player3.Player2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SingleRepositoryFactory :
    Function2<Scope, ParametersHolder, Player2> {
    override fun invoke(
        single: Scope,
        parameterHolder: ParametersHolder,
    ): Player2 =
        PlaybackRepositoryImpl(
            videoPlayerController = single.get(),
        )
}
