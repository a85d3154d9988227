package ui.unit

import geometry.IntSizes
import androidx.compose.runtime.Stable

/**
 * Packs [width] into the upper and [height] into the lower 32 bits.
 */
@Stable
fun packSize(width: Int, height: Int): Long =
    PackedSize.create(width.toLong().shl(32) or (height.toLong() and 0xFFFFFFFFL))

// Half of the width in the upper and half of the height in the lower 32 bits
val Long.center: Long
    get() = PackedHalves.create(
        (shl(32).shr(33) and 0xFFFFFFFF).or(shr(33).shl(32))
    )

/**
 * Reverses packSize: reads the width from the upper 32 bits and the height from the lower 32 bits.
 */
@Stable
fun Long.toIntSize() = IntSizes.of(PackedSize.width(this), PackedSize.height(this))
