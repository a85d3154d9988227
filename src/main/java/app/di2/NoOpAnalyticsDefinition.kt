/*
 * Supplies an analytics provider that does nothing, typed as ComscoreAnalyticsProvider so it can
 * fill any slot bound to that type.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import qh.ComscoreAnalyticsProvider
import wm.NoOpAnalyticsProvider

internal object NoOpAnalyticsDefinition : Function2<Scope, ParametersHolder, ComscoreAnalyticsProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): ComscoreAnalyticsProvider {
        return NoOpAnalyticsProvider()
    }
}
