package repository

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum

/**
 * The content service's home page of a family, as laid out for a device and page type, read through its Retrofit API.
 */
interface MobileRetrofitRepository {

    suspend fun getPage(
        familyType: FamilyTypeEnum,
        deviceType: DeviceTypeEnum,
        pageType: PageTypeEnum,
        authenticate: Boolean,
    ): CommonResult<PageDto>
}
