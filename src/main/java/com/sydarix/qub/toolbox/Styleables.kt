package com.sydarix.qub.toolbox

import com.nurun.tva_sports.R

/**
 * Attribute sets of the toolbox's custom views, read by index.
 */
object Styleables {
    /** Index 0: lines shown collapsed. */
    val ShortDescriptionView: IntArray get() = R.styleable.ShortDescriptionView

    /** Index 0: the icon once downloaded, 1: the icon before, 2: the text while loading. */
    val DownloadButtonLayout: IntArray get() = R.styleable.DownloadButtonLayout
}
