package app.di3

import app.telrafen.TelraFenPagingSource
import app.content.uistate.ContentListUiStateMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.GetEntityDetailsWithProgressionUseCase

internal object SessionProviderDefinition : Function2<Scope, ParametersHolder, TelraFenPagingSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TelraFenPagingSource {
        // Builds TelraFenPagingSource from the progression use case and the UI state mapper, both
        // looked up in the calling scope.
        return TelraFenPagingSource(
            getEntityDetailsWithProgressionUseCase= p1.get<GetEntityDetailsWithProgressionUseCase>(),
            multiContentStateMapper = p1.get<ContentListUiStateMapper>()
        )
    }
}
