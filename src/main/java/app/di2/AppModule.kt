/*
 * Declares a Koin module with one factory, which serves the ConfigMappingFactory object as the
 * MoshiBuilder bound under the CONFIG_MOSHI qualifier.
 */
package app.di2

import app.config.mapping.ConfigMappingFactory
import network.MoshiBuilder
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AppModule {
    @JvmStatic
    val module: Module = module {
          factory<MoshiBuilder>(qualifier = named("CONFIG_MOSHI")) { ConfigMappingFactory }
    }
}
