package profiles

import app.prefs.SettingsStore
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.fetchConfig
import com.zendevex.tvasports.start.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// The data path: the connection screen's account-profiles use case, as the app's Koin modules join it, lists
// the signed-in user's profiles that the server holds, forgets a selected profile that is no longer among them, and
// then answers the same user from its cache.
@RunWith(RobolectricTestRunner::class)
class AccountProfilesUseCaseTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun listsTheSignedInUsersProfiles() {
        val koin = GlobalContext.get()
        koin.fetchConfig()
        val userId = koin.signIn().getUserSession()?.uuid!!
        backend.server.store.createProfile(userId, mapOf("name" to "Léa"))
        backend.server.store.createProfile(userId, mapOf("name" to "Max"))
        val settings = koin.get<SettingsStore>()
        settings.putString("ACCOUNT_PROFILE_ID", "p-deleted")
        val useCase = koin.get<GetUserAccountProfilesUseCase>()

        fun names(profiles: List<Any>?) = profiles!!.map { (it as Map<*, *>)["name"] }
        assertEquals(listOf("Léa", "Max"), names(runBlocking { useCase.execute(userId, true) }))
        assertNull(settings.getStringOrNull("ACCOUNT_PROFILE_ID", null))
        backend.server.stop()
        assertEquals(listOf("Léa", "Max"), names(runBlocking { useCase.execute(userId, false) }))
    }
}
