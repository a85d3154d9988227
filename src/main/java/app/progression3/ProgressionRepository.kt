package app.progression3

import app.prefs.SettingsStore
import app.progression.ProgressionBodyApi
import app.progression2.ProgressionApi
import app.session2.SessionRepository
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.CurrentEntityBody
import com.sydarix.qub.common.progression.ProgressionBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * The progress service for the user in session: progress is kept per account profile when one is
 * selected, otherwise per user. With no user (guest), nothing is asked and every call gives null.
 */
class ProgressionRepository(
    private val api: ProgressionApi,
    private val settingsStore: SettingsStore,
    private val sessionManager: SessionRepository,
) : ProgressionBodyApi {

    private fun userId(): String? =
        settingsStore.getStringOrNull(KEY_ACCOUNT_PROFILE_ID, null)?.takeIf { it.isNotBlank() }
            ?: sessionManager.getUserSession()?.uuid?.takeIf { it.isNotBlank() }

    private fun <T> Response<T>.toResult(): CommonResult<T> =
        if (isSuccessful) CommonResult.success(body()) else CommonResult.error(HttpException(this))

    override suspend fun getProgressionBody(contentId: String): CommonResult<ProgressionBody>? =
        userId()?.let { api.getUserContent(it, contentId).toResult() }

    override suspend fun getProgressionBodies(contentIds: List<String>): CommonResult<List<ProgressionBody>>? =
        userId()?.let { api.getUserContents(it, contentIds.joinToString(",")).toResult() }

    override suspend fun saveProgression(progression: ProgressionBody): CommonResult<Boolean>? =
        userId()?.let { userId ->
            val response = api.updateProgress(userId, listOf(progression))
            if (response.isSuccessful) CommonResult.success(true) else CommonResult.error(HttpException(response), false)
        }

    override suspend fun getCurrentEntity(parentId: String): CommonResult<CurrentEntityBody>? =
        userId()?.let { api.getCurrentEntity(parentId).toResult() }

    private companion object {
        const val KEY_ACCOUNT_PROFILE_ID = "ACCOUNT_PROFILE_ID"
    }
}
