/*
 * Builds the content repository from the config service, a subscription status provider and, as
 * the login status provider, the session repository under QUB_CONNECT_AUTH_SERVICE.
 */
package app.di2

import app.ui.utils.ContentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ProfileFactoryDefinition : Function2<Scope, ParametersHolder, ContentRepository> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ContentRepository {
        return ContentRepository(
            configService = scope.get(),
            loginStatusProvider = scope.get(named("QUB_CONNECT_AUTH_SERVICE")),
            subscriptionStatusProvider = scope.get()
        )
    }
}
