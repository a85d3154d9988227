/*
 * Implements LocalFileReader on top of java.io.File, android.net.Uri and the context's
 * app-specific external files directory. Paths are joined with "/" through string templates rather
 * than File's parent-child constructor.
 */
package download2

import android.content.Context
import android.net.Uri
import java.io.File

internal open class LocalFileReaderImpl : LocalFileReader {

    override fun parseUri(url: String?): Uri {
        return Uri.parse(url)
    }

    override fun getExternalDirectory(folderName: String, context: Context): String? {
        // getExternalFilesDir returns null when storage is unavailable, and then this
        // returns null too.
        return context.getExternalFilesDir(folderName)?.toString()
    }

    override fun fileExists(fileName: String, folderName: String?): Boolean {
        // With a null folder, the file name alone is used and resolved against the process working
        // directory.
        val filePath = folderName?.let { "$it/$fileName" } ?: run {
            fileName
        }

        return File(filePath).exists()
    }

    override fun isFilePresent(fullPath: String?): Boolean {
        return File(fullPath).let {
            // Returns true only for a regular file; a directory at that path gives false.
            it.isFile() && it.exists()
        }
    }

    override fun getFileUri(fileName: String, folderName: String?): Uri {
        return Uri.fromFile(File("$folderName/$fileName"))
    }

    companion object
}
