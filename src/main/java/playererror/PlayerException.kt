package playererror

import com.sydarix.videoplayer.exception.PlayerType

/**
 * A failure reported by a video player, with the player it came from and the player's own error
 * code. The subclasses group the failures the way the error screens map them: catalog lookups,
 * player and DRM errors, unexpected errors and ads.
 */
sealed class PlayerException(
    val playerType: PlayerType,
    val errorCode: String? = null,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {

    open class UnexpectedError(
        playerType: PlayerType,
        errorCode: String? = null,
        message: String? = null,
        cause: Throwable? = null
    ) : PlayerException(playerType, errorCode, message, cause) {

        class UnexpectedPlaybackError(
            playerType: PlayerType,
            errorCode: String? = null,
            message: String? = null,
            cause: Throwable? = null
        ) : UnexpectedError(playerType, errorCode, message, cause)
    }

    open class CatalogErrorGroup(
        playerType: PlayerType,
        errorCode: String? = null,
        message: String? = null,
        cause: Throwable? = null
    ) : PlayerException(playerType, errorCode, message, cause) {

        class CatalogError(
            playerType: PlayerType,
            errorCode: String? = null,
            message: String? = null
        ) : CatalogErrorGroup(playerType, errorCode, message)

        class GeolocationCatalogError(
            playerType: PlayerType,
            errorCode: String? = null,
            message: String? = null
        ) : CatalogErrorGroup(playerType, errorCode, message)

        class VideoNotFoundError(
            playerType: PlayerType,
            errorCode: String? = null,
            message: String? = null
        ) : CatalogErrorGroup(playerType, errorCode, message)
    }

    open class PlayerError(
        playerType: PlayerType,
        errorCode: String? = null,
        message: String? = null,
        cause: Throwable? = null
    ) : PlayerException(playerType, errorCode, message, cause) {

        class DrmError(
            playerType: PlayerType,
            errorCode: String? = null,
            message: String? = null,
            cause: Throwable? = null
        ) : PlayerError(playerType, errorCode, message, cause)

        class DrmUnexpectedError(
            playerType: PlayerType,
            errorCode: String? = null,
            message: String? = null,
            cause: Throwable? = null
        ) : PlayerError(playerType, errorCode, message, cause)
    }

    class UnexpectedPlayerError(
        playerType: PlayerType,
        errorCode: String? = null,
        message: String? = null,
        cause: Throwable? = null
    ) : PlayerException(playerType, errorCode, message, cause)

    open class AdException(
        playerType: PlayerType,
        errorCode: String? = null,
        message: String? = null,
        cause: Throwable? = null
    ) : PlayerException(playerType, errorCode, message, cause) {

        class AdError(
            playerType: PlayerType,
            val adSystem: String? = null,
            message: String? = null,
            errorCode: String? = null,
            cause: Throwable? = null
        ) : AdException(playerType, errorCode, message, cause)
    }
}
