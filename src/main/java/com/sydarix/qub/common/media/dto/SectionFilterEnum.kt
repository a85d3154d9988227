/*
 * Lists the section filters, and each value string equals its constant's name.
 */
package com.sydarix.qub.common.media.dto

enum class SectionFilterEnum(val value:String) {
    DOWNLOADS("DOWNLOADS"),
    ALL("ALL"),
    INFO("INFO"),
    VIDEO("VIDEO"),
    RADIO("RADIO"),
    BOOK("BOOK")
}
