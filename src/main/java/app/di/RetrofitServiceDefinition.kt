package app.di

import app.content.api2.ContentStatusSource
import contentstatus.FavoritesContentStatusSource
import favorites.FavoritesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope as ComponentScope

/**
 * Looks up the favorites API registered under "QUB_RETROFIT" and exposes it as the content status
 * source.
 */
internal val RetrofitServiceDefinition: ComponentScope.(ParametersHolder) -> ContentStatusSource = {
    val qualifier = named("QUB_RETROFIT")
    val favoritesApi = get<FavoritesApi>(FavoritesApi::class, qualifier, null)
    FavoritesContentStatusSource(favoritesApi)
}
