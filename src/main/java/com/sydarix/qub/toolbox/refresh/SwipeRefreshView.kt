package com.sydarix.qub.toolbox.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.nurun.tva_sports.R
import app.ui.binding.FeedRecyclerBinding
import refresh.RefreshListener

class SwipeRefreshView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private var listener: RefreshListener? = null
    var binding: FeedRecyclerBinding? = null

    init {
        // Inflate the layout and attach it to the view.
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false so inflate returns the layout's own root, which the
        // SwipeRefreshLayout cast below relies on; addView then attaches it.
        val view = inflater.inflate(R.layout.refresh_view, this, false)
        addView(view)

        // Initialize the binding with the inflated view.
        val swipeRefresh = view as SwipeRefreshLayout
        // A layout without this id fails right at construction rather than later on first use.
        val swipeRefreshRecyclerView =
            view.findViewById<RecyclerView>(R.id.swipeRefreshRecyclerView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(R.id.swipeRefreshRecyclerView)}"
                )

        // The same root view fills both the root and swipeRefreshLayout slots.
        binding = FeedRecyclerBinding(swipeRefresh, swipeRefresh, swipeRefreshRecyclerView)

        // End offset 0 with no scaling fixes where the spinner stops when pulled.
        binding?.swipeRefreshLayout?.setProgressViewEndTarget(false, 0)
        // Set up the refresh listener to dispatch the refresh event.
        binding?.swipeRefreshLayout?.setOnRefreshListener { listener?.onRefresh() }
    }

    // Public method to stop refreshing
    fun stopRefreshing() {
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    // Public method to set the refresh listener
    fun setListener(listener: RefreshListener) {
        this.listener = listener
    }
}
