package app.di3

import app.feature.FeatureChecker
import alvarix.AlvaRixViewModel
import usecase.GetEntityDetailsWithProgressionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsViewModelDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, AlvaRixViewModel> {
    /**
     * Builds AlvaRixViewModel from two scope lookups. params is ignored, so per-call parameters
     * cannot change its inputs.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AlvaRixViewModel = AlvaRixViewModel(
        scope.get<GetEntityDetailsWithProgressionUseCase>(),
        scope.get<FeatureChecker>()
    )
}
