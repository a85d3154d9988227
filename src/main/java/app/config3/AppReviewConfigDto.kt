/*
 * Holds two integer counts and a feedback URL, each with a zero or empty default.
 */
package app.config3

data class AppReviewConfigDto(
    val maxViewedCount: Int = 0,
    val minAppOpenedCount: Int = 0,
    val feedbackUrl: String = ""
)
