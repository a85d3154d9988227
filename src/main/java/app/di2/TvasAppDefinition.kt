/*
 * Builds the UserAgentBuilder as a UserAgentBuilderImpl from the Android context and the app name
 * string registered under the TVAS_USER_AGENT_APP_NAME qualifier. A missing string makes
 * resolution throw.
 */
package app.di2

import network.UserAgentBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import network2.UserAgentBuilderImpl

internal object TvasAppDefinition : Function2<Scope, ParametersHolder, UserAgentBuilder> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserAgentBuilder {
        return UserAgentBuilderImpl(
            scope.androidContext(),
            scope.get<String>(named("TVAS_USER_AGENT_APP_NAME"))
        )
    }
}
