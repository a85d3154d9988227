package app.player4

import app.player2.AbstractMediaPlayer
import com.sydarix.qub.common.media.PlayerMediaType
import logging.LoggerService

/**
 * getPlayerType returns PODCAST for every subclass that does not override it.
 */
abstract class AbstractPlayer constructor(loggerService: LoggerService) : AbstractMediaPlayer(loggerService) {
    private var castEnabled = false

   /**
    * Setta se il cast è abilitato per il player
    * @param castEnabled
    */
    override fun setCastEnabled(castEnabled: Boolean) {
        this.castEnabled = castEnabled
    }

   /**
    * @return playerType
    */
    override val playerType: PlayerMediaType get() = PlayerMediaType.PODCAST

    companion object
}
