package domain

import app.di.GkProviderFactory
import app.di.MultiAuthListFactory
import app.di.SettingsBridgeFactory
import org.koin.dsl.module

/**
 * Use cases.
 */
val domainModule = module {
    factory { MultiAuthListFactory(this, it) }
    factory { SettingsBridgeFactory(this, it) }
    factory { GkProviderFactory(this, it) }
}
