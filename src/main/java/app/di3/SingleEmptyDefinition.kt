/*
 * Returns a new UnitEventChannel typed as ContentSource; it draws nothing from the scope, so each
 * invocation constructs a fresh channel.
 */
package app.di3

import com.sydarix.qub.toolbox.ContentSource
import com.sydarix.qub.toolbox.UnitEventChannel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleEmptyDefinition : Function2<Scope, ParametersHolder, ContentSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): ContentSource {
        return UnitEventChannel()
    }
}
