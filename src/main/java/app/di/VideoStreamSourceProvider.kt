/*
 * Koin factory function that supplies VideoStreamSource as a LiveProgramResolverService built from
 * the scope's video stream repository and Clock2.
 */
package app.di

import app.content4.LiveProgramResolverService
import app.live.VideoStreamSource
import time.Clock2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import schedule.VideoStreamRepository

object VideoStreamSourceProvider : Lambda<VideoStreamSource>(2), (Scope, ParametersHolder) -> VideoStreamSource {

    override fun invoke(
        componentScope: Scope,
        parametersHolder: ParametersHolder
    ): VideoStreamSource {
        // Both dependencies are resolved by type only and passed positionally, so their order must
        // match the LiveProgramResolverService constructor.
        return LiveProgramResolverService(
            componentScope.get<VideoStreamRepository>(),
            componentScope.get<Clock2>()
        )
    }
}
