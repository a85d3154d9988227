/*
 * Returns the fixed ConfigAppName.TVAS constant for the ConfigAppName binding without using the
 * scope or parameters.
 */
package app.di2

import com.sydarix.qub.common.configuration.ConfigAppName
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TvasConfigAppNameDefinition : Function2<Scope, ParametersHolder, ConfigAppName> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigAppName {
        return ConfigAppName.TVAS
    }
}
