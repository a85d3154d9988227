/*
 * Lists four alignment values: left, center, right and mixed.
 */
package com.sydarix.qub.toolbox

enum class ExplicitLayoutAlignment {
    LEFT,
    CENTER,
    RIGHT,
    MIXED
}
