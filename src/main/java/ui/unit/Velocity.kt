package ui.unit

import androidx.compose.runtime.Immutable
import runtime.Stable

@Immutable
@JvmInline
value class Velocity
/**
 * The upper 32 bits hold x's float bits and the lower 32 bits hold y's.
 */
internal constructor(private val packedValue: Long) {

    companion object {
        val Zero = Velocity(0L)
    }

    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val y: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    // The mask keeps a negative y's sign extension from overwriting x in the upper half.
    fun copy(x: Float = this.x, y: Float = this.y): Velocity =
        Velocity((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))

    // Each axis is handled on its own and repacked the same way as copy.
    @Stable
    operator fun minus(other: Velocity): Velocity =
        Velocity(((x - other.x).toRawBits().toLong() shl 32) or ((y - other.y).toRawBits().toLong() and 0xFFFFFFFFL))

    @Stable
    operator fun plus(other: Velocity): Velocity =
        Velocity(((x + other.x).toRawBits().toLong() shl 32) or ((y + other.y).toRawBits().toLong() and 0xFFFFFFFFL))

    override fun toString(): String = "(${x}, ${y}) px/sec"
}
