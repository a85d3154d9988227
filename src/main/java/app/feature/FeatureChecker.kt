package app.feature

import app.features.Feature

/**
 * Decides whether a feature is on; implementations pick where flags come from.
 */
interface FeatureChecker {

    /**
     * Checks if a feature is enabled [true] or not [false]
     */
    fun isFeatureEnabled(feature: Feature): Boolean
}
