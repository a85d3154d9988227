package app.di

import app.search2.ContentSearch
import app.search3.SearchService
import app.search5.QubUniversalSearchUseCase
import com.sydarix.qub.common.media.dto.UniversalSearchResponse

/**
 * Each call wraps the ContentSearch, requested with no key string, in a new
 * QubUniversalSearchUseCase.
 */
val UniversalSearchDefinition: Function2<z00.a_2, w00.a_2, SearchService<UniversalSearchResponse>> =
    {
            scope: z00.a_2,
            _: w00.a_2,
        ->
        QubUniversalSearchUseCase(
            contentSearch =
                scope.c(
                    ContentSearch::class,
                    null,
                    null,
                ),
        )
    }
