package app.update.usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.VersionStatusDto

/**
 * What the version service says of the installed app version, majorOsVersion being the platform's
 * SDK level.
 */
interface GetVersionStatusUseCase {
    suspend operator fun invoke(
        familyTypeEnum: FamilyTypeEnum,
        appVersion: String,
        majorOsVersion: String?,
    ): CommonResult<VersionStatusDto>
}
