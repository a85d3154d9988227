/*
 * Feature whose toPair pairs the constant "DIRECT_PAGE" with the supplied featureId.
 */
package app.features

data class DirectPageFeature(
    override val featureId: String
) : Feature {
    companion object {}
    override fun toPair() = "DIRECT_PAGE" to featureId
}
