/*
 * Names the image variants a source offers. Each caption is the constant name in lower case with
 * underscores turned into hyphens, so HORIZONTAL_WHITE gives horizontal-white.
 */
package com.sydarix.qub.common.media.dto

enum class SourceImageFormat {
    CIRCLE {
        override fun caption() = "circle"
    },
    BLACK {
        override fun caption() = "black"
    },
    WHITE {
        override fun caption() = "white"
    },
    COLOR {
        override fun caption() = "color"
    },
    INVERSE {
        override fun caption() = "inverse"
    },
    HORIZONTAL_INVERSE {
        override fun caption() = "horizontal-inverse"
    },
    HORIZONTAL_WHITE {
        override fun caption() = "horizontal-white"
    };

    abstract fun caption(): String
}
