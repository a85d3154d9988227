/*
 * Formats a device type's value as lowercase with a capital first letter, so "ABC_DEF" becomes
 * "Abc_def".
 */
package app.device

import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum

fun DeviceTypeEnum.formatDeviceType() = value.lowercase()
    .replaceFirstChar {
        it.uppercase()
    }
