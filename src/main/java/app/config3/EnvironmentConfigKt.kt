package app.config3

import app.prefs.SettingsStore
import com.sydarix.qub.common.configuration.Environment

/**
 * Returns null when no meta is stored or the stored meta names another environment, so one
 * environment's settings are never handed out as another's.
 */
fun SettingsStore.readEnvironmentConfig(environment: Environment): EnvironmentConfigDto? {
    val meta = this.readConfigMeta()
    // Every other section is read only after meta matches.
    if (meta != null && environment == meta.environment) {
        return EnvironmentConfigDto(
            analytics = AnalyticsConfigMapper.fromStore(this),
            app = readAppConfig(),
            connect = this.readConnectConfig(),
            qobuz = readQobuzConfig(),
            qubApi = readQubApiConfig(),
            user = getUserConfig(),
            userPreferences = UserPreferencesConfigMapper.fromStore(this),
            qubMobile = toApiConfig(),
            qubCDS = this.readQubCdsConfig(),
            qubSearch = this.readQubSearchConfig(),
            realEstate = readRealEstateConfig(),
            socket = readSocketConfig(),
            mediaPlayer = MediaPlayerConfigMapper.fromStore(this),
            meta = meta,
            logos = getLogoConfig(),
            featureFlags = readFeatureFlags(),
            contentStyles = this.readContentStylesConfig(),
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
    // A null result means nothing usable is stored for this environment.
    return null
}

/**
 * Each section goes to its own keys, one call at a time; if a write throws, the sections before it
 * stay stored.
 */
fun SettingsStore.writeEnvironmentConfig(dto: EnvironmentConfigDto) {
    AnalyticsConfigMapper.toStore(this, dto.analytics)
    writeAppConfig(dto.app)
    this.writeConnectConfig(dto.connect)
    writeQobuzConfig(dto.qobuz)
    writeQubApiConfig(dto.qubApi)
    saveApiConfig(dto.qubMobile)
    this.writeQubCdsConfig(dto.qubCDS)
    this.writeQubSearchConfig(dto.qubSearch)
    writeRealEstateConfig(dto.realEstate)
    writeSocketConfig(dto.socket)
    MediaPlayerConfigMapper.toStore(this, dto.mediaPlayer)
    // Meta carries the environment that readEnvironmentConfig checks, so it must be stored with
    // the sections.
    this.writeConfigMeta(dto.meta)
    setLogoConfig(dto.logos)
    writeFeatureFlags(dto.featureFlags)
    writeStyles(dto.styles)
    this.writeContentStylesConfig(dto.contentStyles)
    writeSourceStyles(dto.sourceStyles)
    setUserConfig(dto.user)
    UserPreferencesConfigMapper.toStore(this, dto.userPreferences)
    setAdConfig(dto.ad)
    writeExcludedMultiWatchPermissionsConfig(dto.excludedMultiWatchPermissions)
    writeSlugConfig(dto.slug)
    writeAppSchemesPackagesConfig(dto.appSchemesPackages)
    writeHostsToDisplayInAppWebView(dto.hostsToDisplayInAppWebView)
    writeAppReviewConfig(dto.appReview)
    writeProfileDetailConfig(dto.profileDetail)
}
