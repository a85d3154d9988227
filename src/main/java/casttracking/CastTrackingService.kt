package casttracking

import app.cast.CastPlayer
import app.session2.SessionRepository
import cast.CastController
import com.google.android.gms.cast.MediaInfo
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import logging.LoggerService

/**
 * The live radio player on a cast device: the receiver follows the live stream, so there is no
 * length to report and nothing to seek.
 */
class CastTrackingService(
    castController: CastController,
    loggerService: LoggerService,
    castTrackingObject: CastTrackingObject,
    sessionRepository: SessionRepository,
    familyType: FamilyTypeEnum,
) : CastPlayer(castController, castTrackingObject, loggerService, sessionRepository, familyType) {
    override val type: String?
        get() = "RadioLiveCastPlayer"
    override val typology: TypologyEnum
        get() = TypologyEnum.AUDIO_STREAM
    override val playerType: PlayerMediaType
        get() = PlayerMediaType.RADIO_LIVE
    override val streamType: Int
        get() = MediaInfo.STREAM_TYPE_LIVE

    override val duration: Long?
        get() = 0

    override fun seekTo(position: Long) {
        loggerService.logDebug("Live stream %s can't seek", mediaItem?.uuid)
    }
}
