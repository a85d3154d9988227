/*
 * The entry points callers use to test whether content is locked and then either build its lock
 * dialog or post a message asking for it.
 */
package exclusivecontent

import android.content.Context
import com.sydarix.qub.common.media.dto.library.ContentDto
import un.ExclusiveContentDialogListener

interface ExclusiveContentService {
    /**
     * The back-on-denial flag defaults to true when omitted.
     */
    suspend fun sendMessage(contentDto: ContentDto?, shouldBackWhenPermissionDenied: Boolean = true)
    fun createDialog(context: Context?, contentDto: ContentDto?, shouldBackWhenPermissionDenied: Boolean, exclusiveContentDialogListener: ExclusiveContentDialogListener): ExclusiveContentDialog?
    fun isExclusiveContent(contentDto: ContentDto?): Boolean
}
