package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.nurun.tva_sports.R
import com.zendevex.tvasports.views.TVASAnimatedLogosView

/**
 * View binding of activity_splash. Written in Kotlin so that its constructor takes named
 * arguments.
 */
class SplashBinding(
    root: ConstraintLayout,
    @JvmField val animatedLogosView: TVASAnimatedLogosView,
    @JvmField val fragmentContainerView: FragmentContainerView,
    @JvmField val jdxContainer: ConstraintLayout,
    @JvmField val reloadConfigButton: Button,
    @JvmField val splashErrorGroup: Group,
    @JvmField val splashGroup: Group,
    @JvmField val splashMigrationGroup: Group
) : ViewBinding {
    private val rootView: ConstraintLayout = root

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SplashBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SplashBinding {
            val root = inflater.inflate(R.layout.activity_splash, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): SplashBinding {
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

            return SplashBinding(
                root = rootView as ConstraintLayout,
                animatedLogosView = required(R.id.animatedLogosView),
                fragmentContainerView = required(R.id.fragment_container_view),
                jdxContainer = required(R.id.jdxContainer),
                reloadConfigButton = required(R.id.reloadConfigButton),
                splashErrorGroup = required(R.id.splashErrorGroup),
                splashGroup = required(R.id.splashGroup),
                splashMigrationGroup = required(R.id.splashMigrationGroup)
            )
        }
    }
}
