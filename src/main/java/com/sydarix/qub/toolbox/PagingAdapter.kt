/*
 * Base PagingDataAdapter that forwards every load state change to a LoadStateListener and picks
 * each row's view type from ContentTypeCodes. Besides paged streams it accepts plain lists,
 * wrapping them as static PagingData. Before each plain-list submission it tells an optional
 * VisibilityListener whether that list is empty.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cards2.ContentTypeCodes
import app.paging.LoadStateListener

abstract class PagingAdapter<T : Any, ViewHolder : RecyclerView.ViewHolder>(
    context: Context?,
    private val loadStateListener: LoadStateListener,
    diffCallback: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, ViewHolder>(diffCallback), VisibilityListener {

    private var pagingDataListener: VisibilityListener? = null

    init {
        registerLoadStateListener()
    }

    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * This runs from init, so the listener is registered before any data is submitted.
     */
    private fun registerLoadStateListener() {
        super.addLoadStateListener { loadState ->
            loadStateListener.onLoadStateChanged(loadState)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For a placeholder, getItem returns null, and contentTypeCode receives that null as is.
        val item = getItem(position)
        return ContentTypeCodes.contentTypeCode(item)
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    fun setPagingDataListener(pagingDataListener: VisibilityListener) {
        this.pagingDataListener = pagingDataListener
    }

    fun submitData(lifecycle: Lifecycle, list: List<T>) {
        // This passes true when the list is empty, so the listener learns about emptiness before
        // the data is submitted.
        pagingDataListener?.onVisibilityChanged(list.isEmpty())
        submitData(lifecycle, PagingData.from(list))
        notifyDataSetChanged()
    }

    fun replaceData(lifecycle: Lifecycle, list: List<T>) {
        snapshot().toMutableList().clear()
        submitData(lifecycle, PagingData.from(emptyList()))
        submitData(lifecycle, list)
    }
}
