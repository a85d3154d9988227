package app.di

import app.user.UserItemSource
import app.useritems.UserItemsStateUseCase
import app.useritems.UserItemsStateUseCaseImpl
import functions.p_2
import tw.q_2

object ApiServiceFactory : q_2<UserItemsStateUseCase>(2), p_2<z00.a_2, w00.a_2, UserItemsStateUseCase> {
    override fun y(scope: z00.a_2, params: w00.a_2): UserItemsStateUseCase {
        // Takes the same unnamed UserItemSource as ApiClientFactory, wrapped in the state variant.
        return UserItemsStateUseCaseImpl(scope.c(UserItemSource::class, null, null))
    }
}
