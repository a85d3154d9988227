/*
 * Describes something downloadable; its URL may be null and its media type is a plain string.
 */
package app.download2

interface DownloadSource {
    val downloadId: String
    val downloadUrl: String?
    val downloadContainerId: String
    val mediaTypeForDownload: String
}
