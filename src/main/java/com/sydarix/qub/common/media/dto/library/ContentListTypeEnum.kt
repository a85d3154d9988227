package com.sydarix.qub.common.media.dto.library

/**
 * Layout of a list of contents.
 */
enum class ContentListTypeEnum(val value: String) {
    STANDARD("STANDARD"),
    HERO("HERO"),
    MOSAIC("MOSAIC"),
    LIST("LIST"),
    DYNAMIC_LIST("DYNAMIC_LIST"),
    COMBO("COMBO"),
    LINK("LINK"),
    STANDALONE("STANDALONE"),
    MULTI_COLUMN("MULTI_COLUMN");

    fun isMultiColumn(): Boolean = this == MULTI_COLUMN

    fun isStandard(): Boolean = this == STANDARD

    fun isHero(): Boolean = this == HERO

    /** Both list layouts, the fixed and the dynamic one. */
    fun isList(): Boolean = this == LIST || this == DYNAMIC_LIST

    /** A standalone card stands alone, without a row title. */
    fun hasNoTitle(): Boolean = this == STANDALONE
}
