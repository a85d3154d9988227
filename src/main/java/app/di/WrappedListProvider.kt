package app.di

import app.content2.FetchLibraryOfflineSectionsUseCase
import app.controls.VideoParentUiState
import app.content3.ContentHeader
import kotlin.jvm.internal.Lambda
import library.impl.OfflineSectionsLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Binds the content-header VideoParentUiState to OfflineSectionsLoader. parametersHolder is
 * unused, so call-site parameters have no effect.
 */
object WrappedListProvider : Lambda<VideoParentUiState<List<ContentHeader>>>(2), (Scope, ParametersHolder) -> VideoParentUiState<List<ContentHeader>> {

    override fun invoke(
        componentScope: Scope,
        parametersHolder: ParametersHolder
    ): VideoParentUiState<List<ContentHeader>> {
        return OfflineSectionsLoader(
            componentScope.get<FetchLibraryOfflineSectionsUseCase>()
        )
    }
}
