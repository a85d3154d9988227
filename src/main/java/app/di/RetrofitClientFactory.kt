/*
 * Returns LibraryContentSource as a LibraryProvider over the ContentApi bound under
 * QUB_MOBILE_RETROFIT_V2, the same qualified lookup that EmRepositoryFactory,
 * RetrofitServiceFactory and StreamingFactory make.
 */
package app.di

import app.content.api.ContentApi
import app.provider.LibraryProvider
import library.content.LibraryContentSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object RetrofitClientFactory : Lambda<LibraryContentSource>(2),
    Function2<Scope, ParametersHolder, LibraryContentSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): LibraryContentSource {
        return LibraryProvider(scope.get(ContentApi::class, named("QUB_MOBILE_RETROFIT_V2"), null))
    }
}
