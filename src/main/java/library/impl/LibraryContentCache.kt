/*
 * Implements the offline-sections use case with an audio library provider, a mutable list of
 * section headers and a coroutine Mutex.
 */
package library.impl

import app.content2.FetchLibraryOfflineSectionsUseCase
import app.content3.ContentHeader
import kotlinx.coroutines.sync.Mutex
import media.library2.AudioLibraryApi

class LibraryContentCache(
    private val localLibraryProvider: AudioLibraryApi
) : FetchLibraryOfflineSectionsUseCase {
    private val sections = mutableListOf<ContentHeader>()
    private val mutex = Mutex()
}
