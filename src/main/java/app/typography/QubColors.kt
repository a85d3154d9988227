/*
 * Bundles fifteen colors, five shades each of primary, secondary and grey, into one palette value.
 * The class compares, hashes and prints by all fifteen colors, so two palettes built from the same
 * colors behave as the same value.
 */
package app.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Immutable

@Immutable
class QubColors(
    val primaryLighter: Color,
    val primaryLight: Color,
    val primary: Color,
    val primaryDark: Color,
    val primaryDarker: Color,

    val secondaryLighter: Color,
    val secondaryLight: Color,
    val secondary: Color,
    val secondaryDark: Color,
    val secondaryDarker: Color,

    val greyLighter: Color,
    val greyLight: Color,
    val grey: Color,
    val greyDark: Color,
    val greyDarker: Color
)
{
    /**
     * Equal only when all fifteen colors match, checked in declaration order; the first mismatch
     * returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and objects of any other type before any color is compared.
        if (other !is QubColors) return false

        if (primaryLighter != other.primaryLighter) return false
        if (primaryLight != other.primaryLight) return false
        if (primary != other.primary) return false
        if (primaryDark != other.primaryDark) return false
        if (primaryDarker != other.primaryDarker) return false

        if (secondaryLighter != other.secondaryLighter) return false
        if (secondaryLight != other.secondaryLight) return false
        if (secondary != other.secondary) return false
        if (secondaryDark != other.secondaryDark) return false
        if (secondaryDarker != other.secondaryDarker) return false

        if (greyLighter != other.greyLighter) return false
        if (greyLight != other.greyLight) return false
        if (grey != other.grey) return false
        if (greyDark != other.greyDark) return false
        if (greyDarker != other.greyDarker) return false

        return true
    }

    /**
     * Folds the fifteen color hashes in the same order as equals, multiplying by 31 at each step,
     * so equal palettes always give equal hashes; Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = primaryLighter.hashCode()
        // After two colors the result is 31 * hash(primaryLighter) + hash(primaryLight); each
        // later line repeats the pattern.
        result = 31 * result + primaryLight.hashCode()
        result = 31 * result + primary.hashCode()
        result = 31 * result + primaryDark.hashCode()
        result = 31 * result + primaryDarker.hashCode()

        result = 31 * result + secondaryLighter.hashCode()
        result = 31 * result + secondaryLight.hashCode()
        result = 31 * result + secondary.hashCode()
        result = 31 * result + secondaryDark.hashCode()
        result = 31 * result + secondaryDarker.hashCode()

        result = 31 * result + greyLighter.hashCode()
        result = 31 * result + greyLight.hashCode()
        result = 31 * result + grey.hashCode()
        result = 31 * result + greyDark.hashCode()
        result = 31 * result + greyDarker.hashCode()
        return result
    }

    /**
     * Prints every color as name=value in declaration order, separated by commas.
     */
    override fun toString(): String {
        return "QubColors(" +
                "primaryLighter=${primaryLighter}, " +
                "primaryLight=${primaryLight}, " +
                "primary=${primary}, " +
                "primaryDark=${primaryDark}, " +
                "primaryDarker=${primaryDarker}, " +

                "secondaryLighter=${secondaryLighter}, " +
                "secondaryLight=${secondaryLight}, " +
                "secondary=${secondary}, " +
                "secondaryDark=${secondaryDark}, " +
                "secondaryDarker=${secondaryDarker}, " +

                "greyLighter=${greyLighter}, " +
                "greyLight=${greyLight}, " +
                "grey=${grey}, " +
                "greyDark=${greyDark}, " +
                "greyDarker=${greyDarker}" +
                ")"
    }
}
