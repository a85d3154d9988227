/*
 * Ad request data, made Parcelable so it can pass through a fragment's arguments bundle.
 */
package ads2

import android.os.Parcelable
import com.sydarix.qub.common.media.dto.TypologyEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoAdParameters(
    val slug: String,
    val typology: TypologyEnum,
    val adUnit: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
