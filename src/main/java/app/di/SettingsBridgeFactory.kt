/*
 * Supplies the video stream repository as ResolveLiveProgramUseCase, which takes the channel
 * schedule source as its only dependency.
 */
package app.di

import channel.schedule.ResolveLiveProgramUseCase
import schedule.ChannelScheduleSource
import schedule.VideoStreamRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SettingsBridgeFactory : (Scope, ParametersHolder) -> VideoStreamRepository {
    /**
     * The lookup is for the ChannelScheduleSource type, not for the ChannelScheduleUseCase built
     * in PlaybackSettingsFactory.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): VideoStreamRepository = ResolveLiveProgramUseCase(
        getChannelScheduleUseCase = scope.get(ChannelScheduleSource::class, null, null),
    )
}
