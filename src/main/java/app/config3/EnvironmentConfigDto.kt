/*
 * Groups every per-section configuration DTO of one environment into a single value, so the
 * settings store can read and write it as a whole. isComplete checks only the sections it names.
 * The qubSearch, meta, feature flag, style, ad and remaining list-like sections are never
 * consulted, so empty values there still count as complete.
 */
package app.config3

import com.sydarix.qub.common.configuration.AppConfigDto

data class EnvironmentConfigDto(
    val analytics: AnalyticsConfigDto,
    val app: AppConfigDto,
    val connect: ConnectConfigDto,
    val qobuz: QobuzConfigDto,
    val qubApi: QubApiConfigDto,
    val user: UserConfigDto,
    val userPreferences: UserPreferencesConfigDto,
    val qubMobile: QubMobileConfigDto,
    val qubCDS: QubCdsConfigDto,
    val qubSearch: QubSearchConfigDto,
    val realEstate: RealEstateConfigDto,
    val socket: SocketConfigDto,
    val mediaPlayer: MediaPlayerConfigDto,
    val meta: ConfigMetaDto,
    val logos: LogoConfigDto,
    val featureFlags: FeatureFlagsConfigDto,
    val contentStyles: ContentStylesConfigDto,
    val sourceStyles: SourceStylesConfigDto,
    val styles: StylesConfigDto,
    val ad: AdConfigDto,
    val excludedMultiWatchPermissions: ExcludedMultiWatchPermissionsConfigDto,
    val slug: SlugConfigDto,
    val appSchemesPackages: AppSchemesPackagesConfigDto,
    val hostsToDisplayInAppWebView: HostsToDisplayInAppWebViewConfigDto,
    val appReview: AppReviewConfigDto,
    val profileDetail: ProfileDetailConfigDto
) {
    fun isComplete(): Boolean {
        // Evaluation stops at the first unconfigured section; for example, a blank slug URL makes
        // the result false even when every other check passes.
        return analytics.isConfigured && app.hasRequiredFields() && connect.isComplete &&
                qobuz.isComplete() && qubApi.isComplete() && user.hasUrl() && userPreferences.isUrlSet &&
                qubMobile.isComplete() && qubCDS.isComplete() && realEstate.hasUrl() && socket.isConfigured() &&
                mediaPlayer.isConfigured && logos.hasBaseUrl() && slug.hasUrl()
    }
}
