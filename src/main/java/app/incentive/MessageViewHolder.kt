/*
 * Holds one message row, keeping the binding's text view so that each bind only sets the text.
 */
package app.incentive

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextHeaderBinding

class MessageViewHolder(binding: TextHeaderBinding) :
    RecyclerView.ViewHolder(binding.rootLayout) {
    private val textView = binding.textView

    fun bindText(message: String) {
        textView.text = message
    }

}
