package app.usecase.settings

import app.update.usecase.AppUpdateSaveUserResponseUseCase
import app.update.usecase.GetVersionStatusUseCase
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.AppUpdateState
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.fetchConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

// The rule for a suggested update: once the user answered a suggestion, the app's version-status use case no
// longer puts that version to them, but it does put a newer one that the server suggests later.
@RunWith(RobolectricTestRunner::class)
class VersionStatusUseCaseTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun answeredSuggestionIsNotPutAgain() {
        val koin = GlobalContext.get()
        koin.fetchConfig()
        val useCase = koin.get<GetVersionStatusUseCase>()
        val family = koin.get<FamilyTypeEnum>(named("TVAS_FAMILY_TYPE_NAME"))
        fun status() = runBlocking { useCase(family, "4.2.0", "15") }.data!!

        val suggested = status()
        assertEquals(AppUpdateState.SUGGESTED, suggested.appUpdateState)
        koin.get<AppUpdateSaveUserResponseUseCase>()(suggested.suggestedVersion)
        assertNull(status().appUpdateState)

        @Suppress("UNCHECKED_CAST")
        (backend.server.store.data["version"] as MutableMap<String, Any?>)["current"] = "4.6.0"
        assertEquals(AppUpdateState.SUGGESTED, status().appUpdateState)
    }
}
