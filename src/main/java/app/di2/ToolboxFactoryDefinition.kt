/*
 * Creates the toolbox cancellable and hands it a context provider resolved by type from the scope;
 * resolution fails if that provider is not bound.
 */
package app.di2

import com.sydarix.qub.toolbox.Cancellable
import com.sydarix.qub.toolbox.ToolboxCancellable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ToolboxFactoryDefinition : Function2<Scope, ParametersHolder, Cancellable> {
    override fun invoke(scope: Scope, params: ParametersHolder): Cancellable {
        return ToolboxCancellable(contextProvider = scope.get())
    }
}
