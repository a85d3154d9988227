/*
 * Embeds the view-based AddToLibraryButtonLayout in Compose, setting its tint and size from
 * resources and binding it to the content of the card state.
 */
package compose.utils

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.sydarix.qub.toolbox.library.AddToLibraryButtonLayout
import app.library.LibraryButtonConfiguration
import ui.state.CardLayout as LibraryButtonState
import ui.state.UiStateConfiguration.ContentCardAction as Content

/**
 * Emits nothing unless state.uiStateConfiguration is a Content.
 */
@Composable
fun QubLibraryButton(
    state: LibraryButtonState,
    @DimenRes size: Int,
    @ColorRes tintColorRes: Int? = null,
    modifier: Modifier,
) {
    (state.uiStateConfiguration as? Content)?.let {
        // The factory runs only when the view is first created and there is no update block, so
        // later changes to state, size or tint do not reach the existing view.
        AndroidView(
            factory = { context ->
                val activity = context as? AppCompatActivity
                AddToLibraryButtonLayout(context, null).apply {
                    // also returns its non-null receiver, so the elvis branch, and with it the
                    // white tint, is reached only when tintColorRes is null.
                    tintColorRes?.also {
                        setTintColor(it)
                    } ?: setWhiteTint()
                    setSize(size)
                    // Here it is the Content from let; activity is null when the context is not an
                    // AppCompatActivity, and then the fragment manager passed is null as well.
                    bind(LibraryButtonConfiguration(it.contentDto, activity, activity?.supportFragmentManager))
                }
            },
            modifier = modifier
        )
    }
}
