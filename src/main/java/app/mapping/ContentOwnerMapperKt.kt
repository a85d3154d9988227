/*
 * Maps a ContentOwner to ContentOwnerEnum by its string form, returning null instead of throwing
 * when nothing matches.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.ContentOwner
import com.sydarix.qub.common.media.dto.ContentOwnerEnum

internal fun ContentOwner.toContentOwnerEnum() =
    try {
        ContentOwnerEnum.valueOf(this.toString())
    } catch (e: IllegalArgumentException) {
        null
    }
