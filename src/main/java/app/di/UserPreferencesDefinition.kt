package app.di

import api.userprofile.RegionApi
import app.user.UserRegionProvider
import app.userregion.UserRegionStore
import functions.p_2
import tw.h0_2
import tw.q_2
import x00.b_2

object UserPreferencesDefinition : q_2<UserRegionStore>(2), p_2<z00.a_2, w00.a_2, UserRegionStore> {

    override fun y(instance: z00.a_2, params: w00.a_2): UserRegionStore {
        // RegionApi is requested by the USER_PREFERENCES_RETROFIT name rather than by type alone.
        return UserRegionProvider(instance.c<RegionApi>(h0_2.a.b(RegionApi::class.java), b_2.b("USER_PREFERENCES_RETROFIT"), null))
    }
}
