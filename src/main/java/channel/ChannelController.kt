/*
 * Declares a controller that exposes its channels and owner id. It adds channels along with
 * permissions and an optional owner, can be reset, and takes error, owner and string callbacks.
 */
package channel

import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import media.callbacks.ErrorCallback
import media.callbacks.OwnerListener
import media.callbacks.StringCallback

interface ChannelController {
    
    val channels: Array<String>
    
    val ownerId: String
    
    fun addChannels(permissions: List<String>, owner: ContentOwnerEnum?, vararg channels: String)
    
    fun reset()
    
    fun setListener(listener: ErrorCallback)
    
    fun setCallback(callback: OwnerListener)
    
    fun setHandler(callback: StringCallback)
}
