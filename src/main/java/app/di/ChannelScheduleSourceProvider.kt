/*
 * Koin factory function that supplies the channel schedule source as a ChannelScheduleSourceImpl
 * wrapping the ChannelScheduleApi resolved from the scope.
 */
package app.di

import channel.schedule2.ChannelScheduleSource
import kotlin.jvm.internal.Lambda
import network.api.ChannelScheduleApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import scheduling.ChannelScheduleSourceImpl

object ChannelScheduleSourceProvider : Lambda<ChannelScheduleSource>(2), (Scope, ParametersHolder) -> ChannelScheduleSource {

    override fun invoke(
        componentScope: Scope,
        parametersHolder: ParametersHolder
    ): ChannelScheduleSource {
        // ChannelScheduleApi is looked up by type alone, with no qualifier;
        // ScheduleRetrofitProvider in this package builds one such instance.
        return ChannelScheduleSourceImpl(componentScope.get<ChannelScheduleApi>())
    }
}
