/*
 * Builds an AnalyticsSegmentTracker for Koin, passing it the single dependency registered under
 * the ANALYTICS_SEGMENT qualifier; the object has the Scope-plus-parameters shape of a Koin
 * definition.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import segment.AnalyticsSegmentTracker

internal object AnalyticsSegmentDefinition : Function2<Scope, ParametersHolder, AnalyticsSegmentTracker> {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsSegmentTracker {
        return AnalyticsSegmentTracker(
            scope.get ( named ( "ANALYTICS_SEGMENT" ), null )
        )
    }
}
