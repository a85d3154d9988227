/*
 * A BaseUseCase producing section headers, given the offline-sections use case it depends on.
 */
package library.impl

import app.content2.FetchLibraryOfflineSectionsUseCase
import app.content3.ContentHeader
import usecase.BaseUseCase

class OfflineSectionsLoader(
    private val fetchLibraryOfflineSectionsUseCase: FetchLibraryOfflineSectionsUseCase
) : BaseUseCase<List<ContentHeader>>()
