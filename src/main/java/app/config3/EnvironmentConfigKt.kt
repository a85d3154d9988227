/*
 * Loads and saves the whole environment configuration through the settings store by handing each
 * section to its own read or write extension. Reading is gated on the stored meta section: the
 * snapshot is rebuilt only when meta exists and names the requested environment, and otherwise
 * null is returned. Writing has no such check and stores every section, meta included.
 */
package app.config3

import app.prefs.SettingsStore
import com.sydarix.qub.common.configuration.Environment

/**
 * Example: if the stored meta names environment A and B is requested, the result is null and no
 * other section is read.
 */
fun SettingsStore.readEnvironmentConfig(environment: Environment): EnvironmentConfigDto? {
    val meta = readConfigMeta()
    if (meta != null && environment == meta.environment) {
        return EnvironmentConfigDto(
            analytics = readAnalyticsConfig(),
            app = readAppConfig(),
            connect = readConnectConfig(),
            qobuz = readQobuzConfig(),
            qubApi = readQubApiConfig(),
            user = getUserConfig(),
            userPreferences = readUserPreferencesConfig(),
            qubMobile = toApiConfig(),
            qubCDS = readQubCdsConfig(),
            qubSearch = readQubSearchConfig(),
            realEstate = readRealEstateConfig(),
            socket = readSocketConfig(),
            mediaPlayer = readMediaPlayerConfig(),
            meta = meta,
            logos = getLogoConfig(),
            featureFlags = readFeatureFlags(),
            contentStyles = readContentStylesConfig(),
            sourceStyles = readSourceStyles(),
            styles = readStyles(),
            ad = getAdConfig(),
            excludedMultiWatchPermissions = readExcludedMultiWatchPermissionsConfig(),
            slug = readSlugConfig(),
            appSchemesPackages = readAppSchemesPackagesConfig(),
            hostsToDisplayInAppWebView = readHostsToDisplayInAppWebView(),
            appReview = readAppReviewConfig(),
            profileDetail = readProfileDetailConfig()
        )
    }
    // Reached when meta is missing or names another environment.
    return null
}

/**
 * Sections are written one at a time, with no grouping visible here; readEnvironmentConfig later
 * accepts them as one set only if the stored meta names the requested environment.
 */
fun SettingsStore.writeEnvironmentConfig(dto: EnvironmentConfigDto) {
    writeAnalyticsConfig(dto.analytics)
    writeAppConfig(dto.app)
    writeConnectConfig(dto.connect)
    writeQobuzConfig(dto.qobuz)
    writeQubApiConfig(dto.qubApi)
    saveApiConfig(dto.qubMobile)
    writeQubCdsConfig(dto.qubCDS)
    writeQubSearchConfig(dto.qubSearch)
    writeRealEstateConfig(dto.realEstate)
    writeSocketConfig(dto.socket)
    writeMediaPlayerConfig(dto.mediaPlayer)
    writeConfigMeta(dto.meta)
    setLogoConfig(dto.logos)
    writeFeatureFlags(dto.featureFlags)
    writeStyles(dto.styles)
    writeContentStylesConfig(dto.contentStyles)
    writeSourceStyles(dto.sourceStyles)
    setUserConfig(dto.user)
    writeUserPreferencesConfig(dto.userPreferences)
    setAdConfig(dto.ad)
    writeExcludedMultiWatchPermissionsConfig(dto.excludedMultiWatchPermissions)
    writeSlugConfig(dto.slug)
    writeAppSchemesPackagesConfig(dto.appSchemesPackages)
    writeHostsToDisplayInAppWebView(dto.hostsToDisplayInAppWebView)
    writeAppReviewConfig(dto.appReview)
    writeProfileDetailConfig(dto.profileDetail)
}
