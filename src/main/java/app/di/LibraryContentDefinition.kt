package app.di

import app.search2.ContentSearch
import app.search3.SearchService
import app.search5.CustomPageSearchUseCase
import com.sydarix.qub.common.media.dto.library.ContentDto
import library.LibraryFilter

/**
 * It has the same inputs and result type as ContentListDefinition; only the class built,
 * CustomPageSearchUseCase, differs, so mirror argument changes in both.
 */
val LibraryContentDefinition: Function2<z00.a_2, w00.a_2, SearchService<List<ContentDto>>> =
    {
            scope: z00.a_2,
            _: w00.a_2,
        ->
        CustomPageSearchUseCase(
            libraryFilter =
                scope.c(
                    LibraryFilter::class,
                    null,
                    null,
                ),
            contentSearch =
                scope.c(
                    ContentSearch::class,
                    null,
                    null,
                ),
        )
    }
