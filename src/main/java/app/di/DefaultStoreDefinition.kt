package app.di

import time.Clock2
import org.koin.core.scope.Scope
import app.time.SystemClock2

/**
 * Binds Clock2 to SystemClock2 and takes no dependencies from the scope.
 */
internal object DefaultStoreDefinition : Function2<Scope, w00.a_2, Clock2> {
    override fun invoke(scope: Scope, params: w00.a_2): Clock2 =
        SystemClock2()
}
