/*
 * Registers the app's identity definitions in Koin, each built from the resolving scope and lookup
 * parameters; qualifiers keep same-typed entries apart.
 */
package app

import app.di2.AnalyticsAppNameDefinition
import app.di2.AppNameStringDefinition
import app.di2.BrandNameProvider
import app.di2.ComscoreDefinition
import app.di2.FamilyTypeDefinition2
import app.di2.TvasConfigAppNameDefinition
import app.di2.TvasContentOwnerDefinition
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * This app's identity: its scheme, names, family type and content owner.
 */
val appModule = module {
    // Singles keep the instance built from the first lookup's parameters.
    single(named("TVAS_SCHEME")) { BrandNameProvider(this, it) }
    single(named("TVAS_CONFIG_APP_NAME")) { TvasConfigAppNameDefinition(this, it) }
    single(named("TVAS_FAMILY_TYPE_NAME")) { FamilyTypeDefinition2(this, it) }
    single(named("TVAS_CONTENT_OWNER_TYPE_NAME")) { TvasContentOwnerDefinition(this, it) }
    single(named("TVAS_ANALYTICS_APP_NAME_VALUE")) { AnalyticsAppNameDefinition(this, it) }
    // Distinct qualifier yields a second, separate singleton of the same type.
    single(named("TVAS_COMSCORE_APP_NAME_VALUE")) { AnalyticsAppNameDefinition(this, it) }
    // Built anew per request.
    factory { ComscoreDefinition(this, it) }
    // Unqualified: plain type lookups get this, not the named one below.
    single { AppNameStringDefinition(this, it) }
    single(named("TVAS_USER_AGENT_APP_NAME")) { AppNameStringDefinition(this, it) }
}
