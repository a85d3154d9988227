/*
 * Creates a MosaicCardItemProvider from four unqualified Koin lookups, each resolving the default
 * definition for the type of the constructor parameter it fills.
 */
package app.di3

import app.media.nav.MosaicCardItemProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FactoryWithFourServices : Function2<Scope, ParametersHolder, MosaicCardItemProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): MosaicCardItemProvider {
        return MosaicCardItemProvider(
            scope.get ( null, null ),
            scope.get ( null, null ),
            scope.get ( null, null ),
            scope.get ( null, null )
        )
    }
}
