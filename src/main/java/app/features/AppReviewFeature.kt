/*
 * Feature whose toPair pairs the constant "APP_REVIEW" with the supplied featureId.
 */
package app.features

data class AppReviewFeature(
    override val featureId: String
) : Feature {
    companion object {}
    override fun toPair() = "APP_REVIEW" to featureId
}
