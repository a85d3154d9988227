package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import draridor.DrariDorViewModel

object ContentViewModelDefinition :
    Function2<Scope, ParametersHolder, DrariDorViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DrariDorViewModel {
        // Two dependencies need qualifiers: the Comscore analytics provider and the
        // QUB_CONNECT_AUTH_SERVICE session repository. The other six resolve by type alone.
        return DrariDorViewModel(
            remoteConfigSource = p1.get(),
            contentProvider = p1.get(),
            comscoreAnalyticsProvider = p1.get(named("ANALYTICS_COMSCORE")),
            contentRepository = p1.get(),
            settingsStore = p1.get(),
            exclusiveContentService = p1.get(),
            userAgentBuilder = p1.get(),
            sessionRepository = p1.get(named("QUB_CONNECT_AUTH_SERVICE"))
        )
    }
}
