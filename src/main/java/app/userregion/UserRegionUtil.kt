/*
 * Maps a numeric region code to the matching region enum, falling back to MONTREAL for a null or
 * unknown code.
 */
package app.userregion

import com.sydarix.qub.common.user.UserRegionEnum

fun fromRegionCode(regionCode: Int?): UserRegionEnum {
    return UserRegionEnum.values().find { it.regionCode == regionCode } ?: UserRegionEnum.MONTREAL
}
