package app.di

import channel.schedule.ResolveLiveProgramUseCase
import schedule.ChannelScheduleSource
import schedule.VideoStreamRepository

/**
 * Wraps ChannelScheduleSource in ResolveLiveProgramUseCase and exposes it as
 * VideoStreamRepository.
 */
object SettingsBridgeFactory : (z00.a_2, w00.a_2) -> VideoStreamRepository {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): VideoStreamRepository = ResolveLiveProgramUseCase(
        channelScheduleSource = scope.c(ChannelScheduleSource::class, null, null),
    )
}
