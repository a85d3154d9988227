package app.time

import java.util.Calendar
import java.util.Date

/**
 * Helper per utilities temporali usati lato app.
 */
object TimeUtils {

    // Calcola quanti millisecondi mancano alla fine
    // con un margine di 5 secondi
    fun remainingMillis(endDate: Date?): Long? {
        return endDate?.let {
            // A null end date gives null. Example: an end 10,000 ms ahead gives 15,000.
            it.time - Calendar.getInstance().time.time + 5000
        }
    }

    /**
     * Start is inclusive and end is exclusive.
     */
    fun isWithin(current: Date, start: Date, end: Date): Boolean {
        return (current.after(start) && current.before(end)) ||
                (current == start && current.before(end))
    }

}
