/*
 * Returns the value of the VamAppName TVAS entry, so the string follows whatever that entry holds.
 */
package app.di2

import com.sydarix.qub.common.analytics.VamAppName
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VamAppNameDefinition : Function2<Scope, ParametersHolder, String> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): String {
        return VamAppName.TVAS.value
    }
}
