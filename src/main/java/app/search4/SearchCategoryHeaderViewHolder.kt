/*
 * Holds the header and see-all text views of a search category header row, taken from its binding.
 */
package app.search4

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchCategoryHeaderBinding

internal class SearchCategoryHeaderViewHolder(binding: SearchCategoryHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val headerTextView: TextView = binding.headerTextView
    val seeAllTextView: TextView = binding.seeAllTextView
}
