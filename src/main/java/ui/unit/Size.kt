package ui.unit

/**
 * A size in pixels: the [width] and [height] a bitmap is wanted at.
 */
data class Size(val width: Int, val height: Int)
