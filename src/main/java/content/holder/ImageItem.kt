/*
 * Data for a header-three row: image URL, description text and a drawable resource used as the
 * placeholder.
 */
package content.holder

import androidx.annotation.DrawableRes

class ImageItem(val imageUrl: String, val description:String,@DrawableRes val placeholderImage:Int)
