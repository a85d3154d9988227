package com.sydarix.qub.common.media.dto.library

/**
 * Family (brand section) a screen or content belongs to.
 */
enum class FamilyTypeEnum(val value: String) {
    TVAPLUS("TVAPLUS"),
    RADIO("RADIO"),
    MUSIQUE("MUSIQUE"),
    INFO("INFO"),
    VIDEO("VIDEO"),
    LIVRE("LIVRE"),
    TVASPORTS("TVASPORTS"),
    UNIVERSEL("UNIVERSEL"),
    VRAI("VRAI"),
    JDM("JDM"),
    JDQ("JDQ"),
    TVANOUVELLES("TVANOUVELLES"),
    CLUB_ILLICO("CLUB_ILLICO"),
    UNKNOWN("UNKNOWN")
}
