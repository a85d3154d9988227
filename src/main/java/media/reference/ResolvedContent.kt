/*
 * Pairs content with the millisecond time it was resolved, for cache age checks.
 */
package media.reference

import com.sydarix.qub.common.media.dto.library.ContentDto

data class ResolvedContent(
    val contentDto: ContentDto,
    val resolveDate: Long
)
