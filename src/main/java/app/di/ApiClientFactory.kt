package app.di

import app.user.UserItemSource
import app.useritems.UserItemsUseCase
import app.useritems.UserItemsUseCaseImpl
import functions.p_2
import tw.q_2

object ApiClientFactory : q_2<UserItemsUseCase>(2), p_2<z00.a_2, w00.a_2, UserItemsUseCase> {
    override fun y(scope: z00.a_2, params: w00.a_2): UserItemsUseCase {
        // Takes the unnamed UserItemSource, which ApiServiceFactory also requests.
        return UserItemsUseCaseImpl(scope.c(UserItemSource::class, null, null))
    }
}
