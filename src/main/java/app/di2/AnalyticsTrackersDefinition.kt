/*
 * Assembles the composite analytics service from the providers bound under the Segment, Firebase
 * and Comscore qualifiers, and tags it with the platform name.
 */
package app.di2

import analytics.CompositeAnalyticsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import analytics.AnalyticsService
import qh.ComscoreAnalyticsProvider

internal object AnalyticsTrackersDefinition : Function2<Scope, ParametersHolder, AnalyticsService> {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsService {
        // getOrNull puts null in the slot of any provider that is not registered instead of
        // failing, so the list always has three entries in this fixed order.
        val adapters = listOf(
            scope.getOrNull<ComscoreAnalyticsProvider>(named("ANALYTICS_SEGMENT")),
            scope.getOrNull<ComscoreAnalyticsProvider>(named("ANALYTICS_FIREBASE")),
            scope.getOrNull<ComscoreAnalyticsProvider>(named("ANALYTICS_COMSCORE"))
        )
        // PLATFORM_NAME must be bound, because get throws when it cannot resolve it.
        return CompositeAnalyticsProvider(adapters, scope.get(named("PLATFORM_NAME")))
    }
}
