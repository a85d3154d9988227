package ui.unit

import androidx.compose.runtime.Immutable
import runtime.Stable

/**
 * [TextUnit] is a type used for dimensions which can have both [TextUnitType.Sp] and
 * [TextUnitType.Em] units.
 *
 * It supports unspecified dimension by using the [Unspecified] constant.
 */
@Immutable
@JvmInline
value class TextUnit
/**
 * Bits 32-39 hold the unit type and the lower 32 bits hold the float's bits. Nothing is validated
 * here.
 */
@PublishedApi
internal constructor(@PublishedApi internal val packedValue: Long) {
    companion object {
        // Indexed by the unit type bits of a packed value
        private val TextUnitTypes = arrayOf(TextUnitType.Unspecified, TextUnitType.Sp, TextUnitType.Em)

        /**
         * A [TextUnit] of unspecified type with a NaN value.
         */
        @Stable val Unspecified: TextUnit = packTextUnit(0L, Float.NaN)
    }

    /** The unit type bits of the packed value. */
    val rawType: Long
        get() = packedValue and 0xFF00000000L

    // The type byte indexes TextUnitTypes, so any byte value above 2 throws
    // ArrayIndexOutOfBoundsException.
    val type: TextUnitType
        get() = TextUnitTypes[(rawType ushr 32).toInt()]

    // Reads the raw float bits, so Unspecified reads back as NaN.
    val value: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    override fun toString(): String =
        when (type) {
            TextUnitType.Unspecified -> "Unspecified"
            TextUnitType.Sp -> "$value.sp"
            TextUnitType.Em -> "$value.em"
            else -> "Invalid"
        }
}
