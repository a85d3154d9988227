package domain

import app.di.ApiEndpointFactory
import app.di.MultiAuthListFactory
import app.di.SettingsBridgeFactory
import app.di.ProfileRepositoryDefinition
import details.GetTrackListWithDetailsUseCase
import org.koin.dsl.module

/**
 * Use cases.
 */
val domainModule = module {
    factory { MultiAuthListFactory(this, it) }
    factory { SettingsBridgeFactory(this, it) }
    factory { ProfileRepositoryDefinition(this, it) }
    factory { GetTrackListWithDetailsUseCase(get()) }
    factory { ApiEndpointFactory(this, it) }
}
