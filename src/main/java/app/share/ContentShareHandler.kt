/*
 * Finds a URL to share for a content and opens the system share chooser with it as plain text. The
 * external URL of the listed content types wins; otherwise getAbsoluteUrlWithChildInfo is used.
 * isSharable and share use the same lookup, so share does nothing exactly when isSharable is
 * false.
 */
package app.share

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto

fun ContentDto.resolveShareUrl(): String? {
    // Any other content type has no external URL and goes straight to the fallback.
    val externalUrl = when (this) {
        is AudioDto -> this.externalUrl
        is TelraFenDto -> this.externalUrl
        is CustomPageDto -> this.externalUrl
        is StoryDto -> this.externalUrl
        is VideoDto -> this.externalUrl
        is VideoParentDto -> this.externalUrl
        else -> null
    }
    return externalUrl ?: getAbsoluteUrlWithChildInfo()
}

/**
 * A content can be shared when it has a URL to share.
 */
val ContentDto.isSharable: Boolean
    get() = resolveShareUrl() != null

class ContentShareHandler(private val context: Context) : ContentSharer {

    private fun launchShareChooser(url: String) {
        // The share data is set on the wrapped send intent.
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, "Partager").apply {
            // Needed because the context may not be an activity, and starting an activity from
            // such a context requires a new task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        ContextCompat.startActivity(context, shareIntent, null)
    }

    override fun share(content: ContentDto) {
        content.resolveShareUrl()?.let(::launchShareChooser)
    }

    companion object
}
