/*
 * Builds the analytics identity from the signed-in user's id and the anonymous id that Segment
 * keeps, for Koin to inject wherever an AnalyticsIdentity is requested.
 */
package app.di2

import com.segment.analytics.Analytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.session2.SessionRepository
import wm.AnalyticsIdentity

internal object AnalyticsIdentityDefinition : Function2<Scope, ParametersHolder, AnalyticsIdentity> {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsIdentity {
        val userSession = scope.get<SessionRepository>(named("QUB_CONNECT_AUTH_SERVICE")).getUserSession()
        // This is null when there is no user session, so a signed-out user gets an identity that
        // carries only the anonymous id.
        val userId = userSession?.uuid

        // Anonymous id kept by Segment in its stored traits
        val anonymousId = Analytics.with(scope.androidContext()).analyticsContext.traits().anonymousId()
        return AnalyticsIdentity(userId, anonymousId)
    }
}
