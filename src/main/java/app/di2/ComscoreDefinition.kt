package app.di2

import app.config3.RemoteConfigSource
import comscore.ComscoreConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ComscoreDefinition : Function2<Scope, ParametersHolder, ComscoreConfig> {
    override fun invoke(scope: Scope, params: ParametersHolder): ComscoreConfig {
        // publisherId is read from themeConfig at resolution time, so RemoteConfigSource must already
        // be resolvable here.
        return ComscoreConfig(
            scope.get<String>(named("TVAS_COMSCORE_APP_NAME_VALUE")),
            scope.get<RemoteConfigSource>().themeConfig.comscorePublisherId
        )
    }
}
