/*
 * Shows a full-screen dialog with a title, description, director, cast and image. newInstance
 * packs the values into arguments and onCreate reads them back. onCreateView looks up each
 * required child and builds the binding, then onViewCreated fills or hides each field and wires
 * the close button. The binding exists only from onCreateView to onDestroyView, so every update
 * reads it through null-safe calls. Closing goes to a CloseListener when one is set, otherwise the
 * dialog dismisses itself; the close button's touch area is widened after its parent has been laid
 * out.
 */
package app.description

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.ui.binding.DescriptionBinding
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.nurun.tva_sports.R
import ui.ext.dismissSafely
import util.ViewFinder as ViewLookup

/**
 * The constructor takes no arguments because the framework recreates fragments that way, so all
 * inputs travel through the arguments bundle.
 */
class DescriptionDialogFragment() : DialogFragment() {

    companion object {

        /**
         * Argument keys shared by newInstance and onCreate; both sides must use the same strings.
         */
        private const val EXTRA_TITLE: String = "EXTRA_TITLE"
        private const val EXTRA_DESCRIPTION: String = "EXTRA_DESCRIPTION"
        private const val EXTRA_DIRECTOR: String = "EXTRA_DIRECTOR"
        private const val EXTRA_CAST: String = "EXTRA_CAST"
        private const val EXTRA_IMAGE_URL: String = "EXTRA_IMAGE_URL"

        /**
         * A null cast is stored as a null array, which onCreate turns into an empty list.
         */
        fun newInstance(title: String?,
                        description: String?,
                        director: String?,
                        cast: List<String>?,
                        imageUrl: String?): DescriptionDialogFragment  = DescriptionDialogFragment().also {
            val bundle = Bundle()
            bundle.putString(EXTRA_TITLE, title)
            bundle.putString(EXTRA_DESCRIPTION, description)
            bundle.putString(EXTRA_DIRECTOR, director)
            bundle.putStringArray(EXTRA_CAST, cast?.toTypedArray())
            bundle.putString(EXTRA_IMAGE_URL, imageUrl)
            it.arguments = bundle
        }

        /**
         * Runs from a posted callback after the close button's parent has been laid out, so
         * getHitRect returns real bounds.
         */
        fun onLayoutReady(dialog: DescriptionDialogFragment, view: View) {
            applyCloseTouchDelegate(dialog, view)
        }

        /**
         * The hit rect is stretched to the parent's top-left corner and grown by the padding on
         * its right and bottom. For example, a button at (300,20)-(348,68) with 24px padding gets
         * (0,0)-(372,92), and touches in that area are forwarded to the close button.
         */
        private fun applyCloseTouchDelegate(dialog: DescriptionDialogFragment, view: View) {
            val rect = Rect()
            dialog.binding?.closeButton?.getHitRect(rect)
            rect.top = 0
            rect.left = 0
            rect.bottom += dialog.resources.getDimension(R.dimen.close_button_touch_padding_size).toInt()
            rect.right += dialog.resources.getDimension(R.dimen.close_button_touch_padding_size).toInt()
            view.touchDelegate = TouchDelegate(rect, dialog.binding?.closeButton)
        }

        /**
         * Click entry point installed by bindCloseButton.
         */
        fun onCloseClick(dialog: DescriptionDialogFragment, view: View) {
            handleCloseClick(dialog)
        }


        /**
         * A listener takes over closing entirely and the dialog is not dismissed here; without one
         * the dialog dismisses itself through dismissSafely.
         */
        private fun handleCloseClick(dialog: DescriptionDialogFragment) {
            dialog.listener?.let {
                it.onClose()
            } ?: run {
                dialog.dismissSafely()
            }
        }

    }

    /**
     * When non-null, handleCloseClick hands closing to it instead of dismissing.
     */
    private var listener: DescriptionDialogFragment.CloseListener? = null

    private var title: String? = null
    private var description: String? = null
    private var director: String? = null
    private var cast: List<String>? = null
    private var imageUrl: String? = null

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: DescriptionBinding? = null

    /**
     * Back presses and outside touches do not close the dialog, so the close button is the only
     * way out.
     */
    init {
        isCancelable = false
    }

