package mapper

import com.sydarix.pfu.mobile.service.model.VersionStatus
import com.sydarix.qub.common.version.dto.AppUpdateState
import com.sydarix.qub.common.version.dto.VersionStatusDto

object VersionStatusMapper {

    /**
     * NONE, a missing or an unknown state give no update state.
     */
    fun toVersionStatusDto(versionStatus: VersionStatus): VersionStatusDto = VersionStatusDto(
        appUpdateState = AppUpdateState.values().find { it.name == versionStatus.appUpdateState },
        suggestedVersion = versionStatus.suggestedVersion.orEmpty(),
    )
}
