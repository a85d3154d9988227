/*
 * Holds the app's remote configuration as one immutable data class whose properties are read by
 * the JSON key names, except dbUpdate, which Moshi's @Json maps from the key "DBUpdate". Every
 * property has a default, so an object with some or all values left out can still be built.
 * hasRequiredFields then says whether the values treated as essential are present.
 */
package com.sydarix.qub.common.configuration

import com.squareup.moshi.Json

/**
 * Text values default to empty strings and collections to empty ones, so "not set" reads as blank,
 * not null. The duration defaults come out as 300000 ms (5 × 60 × 1000) and 3600000 ms (60 × 60 ×
 * 1000). allowSourceRedirection is the one Boolean that defaults to true.
 */
data class AppConfigDto(
    val appId: String = "",
    val helpCenterUrl: String = "",
    val helpCenterMusicUrl: String = "",
    val privacyPolicyUrl: String = "",
    val storeUrl: String = "",
    val tvaPlusStoreUrl: String = "",
    val termsOfUseUrl: String = "",
    val videotronHelpUrl: String = "",
    val newsletterUrl: String = "",
    val rewardUrl: String = "",
    val facebookUrl: String = "",
    val twitterUrl: String = "",
    val instagramUrl: String = "",
    val phoneNumber: String = "",
    val emailAddress: String = "",
    val linkedinUrl: String = "",
    val xUrl: String = "",
    val youtubeUrl: String = "",
    val scheduleUrl: String = "",
    val radioScheduleUrl: String = "",
    val adventCalendarUrl: String = "",
    val moviesSlug: String = "",
    val radioLiveSlug : String = "",
    val livesSlug : String = "",
    val vodSlug : String = "",
    val showsSlug : String = "",
    val sectionSlug: String = "",
    val regionSlug: String = "",
    val baladosSlug: String = "",
    val videosSlug: String = "",
    val sportSlug: String = "",
    val seriesSlug: String = "",
    val categoriesSlug: String = "",
    val specialSlugs : List<String> = emptyList(),
    val moreMenuEmissionsSlug : String = "",
    val moreMenuFilmsSlug : String = "",
    val moreMenuSportsSlug : String = "",
    val moreMenuConcoursSlug : String = "",
    val resumePlayingSlug : String = "",
    val sponsorsTitle : String = "",
    val storyUrl: String = "",
    val storyTestUrl: String = "",
    val resultsUrl: String = "",
    val internalLinks: Map<String, String> = hashMapOf<String, String>(),
    val pageMarketingMusicSlug: String = "",
    val contentRefDurationMs : Long = 5 * 60 * 1000, //5 min in ms
    val contentRefreshDurationMs : Long = 60 * 60 * 1000, // 60 minutes in ms
    val imageCacheInvalidationDurationHour : Int = 24, // 24 hours before image cache is invalidated
    val webAuth : Map<String, String> = hashMapOf<String, String>(),
    val webTestAuth : Map<String, String> = hashMapOf<String, String>(),
    @Json(name = "DBUpdate") val dbUpdate : Boolean = false,
    val hideSources : List<String> = emptyList(),
    val notificationTopics : List<String> = emptyList(),
    val appProfileIdentifier: String = "",
    val tenant : String = "",
    val allowSourceRedirection: Boolean = true,
    val maxAccountProfiles: Int = 0,
    val appName: String = "",
    val cookiePolicyUrl: String = "",
    val host: String = "",
    val accountUrl: String = "",
)

{
    // Returns true only when all six of appId, helpCenterUrl, privacyPolicyUrl, storeUrl,
    // termsOfUseUrl and tenant are non-blank. An object built entirely from defaults therefore
    // fails the check.
    fun hasRequiredFields(): Boolean {
        // isNotBlank treats whitespace-only text as missing, so a tenant of "  " makes the result
        // false. The && chain stops at the first blank value it finds.
        return appId.isNotBlank()
                && helpCenterUrl.isNotBlank()
                && privacyPolicyUrl.isNotBlank()
                && storeUrl.isNotBlank()
                && termsOfUseUrl.isNotBlank()
                && tenant.isNotBlank()
    }
}
