/*
 * Constructs a VideoParentResumeUiManager and exposes it only as VideoParentSource, wiring in the
 * Android Context held by Koin, the QUB_CONNECT_AUTH_SERVICE-qualified dependency and one
 * dependency resolved by its default binding.
 */
package app.di3

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.videoparent.VideoParentResumeUiManager
import app.videoparent.VideoParentSource

internal object ContextAuthServiceDefinition : Function2<Scope, ParametersHolder, VideoParentSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): VideoParentSource {
        return VideoParentResumeUiManager(
            scope.androidContext ( ),
            scope.get ( named ( "QUB_CONNECT_AUTH_SERVICE" ), null ),
            scope.get ( null, null )
        )
    }
}
