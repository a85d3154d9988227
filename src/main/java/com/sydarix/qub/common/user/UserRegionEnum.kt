package com.sydarix.qub.common.user

/**
 * Region of the user, with its display name and the code the user service stores.
 */
enum class UserRegionEnum(val regionName: String, val regionCode: Int) {
    MONTREAL("Montréal", 1),
    // The code names only MONTREAL (the default); the region dialog lists values(), so a second
    // region is what lets the user choose.
    QUEBEC("Québec", 2)
}
