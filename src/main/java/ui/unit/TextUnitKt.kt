package ui.unit

/**
 * Creates a [TextUnit] with given float [value] and [TextUnitType].
 *
 * @see packTextUnit
 * @see TextUnitType.Em
 * @see TextUnitType.Sp
 */
fun createTextUnit(value: Float, type: TextUnitType): TextUnit = packTextUnit(type.type, value)

/**
 * Throws IllegalArgumentException when the type bits are zero.
 */
@PublishedApi
internal fun requireSpecified(a: TextUnit) {
    require(!a.isUnspecified) { "Cannot perform operation for Unspecified type." }
}

// 0x100000000L is the Sp unit type
val Double.sp: TextUnit
    get() = packTextUnit(0x100000000L, this.toFloat())

val Float.sp: TextUnit
    get() = packTextUnit(0x100000000L, this)

/**
 * Ints above 2^24 lose precision; for example, 16777217.sp stores 16777216.0.
 */
val Int.sp: TextUnit
    get() = packTextUnit(0x100000000L, this.toFloat())

/**
 * Only the type bits are checked, so the float value has no effect here.
 */
val TextUnit.isUnspecified: Boolean
    get() = rawType == 0L

/**
 * Combines the unit type bits with the bits of [v] in the lower 32 bits.
 */
@PublishedApi
internal fun packTextUnit(unitType: Long, v: Float): TextUnit =
    TextUnit(unitType or (v.toBits().toLong() and 0xFFFFFFFFL))
