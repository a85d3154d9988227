/*
 * Builds the app's non-null configuration DTOs from nullable config models, one extension function
 * per section. toEnvironmentSettings is the entry point: it calls every other function here once
 * for each section that is present, and uses the section DTO's no-argument constructor for each
 * section that is absent. The section mappers replace each null field with a fallback, mostly
 * empty strings, empty collections, false and 0; the exceptions sit in the ad, app and connect
 * sections. The functions keep no state and read only their receiver and arguments, so they can be
 * called in any order.
 */
package app.config.mapping

import app.config3.AdConfigDto
import app.config3.AnalyticsConfigDto
import app.config3.AppReviewConfigDto
import app.config3.AppSchemesPackagesConfigDto
import app.config3.ConfigMetaDto
import app.config3.ConnectConfigDto
import app.config3.ContentStylesConfigDto
import app.config3.EnvironmentConfigDto
import app.config3.ExcludedMultiWatchPermissionsConfigDto
import app.config3.FeatureFlagsConfigDto
import app.config3.HostsToDisplayInAppWebViewConfigDto
import app.config3.LogoConfigDto
import app.config3.MediaPlayerConfigDto
import app.config3.ProfileDetailConfigDto
import app.config3.QobuzConfigDto
import app.config3.QubApiConfigDto
import app.config3.QubCdsConfigDto
import app.config3.QubMobileConfigDto
import app.config3.QubSearchConfigDto
import app.config3.RealEstateConfigDto
import app.config3.SlugConfigDto
import app.config3.SocketConfigDto
import app.config3.SourceStylesConfigDto
import app.config3.StylesConfigDto
import app.config3.UserConfigDto
import app.config3.UserPreferencesConfigDto
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.toolbox.config.AdConfig
import com.sydarix.qub.toolbox.config.AnalyticsConfig
import com.sydarix.qub.toolbox.config.AppConfig
import com.sydarix.qub.toolbox.config.AppReviewConfig
import com.sydarix.qub.toolbox.config.AppSchemesPackagesConfig
import com.sydarix.qub.toolbox.config.ConnectConfig
import com.sydarix.qub.toolbox.config.EnvironmentConfig
import com.sydarix.qub.toolbox.config.ExcludedMultiWatchPermissionsConfig
import com.sydarix.qub.toolbox.config.HostsToDisplayInAppWebViewConfig
import com.sydarix.qub.toolbox.config.LogosConfig
import com.sydarix.qub.toolbox.config.MediaPlayerConfig
import com.sydarix.qub.toolbox.config.ProfileDetailConfig
import com.sydarix.qub.toolbox.config.QobuzConfig
import com.sydarix.qub.toolbox.config.QubApiConfig
import com.sydarix.qub.toolbox.config.QubCdsConfig
import com.sydarix.qub.toolbox.config.QubMobileConfig
import com.sydarix.qub.toolbox.config.QubSearchConfig
import com.sydarix.qub.toolbox.config.RealEstateConfig
import com.sydarix.qub.toolbox.config.SlugConfig
import com.sydarix.qub.toolbox.config.SocketConfig
import com.sydarix.qub.toolbox.config.UserConfig
import com.sydarix.qub.toolbox.config.UserPreferencesConfig

/**
 * Most fallbacks are neutral, but a missing interstitialAdMinutesRate becomes Int.MAX_VALUE,
 * 2147483647, while the display time and timeout fall back to 0. For example, a config with only
 * interstitialAdEnabled = true maps to enabled true, overridden-by-code false, empty unit and
 * format ids, rate 2147483647 and both timings 0. A missing unitNames becomes a new empty HashMap
 * on each call.
 */
fun AdConfig.toAdSettings(): AdConfigDto =
    AdConfigDto(
        unitNames = unitNames ?: hashMapOf(),
        videoAdBaseUrl = videoAdBaseUrl ?: "",
        radioBaseUrlParam = radioBaseUrlParam ?: "",
        interstitialAdEnabled = interstitialAdEnabled ?: false,
        interstitialAdOverriddenByCode = interstitialAdOverriddenByCode ?: false,
        interstitialAdUnitId = interstitialAdUnitId ?: "",
        interstitialAdFormatId = interstitialAdFormatId ?: "",
        interstitialAdMinutesRate = interstitialAdMinutesRate ?: Int.MAX_VALUE,
        interstitialAdDisplayTimeInMs = interstitialAdDisplayTimeInMs ?: 0,
        interstitialAdTimeoutInMs = interstitialAdTimeoutInMs ?: 0
    )

