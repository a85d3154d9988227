package app.di

import library.ContentLibraryApi
import media.ContentLibraryImpl
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AnalyticsEventDefinition : Function2<Scope, w00.a_2, ContentLibraryApi> {
    /**
     * Only the third argument uses a qualifier, "ANALYTICS_EVENT_SERVICE". The first two are
     * resolved by type alone.
     */
    override fun invoke(scope: Scope, params: w00.a_2): ContentLibraryApi =
        ContentLibraryImpl(scope.get(null, null), scope.get(null, null), scope.get(named("ANALYTICS_EVENT_SERVICE"), null))
}
