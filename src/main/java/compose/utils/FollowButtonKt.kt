/*
 * Embeds a classic follow-button view in Compose for content-card configurations only; other
 * configurations emit nothing. The view's tag stores the content it was configured for, so the
 * update block can skip setConfiguration when the same content recomposes. The theme follows
 * enabled on every pass.
 */
package compose.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.sydarix.qub.toolbox.feed.FollowButtonLayout
import ui.state.UiStateConfiguration
import app.library.LibraryButtonConfiguration

@Composable
fun QubFollowButton(
    configuration: UiStateConfiguration,
    modifier: Modifier = Modifier,
    enabled: Boolean = false
) {
    if (configuration is UiStateConfiguration.ContentCardAction) {
        AndroidView(
            factory = { context ->
                val activity = (context as? AppCompatActivity)
                FollowButtonLayout(context, null).apply {
                    // The factory runs only when the view is created; the update block applies
                    // later changes to enabled and configuration.
                    if (enabled) applyDefaultTheme() else applyInverseTheme()
                    // The activity is null when the context is not an AppCompatActivity, and then
                    // the fragment manager passed on is null too.
                    setConfiguration(
                        LibraryButtonConfiguration(
                            configuration.contentDto,
                            activity,
                            activity?.supportFragmentManager
                        )
                    )
                    // AndroidView also runs update right after creating the view, and the matching
                    // tag set here prevents a second setConfiguration.
                    tag = configuration.contentDto
                }
            },
            update = { view ->
                if (enabled) view.applyDefaultTheme() else view.applyInverseTheme()
                // setConfiguration adds an observer and reloads the state, so only for new content.
                if (view.tag != configuration.contentDto) {
                    view.tag = configuration.contentDto
                    val activity = (view.context as? AppCompatActivity)
                    view.setConfiguration(
                        LibraryButtonConfiguration(
                            configuration.contentDto,
                            activity,
                            activity?.supportFragmentManager
                        )
                    )
                }
            },
            modifier = modifier
        )
    }
}