/**
 * Every field is a String that falls back to "". A missing key and a key explicitly set to ""
 * therefore give the same DTO, and code reading it cannot tell the two apart. Values that look
 * like tokens and keys are copied as they are, with no checking.
 */
fun AnalyticsConfig.toAnalyticsSettings(): AnalyticsConfigDto =
    AnalyticsConfigDto(
        newRelicToken = newRelicToken ?: "",
        url = url ?: "",
        comscorePublisherId = comscorePublisherId ?: "",
        comscoreClientName = comscoreClientName ?: "",
        segmentConnectionPath = segmentConnectionPath ?: "",
        facebookAppId = facebookAppId ?: "",
        brightcoveAccountId = brightcoveAccountId ?: "",
        brightcoveDomainName = brightcoveDomainName ?: "",
        optableHost = optableHost ?: "",
        optableApp = optableApp ?: "",
        dmpUserName = dmpUserName ?: "",
        dmpUserType = dmpUserType ?: "",
        dmpApiKey = dmpApiKey ?: "",
        dmpAppName = dmpAppName ?: "",
        dmpQueryId = dmpQueryId ?: "",
        dmpSiteId = dmpSiteId ?: "",
        dmpSiteGroupId = dmpSiteGroupId ?: "",
        vamId = vamId ?: ""
    )

/**
 * Five arguments here are positional between named ones, which Kotlin accepts only while each sits
 * at its own parameter position in AppConfigDto, so reordering these lines or that constructor's
 * parameters breaks the call. Fallbacks: 300000 ms is 5 minutes, 3600000 ms is 1 hour, and the
 * cache invalidation is 24 hours; maxAccountProfiles falls back to 0.
 */
fun AppConfig.toAppConfigDto(): AppConfigDto =
    AppConfigDto(
        appId = appId ?: "",
        helpCenterUrl = helpCenterUrl ?: "",
        helpCenterMusicUrl = helpCenterMusicUrl ?: "",
        privacyPolicyUrl = privacyPolicyUrl ?: "",
        storeUrl = storeUrl ?: "",
        tvaPlusStoreUrl = tvaPlusStoreUrl ?: "",
        termsOfUseUrl = termsOfUseUrl ?: "",
        videotronHelpUrl = videotronHelpUrl ?: "",
        newsletterUrl = newsletterUrl ?: "",
        rewardUrl = rewardUrl ?: "",
        facebookUrl = facebookUrl ?: "",
        twitterUrl = twitterUrl ?: "",
        instagramUrl = instagramUrl ?: "",
        phoneNumber = phoneNumber ?: "",
        emailAddress = emailAddress ?: "",
        linkedinUrl = linkedinUrl ?: "",
        xUrl = xUrl ?: "",
        youtubeUrl = youtubeUrl ?: "",
        scheduleUrl = scheduleUrl ?: "",
        radioScheduleUrl = radioScheduleUrl ?: "",
        adventCalendarUrl = adventCalendarUrl ?: "",
        moviesSlug = moviesSlug ?: "",
        radioLiveSlug = radioLiveSlug ?: "",
        livesSlug = livesSlug ?: "",
        vodSlug = vodSlug ?: "",
        showsSlug = showsSlug ?: "",
        sectionSlug = sectionSlug ?: "",
        regionSlug = regionSlug ?: "",
        baladosSlug = baladosSlug ?: "",
        videosSlug = videosSlug ?: "",
        sportSlug = sportSlug ?: "",
        seriesSlug = seriesSlug ?: "",
        categoriesSlug = categoriesSlug ?: "",
        specialSlugs = specialSlugs ?: emptyList(),
        moreMenuEmissionsSlug = moreMenuEmissionsSlug ?: "",
        moreMenuFilmsSlug = moreMenuFilmsSlug ?: "",
        moreMenuSportsSlug = moreMenuSportsSlug ?: "",
        moreMenuConcoursSlug = moreMenuConcoursSlug ?: "",
        resumePlayingSlug = resumePlayingSlug ?: "",
        sponsorsTitle = sponsorsTitle ?: "",
        storyUrl = storyUrl ?: "",
        storyTestUrl = storyTestUrl ?: "",
        resultsUrl = resultsUrl ?: "",
        internalLinks = internalLinks ?: hashMapOf(),
        pageMarketingMusicSlug = pageMarketingMusicSlug ?: "",
        contentRefDurationMs ?: 300000L,
        contentRefreshDurationMs ?: 3600000L,
        imageCacheInvalidationDurationHour ?: 24,
        webAuth ?: hashMapOf(),
        webTestAuth ?: hashMapOf(),
        dbUpdate = dbUpdate ?: false,
        hideSources = hideSources ?: emptyList(),
        notificationTopics = notificationTopics ?: emptyList(),
        appProfileIdentifier = appProfileIdentifier ?: "",
        tenant = tenant ?: "",
        maxAccountProfiles = maxAccountProfiles ?: 0,
        appName = appName ?: "",
        cookiePolicyUrl = cookiePolicyUrl ?: "",
        host = host ?: "",
        accountUrl = accountUrl ?: ""
    )


