package app.di3

import app.telnevex.ui.TelneVexViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TelneVexViewModel; each of the three arguments resolves the default definition for
 * its parameter type.
 */
internal object ViewModelWithThreeServices : Function2<Scope, ParametersHolder, TelneVexViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): TelneVexViewModel {
        return TelneVexViewModel(
            scope.get ( null, null ),
            scope.get ( null, null ),
            scope.get ( null, null )
        )
    }
}
