/*
 * Holds a selection rectangle together with optional copy, paste, cut and select-all callbacks and
 * an optional destroy callback. Every callback defaults to null.
 */
package toolbar

import androidx.compose.ui.geometry.Rect

internal class SelectionActionMenu(
    private val onActionModeDestroy: (() -> Unit)? = null,
    rect: Rect = Rect.Zero,
    onCopyRequested: (() -> Unit)? = null,
    onPasteRequested: (() -> Unit)? = null,
    onCutRequested: (() -> Unit)? = null,
    onSelectAllRequested: (() -> Unit)? = null
) {
    /**
     * Constructor values are stored in private mutable fields.
     */
    private var rect: Rect = rect
    private var onCopyRequested: (() -> Unit)? = onCopyRequested
    private var onPasteRequested: (() -> Unit)? = onPasteRequested
    private var onCutRequested: (() -> Unit)? = onCutRequested
    private var onSelectAllRequested: (() -> Unit)? = onSelectAllRequested
}
