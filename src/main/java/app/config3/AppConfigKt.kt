/*
 * Persists an AppConfigDto in a SettingsStore as one entry per field and rebuilds it from those
 * entries. readAppConfig fetches each field with its own default, so a store where nothing was
 * saved yields empty strings and lists plus fixed numeric and boolean defaults. writeAppConfig
 * puts each field back under the same key. The three map fields are stored as JSON text, produced
 * by toJsonString on write and turned back into maps by parseStringMap on read, and the three list
 * fields are stored as string sets. The private key constants at the bottom are the only link
 * between the two functions, so each field must use the same constant on both sides.
 */
package app.config3

import app.prefs.SettingsStore
import com.sydarix.qub.common.configuration.AppConfigDto
import org.json.JSONObject

/**
 * Builds the DTO one field at a time. A key that was never written falls back to the default
 * passed here, and the trailing elvis turns a null result into that same default, so no DTO field
 * is left null.
 */
fun SettingsStore.readAppConfig(): AppConfigDto {
    // The three map fields are read first as raw text. The default is the text of an empty JSON
    // object, so a missing key still hands parseStringMap valid JSON rather than an empty string.
    val internalLinks = getString(KEY_INTERNAL_LINKS, JSONObject().toString())
    val webAuth = getString(KEY_WEB_AUTH, JSONObject().toString())
    val webTestAuth = getString(KEY_WEB_TEST_AUTH, JSONObject().toString())
    // These are the defaults when nothing is stored. contentRefDurationMs is 300000 ms, which is 5
    // minutes, and contentRefreshDurationMs is 3600000 ms, which is 1 hour. The image cache
    // lifetime is 24 hours, maxAccountProfiles is 0, dbUpdate is false and allowSourceRedirection
    // is true. The list fields come from string sets, so a stored set of two slugs becomes a
    // two-element list, in whatever order the returned set iterates.
    return AppConfigDto(
        appId = getString(KEY_APP_ID, "") ?: "",
        helpCenterUrl = getString(KEY_HELP_CENTER_URL, "") ?: "",
        helpCenterMusicUrl = getString(KEY_HELP_CENTER_MUSIC_URL, "") ?: "",
        privacyPolicyUrl = getString(KEY_PRIVACY_POLICY_URL, "") ?: "",
        storeUrl = getString(KEY_STORE_URL, "") ?: "",
        tvaPlusStoreUrl = getString(KEY_TVA_PLUS_STORE_URL, "") ?: "",
        termsOfUseUrl = getString(KEY_TERMS_OF_USE_URL, "") ?: "",
        videotronHelpUrl = getString(KEY_VIDEOTRON_HELP_URL, "") ?: "",
        newsletterUrl = getString(KEY_NEWSLETTER_URL, "") ?: "",
        rewardUrl = getString(KEY_REWARD_URL, "") ?: "",
        facebookUrl = getString(KEY_FACEBOOK_URL, "") ?: "",
        twitterUrl = getString(KEY_TWITTER_URL, "") ?: "",
        instagramUrl = getString(KEY_INSTAGRAM_URL, "") ?: "",
        phoneNumber = getString(KEY_PHONE_NUMBER, "") ?: "",
        emailAddress = getString(KEY_EMAIL_ADDRESS, "") ?: "",
        linkedinUrl = getString(KEY_LINKEDIN_URL, "") ?: "",
        xUrl = getString(KEY_X_URL, "") ?: "",
        youtubeUrl = getString(KEY_YOUTUBE_URL, "") ?: "",
        scheduleUrl = getString(KEY_SCHEDULE_URL, "") ?: "",
        radioScheduleUrl = getString(KEY_RADIO_SCHEDULE_URL, "") ?: "",
        adventCalendarUrl = getString(KEY_ADVENT_CALENDAR_URL, "") ?: "",
        moviesSlug = getString(KEY_MOVIES_SLUG, "") ?: "",
        radioLiveSlug = getString(KEY_RADIO_LIVE_SLUG, "") ?: "",
        livesSlug = getString(KEY_LIVES_SLUG, "") ?: "",
        vodSlug = getString(KEY_VOD_SLUG, "") ?: "",
        showsSlug = getString(KEY_SHOWS_SLUG, "") ?: "",
        sectionSlug = getString(KEY_SECTION_SLUG, "") ?: "",
        regionSlug = getString(KEY_REGION_SLUG, "") ?: "",
        baladosSlug = getString(KEY_BALADOS_SLUG, "") ?: "",
        videosSlug = getString(KEY_VIDEOS_SLUG, "") ?: "",
        sportSlug = getString(KEY_SPORT_SLUG, "") ?: "",
        seriesSlug = getString(KEY_SERIES_SLUG, "") ?: "",
        categoriesSlug = getString(KEY_CATEGORIES_SLUG, "") ?: "",
        specialSlugs = getStringSet(KEY_SPECIAL_SLUGS, LinkedHashSet())?.toList() ?: emptyList(),
        moreMenuEmissionsSlug = getString(KEY_MORE_MENU_EMISSIONS_SLUG, "") ?: "",
        moreMenuFilmsSlug = getString(KEY_MORE_MENU_FILMS_SLUG, "") ?: "",
        moreMenuSportsSlug = getString(KEY_MORE_MENU_SPORTS_SLUG, "") ?: "",
        moreMenuConcoursSlug = getString(KEY_MORE_MENU_CONCOURS_SLUG, "") ?: "",
        resumePlayingSlug = getString(KEY_RESUME_PLAYING_SLUG, "") ?: "",
        sponsorsTitle = getString(KEY_SPONSORS_TITLE, "") ?: "",
        storyUrl = getString(KEY_STORY_URL, "") ?: "",
        storyTestUrl = getString(KEY_STORY_TEST_URL, "") ?: "",
        resultsUrl = getString(KEY_RESULTS_URL, "") ?: "",
        internalLinks = parseStringMap(internalLinks),
        pageMarketingMusicSlug = getString(KEY_PAGE_MARKETING_MUSIC_SLUG, "") ?: "",
        contentRefDurationMs = getLong(KEY_CONTENT_REF_DURATION, 300000L) ?: 300000L,
        contentRefreshDurationMs = getLong(KEY_CONTENT_REFRESH_DURATION, 3600000L) ?: 3600000L,
        imageCacheInvalidationDurationHour = getInt(KEY_IMAGE_CACHE_DURATION, 24) ?: 24,
        webAuth = parseStringMap(webAuth),
        webTestAuth = parseStringMap(webTestAuth),
        dbUpdate = getBoolean(KEY_DB_UPDATE, false),
        hideSources = getStringSet(KEY_HIDE_SOURCES, LinkedHashSet())?.toList() ?: emptyList(),
        notificationTopics = getStringSet(KEY_NOTIFICATION_TOPICS, LinkedHashSet())?.toList() ?: emptyList(),
        appProfileIdentifier = getString(KEY_APP_PROFILE_IDENTIFIER, "") ?: "",
        tenant = getString(KEY_TENANT, "") ?: "",
        allowSourceRedirection = getBoolean(KEY_ALLOW_SOURCE_REDIRECTION, true),
        maxAccountProfiles = getInt(KEY_MAX_ACCOUNT_PROFILES, 0) ?: 0
    )
}

