/*
 * Calls the version status API, using the family's value as the app name, and turns the outcome
 * into a result. A successful response gives success with the mapped body, or null data when the
 * body is empty. A non-successful response gives an error carrying its message. A null response
 * gives an error with a messageless exception, and a thrown exception gives an argumentless error.
 */
package app.provider2

import com.sydarix.pfu.mobile.service.model.VersionStatus
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.VersionStatusDto
import mapper.VersionStatusMapper
import app.version.VersionStatusApi
import app.version.VersionStatusSource

/**
 * VersionStatusProvider
 *
 * Adapter around the Retrofit service that implements the [VersionStatusSource] contract
 * by mapping service models like [VersionStatus] to DTOs.
 */
class VersionStatusProvider(
    private val qubMobileService: VersionStatusApi,
) :
    VersionStatusSource {

    override suspend fun fetchVersionStatus(
        family: FamilyTypeEnum,
        platform: String,
        appVersion: String,
        majorOsVersion: String?,
    ): CommonResult<VersionStatusDto> = try {
        // A missing OS version is sent as an empty string rather than left out.
        qubMobileService
            .fetchVersionStatus(
                appVersion = appVersion,
                platform = platform,
                appName = family.value,
                majorOSVersion = majorOsVersion ?: "",
            )
            ?.let { response ->
                if (response.isSuccessful) {
                    CommonResult.success(response.body()?.let { versionStatus ->
                        VersionStatusMapper.toVersionStatusDto(versionStatus)
                    })
                } else {
                    CommonResult.error(Exception(response.message()))
                }
            } ?: CommonResult.error(Exception())
    } catch (e: Exception) {
        CommonResult.error()
    }
}
