/*
 * Provides a BranchSessionManager built with no dependencies, so the scope and any parameters are
 * ignored.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.deeplink.BranchSessionManager

internal object DefaultSettingsDefinition : Function2<Scope, ParametersHolder, BranchSessionManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): BranchSessionManager {
        return BranchSessionManager()
    }
}
