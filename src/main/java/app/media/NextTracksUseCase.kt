package app.media

import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.MediaItem2

interface NextTracksUseCase {
    /**
     * telraFenDto may be null; implementations may resolve it themselves.
     */
    suspend fun execute(audioDto: AudioDto, telraFenDto: TelraFenDto?): List<MediaItem2>
}
