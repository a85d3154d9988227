/*
 * Ties release of the trailer view to Compose effect disposal, on leaving composition or on
 * restart.
 */
package ixtevia

import androidx.compose.runtime.DisposableEffectResult
import app.ixtevia.BrightCoveTrailerView

class BrightCoveViewDisposer(
    private val view: BrightCoveTrailerView
) : DisposableEffectResult {

    override fun dispose() {
        view.release()
    }
}
