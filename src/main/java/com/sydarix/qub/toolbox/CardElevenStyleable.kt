package com.sydarix.qub.toolbox

import com.nurun.tva_sports.R

/**
 * The attribute set of CardElevenView, read by index: horizontal margin, image aspect ratio, image
 * width ratio, title max lines, title appearance, wide image, wide image height ratio.
 */
object CardElevenStyleable {
    val styleable: IntArray get() = R.styleable.CardElevenView
}
