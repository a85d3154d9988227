/*
 * execute first hands the current session's uuid to analytics, but only when both the session and
 * its uuid are non-null, and then triggers a session refresh.
 */
package connection

import analytics.AnalyticsService
import app.session2.SessionRepository

import com.sydarix.qub.common.CommonResult

/**
 * Transmet l'identifiant de session de l'utilisateur connecté au service d'analyse.
 */
class PostConnectionUseCase(
    private val analyticsService: AnalyticsService,
    private val qubAuthenticationService: SessionRepository
) : ConnectionUseCase {

    private fun trackSessionUuid() {
        qubAuthenticationService.getUserSession()?.let { session ->
            session.uuid?.let { uuid ->
                analyticsService.setUuid(uuid)
            }
        }
    }

    override suspend fun execute(): CommonResult<Boolean> {
        trackSessionUuid()
        // The result is built before refreshSession runs and is always true, because the refresh
        // outcome is never inspected.
        val result = CommonResult.success<Boolean>(true)
        qubAuthenticationService.refreshSession()
        return result
    }

}
