/*
 * Recognises special custom-page identifiers by exact, case-sensitive comparison; a null
 * identifier matches none of the checks.
 */
package app.custompage

object CustomIdFilter {
    private val REAL_ESTATE_IDS = listOf("real-estate-data")

    fun isMobileNotifications(customId: String?) = customId == "mobile-notifications"

    fun isRealEstateData(customId: String?) = customId == "real-estate-data"

    fun isRealEstateCustomId(customId: String?) = customId in REAL_ESTATE_IDS
}
