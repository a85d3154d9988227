package ui.unit

import androidx.compose.runtime.Stable

/**
 * [TextUnitType] is an `inline class` of [Long] used to describe Sp, Em, and Unspecified types
 * or units of [TextUnit].
 */
@JvmInline
value class TextUnitType constructor(@PublishedApi internal val type: Long) {
    /**
     * Each constant equals the type bits of TextUnit.packedValue: 0, 1 or 2 shifted left by 32.
     */
    companion object {
        /** Specifies a [TextUnit] of unspecified unit type. */
        @Stable val Unspecified: TextUnitType = TextUnitType(0L)

        /** Specifies a [TextUnit] with [sp] unit type. */
        @Stable val Sp: TextUnitType = TextUnitType(0x100000000L)

        /**
         * Specifies a [TextUnit] with em unit type.
         */
        @Stable val Em: TextUnitType = TextUnitType(0x200000000L)
    }

    /**
     * Any value other than these three constants prints "Invalid".
     */
    override fun toString(): String =
        when (this) {
            Unspecified -> "Unspecified"
            Sp -> "Sp"
            Em -> "Em"
            else -> "Invalid"
        }
}
