package com.sydarix.qub.common.recommendations

/**
 * Kind of recommendation asked for a content.
 */
enum class RecommendationTypeEnum(val value: String) {
    NEXT_VIDEO("NEXT_VIDEO")
}