/**
 * Both counts fall back to 0 and feedbackUrl falls back to "". For example, a config carrying only
 * a feedbackUrl maps to maxViewedCount 0 and minAppOpenedCount 0.
 */
fun AppReviewConfig.toAppReviewSettings(): AppReviewConfigDto =
    AppReviewConfigDto(
        maxViewedCount = maxViewedCount ?: 0,
        minAppOpenedCount = minAppOpenedCount ?: 0,
        feedbackUrl = feedbackUrl ?: ""
    )

/**
 * A missing currentScheme becomes "" and a missing schemesPackages becomes a new empty HashMap, so
 * both properties of the DTO are non-null.
 */
fun AppSchemesPackagesConfig.toAppSchemesPackages(): AppSchemesPackagesConfigDto =
    AppSchemesPackagesConfigDto(
        currentScheme = currentScheme ?: "",
        schemesPackages = schemesPackages ?: hashMapOf()
    )

/**
 * The incentive-connection fallbacks are not neutral: enabled true, 2 screens, and 1000L * 60 * 60
 * * 24 = 86400000 ms, one day. The Long literal keeps the product in Long arithmetic.
 */
fun ConnectConfig.toConnectSettings(): ConnectConfigDto =
    ConnectConfigDto(
        authEndpoint = authEndpoint ?: "",
        callback = callback ?: "",
        clientId = clientId ?: "",
        clientSecret = clientSecret ?: "",
        disconnectCallback = disconnectCallback ?: "",
        disconnectEndpoint = disconnectEndpoint ?: "",
        disconnectUrl = disconnectUrl ?: "",
        deleteProfileEndpoint = deleteProfileEndpoint ?: "",
        guestClientId = guestClientId ?: "",
        guestClientSecret = guestClientSecret ?: "",
        guestTokenUrl = guestTokenUrl ?: "",
        tokenEndpoint = tokenEndpoint ?: "",
        url = url ?: "",
        urlAndroidTV = urlAndroidTV ?: "",
        urlAmazonTV = urlAmazonTV ?: "",
        registerEndpoint = registerEndpoint ?: "",
        theme = theme ?: "",
        host = host ?: "",
        subscriptionForm = subscriptionForm ?: "",
        nativeWebviewQueryParam = nativeWebviewQueryParam ?: "",
        logoutQueryParam = logoutQueryParam ?: "",
        offlineDisconnectionDelayDays = offlineDisconnectionDelayDays ?: 0,
        identityProvider = identityProvider ?: "",
        incentiveConnectionEnabled = incentiveConnectionEnabled ?: true,
        incentiveConnectionNumberOfScreens = incentiveConnectionNumberOfScreens ?: 2,
        incentiveConnectionTitle = incentiveConnectionTitle ?: "",
        incentiveConnectionMessages = incentiveConnectionMessages ?: emptyList(),
        incentiveConnectionTimingMs = incentiveConnectionTimingMs ?: 1000L * 60 * 60 * 24
    )

/**
 * The receiver is non-null, so there is nothing to fall back on here; a null styles map is handled
 * in toEnvironmentSettings. The map is handed to the DTO without filtering, and an empty map stays
 * empty. The receiver type matches toSourceStyles and toStyles, so any such map can call all
 * three; only the function name picks the DTO.
 */
