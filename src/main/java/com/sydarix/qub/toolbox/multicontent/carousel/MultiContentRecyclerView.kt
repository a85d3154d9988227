/*
 * A RecyclerView subclass whose only addition is the two-argument constructor used when inflating
 * from XML.
 */
package com.sydarix.qub.toolbox.multicontent.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class MultiContentRecyclerView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
