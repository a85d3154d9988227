/*
 * Implements ProviderAware by holding an AudioLibraryApi passed in at construction.
 */
package app.media.file

import media.library2.AudioLibraryApi
import usecase.ProviderAware

class LibraryProviderHolder(private val localLibraryProvider: AudioLibraryApi) : ProviderAware
