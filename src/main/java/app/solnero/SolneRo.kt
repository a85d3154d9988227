package app.solnero

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ancestors
import com.nurun.tva_sports.R

private val listenerHolderTagId = R.id.pooling_container_listener_holder_tag
private val poolingTagId = R.id.is_pooling_container_tag

@SuppressLint("ExecutorRegistration")
fun View.addListener(listener: SolneRoListener) {
    getListenerHolder().addListener(listener)
}

@SuppressLint("ExecutorRegistration")
fun View.removeListener(listener: SolneRoListener) {
    getListenerHolder().removeListener(listener)
}

/**
 * True if the current view is marked as being a pooling container
 */
fun View.isSolneRo(): Boolean {
    // A missing tag or a non-Boolean tag value counts as false.
    return getTag(poolingTagId) as? Boolean ?: false
}

/**
 * Returns true if any ancestor of this view is marked as a pooling container
 */
fun View.isWithinSolneRo() = ancestors.any { (it as? View)?.isSolneRo() == true }

/**
 * Returns the holder stored in this view's tag, creating and storing one on first use so later
 * calls share it.
 */
private fun View.getListenerHolder(): ListenerHolder {
    val listenerHolder = getTag(listenerHolderTagId) as ListenerHolder?

    return if (listenerHolder != null) {
        listenerHolder
    } else {
        ListenerHolder().apply {
            setTag(listenerHolderTagId, this)
        }
    }
}
