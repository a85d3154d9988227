package app.provider

import app.content.api.ContentApi
import app.mapping2.toPageDto
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import repository.MobileRetrofitRepository

class MobileRetrofitRepositoryImpl(private val qubService: ContentApi) : MobileRetrofitRepository {

    override suspend fun getPage(
        familyType: FamilyTypeEnum,
        deviceType: DeviceTypeEnum,
        pageType: PageTypeEnum,
        authenticate: Boolean,
    ): CommonResult<PageDto> = try {
        val response = qubService.getHomePage(familyType.value, deviceType.value, pageType.value, authenticate)
        if (response.isSuccessful) {
            CommonResult.success(response.body()?.toPageDto())
        } else {
            CommonResult.failure(Exception(response.message()))
        }
    } catch (e: Exception) {
        CommonResult.failure(e)
    }
}
