package profiles

import api.userprofile.AccountProfileApi
import app.prefs.SettingsStore

class GetUserAccountProfilesUseCaseImpl(
    private val accountProfileApi: AccountProfileApi,
    private val propertiesService: SettingsStore,
) : GetUserAccountProfilesUseCase {
    private var cachedUserId: String? = null
    private var cachedProfiles: List<Any>? = null

    override suspend fun execute(userId: String, forceRefresh: Boolean): List<Any>? {
        if (!forceRefresh && cachedUserId == userId) cachedProfiles?.let { return it }
        val response = accountProfileApi.listProfiles(userId)
        val profiles = response.body()?.takeIf { response.isSuccessful } ?: return null
        cachedUserId = userId
        cachedProfiles = profiles
        // A stored profile id that is no longer among the user's profiles is dropped, so the
        // account profile header is not sent for a deleted profile.
        val selectedId = propertiesService.getStringOrNull("ACCOUNT_PROFILE_ID", null)
        if (selectedId != null && profiles.none { (it as? Map<*, *>)?.get("id") == selectedId }) {
            propertiesService.remove("ACCOUNT_PROFILE_ID")
        }
        return profiles
    }
}
