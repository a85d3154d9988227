/*
 * Builds the app's Koin module from the shared definitions block, with eager creation turned off.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module(false, AppModuleDefinitions.definitions)
