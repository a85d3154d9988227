/*
 * Builds the analytics event service for Koin by wrapping the AnalyticsService bound under the
 * ANALYTICS_SERVICE qualifier in an AnalyticsTrackerImpl.
 */
package app.di

import analytics.AnalyticsTrackerImpl
import analytics.AnalyticsEventService
import analytics.AnalyticsService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object AnalyticsServiceDefinition : Lambda<AnalyticsEventService>(2), Function2<Scope, ParametersHolder, AnalyticsEventService> {

    override fun invoke(instance: Scope, params: ParametersHolder): AnalyticsEventService {
        // Resolution fails if no AnalyticsService is registered with exactly that qualifier.
        return AnalyticsTrackerImpl(instance.get(AnalyticsService::class, named("ANALYTICS_SERVICE"), null))
    }
}
