/*
 * Creates a UserItemsStateUseCaseImpl over the scope's unqualified UserItemSource, which is the
 * same lookup ApiClientFactory makes, so both use cases resolve one definition; params stays
 * unused.
 */
package app.di

import app.user.UserItemSource
import app.useritems.UserItemsStateUseCase
import app.useritems.UserItemsStateUseCaseImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object ApiServiceFactory : Lambda<UserItemsStateUseCase>(2), Function2<Scope, ParametersHolder, UserItemsStateUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserItemsStateUseCase {
        return UserItemsStateUseCaseImpl(scope.get(UserItemSource::class, null, null))
    }
}
