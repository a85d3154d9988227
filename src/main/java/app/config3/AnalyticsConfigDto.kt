/*
 * Holds the analytics settings as plain strings that default to empty, and reports through
 * isConfigured whether enough of them are present to start analytics.
 */
package app.config3

data class AnalyticsConfigDto(
    val newRelicToken: String = "",
    val url: String = "",
    val comscorePublisherId: String = "",
    val comscoreClientName: String = "",
    val segmentConnectionPath: String = "",
    val facebookAppId: String = "",
    val brightcoveAccountId: String = "",
    val brightcoveDomainName: String = "",
    val optableHost: String = "",
    val optableApp: String = "",
    val dmpUserName: String = "",
    val dmpUserType: String = "",
    val dmpApiKey: String = "",
    val dmpAppName: String = "",
    val dmpQueryId: String = "",
    val dmpSiteId: String = "",
    val dmpSiteGroupId: String = "",
    val vamId: String = "",
    val appName: String = "",
    val appVersion: String = "",
) {
    /**
     * Needs the token, url and Segment path all non-blank; a whitespace-only value counts as
     * missing, so a set token with url "  " gives false.
     */
    val isConfigured get() = newRelicToken.isNotBlank() && url.isNotBlank() && segmentConnectionPath.isNotBlank()
}
