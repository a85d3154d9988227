package streamutil

import java.io.File

val File.extension: String
    get() = name.substringAfterLast('.', "")

/** Returns [relative] if it is rooted, otherwise appends it to this path, adding a separator when needed. */
fun File.resolveFile(relative: File): File {
    // A rooted argument replaces this path entirely.
    if (relative.isRooted) return relative
    val baseName = toString()
    return File(
        if (baseName.isEmpty() || baseName.endsWith(File.separatorChar)) {
            baseName + relative
        } else {
            "$baseName${File.separatorChar}$relative"
        }
    )
}

fun File.resolveFileByName(relative: String): File =
    resolveFile(File(relative))
