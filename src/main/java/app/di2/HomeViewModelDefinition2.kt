package app.di2

import app.connection.ConfigValueViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a ConfigValueViewModel from the config service alone.
 */
object HomeViewModelDefinition2 : Function2<Scope, ParametersHolder, ConfigValueViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ConfigValueViewModel {
        return ConfigValueViewModel(
            configService = p1.get(),
        )
    }
}
