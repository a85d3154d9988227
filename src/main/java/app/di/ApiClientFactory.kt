/*
 * Builds a UserItemsUseCaseImpl around the UserItemSource that the calling Koin scope resolves
 * without a qualifier, and never reads the parameters holder.
 */
package app.di

import app.user.UserItemSource
import app.useritems.UserItemsUseCase
import app.useritems.UserItemsUseCaseImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/**
 * Lambda(2) declares an arity of two, matching the Function2 that Koin calls with the scope and
 * the parameters.
 */
object ApiClientFactory : Lambda<UserItemsUseCase>(2), Function2<Scope, ParametersHolder, UserItemsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserItemsUseCase {
        return UserItemsUseCaseImpl(scope.get(UserItemSource::class, null, null))
    }
}
