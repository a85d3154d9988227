/*
 * Converts a ContentOwner to ContentOwnerEnum by its toString name, returning null when no
 * constant matches.
 */
package app.mapping2

import com.sydarix.pfu.mobile.service.v2.model.ContentOwner
import com.sydarix.qub.common.media.dto.ContentOwnerEnum

// region ContentOwner

fun ContentOwner.toContentOwnerEnum(): ContentOwnerEnum? {
	return toString().runCatching { enumValueOf<ContentOwnerEnum>(this) }.getOrNull()
}
// endregion
