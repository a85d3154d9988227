/*
 * Turns an entity's permission information into per-device lock, unlock and help texts, keyed by
 * device type value. Only the mobile and TV Android details are mapped, and each field is copied
 * unchanged.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.PermissionDetails
import com.sydarix.pfu.mobile.service.v2.model.PermissionInformation
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum

private fun PermissionDetails.toPermissionDetailsDto(): PermissionDetailsDto {
    return PermissionDetailsDto(
        lockTitle = lockTitle,
        lockImage = lockImage,
        lockMessage = lockMessage,
        unlockMessage = unlockMessage,
        unlockLink = unlockLink,
        helpText = helpText,
        helpLink= helpLink,
        helpMessage = helpMessage,
        userStatusText = userStatusText,
        userStatusMessageLink = userStatusMessageLink,
        userStatusMessage = userStatusMessage,
        multiDeviceWarningMessage = multiDeviceWarningMessage
    )
}

fun PermissionInformation.toPermissionDetailsMap(): Map<String, PermissionDetailsDto> {
    // The map has two entries, one under the mobile value and one under the TV value, unless those
    // two values are equal.
    return mapOf(
        DeviceTypeEnum.MOBILE.value to mobileAndroid.toPermissionDetailsDto(),
        DeviceTypeEnum.TV.value to tvAndroid.toPermissionDetailsDto())
}
