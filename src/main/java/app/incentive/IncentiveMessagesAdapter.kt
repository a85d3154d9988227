/*
 * Shows each incentive message as one list row. onCreateViewHolder inflates the row layout, checks
 * its required children and wraps the text view and root in a binding for the holder.
 * onBindViewHolder picks the message at the row's position. The row count is simply the list size,
 * so an empty list shows no rows.
 */
package app.incentive

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.nurun.tva_sports.R
import app.ui.binding.TextHeaderBinding
import util.ViewFinder

class IncentiveMessagesAdapter(private val messages: List<String>) : RecyclerView.Adapter<MessageViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_incentive_text, parent, false)
        // Id of the first required child view found missing, reported in the exception below
        var missingId = R.id.itemIncentiveImageView
        // The image view must exist for the row to be accepted, but it is not kept in the binding.
        if (ViewFinder.findChildViewById<ImageView>(R.id.itemIncentiveImageView, itemView) != null) {
            missingId = R.id.itemIncentiveTextView
            val textView = ViewFinder.findChildViewById<TextView>(R.id.itemIncentiveTextView, itemView)
            if (textView != null) {
                // A row layout whose root is not a ConstraintLayout would fail here with a
                // ClassCastException.
                val textHeaderBinding = TextHeaderBinding(textView, itemView as ConstraintLayout)
                return MessageViewHolder(textHeaderBinding)
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // RecyclerView passes positions from 0 to getItemCount() - 1, so indexing stays within the
        // list.
        val message = messages[position]
        holder.bindText(message)
    }

    override fun getItemCount(): Int = messages.size
}
