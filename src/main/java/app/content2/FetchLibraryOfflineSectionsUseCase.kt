package app.content2

/**
 * The use case that gives the library's offline sections; callers only bind and pass it on.
 */
interface FetchLibraryOfflineSectionsUseCase
