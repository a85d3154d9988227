package com.sydarix.qub.common.user

/**
 * Region of the user, with its display name and the code the user service stores.
 */
enum class UserRegionEnum(val regionName: String, val regionCode: Int) {
    MONTREAL("Montréal", 1)
}
