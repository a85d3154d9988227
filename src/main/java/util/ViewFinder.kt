package util

import android.view.View
import android.view.ViewGroup

/**
 * Looks up a view of an inflated layout by id among the children of its root, as the view bindings do
 * (the root itself is not matched). Null when no child holds the id.
 */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<T>(id)
            if (view != null) return view
        }
        return null
    }

    @JvmStatic
    fun <T : View> findChildView(id: Int, rootView: View): T? = findChildViewById(id, rootView)

    @JvmStatic
    fun <T : View> findChildById(id: Int, rootView: View): T? = findChildViewById(id, rootView)

    @JvmStatic
    fun <T : View> findView(id: Int, rootView: View): T? = findChildViewById(id, rootView)

    @JvmStatic
    fun <T : View> find(id: Int, rootView: View): T? = findChildViewById(id, rootView)
}
