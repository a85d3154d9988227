package app.player4

import app.player2.AbstractMediaPlayer
import com.sydarix.qub.common.media.PlayerMediaType
import logging.LoggerService

/**
 * getPlayerType returns PODCAST for every subclass that does not override it.
 */
abstract class AbstractPlayer constructor(loggerService: LoggerService) : AbstractMediaPlayer(loggerService) {
    private var isLooping = false

   /**
    * Setta il looping di un player
    * @param looping
    */
    override fun setLooping(looping: Boolean) {
        this.isLooping = looping
    }

   /**
    * @return playerType
    */
    override val playerType: PlayerMediaType get() = PlayerMediaType.PODCAST

    companion object
}
