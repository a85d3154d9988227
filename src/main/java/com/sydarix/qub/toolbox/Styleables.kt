package com.sydarix.qub.toolbox

import com.nurun.tva_sports.R

/**
 * Attribute sets of the toolbox's custom views, read by index.
 */
object Styleables {
    /** Index 0: lines shown collapsed. */
    val ShortDescriptionView: IntArray get() = R.styleable.ShortDescriptionView
}
