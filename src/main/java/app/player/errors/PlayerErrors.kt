/*
 * Turns a Throwable from playback into an ExceptionDto that holds the cause, a numeric error code,
 * a message string resource, a dialog action and whether a dialog should show. toPlayerError, the
 * only public entry, picks one private extension mapper per exception type. Codes follow the
 * exception families: 1000s for generic player exceptions, 2000s for player errors, 3000s for
 * unexpected errors and 4000s for catalog errors, with each family's x000 code as its fallback,
 * while 11 and 10 cover message exceptions and foreign throwables.
 */
package app.player.errors

import app.content3.ExceptionDto
import app.errors.MessageException
import app.errors.UnknownPlayerException
import playererror.PlayerException
import com.sydarix.qub.common.media.dto.ExceptionActionEnum
import com.sydarix.qub.common.media.dto.ExceptionActionEnum.NONE
import com.nurun.tva_sports.R

/**
 * Five mappers here and the fallback for unknown throwables share the generic unexpected-error
 * message and differ only in code, and none of them shows a dialog.
 */
private fun PlayerException.UnexpectedError.UnexpectedPlaybackError.mapUnexpectedPlaybackError(): ExceptionDto =
    ExceptionDto(
        cause = this,
        errorCode = 3001,
        errorMessageResId = R.string.player_unexpected_error,
        dialogAction = NONE,
        shouldDisplayDialog = false
    )

private fun PlayerException.UnexpectedError.mapUnexpectedError(): ExceptionDto =
    ExceptionDto(
        cause = this,
        errorCode = 3000,
        errorMessageResId = R.string.player_unexpected_error,
        dialogAction = NONE,
        shouldDisplayDialog = false
    )

/**
 * One of four mappings that set shouldDisplayDialog to true, along with 4003, 2002 and the
 * no-network case.
 */
private fun PlayerException.CatalogErrorGroup.GeolocationCatalogError.mapGeolocationCatalogError(): ExceptionDto =
    ExceptionDto(
        cause = this,
        errorCode = 4002,
        errorMessageResId = R.string.player_geolocation_catalog_error,
        dialogAction = NONE,
        shouldDisplayDialog = true
    )

private fun PlayerException.CatalogErrorGroup.CatalogError.mapCatalogError(): ExceptionDto =
    ExceptionDto(
        cause = this,
        errorCode = 4001,
        errorMessageResId = R.string.player_catalog_error,
        dialogAction = NONE,
        shouldDisplayDialog = false
    )

private fun PlayerException.CatalogErrorGroup.VideoNotFoundError.mapVideoNotFoundError(): ExceptionDto =
    ExceptionDto(
        cause = this,
        errorCode = 4003,
        errorMessageResId = R.string.player_video_not_found_catalog_error,
        dialogAction = NONE,
        shouldDisplayDialog = true
    )

/**
 * Uses the same message as 4001 but the family-level code, for catalog errors that match none of
 * the three specific types.
 */
private fun PlayerException.CatalogErrorGroup.mapCatalogErrorGroup(): ExceptionDto =
    ExceptionDto(
        cause = this,
        errorCode = 4000,
        errorMessageResId = R.string.player_catalog_error,
        dialogAction = NONE,
        shouldDisplayDialog = false
    )

private fun PlayerException.PlayerError.DrmError.mapDrmError(): ExceptionDto =
    ExceptionDto(
        cause = this,
        errorCode = 2002,
        errorMessageResId = R.string.player_drm_error,
        dialogAction = NONE,
        shouldDisplayDialog = true
    )

private fun PlayerException.PlayerError.DrmUnexpectedError.mapDrmUnexpectedError(): ExceptionDto =
    ExceptionDto(
        cause = this,
        errorCode = 2001,
        errorMessageResId = R.string.player_unexpected_error,
        dialogAction = NONE,
        shouldDisplayDialog = false
    )

private fun PlayerException.PlayerError.mapPlayerError(): ExceptionDto =
    ExceptionDto(
        cause = this,
        errorCode = 2000,
        errorMessageResId = R.string.player_unexpected_error,
        dialogAction = NONE,
        shouldDisplayDialog = false
    )

private fun PlayerException.UnexpectedPlayerError.mapUnexpectedPlayerError(): ExceptionDto =
    ExceptionDto(
        cause = this,
        errorCode = 1001,
        errorMessageResId = R.string.player_unexpected_error,
        dialogAction = NONE,
        shouldDisplayDialog = false
    )

/**
 * Catch-all for a PlayerException that matches no more specific branch, and the only mapping that
 * uses the not-defined message.
 */
private fun PlayerException.mapUndefinedError(): ExceptionDto =
    ExceptionDto(
        cause = this,
        errorCode = 1000,
        errorMessageResId = R.string.player_error_not_defined,
        dialogAction = NONE,
        shouldDisplayDialog = false
    )

/**
 * The only mapping that offers RETRY as its dialog action, and any MessageException lands here
 * whatever its message.
 */
private fun MessageException.mapNoNetworkError(): ExceptionDto =
    ExceptionDto(
        cause = this,
        errorCode = 11,
        errorMessageResId = R.string.player_no_network_connexion,
        dialogAction = ExceptionActionEnum.RETRY,
        shouldDisplayDialog = true
    )

/**
 * Branches run top to bottom and the first match wins, so each type sits above the broader type it
 * is nested in; if DrmError extends PlayerError, moving the PlayerError branch up would report
 * 2000 instead of 2002. A MessageException is tested first, and a throwable outside both
 * hierarchies is wrapped in UnknownPlayerException with code 10.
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
