/*
 * Holds boolean feature flags grouped under outer string keys.
 */
package app.config3

data class FeatureFlagsConfigDto(
	val featureFlagsMap: Map<String, Map<String, Boolean>> = HashMap()
)
