/*
 * Describes an advertisement content item by its mobile and tablet size lists, with the typology
 * fixed to AD and no parent alias.
 */
package app.content3

import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

class AdDto(val mobileSizes : List<String>,  val tabletSizes : List<String> ) : ContentDto(){

    override var parentAlias: String  ? = null
    override var typology: TypologyEnum = TypologyEnum.AD

    /**
     * Two ads are equal when both size lists match element by element, and inherited content
     * fields are ignored; hashCode mixes the same two lists so it stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdDto) return false

        if (mobileSizes != other.mobileSizes) return false
        if (tabletSizes != other.tabletSizes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mobileSizes.hashCode()
        result = 31 * result + tabletSizes.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdDto(mobileSizes=$mobileSizes, tabletSizes=$tabletSizes)"
    }

    override val listOfDownloadable: List<DownloadSource>?
        get() = null
}
