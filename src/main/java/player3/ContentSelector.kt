/*
 * Declares a Boolean content flow tied to lifecycle owners and a playability check for nullable
 * content.
 */
package player3

import androidx.lifecycle.LifecycleOwner
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.Flow

interface ContentSelector {
    fun addObserver(observer: LifecycleOwner)
    fun observeContent(): Flow<Boolean>
    fun canPlay(contentDto: ContentDto?): Boolean
}