/**
 * Writes every DTO field under the key that readAppConfig reads it from, one put per field. This
 * list and readAppConfig must stay in step: a field written under a key the reader never uses, or
 * read from a key never written, silently comes back as its default.
 */
fun SettingsStore.writeAppConfig(dto: AppConfigDto) {
    putString(KEY_APP_ID, dto.appId)
    putString(KEY_HELP_CENTER_URL, dto.helpCenterUrl)
    putString(KEY_HELP_CENTER_MUSIC_URL, dto.helpCenterMusicUrl)
    putString(KEY_PRIVACY_POLICY_URL, dto.privacyPolicyUrl)
    putString(KEY_STORE_URL, dto.storeUrl)
    putString(KEY_TVA_PLUS_STORE_URL, dto.tvaPlusStoreUrl)
    putString(KEY_TERMS_OF_USE_URL, dto.termsOfUseUrl)
    putString(KEY_VIDEOTRON_HELP_URL, dto.videotronHelpUrl)
    putString(KEY_NEWSLETTER_URL, dto.newsletterUrl)
    putString(KEY_REWARD_URL, dto.rewardUrl)
    putString(KEY_FACEBOOK_URL, dto.facebookUrl)
    putString(KEY_TWITTER_URL, dto.twitterUrl)
    putString(KEY_INSTAGRAM_URL, dto.instagramUrl)
    putString(KEY_PHONE_NUMBER, dto.phoneNumber)
    putString(KEY_EMAIL_ADDRESS, dto.emailAddress)
    putString(KEY_LINKEDIN_URL, dto.linkedinUrl)
    putString(KEY_X_URL, dto.xUrl)
    putString(KEY_YOUTUBE_URL, dto.youtubeUrl)
    putString(KEY_SCHEDULE_URL, dto.scheduleUrl)
    putString(KEY_RADIO_SCHEDULE_URL, dto.radioScheduleUrl)
    putString(KEY_ADVENT_CALENDAR_URL, dto.adventCalendarUrl)

    putString(KEY_MOVIES_SLUG, dto.moviesSlug)
    putString(KEY_RADIO_LIVE_SLUG, dto.radioLiveSlug)
    putString(KEY_LIVES_SLUG, dto.livesSlug)
    putString(KEY_VOD_SLUG, dto.vodSlug)
    putString(KEY_SHOWS_SLUG, dto.showsSlug)
    putString(KEY_SECTION_SLUG, dto.sectionSlug)
    putString(KEY_REGION_SLUG, dto.regionSlug)
    putString(KEY_BALADOS_SLUG, dto.baladosSlug)
    putString(KEY_VIDEOS_SLUG, dto.videosSlug)
    putString(KEY_SPORT_SLUG, dto.sportSlug)
    putString(KEY_SERIES_SLUG, dto.seriesSlug)
    putString(KEY_CATEGORIES_SLUG, dto.categoriesSlug)
    // toSet drops duplicates and does not keep list order as a rule. For example, ["a", "a", "b"]
    // is stored as two entries and reads back as a two-element list. The same applies to
    // hideSources and notificationTopics.
    putStringSet(KEY_SPECIAL_SLUGS, dto.specialSlugs.toSet())
    putString(KEY_MORE_MENU_EMISSIONS_SLUG, dto.moreMenuEmissionsSlug)
    putString(KEY_MORE_MENU_FILMS_SLUG, dto.moreMenuFilmsSlug)
    putString(KEY_MORE_MENU_SPORTS_SLUG, dto.moreMenuSportsSlug)
    putString(KEY_MORE_MENU_CONCOURS_SLUG, dto.moreMenuConcoursSlug)
    putString(KEY_RESUME_PLAYING_SLUG, dto.resumePlayingSlug)
    putString(KEY_SPONSORS_TITLE, dto.sponsorsTitle)
    putString(KEY_STORY_URL, dto.storyUrl)
    putString(KEY_STORY_TEST_URL, dto.storyTestUrl)
    putString(KEY_RESULTS_URL, dto.resultsUrl)
    // The map goes out as JSON text so it fits in a plain string entry, and readAppConfig parses
    // it back from this same key. webAuth and webTestAuth below follow the same pattern.
    putString(KEY_INTERNAL_LINKS, toJsonString(dto.internalLinks))
    putString(KEY_PAGE_MARKETING_MUSIC_SLUG, dto.pageMarketingMusicSlug)
    putString(KEY_WEB_AUTH, toJsonString(dto.webAuth))
    putString(KEY_WEB_TEST_AUTH, toJsonString(dto.webTestAuth))
    putBoolean(KEY_DB_UPDATE, dto.dbUpdate)
    putStringSet(KEY_HIDE_SOURCES, dto.hideSources.toSet())
    putStringSet(KEY_NOTIFICATION_TOPICS, dto.notificationTopics.toSet())
    // The two durations are written as longs and the image cache hours as an int, matching the
    // getLong and getInt calls that readAppConfig makes for these keys.
    putLong(KEY_CONTENT_REF_DURATION, dto.contentRefDurationMs)
    putLong(KEY_CONTENT_REFRESH_DURATION, dto.contentRefreshDurationMs)
    putInt(KEY_IMAGE_CACHE_DURATION, dto.imageCacheInvalidationDurationHour)
    putString(KEY_APP_PROFILE_IDENTIFIER, dto.appProfileIdentifier)
    putString(KEY_TENANT, dto.tenant)
    putBoolean(KEY_ALLOW_SOURCE_REDIRECTION, dto.allowSourceRedirection)
    putInt(KEY_MAX_ACCOUNT_PROFILES, dto.maxAccountProfiles)
}

