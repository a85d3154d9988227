/*
 * Names two vertical placements for a triangle: TOP and BOTTOM.
 */
package com.sydarix.qub.toolbox.tutorials

enum class TrianglePosition {
    TOP,
    BOTTOM;
}
