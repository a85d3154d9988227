package app.config3

import androidx.lifecycle.LiveData
import com.sydarix.qub.common.configuration.AppConfigDto

/**
 * All configs are non-null, so implementations must return a value even before fetchConfig
 * completes.
 */
interface RemoteConfigSource {
    /**
     * Suspends, so it needs a coroutine; the properties below are plain getters that never
     * suspend.
     */
    suspend fun fetchConfig()
    val appConfig: AppConfigDto
    val authConfig: AdConfigDto
    val socketConfig: SocketConfigDto
    val isEnabled: Boolean
    val cacheConfig: ConnectConfig2
    val privacyConfig: QubApiConfigDto
    val brandingConfig: ContentStylesConfigDto
    val stylesConfig: StylesConfigDto
    val themeConfig: AnalyticsConfigDto
    val uiConfig: UserPreferencesConfigDto
    val sourceStylesConfig: SourceStylesConfigDto
    val loggingConfig: MediaPlayerConfigDto
    val networkConfig: AppSchemesPackagesConfigDto
    val webConfig: RealEstateConfigDto
    val analyticsConfig: LogoConfigDto
    val cartConfig: QubCdsConfigDto
    val featureFlags: FeatureFlagsConfigDto
    val lifecycleOwner: LiveData<*>
    val localizationConfig: ExcludedMultiWatchPermissionsConfigDto
    val paymentConfig: QubSearchConfigDto
    val hostsToDisplayInAppWebView: HostsToDisplayInAppWebViewConfigDto
    val supportConfig: AppReviewConfigDto
    val securityConfig: UserConfigDto
    val notificationConfig: SlugConfigDto
    val routingConfig: QubMobileConfigDto
}
