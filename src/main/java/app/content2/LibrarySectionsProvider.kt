package app.content2

/**
 * Gives the library's sections when offline; callers only bind and pass it on.
 */
interface LibrarySectionsProvider
