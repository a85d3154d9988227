/*
 * File-system and URI helpers that the scheduler and FileStorageService use so that they agree on
 * where downloads live; folder arguments may be null.
 */
package download2

import android.content.Context
import android.net.Uri

interface LocalFileReader {
    fun parseUri(url: String?): Uri
    fun getExternalDirectory(folderName: String, context: Context): String?
    fun fileExists(fileName: String, folderName: String?): Boolean
    fun isFilePresent(fullPath: String?): Boolean
    fun getFileUri(fileName: String, folderName: String?): Uri
}
