package app.di

import network2.ApiKeyInterceptor
import okhttp3.Interceptor
import org.koin.core.scope.Scope

/**
 * Takes nothing from the scope, and each invocation returns a new ApiKeyInterceptor.
 */
internal object InterceptorDefinition : Function2<Scope, w00.a_2, Interceptor> {
    override fun invoke(scope: Scope, params: w00.a_2): Interceptor =
        ApiKeyInterceptor()
}
