/*
 * Groups the environment's settings into one value object, with one nullable property per section.
 * Each property defaults to null, so a section that is never supplied stays null instead of
 * failing construction. Feature flags and the style tables are plain nested maps keyed by strings.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing this class or its members, even where nothing references
 * them directly.
 */
@Keep
data class EnvironmentConfig(
    val analytics: AnalyticsConfig? = null,
    val app: AppConfig? = null,
    val connect: ConnectConfig? = null,
    val qobuz: QobuzConfig? = null,
    val qubApi: QubApiConfig? = null,
    val qubMobile: QubMobileConfig? = null,

    val qubCDS: QubCdsConfig? = null,
    val qubSearch: QubSearchConfig? = null,
    val realEstate: RealEstateConfig? = null,
    val user: UserConfig? = null,
    val userPreferences: UserPreferencesConfig? = null,
    val socket: SocketConfig? = null,
    val mediaPlayer: MediaPlayerConfig? = null,
    val logos: LogosConfig? = null,
    val featureFlags: Map<String, Map<String, Boolean>>? = null,
    val styles: Map<String, Map<String, String>>? = null,
    val contentStyles: Map<String, Map<String, String>>? = null,
    val sourceStyles: Map<String, Map<String, String>>? = null,
    val ad: AdConfig? = null,
    val excludedMultiWatchPermissions: ExcludedMultiWatchPermissionsConfig? = null,
    val slug: SlugConfig? = null,
    val appSchemesPackages: AppSchemesPackagesConfig? = null,
    val hostsToDisplayInAppWebView: HostsToDisplayInAppWebViewConfig? = null,
    val appReview: AppReviewConfig? = null,
    val profileDetail: ProfileDetailConfig? = null
)
