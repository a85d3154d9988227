/*
 * Data for one header-two row: an image with an optional blur, a placeholder drawable, and a
 * button whose label and slug drive the click.
 */
package content.holder

import androidx.annotation.DrawableRes

class HeaderTwoItem(
    val imageUrl: String,
    val displayBlurryImage: Boolean,
    private val referenceId: String,
    val slug: String,
    val buttonLabel: String,
    @param:DrawableRes val placeholderImage: Int,
)
