package app.di

import api.userprofile.MobileNetworkApi
import app.content.api2.MobileNetworkChecker
import app.session2.SessionRepository
import app.user.UserProvider

/**
 * Returns a UserProvider typed as MobileNetworkChecker. Its API is the "USER_RETROFIT"
 * MobileNetworkApi, and its session uses the connect string, not the music one.
 */
val UserServiceDefinition: Function2<z00.a_2, w00.a_2, MobileNetworkChecker> =
    {
            scope: z00.a_2,
            _: w00.a_2
        ->
        UserProvider(
            mobileRetrofitService =
                scope.c(
                    MobileNetworkApi::class,
                    x00.b_2.b("USER_RETROFIT"),
                    null,
                ),
            sessionRepository =
                scope.c(
                    SessionRepository::class,
                    x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"),
                    null,
                ),
        )
    }
