package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.ViewPairBinding
import com.nurun.tva_sports.R

/**
 * View binding of follow_feed_button_layout, a merge layout: its root is the parent it is
 * inflated into. Written in Kotlin so that its constructor takes named arguments.
 */
class FollowButtonBinding(
    root: View,
    @JvmField val follow: FollowFeedBinding,
    @JvmField val progressBar: ProgressBar,
    @JvmField val unfollow: ViewPairBinding
) : ViewBinding {
    private val rootView: View = root

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): FollowButtonBinding {
            inflater.inflate(R.layout.follow_feed_button_layout, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(rootView: View): FollowButtonBinding {
            fun <T : View> required(parent: View, id: Int): T = ViewBindings.findChildViewById(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

            val unfollowLayout = required<View>(rootView, R.id.unfollowFeedLayout)
            return FollowButtonBinding(
                root = rootView,
                follow = FollowFeedBinding.bind(required(rootView, R.id.followFeedLayout)),
                progressBar = required(rootView, R.id.progress_bar),
                unfollow = ViewPairBinding(
                    unfollowLayout as ConstraintLayout,
                    required(unfollowLayout, R.id.checkUnfollowFeedButton),
                    required(unfollowLayout, R.id.unfollowFeedText)
                )
            )
        }
    }
}
