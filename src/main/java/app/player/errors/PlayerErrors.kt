package app.player.errors

import app.content3.ExceptionDto
import app.errors.MessageException
import app.errors.UnknownPlayerException
import playererror.PlayerException
import com.sydarix.qub.common.media.dto.ExceptionActionEnum
import com.sydarix.qub.common.media.dto.ExceptionActionEnum.NONE
import com.nurun.tva_sports.R

private fun PlayerException.UnexpectedError.UnexpectedPlaybackError.mapUnexpectedPlaybackError(): ExceptionDto =
    ExceptionDto(
        throwable = this,
        serviceErrorCode = 3001,
        descriptionRes = R.string.player_unexpected_error,
        dialogAction = NONE,
        showDetails = false
    )

private fun PlayerException.UnexpectedError.mapUnexpectedError(): ExceptionDto =
    ExceptionDto(
        throwable = this,
        serviceErrorCode = 3000,
        descriptionRes = R.string.player_unexpected_error,
        dialogAction = NONE,
        showDetails = false
    )

/**
 * showDetails is true only for geolocation, video-not-found, DRM and no-network errors.
 */
private fun PlayerException.CatalogErrorGroup.GeolocationCatalogError.mapGeolocationCatalogError(): ExceptionDto =
    ExceptionDto(
        throwable = this,
        serviceErrorCode = 4002,
        descriptionRes = R.string.player_geolocation_catalog_error,
        dialogAction = NONE,
        showDetails = true
    )

private fun PlayerException.CatalogErrorGroup.CatalogError.mapCatalogError(): ExceptionDto =
    ExceptionDto(
        throwable = this,
        serviceErrorCode = 4001,
        descriptionRes = R.string.player_catalog_error,
        dialogAction = NONE,
        showDetails = false
    )

private fun PlayerException.CatalogErrorGroup.VideoNotFoundError.mapVideoNotFoundError(): ExceptionDto =
    ExceptionDto(
        throwable = this,
        serviceErrorCode = 4003,
        descriptionRes = R.string.player_video_not_found_catalog_error,
        dialogAction = NONE,
        showDetails = true
    )

/**
 * Fallback for a CatalogErrorGroup that matches none of the three listed subtypes. Group fallbacks
 * use round codes: 1000, 2000, 3000 and 4000. Subtypes add 1 to 3, so a DrmError gets 2002.
 */
private fun PlayerException.CatalogErrorGroup.mapCatalogErrorGroup(): ExceptionDto =
    ExceptionDto(
        throwable = this,
        serviceErrorCode = 4000,
        descriptionRes = R.string.player_catalog_error,
        dialogAction = NONE,
        showDetails = false
    )

private fun PlayerException.PlayerError.DrmError.mapDrmError(): ExceptionDto =
    ExceptionDto(
        throwable = this,
        serviceErrorCode = 2002,
        descriptionRes = R.string.player_drm_error,
        dialogAction = NONE,
        showDetails = true
    )

private fun PlayerException.PlayerError.DrmUnexpectedError.mapDrmUnexpectedError(): ExceptionDto =
    ExceptionDto(
        throwable = this,
        serviceErrorCode = 2001,
        descriptionRes = R.string.player_unexpected_error,
        dialogAction = NONE,
        showDetails = false
    )

private fun PlayerException.PlayerError.mapPlayerError(): ExceptionDto =
    ExceptionDto(
        throwable = this,
        serviceErrorCode = 2000,
        descriptionRes = R.string.player_unexpected_error,
        dialogAction = NONE,
        showDetails = false
    )

private fun PlayerException.UnexpectedPlayerError.mapUnexpectedPlayerError(): ExceptionDto =
    ExceptionDto(
        throwable = this,
        serviceErrorCode = 1001,
        descriptionRes = R.string.player_unexpected_error,
        dialogAction = NONE,
        showDetails = false
    )

private fun PlayerException.mapUndefinedError(): ExceptionDto =
    ExceptionDto(
        throwable = this,
        serviceErrorCode = 1000,
        descriptionRes = R.string.player_error_not_defined,
        dialogAction = NONE,
        showDetails = false
    )

/**
 * Every MessageException is treated as a lost connection. This is the only mapping that offers
 * RETRY.
 */
private fun MessageException.mapNoNetworkError(): ExceptionDto =
    ExceptionDto(
        throwable = this,
        serviceErrorCode = 11,
        descriptionRes = R.string.player_no_network_connexion,
        dialogAction = ExceptionActionEnum.RETRY,
        showDetails = true
    )

/**
 * The first matching branch wins, so a more specific type must stay above any supertype. Plain
 * PlayerException stays last among PlayerException branches, and every other Throwable falls to
 * else.
 */
fun Throwable.toPlayerError(): ExceptionDto = when (this) {
    is MessageException -> mapNoNetworkError()
    // PlayerError and unexpected errors
    is PlayerException.PlayerError.DrmError -> mapDrmError()
    is PlayerException.PlayerError.DrmUnexpectedError -> mapDrmUnexpectedError()
    is PlayerException.UnexpectedPlayerError -> mapUnexpectedPlayerError()
    is PlayerException.UnexpectedError.UnexpectedPlaybackError -> mapUnexpectedPlaybackError()
    is PlayerException.PlayerError -> mapPlayerError()
    // CatalogErrorGroup
    is PlayerException.CatalogErrorGroup.CatalogError -> mapCatalogError()
    is PlayerException.CatalogErrorGroup.GeolocationCatalogError -> mapGeolocationCatalogError()
    is PlayerException.CatalogErrorGroup.VideoNotFoundError -> mapVideoNotFoundError()
    is PlayerException.CatalogErrorGroup -> mapCatalogErrorGroup()
    // UnexpectedError
    is PlayerException.UnexpectedError -> mapUnexpectedError()
    // Undefined
    is PlayerException -> mapUndefinedError()
    else -> ExceptionDto(UnknownPlayerException(this), 10, R.string.player_unexpected_error, NONE, false)
}
