/*
 * Builds the InstantStoriesTutorialModel from two default Koin bindings, each typed by the
 * constructor parameter at the same position.
 */
package app.di3

import app.telnevex.ui.InstantStoriesTutorialModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelWithTwoServices : Function2<Scope, ParametersHolder, InstantStoriesTutorialModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): InstantStoriesTutorialModel {
        return InstantStoriesTutorialModel(
            scope.get ( null, null ),
            scope.get ( null, null )
        )
    }
}
