package region

import com.sydarix.qub.api.user.model.RegionCode
import com.sydarix.qub.common.user.UserRegionEnum

/**
* Extension function to map UserRegionEnum to RegionCode directly
*/
fun UserRegionEnum.toRegionCode(): RegionCode = RegionCode(regionCode)
