package app.di

import channel.schedule.ChannelScheduleUseCaseImpl
import schedule2.ChannelScheduleUseCase
import schedule.VideoStreamRepository

/**
 * The schedule source passed in is a VideoStreamRepository, not ChannelScheduleSource itself.
 */
object PlaybackSettingsFactory : (z00.a_2, w00.a_2) -> ChannelScheduleUseCase {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): ChannelScheduleUseCase = ChannelScheduleUseCaseImpl(
        channelScheduleSource = scope.c(VideoStreamRepository::class, null, null),
    )
}
