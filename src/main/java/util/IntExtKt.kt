package util

/**
 * Example:
 * 1299 -> 1300
 * 1230 -> 1300
 * 1200 -> 1200
 *
 */
fun Int.roundUpToHundred(): Int = ((this + 99) / 100) * 100
