/*
 * Wires the channel schedule use case to ChannelScheduleUseCaseImpl, fed by the video stream
 * repository.
 */
package app.di

import channel.schedule.ChannelScheduleUseCaseImpl
import schedule2.ChannelScheduleUseCase
import schedule.VideoStreamRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PlaybackSettingsFactory : (Scope, ParametersHolder) -> ChannelScheduleUseCase {
    /**
     * The only dependency is resolved without a qualifier, and any parameters passed at injection
     * are ignored.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ChannelScheduleUseCase = ChannelScheduleUseCaseImpl(
        channelScheduleProvider = scope.get(VideoStreamRepository::class, null, null),
    )
}
