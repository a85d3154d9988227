package app.config.mapping

import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config3.AdConfigDto
import app.config3.AnalyticsConfigDto
import app.config3.AppReviewConfigDto
import app.config3.AppSchemesPackagesConfigDto
import app.config3.ConfigEnvironmentSource
import app.config3.ConfigMetaDto
import app.config3.ConnectConfigDto
import app.config3.ContentStylesConfigDto
import app.config3.EnvironmentConfigDto
import app.config3.ExcludedMultiWatchPermissionsConfigDto
import app.config3.FeatureFlagsConfigDto
import app.config3.HostsToDisplayInAppWebViewConfigDto
import app.config3.LogoConfigDto
import app.config3.MediaPlayerConfigDto
import app.config3.QubApiConfigDto
import app.config3.QubCdsConfigDto
import app.config3.QubMobileConfigDto
import app.config3.QubSearchConfigDto
import app.config3.RealEstateConfigDto
import app.config3.RemoteConfigSource
import app.config3.SlugConfigDto
import app.config3.SocketConfigDto
import app.config3.SourceStylesConfigDto
import app.config3.StylesConfigDto
import app.config3.UserConfigDto
import app.config3.UserPreferencesConfigDto
import app.config3.writeConfigMeta
import app.prefs.SettingsStore
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.configuration.ConfigAppName
import com.sydarix.qub.common.configuration.ConfigState
import com.sydarix.qub.toolbox.config.OnlineConfiguration
import crash.log.CrashlyticsLogger
import logging.LoggerService
import network.ConnectivityChecker

/**
 * Fetches the remote configuration, keeps the block of the selected environment and caches the
 * answer in the settings store, so that a later start without network runs on the cached one
 * (state CACHED). Until a configuration is there every section is its DTO's default.
 */
class RemoteConfigSourceImpl(
    private val configService: ConfigMapping,
    private val settings: SettingsStore,
    private val environmentConfigStore: ConfigEnvironmentSource,
    private val clientId: ConfigAppName,
    private val appVersionName: String,
    private val connectivityChecker: ConnectivityChecker,
    private val connectivityManager: ConnectivityManager,
    private val loggerService: LoggerService,
    private val crashlyticsLogger: CrashlyticsLogger,
) : RemoteConfigSource {

    private val adapter = ConfigMappingFactory.build().adapter(OnlineConfiguration::class.java)
    private val state = MutableLiveData(ConfigState.EMPTY)
    private var current: EnvironmentConfigDto? = null

    override suspend fun fetchConfig() {
        state.postValue(ConfigState.DOWNLOADING)
        val downloaded = if (connectivityChecker.hasConnectivity(connectivityManager)) {
            try {
                val online = configService.getConfiguration(clientId.name, PLATFORM, appVersionName)
                toSettings(online)?.also { settings.putString(KEY_CONFIG, adapter.toJson(online)) }
            } catch (e: Exception) {
                loggerService.logError(e, "Configuration download failed")
                null
            }
        } else null

        if (downloaded != null) {
            use(downloaded)
            state.postValue(ConfigState.DOWNLOADED)
            return
        }
        val cached = readCache()
        if (cached != null) {
            use(cached)
            state.postValue(ConfigState.CACHED)
        } else {
            state.postValue(ConfigState.ERROR)
        }
    }

    private fun use(config: EnvironmentConfigDto) {
        current = config
        settings.writeConfigMeta(config.meta)
        crashlyticsLogger.log("Configuration ${config.meta.environment} ${config.meta.version}.${config.meta.increment}")
    }

    private fun readCache(): EnvironmentConfigDto? = try {
        settings.getString(KEY_CONFIG, null)?.let { adapter.fromJson(it) }?.let { toSettings(it) }
    } catch (e: Exception) {
        loggerService.logError(e, "Cached configuration unreadable")
        null
    }

    /** The block of the selected environment (absent sections get their defaults), or null when the answer lacks it. */
    private fun toSettings(online: OnlineConfiguration): EnvironmentConfigDto? {
        val environment = environmentConfigStore.environment
        val block = online.configurationValues?.getEnvironmentConfig(environment) ?: return null
        val meta = ConfigMetaDto(environment, online.configAppVersion ?: appVersionName, online.increment ?: 0)
        return block.toEnvironmentSettings(meta)
    }

    override val appConfig: AppConfigDto get() = current?.app ?: AppConfigDto()
    override val authConfig: AdConfigDto get() = current?.ad ?: AdConfigDto()
    override val socketConfig: SocketConfigDto get() = current?.socket ?: SocketConfigDto()
    override val isEnabled: Boolean get() = current != null
    override val cacheConfig: ConnectConfigDto get() = current?.connect ?: ConnectConfigDto()
    override val privacyConfig: QubApiConfigDto get() = current?.qubApi ?: QubApiConfigDto()
    override val brandingConfig: ContentStylesConfigDto get() = current?.contentStyles ?: ContentStylesConfigDto()
    override val stylesConfig: StylesConfigDto get() = current?.styles ?: StylesConfigDto()
    override val themeConfig: AnalyticsConfigDto get() = current?.analytics ?: AnalyticsConfigDto()
    override val uiConfig: UserPreferencesConfigDto get() = current?.userPreferences ?: UserPreferencesConfigDto()
    override val sourceStylesConfig: SourceStylesConfigDto get() = current?.sourceStyles ?: SourceStylesConfigDto()
    override val loggingConfig: MediaPlayerConfigDto get() = current?.mediaPlayer ?: MediaPlayerConfigDto()
    override val networkConfig: AppSchemesPackagesConfigDto get() = current?.appSchemesPackages ?: AppSchemesPackagesConfigDto()
    override val webConfig: RealEstateConfigDto get() = current?.realEstate ?: RealEstateConfigDto()
    override val analyticsConfig: LogoConfigDto get() = current?.logos ?: LogoConfigDto()
    override val cartConfig: QubCdsConfigDto get() = current?.qubCDS ?: QubCdsConfigDto()
    override val featureFlags: FeatureFlagsConfigDto get() = current?.featureFlags ?: FeatureFlagsConfigDto()
    override val lifecycleOwner: LiveData<ConfigState> get() = state
    override val localizationConfig: ExcludedMultiWatchPermissionsConfigDto
        get() = current?.excludedMultiWatchPermissions ?: ExcludedMultiWatchPermissionsConfigDto()
    override val paymentConfig: QubSearchConfigDto get() = current?.qubSearch ?: QubSearchConfigDto()
    override val hostsToDisplayInAppWebView: HostsToDisplayInAppWebViewConfigDto
        get() = current?.hostsToDisplayInAppWebView ?: HostsToDisplayInAppWebViewConfigDto()
    override val supportConfig: AppReviewConfigDto get() = current?.appReview ?: AppReviewConfigDto()
    override val securityConfig: UserConfigDto get() = current?.user ?: UserConfigDto()
    override val notificationConfig: SlugConfigDto get() = current?.slug ?: SlugConfigDto()
    override val routingConfig: QubMobileConfigDto get() = current?.qubMobile ?: QubMobileConfigDto()

    private companion object {
        const val KEY_CONFIG = "REMOTE_CONFIGURATION"
        const val PLATFORM = "android"
    }
}
