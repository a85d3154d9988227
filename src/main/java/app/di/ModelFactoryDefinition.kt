package app.di

import parameter.ParametersHolder
import provider.ContentProvider
import provider.TrackListSource
import scope.ComponentScope
import media.tracks.TrackListWithDetailsUseCase

/**
 * Wraps the unqualified ContentProvider in the use case that serves track lists with details.
 */
internal val ModelFactoryDefinition: ComponentScope.(ParametersHolder) -> TrackListSource = {
    val contentProvider = get<ContentProvider>(ContentProvider::class, null, null)
    TrackListWithDetailsUseCase(contentProvider)
}
