/*
 * Builds the Segment tracking object that describes the app and the current user. The app data
 * joins a name string resolved by qualifier with a fixed version and platform. The user data runs
 * the bound Executable to get the subscription status and reads the user id from the session.
 */
package app.di2

import com.sydarix.qub.toolbox.analytics.App
import com.sydarix.qub.toolbox.analytics.SegmentTrackingObject
import com.sydarix.qub.toolbox.analytics.User
import com.nurun.tva_sports.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import command.Executable
import app.session2.SessionRepository

internal object SegmentTrackingObjectDefinition : Function2<Scope, ParametersHolder, SegmentTrackingObject> {
    override fun invoke(scope: Scope, params: ParametersHolder): SegmentTrackingObject {
        val app = App(
            name = scope.get<String>(named("TVAS_ANALYTICS_APP_NAME_VALUE")),
            version = "4.5.3",
            platform = "Android"
        )

        val appName = scope.androidContext().getString(R.string.app_name)

        // The Executable runs while the object is being built, so the status reflects the moment
        // this definition runs.
        val subscriptionStatus = scope.get<Executable>().execute()
        val user = User(
            subscriptionStatus = subscriptionStatus,
            userId = scope.get<SessionRepository>(
                named("QUB_CONNECT_AUTH_SERVICE")
            ).getUserSession()?.uuid ?: ""
        )

        return SegmentTrackingObject(
            app = app, appName = appName, user = user
        )
    }
}
