/*
 * Koin definition that builds an ExclusiveContentManager from five scope bindings.
 */
package app.di2

import exclusivecontent.ExclusiveContentService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import exclusivecontent.ExclusiveContentManager

object ServiceBundleDefinition : Function2<Scope, ParametersHolder, ExclusiveContentService> {
    /**
     * Of the five arguments, only authenticationService uses a qualifier,
     * QUB_CONNECT_AUTH_SERVICE; appHelper, configService, permissionService and messagingService
     * are all resolved by type.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ExclusiveContentService {
        // Exposed as ExclusiveContentService, the type DrariDorViewModel's definition
        // requests. Only the session repository needs a qualifier.
        return ExclusiveContentManager(
            appHelper = p1.get(),
            configService = p1.get(),
            permissionService = p1.get(),
            messagingService = p1.get(),
            authenticationService = p1.get(named("QUB_CONNECT_AUTH_SERVICE")),
        )
    }
}
