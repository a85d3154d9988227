package app.progression

/**
 *  Return a percentage of passed duration
 *  Progress will be used as a percentage
 */
internal fun percentOfDuration(progress: Int, duration: Long) = progress.toFloat() / 100 * duration
