/*
 * Koin definition that exposes ContentStyleServiceImpl as ContentStyleService. It is built on the
 * unqualified RemoteConfigSource from the resolving scope, and parameters are ignored.
 */
package app.di3

import contentstyle.ContentStyleService
import contentstyle.ContentStyleServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config3.RemoteConfigSource

val contentStyleServiceDefinition: (Scope, ParametersHolder) -> ContentStyleService = {
  it: Scope, _: ParametersHolder ->
  ContentStyleServiceImpl(it.get<RemoteConfigSource>(RemoteConfigSource::class, null, null))
}
