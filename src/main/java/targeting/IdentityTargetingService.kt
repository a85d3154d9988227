package targeting

import app.session2.SessionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.LoggerService
import remote.IdentityApi

/**
 * The custom targeting of the identity service (IdentityApi, under the app's name there): when built and each time
 * the sign-in state changes, the signed-in user is identified to it and the targeting it then gives is kept for the
 * ad requests. A guest, or a failed call, has no targeting.
 */
class IdentityTargetingService(
    private val identityApi: IdentityApi,
    private val app: String,
    private val sessionRepository: SessionRepository,
    private val loggerService: LoggerService,
) : CustomTargetingService {

    @Volatile
    private var targeting: Map<String, String> = emptyMap()

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            refresh()
            sessionRepository.getLoginState().collect { refresh() }
        }
    }

    override fun getTargeting(): Map<String, String> = targeting

    private suspend fun refresh() {
        targeting = try {
            val uuid = sessionRepository.getUserSession()?.uuid
            if (uuid == null) {
                emptyMap()
            } else {
                identityApi.identify(app, listOf(uuid))
                val answer = identityApi.targeting(app) as? Map<*, *>
                (answer?.get("targeting") as? Map<*, *>).orEmpty().entries.associate { it.key.toString() to it.value.toString() }
            }
        } catch (e: Exception) {
            loggerService.logError(e, "The identity service's targeting could not be read")
            emptyMap()
        }
    }
}
