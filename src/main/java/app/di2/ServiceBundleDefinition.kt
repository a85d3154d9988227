package app.di2

import exclusivecontent.ExclusiveContentService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import services.ServiceBundle

object ServiceBundleDefinition : Function2<Scope, ParametersHolder, ExclusiveContentService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExclusiveContentService {
        // Exposed as ExclusiveContentService, the type DrariDorViewModel's definition
        // requests. Only the session repository needs a qualifier.
        return ServiceBundle(
            libraryFilter = p1.get(),
            remoteConfigSource = p1.get(),
            permissionChecker = p1.get(),
            messageChannel = p1.get(),
            sessionRepository = p1.get(named("QUB_CONNECT_AUTH_SERVICE")),
        )
    }
}