    override fun getTheme(): Int = R.style.FullScreenPopupDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field stays null and each section ends up hidden.
        arguments?.let { args ->
            title = args.getString(EXTRA_TITLE, null)
            description = args.getString(EXTRA_DESCRIPTION, null)
            director = args.getString(EXTRA_DIRECTOR, null)
            // A missing array becomes an empty list, which updateCastVisibility treats the same as
            // null.
            cast = args.getStringArray(EXTRA_CAST)?.toList().orEmpty()
            imageUrl = args.getString(EXTRA_IMAGE_URL, null)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_description, container, false)
        // Required children are looked up in turn; the first missing one is reported by its resource name
        var missingId = R.id.castNameTextView
        val castNameView = ViewLookup.findChildViewById(R.id.castNameTextView, view) as TextView?
        if (castNameView != null) {
            missingId = R.id.castTitleTextView
            val castTitleView = ViewLookup.findChildViewById(R.id.castTitleTextView, view) as TextView?
            if (castTitleView != null) {
                missingId = R.id.closeButton
                val closeButtonView = ViewLookup.findChildViewById(R.id.closeButton, view) as ImageButton?
                if (closeButtonView != null) {
                    missingId = R.id.descriptionTextView
                    val descriptionView = ViewLookup.findChildViewById(R.id.descriptionTextView, view) as TextView?
                    if (descriptionView != null) {
                        missingId = R.id.directorNameTextView
                        val directorNameView = ViewLookup.findChildViewById(R.id.directorNameTextView, view) as TextView?
                        if (directorNameView != null) {
                            missingId = R.id.directorTitleTextView
                            val directorTitleView = ViewLookup.findChildViewById(R.id.directorTitleTextView, view) as TextView?
                            if (directorTitleView != null) {
                                missingId = R.id.imageView
                                val imageView = ViewLookup.findChildViewById(R.id.imageView, view) as ImageView?
                                if (imageView != null) {
                                    missingId = R.id.titleTextView
                                    val titleView = ViewLookup.findChildViewById(R.id.titleTextView, view) as TextView?
                                    if (titleView != null) {
                                        // The layout root must be a ConstraintLayout; any other
                                        // root makes this cast throw ClassCastException.
                                        val root = view as ConstraintLayout
                                        val binding = DescriptionBinding(root, castNameView, castTitleView, closeButtonView,
                                                descriptionView, directorNameView, directorTitleView, imageView, titleView)
                                        this.binding = binding
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the first absent child;
        // for example, a layout without closeButton reports that name even though both cast views
        // were found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Clearing the binding before super lets the view hierarchy be released while the fragment
     * instance stays alive.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Each update hides its views when its value is null or empty. The close button wiring and
     * touch delegate need the binding that onCreateView has just set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateTitle()
        updateDescription()
        updateDirector()
        updateCastVisibility()
        updateImage()

        bindCloseButton()
        scheduleTouchDelegate()
    }


    /**
     * post defers the delegate until after the pending layout pass. It is set on the button's
     * parent because TouchDelegate bounds are in the parent's coordinates.
     */
    private fun scheduleTouchDelegate() {
        binding?.closeButton?.parent?.let { view ->
            if (view is View) {
                view.post { onLayoutReady(this@DescriptionDialogFragment, view) }
            }
        }
    }

    private fun bindCloseButton() {
        binding?.closeButton?.setOnClickListener { onCloseClick(this@DescriptionDialogFragment, it) };

    }

    private fun updateCastVisibility() {
        // Names are joined with a comma and a space, so ["A", "B"] shows as "A, B"; the cast label
        // shares the names' visibility.
        val show = cast.isNullOrEmpty().not()
        if (show) {
            binding?.castName?.text = cast.orEmpty().joinToString(", ")
        }
        binding?.castName?.isVisible = show
        binding?.castTitle?.isVisible = show
    }

    private fun updateDescription() {
        val show = description.isNullOrEmpty().not()
        if (show) {
            binding?.description?.text = description
        }
        binding?.description?.isVisible = show
    }

    private fun updateDirector() {
        // The director label is shown or hidden together with the name.
        val show = director.isNullOrEmpty().not()
        if (show) {
            binding?.directorName?.text = director
        }
        binding?.directorName?.isVisible = show
        binding?.directorTitle?.isVisible = show
    }

    private fun updateImage() {
        // An empty URL hides the image view instead of showing the placeholder.
        val show = imageUrl.isNullOrEmpty().not()
        if (show) {
            loadImageWithDefaults(binding?.image, placeholder = R.drawable.placeholder_video, imageUrl)
        }
        binding?.image?.isVisible = show
    }

    private fun updateTitle() {
        val show = title.isNullOrEmpty().not()
        if (show) {
            binding?.title?.text = title
        }
        binding?.title?.isVisible = show
    }

    /**
     * Implemented by a host that wants to control closing; when one is set, dismissing the dialog
     * is left to that host.
     */
    interface CloseListener {
        fun onClose()
    }

}
