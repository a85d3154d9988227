/*
 * Listener for an entity id, a list of entity strings and an optional owner.
 */
package media.callbacks

import com.sydarix.qub.common.media.dto.ContentOwnerEnum

interface OwnerListener {
    fun onOwnerSelected(entityId: String, entities: List<String>, owner: ContentOwnerEnum?)
}
