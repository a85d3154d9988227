/*
 * Abstract base for file types, adding nothing beyond FilePathComponents.
 */
package streamutil

internal abstract class FileBase() : FilePathComponents()
