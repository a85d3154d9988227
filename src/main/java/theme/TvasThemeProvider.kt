/*
 * Lets code that takes a ComposableWrapper wrap its content in TvasTheme.
 */
package theme

import androidx.compose.runtime.Composable
import app.typography.ComposableWrapper

class TvasThemeProvider : ComposableWrapper {
    @Composable
    override fun Render(content: @Composable () -> Unit) {
        TvasTheme(content)
    }
}