/**
 * These strings are the names the values are saved under. Changing one makes any value saved under
 * the old name unreachable, and reads then fall back to their defaults. Each name must also differ
 * from every other key in the same store, including the APP_REVIEW_ and QUB_API_ keys kept in the
 * other config files.
 */
private const val KEY_APP_ID = "APP_APP_ID"
private const val KEY_HELP_CENTER_URL = "APP_HELP_CENTER_URL"
private const val KEY_HELP_CENTER_MUSIC_URL = "APP_HELP_CENTER_MUSIC_URL"
private const val KEY_PRIVACY_POLICY_URL = "APP_PRIVACY_POLICY_URL"
private const val KEY_STORE_URL = "APP_STORE_URL"
private const val KEY_TVA_PLUS_STORE_URL = "APP_TVA_PLUS_STORE_URL"
private const val KEY_TERMS_OF_USE_URL = "APP_TERMS_OF_USE_URL"
private const val KEY_VIDEOTRON_HELP_URL = "APP_VIDEOTRON_HELP_URL"
private const val KEY_NEWSLETTER_URL = "APP_NEWSLETTER_URL"
private const val KEY_REWARD_URL = "APP_REWARD_URL"
private const val KEY_FACEBOOK_URL = "APP_FACEBOOK_URL"
private const val KEY_TWITTER_URL = "APP_TWITTER_URL"
private const val KEY_INSTAGRAM_URL = "APP_INSTAGRAM_URL"
private const val KEY_PHONE_NUMBER = "APP_PHONE_NUMBER"
private const val KEY_EMAIL_ADDRESS = "APP_EMAIL_ADDRESS"
private const val KEY_LINKEDIN_URL = "APP_LINKEDIN_URL"
private const val KEY_X_URL = "APP_X_URL"
private const val KEY_YOUTUBE_URL = "APP_YOUTUBE_URL"
private const val KEY_SCHEDULE_URL = "APP_SCHEDULE_URL"
private const val KEY_RADIO_SCHEDULE_URL = "APP_RADIO_SCHEDULE_URL"
private const val KEY_ADVENT_CALENDAR_URL = "APP_ADVENT_CALENDAR_URL"

