/*
 * Abstract specialisation of PagingAdapter that passes its context, load-state listener and diff
 * callback through unchanged and adds no members.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import app.paging.LoadStateListener

abstract class LoadStateAdapter<T: Any, VH: ResourceViewHolder> (
    context: Context?,
    loadStateListener: LoadStateListener,
    diffCallback: DiffUtil.ItemCallback<T>,
) : PagingAdapter<T, VH> (
    context,
    loadStateListener,
    diffCallback
)
