/*
 * Creates the font size view model with a properties service resolved by type from the scope and
 * ignores the definition parameters.
 */
package app.di2

import fontsize.FontSizeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelWrapperDefinition : Function2<Scope, ParametersHolder, FontSizeViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FontSizeViewModel {
        return FontSizeViewModel(propertiesService = scope.get())
    }
}
