/*
 * Koin factory that builds three analytics trackers and bundles them into one InteractorGroup.
 * Each tracker gets one dependency resolved by type from the scope p1, plus the analytics service
 * registered under the ANALYTICS_SERVICE qualifier. The parameters holder p2 is never read.
 */
package app.di2

import app.analytics.multicontent.MultiContentSeeAllScreenTracker
import app.analytics.search.SearchSeeAllScreenTracker
import app.analytics2.InteractorGroup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import tracking.CommonsAnalyticsTracker

internal object AnalyticsTrackersFactory : Function2<Scope, ParametersHolder, InteractorGroup> {
    /**
     * Each call resolves the qualified analytics service again, once for every tracker.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): InteractorGroup {
        val commonsAnalyticsTracker =
            CommonsAnalyticsTracker(
                p1.get(),
                analyticsService = p1.get(named("ANALYTICS_SERVICE")),
            )
        val searchSeeAllScreenTracker =
            SearchSeeAllScreenTracker(
                p1.get(),
                analyticsService = p1.get(named("ANALYTICS_SERVICE")),
            )
        val multiContentSeeAllScreenTracker =
            MultiContentSeeAllScreenTracker(
                p1.get(),
                analyticsService = p1.get(named("ANALYTICS_SERVICE")),
            )
        // The group receives the trackers in this order: commons, search see-all, then
        // multi-content see-all.
        return InteractorGroup(
            listOf(
                commonsAnalyticsTracker,
                searchSeeAllScreenTracker,
                multiContentSeeAllScreenTracker
            ),
        )
    }
}
