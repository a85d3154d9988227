/*
 * Gives each aspect ratio, the original marker and each size name a string in value, and callers
 * use that string rather than the constant name.
 */
package com.sydarix.qub.common.media.dto

enum class AspectRatioIdentifier(val value: String) {

    AR1x1("1x1"),
    AR1x2("JDX-1x2"),

    // values
    AR16x9("16x9"),
    AR2x3("2x3"),
    AR4x3("4x3"),
    /**
     * Separators differ: 16x9 uses x while 16:6 and 73:5 use a colon, so values must be matched
     * exactly as written.
     */
    AR16x6("16:6"),
    AR73x5("73:5"),
    ORIGINAL("original"),

    // sizes
    LARGE("large"),
    SMALL("small"),
    THUMBNAIL("thumbnail")

}
