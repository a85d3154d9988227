/*
 * Supplies the system AudioManager from the Koin Android context, typed as nullable.
 */
package app.di3

import android.content.Context
import android.media.AudioManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AudioManagerDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, AudioManager?> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AudioManager? =
        scope.androidContext().getSystemService(Context.AUDIO_SERVICE).let {
            // The safe cast turns a null or differently typed service object into null instead of
            // throwing.
            it as? AudioManager
        }
}
