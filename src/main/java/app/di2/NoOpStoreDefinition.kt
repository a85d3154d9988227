/*
 * Koin definition that answers CardFactory requests with a new ReferenceCardFactory and has no
 * dependencies.
 */
package app.di2

import standalone.CardFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mivenor.ReferenceCardFactory

object NoOpStoreDefinition : Function2<Scope, ParametersHolder, CardFactory> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CardFactory {
        return ReferenceCardFactory()
    }

}
