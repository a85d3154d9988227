package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.nurun.tva_sports.R

/**
 * View binding of fragment_search. Written in Kotlin so that its constructor takes named
 * arguments.
 */
class SearchBinding(
    root: ConstraintLayout,
    @JvmField val emptyFocusView: EditText,
    @JvmField val historicFragmentFrameLayout: FrameLayout,
    @JvmField val searchFilterRecyclerView: RecyclerView,
    @JvmField val searchPlaceHolderGroup: Group,
    @JvmField val searchPlaceHolderMsgTextView: TextView,
    @JvmField val searchPlaceHolderTitleTextView: TextView,
    @JvmField val searchPlaceholderImageView: ImageView,
    @JvmField val searchProgressBarLayout: LinearLayoutBinding,
    @JvmField val searchResultRecyclerView: RecyclerView,
    @JvmField val searchView: SearchView
) : ViewBinding {
    private val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SearchBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SearchBinding {
            val root = inflater.inflate(R.layout.fragment_search, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SearchBinding {
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

            return SearchBinding(
                root = rootView as ConstraintLayout,
                emptyFocusView = required(R.id.emptyFocusView),
                historicFragmentFrameLayout = required(R.id.historicFragmentFrameLayout),
                searchFilterRecyclerView = required(R.id.searchFilterRecyclerView),
                searchPlaceHolderGroup = required(R.id.searchPlaceHolderGroup),
                searchPlaceHolderMsgTextView = required(R.id.searchPlaceHolderMsgTextView),
                searchPlaceHolderTitleTextView = required(R.id.searchPlaceHolderTitleTextView),
                searchPlaceholderImageView = required(R.id.searchPlaceholderImageView),
                searchProgressBarLayout = LinearLayoutBinding.bind(required<View>(R.id.searchProgressBarLayout)),
                searchResultRecyclerView = required(R.id.searchResultRecyclerView),
                searchView = required(R.id.searchView)
            )
        }
    }
}
