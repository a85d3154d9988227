/*
 * Supplies an OkHttp Interceptor by constructing an ApiKeyInterceptor with no arguments; scope and
 * parameters are not read.
 */
package app.di

import network2.ApiKeyInterceptor
import okhttp3.Interceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object InterceptorDefinition : Function2<Scope, ParametersHolder, Interceptor> {
    override fun invoke(scope: Scope, params: ParametersHolder): Interceptor =
        ApiKeyInterceptor()
}
