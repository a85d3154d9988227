/*
 * Declares suspend operations to add, remove and list audio, and to test whether a downloadable
 * sits in a container.
 */
package media.library2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.AudioDto

interface AudioLibraryApi {
    suspend fun addAudio(audioDto: AudioDto)
    suspend fun removeAudio(audioDto: AudioDto)
    suspend fun listAudio(): CommonResult<List<AudioDto>>
    suspend fun isInContainer(downloadableId: String, containerId: String): Boolean
}
