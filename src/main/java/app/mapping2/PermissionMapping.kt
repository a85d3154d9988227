/*
 * Converts permission information into a map keyed by device type, with one PermissionDetailsDto
 * for mobile and one for TV, each copied field by field from the matching Android details.
 */
package app.mapping2

import com.sydarix.pfu.mobile.service.v2.model.PermissionDetails
import com.sydarix.pfu.mobile.service.v2.model.PermissionInformation
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum

/**
 * @return a `Map<String, PermissionDetailsDto>` where keys are `DeviceTypeEnum` raw values and
 * values are `PermissionDetailsDto` that are filled from `PermissionDetails` instances.
 */
internal fun PermissionInformation.toPermissionDetailsMap(): Map<String, PermissionDetailsDto> {
    val mobilePermissionDetailsDto = mobileAndroid.toPermissionDetailsDto()
    val tvPermissionDetailsDto = tvAndroid.toPermissionDetailsDto()

    // Keys are the raw value strings of DeviceTypeEnum, not the enum constants, so lookups must
    // use MOBILE.value or TV.value.
    return mapOf(
        DeviceTypeEnum.MOBILE.value to mobilePermissionDetailsDto,
        DeviceTypeEnum.TV.value to tvPermissionDetailsDto
    )
}

/**
 * Each field is copied as is, with no default applied to a missing value.
 */
private fun PermissionDetails.toPermissionDetailsDto(): PermissionDetailsDto {
    return PermissionDetailsDto(
        lockTitle = this.lockTitle,
        lockImage = this.lockImage,
        lockMessage = this.lockMessage,
        unlockMessage = this.unlockMessage,
        unlockLink = this.unlockLink,
        helpText = this.helpText,
        helpLink = this.helpLink,
        helpMessage = this.helpMessage,
        userStatusText = this.userStatusText,
        userStatusMessageLink = this.userStatusMessageLink,
        userStatusMessage = this.userStatusMessage,
        multiDeviceWarningMessage = this.multiDeviceWarningMessage
    )
}
