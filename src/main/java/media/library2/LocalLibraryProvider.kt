package media.library2

import app.prefs.SettingsStore
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.AudioDto
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.Buffer
import util.readObject
import util.writeObject

/**
 * The local library of downloaded audio, kept in the app's preferences as a JSON array of the audios' maps (the
 * app's MapSerializable form, with its type discriminator), so that it outlives the app's process.
 * An audio is in a container when it is stored with that download id and container id.
 */
class LocalLibraryProvider(private val propertiesService: SettingsStore) : AudioLibraryApi {
    private val audios = LinkedHashSet<AudioDto>()
    private val mutex = Mutex()

    init {
        propertiesService.getStringOrNull(LOCAL_LIBRARY, null)?.let { json ->
            JsonReader.of(Buffer().writeUtf8(json)).apply {
                beginArray()
                while (hasNext()) (readObject() as? AudioDto)?.let { audios.add(it) }
            }
        }
    }

    override suspend fun addAudio(audioDto: AudioDto) {
        mutex.withLock {
            // AudioDto equality is by contentId, so the newer copy replaces the stored one.
            audios.remove(audioDto)
            audios.add(audioDto)
            save()
        }
    }

    override suspend fun removeAudio(audioDto: AudioDto) {
        mutex.withLock { audios.remove(audioDto); save() }
    }

    override suspend fun listAudio(): CommonResult<List<AudioDto>> =
        CommonResult.success(mutex.withLock { audios.toList() })

    override suspend fun isInContainer(downloadableId: String, containerId: String): Boolean =
        mutex.withLock {
            audios.any { it.downloadId == downloadableId && it.downloadContainerId == containerId }
        }

    private fun save() {
        val json = Buffer()
        JsonWriter.of(json).use { writer -> writer.beginArray(); audios.forEach { writer.writeObject(it) }; writer.endArray() }
        propertiesService.putString(LOCAL_LIBRARY, json.readUtf8())
    }

    private companion object {
        const val LOCAL_LIBRARY = "LOCAL_LIBRARY"
    }
}
