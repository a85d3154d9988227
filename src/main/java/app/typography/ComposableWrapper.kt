/*
 * Contract for wrapping composable content inside an implementation's own composition.
 */
package app.typography

import androidx.compose.runtime.Composable

interface ComposableWrapper {
    @Composable
    fun Render(
        content: @Composable () -> Unit
    )
}
