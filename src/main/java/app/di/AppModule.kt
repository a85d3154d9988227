package app.di

import b10.b_2
import v00.a_2

/**
 * Built from AppModuleDefinitions.definitions; new bindings are added there, not here.
 */
val module: a_2 = b_2.b(false, AppModuleDefinitions.definitions)
