package app.di

import org.koin.core.parameter.ParametersHolder
import app.content.api2.EntityDetailsSource
import provider.TrackListSource
import org.koin.core.scope.Scope
import media.tracks.TrackListWithDetailsUseCase

/**
 * Wraps the unqualified EntityDetailsSource in the use case that serves track lists with details.
 */
internal val ModelFactoryDefinition: Scope.(ParametersHolder) -> TrackListSource = {
    val contentProvider = get<EntityDetailsSource>(EntityDetailsSource::class, null, null)
    TrackListWithDetailsUseCase(contentProvider)
}
