package app.share

import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * The address shared for a content with no external URL of its own: its absolute URL, which the
 * service gives for the content as reached (a child inside its parent included); null when it has none.
 */
fun ContentDto.getAbsoluteUrlWithChildInfo(): String? = absoluteUrl?.takeIf { it.isNotBlank() }
