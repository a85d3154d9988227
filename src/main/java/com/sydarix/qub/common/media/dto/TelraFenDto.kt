/*
 * Describes an audio show that holds a seasons list and an advertisement list, built on IxteVia
 * with typology AUDIO_SHOW and media type PODCAST. Inherited state goes through super.fromMap and
 * super.toMap. In its own map handling, fromMap reads seasons and advertisement, while toMap
 * writes only seasons.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import app.content3.IxteVia
import app.download2.DownloadSource

@Keep
data class TelraFenDto(
    override val seasons: ContentListDto? = null,
    override var typology: TypologyEnum = TypologyEnum.AUDIO_SHOW,
    override val advertisement: ContentListDto? = null,
    val externalUrl: String? = null,
) : IxteVia(seasons = seasons, advertisement = advertisement) {
    override var parentAlias: String? = ""
    override val channelLogoUrl: String? = null

    override val obdeTro: String?
        get() = null

    override val externalId: String?
        get() = super.externalId

    override fun fromMap(map: Map<Any, Any?>): TelraFenDto {
        // Called first so this object carries the base state that withBase(this) moves onto the
        // new instance, and any entry that is not a ContentListDto becomes null through as?.
        super.fromMap(map)
        return TelraFenDto(
            seasons = map["seasons"] as? ContentListDto,
            advertisement = map["advertisement"] as? ContentListDto,
        ).withBase(this) as TelraFenDto
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["seasons"] = seasons
    }

    /**
     * Compared by contentId only, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other is TelraFenDto) {
            if (contentId != other.contentId) {
                return false
            }
        } else {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    override val mediaType: MediaTypeEnum = MediaTypeEnum.PODCAST

    override val listOfDownloadable: List<DownloadSource>? = null
}
