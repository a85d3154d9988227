package app.ui.decoration

import androidx.recyclerview.widget.RecyclerView

/**
 * An interface definition for a decoration provider to exchange items decorations.
 */
interface DecorationProvider {
    /**
     * Decorations whose offsets AdapterGroupDecoration sums for this adapter's items.
     */
    val decorations: List<RecyclerView.ItemDecoration>
}
