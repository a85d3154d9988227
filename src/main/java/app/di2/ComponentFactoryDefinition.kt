/*
 * Builds the content list mapper from three item factories, each resolved from Koin by type alone.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.content.uistate.ContentListUiStateMapper

internal object ComponentFactoryDefinition : Function2<Scope, ParametersHolder, ContentListUiStateMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ContentListUiStateMapper {
        // The arguments are named, so reordering the constructor's parameters does not change
        // which factory goes where; each type needs an unqualified binding.
        return ContentListUiStateMapper(
            standaloneItemUiStateFactory = scope.get(),
            comboItemUiStateFactory = scope.get(),
            containerUiStateFactory = scope.get()
        )
    }
}