fun Map<String, Map<String, String>>.toContentStyles(): ContentStylesConfigDto =
    ContentStylesConfigDto(contentStylesMap = this)

/**
 * Each nullable section goes through `?.` to its mapper, and `?:` supplies the DTO's no-argument
 * constructor when the section is null. A section that is present but has every field null still
 * goes through its mapper's fallbacks. Those fallbacks need not equal the constructor defaults:
 * for connect, the mapper sets incentiveConnectionEnabled true, 2 screens and 86400000 ms. A
 * present and an absent section can therefore give different DTOs. configMetaDto is passed in by
 * the caller and stored as it is, with no null handling.
 */
fun EnvironmentConfig.toEnvironmentSettings(configMetaDto: ConfigMetaDto): EnvironmentConfigDto =
    EnvironmentConfigDto(
        analytics = analytics?.toAnalyticsSettings() ?: AnalyticsConfigDto(),
        app = app?.toAppConfigDto() ?: AppConfigDto(),
        connect = connect?.toConnectSettings() ?: ConnectConfigDto(),
        qobuz = qobuz?.toQobuz() ?: QobuzConfigDto(),
        qubApi = qubApi?.toQubApi() ?: QubApiConfigDto(),
        user = user?.toUser() ?: UserConfigDto(),
        userPreferences = userPreferences?.toUserPreferences() ?: UserPreferencesConfigDto(),
        qubMobile = qubMobile?.toQubMobile() ?: QubMobileConfigDto(),
        qubCDS = qubCDS?.toQubCds() ?: QubCdsConfigDto(),
        qubSearch = qubSearch?.toQubSearch() ?: QubSearchConfigDto(),
        realEstate = realEstate?.toRealEstate() ?: RealEstateConfigDto(),
        socket = socket?.toSocket() ?: SocketConfigDto(),
        mediaPlayer = mediaPlayer?.toMediaPlayer() ?: MediaPlayerConfigDto(),
        meta = configMetaDto,
        logos = logos?.toLogos() ?: LogoConfigDto(),
        featureFlags = featureFlags?.toFeatureFlags() ?: FeatureFlagsConfigDto(),
        contentStyles = contentStyles?.toContentStyles() ?: ContentStylesConfigDto(),
        sourceStyles = sourceStyles?.toSourceStyles() ?: SourceStylesConfigDto(),
        styles = styles?.toStyles() ?: StylesConfigDto(),
        ad = ad?.toAdSettings() ?: AdConfigDto(),
        excludedMultiWatchPermissions = excludedMultiWatchPermissions?.toExcludedMultiWatchPermissions()
            ?: ExcludedMultiWatchPermissionsConfigDto(),
        slug = slug?.toSlug() ?: SlugConfigDto(),
        appSchemesPackages = appSchemesPackages?.toAppSchemesPackages()
            ?: AppSchemesPackagesConfigDto(),
        hostsToDisplayInAppWebView = hostsToDisplayInAppWebView?.toHostsToDisplayInAppWebView()
            ?: HostsToDisplayInAppWebViewConfigDto(),
        appReview = appReview?.toAppReviewSettings() ?: AppReviewConfigDto(),
        profileDetail = profileDetail?.toProfileDetail() ?: ProfileDetailConfigDto()
    )

/**
 * A missing permissions list becomes an empty list, so the DTO never holds null here.
 */
fun ExcludedMultiWatchPermissionsConfig.toExcludedMultiWatchPermissions(): ExcludedMultiWatchPermissionsConfigDto =
    ExcludedMultiWatchPermissionsConfigDto(permissions = permissions ?: emptyList())

/**
 * Wraps the two-level map of Boolean flags as it is; this function does no lookup or defaulting of
 * individual flags. A null map never reaches it, because toEnvironmentSettings only calls it
 * through `?.`.
 */
fun Map<String, Map<String, Boolean>>.toFeatureFlags(): FeatureFlagsConfigDto =
    FeatureFlagsConfigDto(featureFlagsMap = this)

/**
 * A missing hosts list becomes an empty list.
 */
fun HostsToDisplayInAppWebViewConfig.toHostsToDisplayInAppWebView(): HostsToDisplayInAppWebViewConfigDto =
    HostsToDisplayInAppWebViewConfigDto(hosts = this.hosts ?: emptyList())

