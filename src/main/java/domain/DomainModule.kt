package domain

import app.di.GkProviderFactory
import app.di.ApiEndpointFactory
import app.di.MultiAuthListFactory
import app.di.PlatformNameProvider
import app.di.SimpleRepositoryDefinition
import app.update.usecase.AppUpdateSaveUserResponseUseCase
import connection.SyncCooldownCheck
import app.di.SettingsBridgeFactory
import app.di.ProfileRepositoryDefinition
import details.GetTrackListWithDetailsUseCase
import org.koin.dsl.module
import task.Task2
import usecase.UserUseCase
import usecase.UserUseCaseImpl

/**
 * Use cases.
 */
val domainModule = module {
    factory { MultiAuthListFactory(this, it) }
    factory { SettingsBridgeFactory(this, it) }
    factory { ProfileRepositoryDefinition(this, it) }
    factory { PlatformNameProvider(this, it) }
    factory { AppUpdateSaveUserResponseUseCase(get()) }
    factory<Task2> { SyncCooldownCheck(get(), get(), get(), get(), get()) }
    factory { SimpleRepositoryDefinition(this, it) }
    factory<UserUseCase> { UserUseCaseImpl(get()) }
    factory { GkProviderFactory(this, it) }
    factory { GetTrackListWithDetailsUseCase(get()) }
    factory { ApiEndpointFactory(this, it) }
}
