package app.config3

import app.prefs.SettingsStore
import com.sydarix.qub.common.configuration.Environment

/**
 * Returns null when no meta is stored or the stored meta names another environment, so one
 * environment's settings are never handed out as another's.
 */
fun SettingsStore.readEnvironmentConfig(environment: Environment): EnvironmentConfigDto? {
    val meta = ConfigMetaMapper.readConfigMeta(this)
    // Every other section is read only after meta matches.
    if (meta != null && environment == meta.environment) {
        return EnvironmentConfigDto(
            analytics = AnalyticsConfigMapper.fromStore(this),
            app = readAppConfig(),
            connect = ConnectConfigMapper.readConnectConfig(this),
            qobuz = readQobuzConfig(),
            qubApi = readQubApiConfig(),
            user = getUserConfig(),
            userPreferences = UserPreferencesConfigMapper.fromStore(this),
            qubMobile = toApiConfig(),
            qubCDS = QubCdsConfigMapper.readQubCdsConfig(this),
            qubSearch = QubSearchConfigMapper.readQubSearchConfig(this),
            realEstate = readRealEstateConfig(),
            socket = readSocketConfig(),
            mediaPlayer = MediaPlayerConfigMapper.fromStore(this),
            meta = meta,
            logos = getLogoConfig(),
            featureFlags = readFeatureFlags(),
            contentStyles = ContentStylesConfigMapper.readContentStylesConfig(this),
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
    ConnectConfigMapper.writeConnectConfig(this, dto.connect)
    writeQobuzConfig(dto.qobuz)
    writeQubApiConfig(dto.qubApi)
    saveApiConfig(dto.qubMobile)
    QubCdsConfigMapper.writeQubCdsConfig(this, dto.qubCDS)
    QubSearchConfigMapper.writeQubSearchConfig(this, dto.qubSearch)
    writeRealEstateConfig(dto.realEstate)
    writeSocketConfig(dto.socket)
    MediaPlayerConfigMapper.toStore(this, dto.mediaPlayer)
    // Meta carries the environment that readEnvironmentConfig checks, so it must be stored with
    // the sections.
    ConfigMetaMapper.writeConfigMeta(this, dto.meta)
    setLogoConfig(dto.logos)
    writeFeatureFlags(dto.featureFlags)
    writeStyles(dto.styles)
    ContentStylesConfigMapper.writeContentStylesConfig(this, dto.contentStyles)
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
