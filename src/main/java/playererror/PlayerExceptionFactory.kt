package playererror

import android.media.MediaDrmException
import com.brightcove.player.edge.CatalogError
import com.google.android.exoplayer2.drm.DrmSession
import com.sydarix.videoplayer.exception.PlayerType

/**
 * Turns what the players report (throwables, catalog errors, ad errors) into PlayerExceptions.
 */
object PlayerExceptionFactory {

    /**
     * A catalog error whose code names a missing video or a geographic restriction gets its own
     * type; every other code is a plain catalog error.
     */
    fun fromCatalogError(error: CatalogError, kind: PlayerType): PlayerException {
        val code = error.error
        val upper = code?.uppercase().orEmpty()
        return when {
            upper.contains("NOT_FOUND") ->
                PlayerException.CatalogErrorGroup.VideoNotFoundError(kind, code, error.message)
            upper.contains("GEO") ->
                PlayerException.CatalogErrorGroup.GeolocationCatalogError(kind, code, error.message)
            else -> PlayerException.CatalogErrorGroup.CatalogError(kind, code, error.message)
        }
    }

    /**
     * A player error: a DRM failure when the throwable or one of its causes comes from the DRM
     * session, otherwise a player error carrying the details as its code.
     */
    fun create(
        throwable: Throwable,
        kind: PlayerType,
        message: String?,
        debugInfo: Throwable? = null,
        details: String? = null
    ): PlayerException {
        val cause = debugInfo ?: throwable
        return if (isDrmFailure(throwable)) {
            PlayerException.PlayerError.DrmError(kind, details, message, cause)
        } else {
            PlayerException.PlayerError(kind, details, message, cause)
        }
    }

    /**
     * A playback error: a DRM failure when it comes from the DRM session, otherwise an unexpected
     * playback error.
     */
    fun createPlaybackError(
        throwable: Throwable,
        kind: PlayerType,
        errorInfo: String?,
        debugInfo: Throwable? = null,
        customCode: String? = null
    ): PlayerException {
        val cause = debugInfo ?: throwable
        return if (isDrmFailure(throwable)) {
            PlayerException.PlayerError.DrmError(kind, customCode, errorInfo, cause)
        } else {
            PlayerException.UnexpectedError.UnexpectedPlaybackError(kind, customCode, errorInfo, cause)
        }
    }

    fun createAdError(
        throwable: Throwable,
        kind: PlayerType,
        errorInfo: String?,
        debugInfo: Throwable? = null,
        customCode: String? = null
    ): PlayerException = PlayerException.AdException.AdError(
        playerType = kind,
        message = errorInfo,
        errorCode = customCode,
        cause = debugInfo ?: throwable
    )

    fun createAdException(
        throwable: Throwable,
        kind: PlayerType,
        adSystem: String?,
        adError: String? = null,
        message: String?
    ): PlayerException = PlayerException.AdException.AdError(
        playerType = kind,
        adSystem = adSystem,
        message = message,
        errorCode = adError,
        cause = throwable
    )

    private fun isDrmFailure(throwable: Throwable): Boolean =
        generateSequence(throwable) { it.cause }
            .take(10)
            .any { it is DrmSession.DrmSessionException || it is MediaDrmException }
}
