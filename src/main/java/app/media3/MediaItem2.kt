package app.media3

import android.net.Uri

/**
 * Only contentId, genre, description, imagePath, uri and rating are nullable here.
 */
interface MediaItem2 {
    val id: Int
    val contentId: String?
    val title: CharSequence
    val artist: CharSequence
    val genre: CharSequence?
    val trackCount: Int
    val duration: Int
    val position: Int
    val description: CharSequence?
    val imagePath: String?
    val year: Int
    val uri: Uri?
    val isPlayable: Boolean
    val isExplicit: Boolean
    val rating: Int?
    val index: Int
    val subtitle: CharSequence
}
