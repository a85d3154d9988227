package app.dates

import org.threeten.bp.OffsetDateTime

/**
 * Turns the content service's date-times into the epoch milliseconds the DTOs keep.
 */
object DateConverter {
    /**
     * Milliseconds since the epoch of [dateTime], null when there is no date.
     */
    fun toEpochMillis(dateTime: OffsetDateTime?): Long? = dateTime?.toInstant()?.toEpochMilli()
}

/**
 * The date of a poster as epoch milliseconds, null when there is no date.
 */
fun formatDate(dateTime: OffsetDateTime?): Long? = DateConverter.toEpochMillis(dateTime)
