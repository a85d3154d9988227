/*
 * Copies analytics settings between SettingsStore entries and AnalyticsConfigDto, with one
 * ANALYTICS_ key for each mapped field. Reading never puts a null into the DTO, and writing stores
 * each field under the same key it is read from. As a result, a write followed by a read returns
 * the values that were written.
 */
package app.config3

import app.prefs.SettingsStore

/**
 * Each lookup passes "" as its default, and the elvis turns a null result into "" as well, so a
 * missing or null entry reads as blank and makes isConfigured false.
 */
fun SettingsStore.readAnalyticsConfig() = AnalyticsConfigDto(
    newRelicToken = getStringOrNull("ANALYTICS_NEW_RELIC_TOKEN", "") ?: "",
    url = getStringOrNull("ANALYTICS_URL", "") ?: "",
    comscorePublisherId = getStringOrNull("ANALYTICS_COMSCORE_PUBLISHER_ID", "") ?: "",
    comscoreClientName = getStringOrNull("ANALYTICS_COMSCORE_CLIENT_NAME", "") ?: "",
    segmentConnectionPath = getStringOrNull("ANALYTICS_SEGMENT_CONNECTION_PATH", "") ?: "",
    facebookAppId = getStringOrNull("ANALYTICS_FACEBOOK_APP_ID", "") ?: "",
    brightcoveAccountId = getStringOrNull("ANALYTICS_BRIGHTCOVE_ACCOUNT_ID", "") ?: "",
    brightcoveDomainName = getStringOrNull("ANALYTICS_BRIGHTCOVE_DOMAIN_NAME", "") ?: "",
    optableHost = getStringOrNull("ANALYTICS_OPTABLE_HOST", "") ?: "",
    optableApp = getStringOrNull("ANALYTICS_OPTABLE_APP", "") ?: "",
    dmpUserName = getStringOrNull("ANALYTICS_DMP_USER_NAME", "") ?: "",
    dmpUserType = getStringOrNull("ANALYTICS_DMP_USER_TYPE", "") ?: "",
    dmpApiKey = getStringOrNull("ANALYTICS_DMP_API_KEY", "") ?: "",
    dmpAppName = getStringOrNull("ANALYTICS_DMP_APP_NAME", "") ?: "",
    dmpQueryId = getStringOrNull("ANALYTICS_DMP_QUERY_ID", "") ?: "",
    dmpSiteId = getStringOrNull("ANALYTICS_DMP_SITE_ID", "") ?: "",
    dmpSiteGroupId = getStringOrNull("ANALYTICS_DMP_SITE_GROUP_ID", "") ?: "",
    vamId = getStringOrNull("ANALYTICS_VAM_ID", "") ?: "",
)

/**
 * Every field is written on each call, empty ones included. The keys must match those in
 * readAnalyticsConfig exactly, or a value written here would read back as empty.
 */
fun SettingsStore.writeAnalyticsConfig(dto: AnalyticsConfigDto) {
    putString("ANALYTICS_NEW_RELIC_TOKEN", dto.newRelicToken)
    putString("ANALYTICS_URL", dto.url)
    putString("ANALYTICS_COMSCORE_PUBLISHER_ID", dto.comscorePublisherId)
    putString("ANALYTICS_COMSCORE_CLIENT_NAME", dto.comscoreClientName)
    putString("ANALYTICS_SEGMENT_CONNECTION_PATH", dto.segmentConnectionPath)
    putString("ANALYTICS_FACEBOOK_APP_ID", dto.facebookAppId)
    putString("ANALYTICS_BRIGHTCOVE_ACCOUNT_ID", dto.brightcoveAccountId)
    putString("ANALYTICS_BRIGHTCOVE_DOMAIN_NAME", dto.brightcoveDomainName)
    putString("ANALYTICS_OPTABLE_HOST", dto.optableHost)
    putString("ANALYTICS_OPTABLE_APP", dto.optableApp)
    putString("ANALYTICS_DMP_USER_NAME", dto.dmpUserName)
    putString("ANALYTICS_DMP_USER_TYPE", dto.dmpUserType)
    putString("ANALYTICS_DMP_API_KEY", dto.dmpApiKey)
    putString("ANALYTICS_DMP_APP_NAME", dto.dmpAppName)
    putString("ANALYTICS_DMP_QUERY_ID", dto.dmpQueryId)
    putString("ANALYTICS_DMP_SITE_ID", dto.dmpSiteId)
    putString("ANALYTICS_DMP_SITE_GROUP_ID", dto.dmpSiteGroupId)
    putString("ANALYTICS_VAM_ID", dto.vamId)
}
