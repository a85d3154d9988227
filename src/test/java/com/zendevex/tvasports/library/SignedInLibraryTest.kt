package com.zendevex.tvasports.library

import android.view.View
import androidx.navigation.findNavController
import com.sydarix.qub.common.EntityDetailsParams
import app.content.api2.EntityDetailsSource
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.startSignedIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import usecase.AddToLibraryUseCase

// From the app's own start: a signed-in user's saved story is listed on the library screen that the home
// action bar's library button opens.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInLibraryTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun savedStoryIsListedInTheLibrary() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        val koin = GlobalContext.get()
        val story = runBlocking {
            koin.get<EntityDetailsSource>().getEntityDetails<ContentDto>(EntityDetailsParams(slug = "harfangs-blanchissent-loups"))
        }!!.data!!
        runBlocking { koin.get<AddToLibraryUseCase>().addToLibrary(story) }

        main.findViewById<View>(R.id.multiContentLibraryButton).performClick()
        runUntil { navController.currentDestination?.id == R.id.libraryFragment }
        assertEquals(R.id.libraryFragment, navController.currentDestination?.id)
        val headline = "Les Harfangs blanchissent les Loups 3 à 0"
        runUntil { headline in screenTexts(main.window.decorView) }
        assertTrue(headline in screenTexts(main.window.decorView))
    }
}
