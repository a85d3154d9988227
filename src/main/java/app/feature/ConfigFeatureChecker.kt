/*
 * Decides whether a feature is on by reading a nested boolean map from remote config. The first
 * part of the feature's pair selects the inner map, and its second part selects the flag.
 */
package app.feature

import app.config3.RemoteConfigSource
import app.features.Feature
import com.sydarix.qub.common.media.dto.TypologyEnum

class ConfigFeatureChecker(
    private val configService: RemoteConfigSource,
) : FeatureChecker {
    override fun isFeatureEnabled(feature: Feature): Boolean {

        // Typology keys are looked up by their string value
        val firstKey = if (feature.toPair().first is TypologyEnum) {
            (feature.toPair().first as TypologyEnum).value
        } else {
            feature.toPair().first
        }

        // A missing inner map or a missing flag yields false.
        return ((configService.featureFlags.featureFlagsMap[firstKey] as Map<String, Boolean>?)?.get(feature.toPair().second)
            ?: false)
    }
}
