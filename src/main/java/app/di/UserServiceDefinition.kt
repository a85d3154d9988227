/*
 * Builds UserProvider, exposed as MobileNetworkChecker, from the MobileNetworkApi registered under
 * USER_RETROFIT and a qualifier-selected session repository.
 */
package app.di

import api.userprofile.MobileNetworkApi
import app.content.api2.MobileNetworkChecker
import app.session2.SessionRepository
import app.user.UserProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

/**
 * The session qualifier string matches AuthServiceDefinition and ProfileRepositoryDefinition.
 * Renaming it in one place without the others breaks resolution only at runtime.
 */
val UserServiceDefinition: Function2<Scope, ParametersHolder, MobileNetworkChecker> =
    {
            scope: Scope,
            _: ParametersHolder
        ->
        UserProvider(
            userService =
                scope.get(
                    MobileNetworkApi::class,
                    named("USER_RETROFIT"),
                    null,
                ),
            authenticationService =
                scope.get(
                    SessionRepository::class,
                    named("QUB_CONNECT_AUTH_SERVICE"),
                    null,
                ),
        )
    }
