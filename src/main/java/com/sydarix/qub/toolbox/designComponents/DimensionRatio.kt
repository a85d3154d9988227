/*
 * Fixed width-to-height ratios, each kept both as a "W:H" string and as a float from
 * getRatioValue, e.g. 16f / 9f ≈ 1.78.
 */
package com.sydarix.qub.toolbox.designComponents

enum class DimensionRatio(val value: String) {
    RATIO_1_1("1:1") {
        override fun getRatioValue(): Float {
            return 1f / 1f
        }
    },
    RATIO_16_9("16:9") {
        override fun getRatioValue(): Float {
            return 16f / 9f
        }
    },
    RATIO_4_3("4:3") {
        override fun getRatioValue(): Float {
            return 4f / 3f
        }
    };

    abstract fun getRatioValue(): Float
}
