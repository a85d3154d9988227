/*
 * Feature whose toPair pairs the constant "LOGIN" with the supplied featureId.
 */
package app.features

data class QubLoginFeature(
    override val featureId: String
) : Feature {
    companion object {}
    override fun toPair() = "LOGIN" to featureId
}
