package media.library2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.AudioDto
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The local library of downloaded audio, kept in memory for the app's process. An audio is in a
 * container when it is stored with that download id and container id.
 */
class LocalLibraryProvider : AudioLibraryApi {
    private val audios = LinkedHashSet<AudioDto>()
    private val mutex = Mutex()

    override suspend fun addAudio(audioDto: AudioDto) {
        mutex.withLock {
            // AudioDto equality is by contentId, so the newer copy replaces the stored one.
            audios.remove(audioDto)
            audios.add(audioDto)
        }
    }

    override suspend fun removeAudio(audioDto: AudioDto) {
        mutex.withLock { audios.remove(audioDto) }
    }

    override suspend fun listAudio(): CommonResult<List<AudioDto>> =
        CommonResult.success(mutex.withLock { audios.toList() })

    override suspend fun isInContainer(downloadableId: String, containerId: String): Boolean =
        mutex.withLock {
            audios.any { it.downloadId == downloadableId && it.downloadContainerId == containerId }
        }
}
