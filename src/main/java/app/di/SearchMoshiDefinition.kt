package app.di

import app.content4.ContentListStore
import logging.LoggerService
import network.MoshiBuilder
import org.koin.core.parameter.ParametersHolder
import app.prefs.SettingsStore
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope as ComponentScope
import app.storage.ListStore

/**
 * The content list store uses the "QUB_SEARCH_MOSHI" builder, not "SIMPLE_MOSHI", together with
 * the settings store and logger.
 */
internal val SearchMoshiDefinition: ComponentScope.(ParametersHolder) -> ListStore = {
    val moshi = get<MoshiBuilder>(MoshiBuilder::class, named("QUB_SEARCH_MOSHI"), null)
    val store = get<SettingsStore>(SettingsStore::class, null, null)
    val logger = get<LoggerService>(LoggerService::class, null, null)
    ContentListStore(moshi, store, logger)
}
