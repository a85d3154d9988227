package app.di

import app.slug.SlugSource
import app.slug.api.SlugApi
import app.slug.provider.SlugServiceProvider
import functions.p_2
import tw.q_2

object SlugServiceFactory : q_2<SlugSource>(2), p_2<z00.a_2, w00.a_2, SlugSource> {
    override fun y(scope: z00.a_2, params: w00.a_2): SlugSource {
        // SlugApi comes under its own "SLUG_SERVICE_RETROFIT" name, not the shared content names.
        return SlugServiceProvider(scope.c(SlugApi::class, x00.b_2.b("SLUG_SERVICE_RETROFIT"), null))
    }
}
