/*
 * Holds what a filter resolved: content to navigate to, items to play, the link type, an external
 * URL or native link kind, and any bypassEmbargo value.
 */
package app.deeplink2

import com.sydarix.qub.common.deeplink.DeepLinkType
import com.sydarix.qub.common.deeplink.NativeLinkType
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.library.ContentDto

class DeepLinkResult(
    val navigateDto: ContentDto? = null,
    val playDto: List<MediaItem2>? = null,
    val type: DeepLinkType,
    val url: String? = null,
    val nativeLinkType: NativeLinkType? = null,
    val bypassEmbargo: String? = null,
    private var appPackageName: String? = null,
    private var appScheme: String? = null,
)