/**
 * The section carries only baseUrl, which falls back to "".
 */
fun LogosConfig.toLogos(): LogoConfigDto =
    LogoConfigDto(baseUrl = baseUrl ?: "")

/**
 * A missing shouldContinueDelayMs becomes 0 ms.
 */
fun MediaPlayerConfig.toMediaPlayer(): MediaPlayerConfigDto =
    MediaPlayerConfigDto(
        brightcoveAccountId = brightcoveAccountId ?: "",
        brightcoveKey = brightcoveKey ?: "",
        jwpKey = jwpKey ?: "",
        adsBaseUrl = adsBaseUrl ?: "",
        castReceiverAppId = castReceiverAppId ?: "",
        pauseAdsBaseUrl = pauseAdsBaseUrl ?: "",
        shouldContinueDelayMs = shouldContinueDelayMs ?: 0L
    )

/**
 * url and apiKey each fall back to "" independently, so the DTO can end up with a url and an empty
 * key, or the reverse.
 */
fun ProfileDetailConfig.toProfileDetail(): ProfileDetailConfigDto =
    ProfileDetailConfigDto(url = url ?: "", apiKey = apiKey ?: "")

/**
 * appSecret and url each fall back to "" independently of each other.
 */
fun QobuzConfig.toQobuz(): QobuzConfigDto =
    QobuzConfigDto(appSecret = appSecret ?: "", url = url ?: "")

/**
 * Each URL falls back to "".
 */
fun QubApiConfig.toQubApi(): QubApiConfigDto =
    QubApiConfigDto(
        libraryServiceUrl = this.libraryServiceUrl ?: "",
        progressServiceUrl = this.progressServiceUrl ?: ""
    )

/**
 * Same shape as toQubMobile and toQubSearch: url and apiKey each become "" when missing.
 */
fun QubCdsConfig.toQubCds(): QubCdsConfigDto =
    QubCdsConfigDto(
        url = url ?: "",
        apiKey = apiKey ?: ""
    )

/**
 * url and apiKey each fall back to "", independently of each other.
 */
fun QubMobileConfig.toQubMobile(): QubMobileConfigDto =
    QubMobileConfigDto(
        url = url ?: "",
        apiKey = apiKey ?: ""
    )

/**
 * url and apiKey each fall back to ""; the `this.` before apiKey reads the same receiver property
 * as the bare url.
 */
fun QubSearchConfig.toQubSearch(): QubSearchConfigDto =
    QubSearchConfigDto(
        url = url ?: "",
        apiKey = this.apiKey ?: ""
    )

/**
 * The only field, url, falls back to "".
 */
fun RealEstateConfig.toRealEstate(): RealEstateConfigDto =
    RealEstateConfigDto(
        url = url ?: ""
    )

/**
 * A missing URL becomes "", for the service's and the pages' alike.
 */
fun SlugConfig.toSlug(): SlugConfigDto =
    SlugConfigDto(url = this.url ?: "", pageUrl = this.pageUrl ?: "")

/**
 * appChannels falls back to an empty HashMap.
 */
fun SocketConfig.toSocket(): SocketConfigDto =
    SocketConfigDto(
        url = url ?: "",
        tokenPath = tokenPath ?: "",
        appChannels = appChannels ?: hashMapOf()
    )

/**
 * Wraps the receiver map without changes. Its null case is resolved by the caller, which uses
 * SourceStylesConfigDto() instead.
 */
fun Map<String, Map<String, String>>.toSourceStyles(): SourceStylesConfigDto =
    SourceStylesConfigDto(sourceStylesMap = this)

/**
 * Wraps the receiver map without changes. Its null case is resolved by the caller, which uses
 * StylesConfigDto() instead.
 */
fun Map<String, Map<String, String>>.toStyles(): StylesConfigDto =
    StylesConfigDto(stylesMap = this)

/**
 * The only field, url, falls back to "".
 */
fun UserConfig.toUser(): UserConfigDto =
    UserConfigDto(url = url ?: "")

/**
 * The only field, url, falls back to "". It is kept separate from toUser because the receiver and
 * DTO types differ.
 */
fun UserPreferencesConfig.toUserPreferences(): UserPreferencesConfigDto =
    UserPreferencesConfigDto(url = this.url ?: "")
