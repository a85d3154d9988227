/*
 * Koin definition that creates a VideoStreamPagingSource from the default
 * GetEntityDetailsWithProgressionUseCase and ContentListUiStateMapper bindings, resolved in
 * argument order, with parameters ignored.
 */
package app.di3

import app.live.toolbox.VideoStreamPagingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.content.uistate.ContentListUiStateMapper
import usecase.GetEntityDetailsWithProgressionUseCase

val videoStreamPagingSourceDefinition = {
  it: Scope, _: ParametersHolder ->
  VideoStreamPagingSource(it.get<GetEntityDetailsWithProgressionUseCase>(GetEntityDetailsWithProgressionUseCase::class, null, null), it.get<ContentListUiStateMapper>(ContentListUiStateMapper::class, null, null))
}
