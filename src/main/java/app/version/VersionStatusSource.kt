package app.version

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.VersionStatusDto

/**
 * Asks the version service what it says of one app version on one platform.
 */
interface VersionStatusSource {
    suspend fun fetchVersionStatus(
        family: FamilyTypeEnum,
        platform: String,
        appVersion: String,
        majorOsVersion: String?,
    ): CommonResult<VersionStatusDto>
}
