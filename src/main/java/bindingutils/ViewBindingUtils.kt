package bindingutils

import android.view.View
import util.ViewFinder

/**
 * The view bindings' child lookup, untyped: callers cast the view they get to what they expect.
 */
object ViewBindingUtils {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewFinder.findChildViewById(id, rootView)
}