private const val KEY_MOVIES_SLUG = "APP_MOVIES_SLUG"
private const val KEY_RADIO_LIVE_SLUG = "APP_RADIO_LIVE_SLUG"
private const val KEY_LIVES_SLUG = "APP_LIVES_SLUG"
private const val KEY_VOD_SLUG = "APP_VOD_SLUG"
private const val KEY_SHOWS_SLUG = "APP_SHOWS_SLUG"
private const val KEY_SECTION_SLUG = "APP_SECTION_SLUG"
private const val KEY_REGION_SLUG = "APP_REGION_SLUG"
private const val KEY_BALADOS_SLUG = "APP_BALADOS_SLUG"
private const val KEY_VIDEOS_SLUG = "APP_VIDEOS_SLUG"
private const val KEY_SPORT_SLUG = "APP_SPORT_SLUG"
private const val KEY_SERIES_SLUG = "APP_SERIES_SLUG"
private const val KEY_CATEGORIES_SLUG = "APP_CATEGORIES_SLUG"
private const val KEY_SPECIAL_SLUGS = "APP_SPECIAL_SLUGS"
private const val KEY_MORE_MENU_EMISSIONS_SLUG = "APP_MORE_MENU_EMISSIONS_SLUG"
private const val KEY_MORE_MENU_FILMS_SLUG = "APP_MORE_MENU_FILMS_SLUG"
private const val KEY_MORE_MENU_SPORTS_SLUG = "APP_MORE_MENU_SPORTS_SLUG"
private const val KEY_MORE_MENU_CONCOURS_SLUG = "APP_MORE_MENU_CONCOURS_SLUG"
private const val KEY_RESUME_PLAYING_SLUG = "APP_RESUME_PLAYING_SLUG"
private const val KEY_SPONSORS_TITLE = "APP_SPONSORS_TITLE"

private const val KEY_STORY_URL = "APP_STORY_URL"
private const val KEY_STORY_TEST_URL = "APP_STORY_TEST_URL"
private const val KEY_RESULTS_URL = "APP_RESULTS_URL"
/**
 * Unlike most keys here, INTERNAL_LINKS, WEB_AUTH, WEB_TEST_AUTH and DB_UPDATE have no APP_
 * prefix. They must stay exactly as written for values already saved under them to be found.
 */
private const val KEY_INTERNAL_LINKS = "INTERNAL_LINKS"
private const val KEY_PAGE_MARKETING_MUSIC_SLUG = "APP_PAGE_MARKETING_MUSIC_SLUG"

private const val KEY_WEB_AUTH = "WEB_AUTH"
private const val KEY_WEB_TEST_AUTH = "WEB_TEST_AUTH"
private const val KEY_DB_UPDATE = "DB_UPDATE"
private const val KEY_HIDE_SOURCES = "APP_HIDE_SOURCES"
private const val KEY_NOTIFICATION_TOPICS = "APP_NOTIFICATION_TOPICS"
private const val KEY_CONTENT_REF_DURATION = "APP_CONTENT_REF_DURATION"
private const val KEY_CONTENT_REFRESH_DURATION = "APP_CONTENT_REFRESH_DURATION"
/**
 * The value stored here is a whole number of hours, not milliseconds like the two duration keys
 * above.
 */
private const val KEY_IMAGE_CACHE_DURATION = "APP_IMAGE_CACHE_DURATION_IN_HOUR"
private const val KEY_APP_PROFILE_IDENTIFIER = "APP_APP_PROFILE_IDENTIFIER"
private const val KEY_TENANT = "APP_TENANT"
private const val KEY_ALLOW_SOURCE_REDIRECTION = "APP_ALLOW_SOURCE_REDIRECTION"
private const val KEY_MAX_ACCOUNT_PROFILES = "APP_MAX_ACCOUNT_PROFILES"
