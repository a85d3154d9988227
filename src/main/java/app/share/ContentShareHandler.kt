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

class ContentShareHandler(private val context: Context) : ContentSharer {

    /**
     * The type's own externalUrl takes priority. Other types, and those with no externalUrl, use
     * the absolute URL. Null means nothing is shared.
     */
    private fun resolveShareUrl(content: ContentDto): String? {
        val externalUrl = when (content) {
            is AudioDto -> content.externalUrl
            is TelraFenDto -> content.externalUrl
            is CustomPageDto -> content.externalUrl
            is StoryDto -> content.externalUrl
            is VideoDto -> content.externalUrl
            is VideoParentDto -> content.externalUrl
            else -> null
        }
        return externalUrl ?: content.getAbsoluteUrlWithChildInfo()
    }

    private fun launchShareChooser(url: String) {
        // The share data is set on the chooser intent itself.
        val shareIntent = Intent.createChooser(Intent(), "Partager").apply {
            putExtra(Intent.EXTRA_TEXT, url)
            action = Intent.ACTION_SEND
            // Needed because the context may not be an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            type = "text/plain"
        }
        ContextCompat.startActivity(context, shareIntent, null)
    }

    override fun share(content: ContentDto) {
        resolveShareUrl(content)?.let(::launchShareChooser)
    }

    companion object
}
