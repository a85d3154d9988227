/*
 * Converts channel schedule data from a Retrofit response into schedule DTOs. The response is
 * unwrapped to its body items, and each schedule keeps its channel and maps every entry. Each
 * entry's start and end strings are parsed into Date values, and its image fields become ratio
 * images.
 */
package app.mapping

import com.sydarix.qub.cds.android.service.model.schedule.GetChannelScheduleResponse
import com.sydarix.qub.cds.android.service.model.schedule.TvaTvSchedule
import com.sydarix.qub.cds.android.service.model.schedule.TvaTvScheduleEntry
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleContentDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.Response
import java.util.Date

/**
 * Throws a parse exception if either string is not an ISO local date-time without an offset.
 */
fun TvaTvScheduleEntry.toContentDto(): ChannelScheduleContentDto {
    // Schedule times are local date-times in the Montreal time zone.
    val startDt = LocalDateTime.parse(dateStart, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    // The zone's daylight saving rules apply, so the same wall-clock time maps to UTC-4 in summer
    // and UTC-5 in winter.
    val start = startDt.atZone(ZoneId.of("America/Montreal")).toInstant().toEpochMilli()
    val endDt = LocalDateTime.parse(dateEnd, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    val end = endDt.atZone(ZoneId.of("America/Montreal")).toInstant().toEpochMilli()
    return ChannelScheduleContentDto(
        webLive = webLive,
        dateStart = Date(start),
        dateEnd = Date(end),
        episodeTitle = episodeTitle,
        serieTitle = serieTitle,
        seriesSlug = seriesSlug,
        seriesImage = seriesImage?.toRatioImages(),
        seriesSourceLogo = seriesSourceLogo?.toRatioImage(),
    )
}

fun TvaTvSchedule.toChannelScheduleDto(): ChannelScheduleDto =
    ChannelScheduleDto(
        tvChannel = tvChannel,
        items = items.map { it.toContentDto() },
    )

fun List<TvaTvSchedule>.toChannelScheduleDtos(): List<ChannelScheduleDto> =
    map { it.toChannelScheduleDto() }

/**
 * A null response, null body or null items list all give null, not an empty list. Retrofit's
 * body() is null for unsuccessful responses, so HTTP errors also give null.
 */
fun Response<GetChannelScheduleResponse>?.toChannelScheduleDtosFromResponse(): List<ChannelScheduleDto>? =
    this?.body()?.items?.toChannelScheduleDtos()
