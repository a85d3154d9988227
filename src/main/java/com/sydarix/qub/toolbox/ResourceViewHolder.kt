/*
 * ViewHolder base that keeps the item view's Resources and leaves binding an untyped item at a
 * position to subclasses.
 */
package com.sydarix.qub.toolbox

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ResourceViewHolder(itemParentView: View) : RecyclerView.ViewHolder(itemParentView) {

    val resources: Resources = itemParentView.resources
    abstract fun bind(item: Any?, position: Int)

}
