/*
 * Maps short code strings to drawable resource ids. There is one table for outline icons and one
 * for filled icons, both with the same keys, and a flag chooses which table is read.
 */
package obdetro

import com.nurun.tva_sports.R
import androidx.annotation.DrawableRes

/**
 * Lookup is an exact, case-sensitive string match, so "13+v" or " 13+" finds nothing.
 */
private val outlineIcons = hashMapOf(
    "C" to R.drawable.ic_c_box_outline,
    "C8+" to R.drawable.ic_c8_box_outline,
    "G" to R.drawable.ic_g_box_outline,
    "E" to R.drawable.ic_e_box_outline,
    "PG" to R.drawable.ic_pg_box_outline,
    "8+" to R.drawable.ic_8_box_outline,
    "13+" to R.drawable.ic_13_box_outline,
    "13+V" to R.drawable.ic_13_v_box_outline,
    "16+" to R.drawable.ic_16_box_outline,
    "16+V" to R.drawable.ic_16_v_box_outline,
    "18+" to R.drawable.ic_18_box_outline,
    "18+V" to R.drawable.ic_18_v_box_outline
)

/**
 * Keep these keys matched to outlineIcons, or a code will have an icon in one style only.
 */
private val filledIcons = hashMapOf(
    "C" to R.drawable.ic_c_box_fill,
    "C8+" to R.drawable.ic_c8_box_fill,
    "G" to R.drawable.ic_g_box_fill,
    "E" to R.drawable.ic_e_box_fill,
    "PG" to R.drawable.ic_pg_box_fill,
    "8+" to R.drawable.ic_8_box_fill,
    "13+" to R.drawable.ic_13_box_fill,
    "13+V" to R.drawable.ic_13_v_box_fill,
    "16+" to R.drawable.ic_16_box_fill,
    "16+V" to R.drawable.ic_16_v_box_fill,
    "18+" to R.drawable.ic_18_box_fill,
    "18+V" to R.drawable.ic_18_v_box_fill
)

@DrawableRes
fun getObdeTroIcon(obdeTro: String, isOutline: Boolean = true): Int? {
    return if (isOutline) {
        outlineIcons[obdeTro]
    } else {
        filledIcons[obdeTro]
    }
}
