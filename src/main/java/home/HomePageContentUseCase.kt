package home

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum

/**
 * The home page of a family, as laid out for a device type.
 */
interface HomePageContentUseCase {

    suspend fun execute(
        familyType: FamilyTypeEnum,
        deviceType: DeviceTypeEnum,
        pageType: PageTypeEnum,
    ): CommonResult<PageDto>
}
