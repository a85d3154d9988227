/*
 * Gives the image_cache path under a directory; nothing is created on disk.
 */
package streamutil

import java.io.File

val File.imageCacheDir: File get() = resolveFileByName("image_cache")
