/*
 * Builds a ContestDto with the strapline and external URL, each defaulting to empty, then copies
 * the common fields.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.ContestEntity
import com.sydarix.qub.common.media.dto.ContestDto

internal fun ContestEntity.toContestDto() = ContestDto(
    strapLine = this.strapline ?: "",
    externalUrl = this.externalUrl ?: "",
).also {
    this.copyCommonToContent(it)
}
