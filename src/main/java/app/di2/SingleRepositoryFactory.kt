package app.di2

import app.player.viewmodel.PlaybackRepositoryImpl
import player3.Player2

object SingleRepositoryFactory :
    Function2<z00.a_2, w00.a_2, Player2> {
    /**
     * Callers see only Player2; the controller is resolved from the scope.
     */
    override fun invoke(
        single: z00.a_2,
        parameterHolder: w00.a_2,
    ): Player2 =
        PlaybackRepositoryImpl(
            videoPlayerController = single.get(),
        )
}
