/*
 * Shows a configurable message dialog with an optional image, title, message, up to two action
 * buttons, and a close icon when the dialog is cancelable. Callers build it through create, which
 * packs every option into the fragment's arguments bundle. onCreate reads these back into fields
 * and resolves each text from either a literal string or a string resource. onCreateView then
 * passes those fields to MessageDialogContent, a Compose layout hosted in a ComposeView. Each
 * element is drawn only when its text is non-blank or its resource id is nonzero, and button taps
 * notify the optional listener before dismissing the dialog.
 */
package exclusivecontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.DialogFragment
import app.typography.ComposableWrapper
import app.typography.ThemeTypographyProvider
import com.nurun.tva_sports.R
import compose.utils.QubAsyncImage
import compose.utils.conditional
import org.koin.android.ext.android.inject
import ui.ext.dismissSafely

class MessageDialogFragment : DialogFragment() {

    /**
     * Koin resolves this lazily on first access, which happens inside setContent when the view is
     * built.
     */
    private val provider: ComposableWrapper by inject()
    /**
     * The lateinit text fields are assigned only in onCreate, and only when arguments is non-null.
     * Otherwise, reading them in onCreateView throws, so instances need arguments like those
     * create sets.
     */
    private lateinit var title: String
    private lateinit var message: String
    private lateinit var positiveButtonText: String
    /**
     * 0 means no icon beside the positive label; any other value is drawn as a drawable resource.
     */
    private var positiveButtonDrawableRes: Int = 0
    /**
     * The default true matches create's default. True selects large_spacing horizontal content
     * padding for the positive button, false selects spacing.
     */
    private var positiveButtonUseLargeHorizontalPadding: Boolean = true
    private lateinit var negativeButtonText: String
    /**
     * A nonzero drawable id takes priority over imageUrl; 0 means no drawable.
     */
    private var imageRes: Int = 0
    private var imageRoundedShape: Boolean = false
    /**
     * Used only when imageRes is 0 and this value is not blank.
     */
    private lateinit var imageUrl: String
    /**
     * 0 leaves the image at its natural size; otherwise this dimension sets both width and height.
     */
    @DimenRes private var imageSizeDimenRes: Int = 0
    /**
     * This is not stored in the arguments, so it is set only through setListener on this instance.
     * Button taps call it with ?., so with no listener they just dismiss.
     */
    private var listener: MessageActionListener? = null

    fun setListener(listener: MessageActionListener?) {
        this.listener = listener
    }

    // Falls back to the string resource stored under resKey when the plain string is empty.
    private fun readStringExtra(
        args: Bundle,
        key: String,
        resKey: String,
        default: String
    ): String {
        // Bundle.getString with a default returns that default both when the key is absent and
        // when it maps to null, which is what create stores for an omitted string. A non-empty
        // literal wins over the resource: title = "Hi" with titleRes set gives "Hi", while title =
        // null with titleRes set resolves the resource.
        val value = args.getString(key, default)
        if (value.isNotEmpty()) return value
        // A resource id of 0 means none. With both the literal and the id missing, the result is
        // "" and the element is hidden by the isNotBlank checks.
        val resId = args.getInt(resKey, 0)
        return if (resId != 0) {
            // Called from onCreate, when the fragment has a context.
            requireContext().getString(resId)
        } else {
            ""
        }
    }

    /**
     * Builds a ComposeView instead of inflating XML. The fields it reads are filled in onCreate,
     * which the fragment lifecycle runs first.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // All dialog content is wrapped in the injected provider's Render call.
            provider.Render {
                // isCancelable is the fragment's own flag, set by create through setCancelable
                // rather than passed through the arguments.
                MessageDialogContent(
                    title = title,
                    message = message,
                    positiveButtonText = positiveButtonText,
                    positiveButtonDrawableRes = positiveButtonDrawableRes,
                    positiveButtonUseLargeHorizontalPadding = positiveButtonUseLargeHorizontalPadding,
                    negativeButtonText = negativeButtonText,
                    imageRes = imageRes,
                    imageUrl = imageUrl,
                    imageSizeDimenRes = imageSizeDimenRes,
                    imageRoundedShape = imageRoundedShape,
                    isCancelable = isCancelable
                )
            }
        }
    }

    /**
     * This is a member of the fragment, so its click handlers reach listener and dismissSafely
     * directly. All visual choices come from its parameters.
     */
    @Composable
    fun MessageDialogContent(
        title: String,
        message: String,
        positiveButtonText: String,
        @DrawableRes positiveButtonDrawableRes: Int,
        positiveButtonUseLargeHorizontalPadding: Boolean,
        negativeButtonText: String,
        @DrawableRes imageRes: Int,
        imageUrl: String,
        @DimenRes imageSizeDimenRes: Int,
        imageRoundedShape: Boolean,
        isCancelable: Boolean
    ) {
        // Width is capped at dialog_max_width, and corners use the small_spacing radius.
        Surface(
            modifier = Modifier
                .widthIn(max = dimensionResource(R.dimen.dialog_max_width)),
            shape = RoundedCornerShape(dimensionResource(R.dimen.small_spacing)),
            color = colorResource(id = R.color.message_dialog_background_color)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.spacing))
            ) {
                // The close icon appears only for cancelable dialogs, pinned to the top-end corner
                // over the column. Tapping it dismisses without notifying the listener.
                if (isCancelable) {
                    Image(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(dimensionResource(R.dimen.close_button_size))
                            .clickable { dismissSafely() },
                        painter = painterResource(id = R.drawable.ic_close_dialog),
                        contentDescription = null
                    )
                }

                // Children are stacked and horizontally centered in a fixed order: image, title,
                // message, positive button, negative button. Each is skipped when its input is
                // blank or its resource id is 0.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.spacing),
                            top = dimensionResource(R.dimen.spacing),
                            end = dimensionResource(R.dimen.spacing),
                            bottom = dimensionResource(R.dimen.small_spacing)
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // One modifier is shared by both image sources. Size is applied before clip,
                    // so the rounded clip acts on the sized bounds.
                    val imageModifier = Modifier
                        .conditional(imageSizeDimenRes != 0) {
                            // Guarded so the dimension lookup never runs with id 0.
                            size(dimensionResource(imageSizeDimenRes))
                        }
                        .conditional(imageRoundedShape) {
                            clip(RoundedCornerShape(dimensionResource(R.dimen.small_spacing)))
                        }
                    // A drawable id wins: when both imageRes and imageUrl are given, the URL is
                    // not loaded.
                    if (imageRes != 0) {
                        Image(
                            painter = painterResource(id = imageRes),
                            contentDescription = null,
                            modifier = imageModifier
                        )
                    } else if (imageUrl.isNotBlank()) {
                        // Loads the image asynchronously from the URL and scales it with Fit,
                        // keeping its aspect ratio inside the modifier's bounds.
                        QubAsyncImage(
                            imageUrl,
                            imageModifier,
                            contentScale = ContentScale.Fit
                        )
                    }

                    // Blank text hides the title. readStringExtra only checks emptiness, so a
                    // title of " " also blocks the titleRes fallback, and the dialog ends up with
                    // no title.
                    if (title.isNotBlank()) {
                        Text(
                            modifier = Modifier
                                .padding(
                                    top = if (imageRes != 0 || isCancelable) {
                                        // The medium gap applies when a drawable image or the
                                        // close icon sits above the title. A URL image alone does
                                        // not add it, and with neither the gap is no_spacing.
                                        dimensionResource(R.dimen.medium_spacing)
                                    } else {
                                        dimensionResource(R.dimen.no_spacing)
                                    }
                                ),
                            text = title,
                            color = colorResource(id = R.color.dialog_text_color),
                            textAlign = TextAlign.Center,
                            style = ThemeTypographyProvider.themeTypography.body1
                        )
                    }

                    // Hidden when blank; when shown, it always sits a small_spacing gap below
                    // whatever precedes it.
                    if (message.isNotBlank()) {
                        Text(
                            modifier = Modifier
                                .padding(top = dimensionResource(R.dimen.small_spacing)),
                            text = message,
                            color = colorResource(id = R.color.dialog_text_color),
                            textAlign = TextAlign.Center,
                            style = ThemeTypographyProvider.themeTypography.subtitle1
                        )
                    }

                    // A blank label hides the whole positive button, including its optional icon.
                    if (positiveButtonText.isNotBlank()) {
                        // heightIn and widthIn set only minimums, so long labels can enlarge the
                        // button. On tap, the listener is notified before dismissSafely runs, and
                        // the dialog is dismissed even when no listener is set.
                        Button(
                            modifier = Modifier
                                .padding(top = dimensionResource(R.dimen.medium_spacing))
                                .heightIn(min = dimensionResource(R.dimen.dialog_button_height))
                                .widthIn(min = dimensionResource(R.dimen.dialog_button_width)),
                            onClick = {
                                listener?.onPrimaryAction()
                                dismissSafely()
                            },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(id = R.color.primary)
                            ),
                            contentPadding = PaddingValues(
                                horizontal = if (positiveButtonUseLargeHorizontalPadding) {
                                    dimensionResource(R.dimen.large_spacing)
                                } else {
                                    dimensionResource(R.dimen.spacing)
                                },
                                vertical = dimensionResource(R.dimen.extra_small_spacing)
                            )
                        ) {
                            // Optional leading icon sized by twenty_dp_spacing, separated from the
                            // label by small_spacing.
                            if (positiveButtonDrawableRes != 0) {
                                Image(
                                    modifier = Modifier
                                        .padding(end = dimensionResource(R.dimen.small_spacing))
                                        .size(dimensionResource(R.dimen.twenty_dp_spacing)),
                                    painter = painterResource(id = positiveButtonDrawableRes),
                                    contentDescription = null
                                )
                            }
                            Text(
                                text = positiveButtonText,
                                style = ThemeTypographyProvider.themeTypography.button2,
                                color = colorResource(id = R.color.dialog_positive_button_text_color),
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                    // The secondary button has a transparent background and a fixed height, unlike
                    // the positive button's minimum height. Tapping it calls onSecondaryAction,
                    // then dismisses.
                    if (negativeButtonText.isNotBlank()) {
                        Button(
                            modifier = Modifier
                                .padding(top = dimensionResource(R.dimen.small_spacing))
                                .height(dimensionResource(R.dimen.dialog_button_height)),
                            onClick = {
                                listener?.onSecondaryAction()
                                dismissSafely()
                            },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(id = R.color.transparent)
                            ),
                            contentPadding = PaddingValues(
                                horizontal = dimensionResource(R.dimen.large_spacing)
                            )
                        ) {
                            Text(
                                text = negativeButtonText,
                                style = ThemeTypographyProvider.themeTypography.button2,
                                color = colorResource(id = R.color.dialog_negative_button_text_color)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs before onCreateView, so the fields are ready when composition reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is created, so the PopupDialog theme applies to it.
        setStyle(STYLE_NORMAL, R.style.PopupDialog)
        // With null arguments this block is skipped and the lateinit fields stay unset.
        arguments?.apply {
            title = readStringExtra(this, EXTRA_TITLE, EXTRA_TITLE_RES, "")
            message = readStringExtra(this, EXTRA_MESSAGE, EXTRA_MESSAGE_RES, "")
            positiveButtonText =
                readStringExtra(this, EXTRA_POSITIVE_BUTTON_TEXT, EXTRA_POSITIVE_BUTTON_TEXT_RES, "")
            // Non-text options are read straight from the bundle with the same defaults create
            // uses, so a missing key behaves like an omitted parameter.
            positiveButtonDrawableRes = getInt(EXTRA_POSITIVE_BUTTON_DRAWABLE_RES, 0)
            positiveButtonUseLargeHorizontalPadding =
                getBoolean(EXTRA_POSITIVE_BUTTON_USE_LARGE_HORIZONTAL_PADDING, true)
            negativeButtonText =
                readStringExtra(this, EXTRA_NEGATIVE_BUTTON_TEXT, EXTRA_NEGATIVE_BUTTON_TEXT_RES, "")
            imageRes = getInt(EXTRA_IMAGE_RES, 0)
            // create may store null here; the "" default turns that into an empty URL, which hides
            // the URL image.
            imageUrl = getString(EXTRA_IMAGE_URL, "")
            imageSizeDimenRes = getInt(EXTRA_IMAGE_SIZE_DIMEN_RES, 0)
            imageRoundedShape = getBoolean(EXTRA_IMAGE_ROUNDED_SHAPE, false)
        }
    }

    companion object {

        /**
         * Bundle keys. Each text option has a literal-string key and a matching _RES key that
         * holds a string resource id.
         */
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_TITLE_RES = "EXTRA_TITLE_RES"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        private const val EXTRA_MESSAGE_RES = "EXTRA_MESSAGE_RES"
        private const val EXTRA_POSITIVE_BUTTON_TEXT = "EXTRA_POSITIVE_BUTTON_TEXT"
        private const val EXTRA_POSITIVE_BUTTON_TEXT_RES = "EXTRA_POSITIVE_BUTTON_TEXT_RES"
        private const val EXTRA_POSITIVE_BUTTON_DRAWABLE_RES = "EXTRA_POSITIVE_BUTTON_DRAWABLE_RES"
        private const val EXTRA_POSITIVE_BUTTON_USE_LARGE_HORIZONTAL_PADDING =
            "EXTRA_POSITIVE_BUTTON_USE_LARGE_HORIZONTAL_PADDING"
        private const val EXTRA_NEGATIVE_BUTTON_TEXT = "EXTRA_NEGATIVE_BUTTON_TEXT"
        private const val EXTRA_NEGATIVE_BUTTON_TEXT_RES = "EXTRA_NEGATIVE_BUTTON_TEXT_RES"
        private const val EXTRA_IMAGE_RES = "EXTRA_IMAGE_RES"
        private const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"
        private const val EXTRA_IMAGE_SIZE_DIMEN_RES = "EXTRA_IMAGE_SIZE_DIMEN_RES"
        private const val EXTRA_IMAGE_ROUNDED_SHAPE = "EXTRA_IMAGE_ROUNDED_SHAPE"

        fun create(
            title: String? = null,
            @StringRes titleRes: Int = 0,
            message: String? = null,
            @StringRes messageRes: Int = 0,
            positiveButtonText: String? = null,
            @StringRes positiveButtonTextRes: Int = 0,
            @DrawableRes positiveButtonDrawableRes: Int = 0,
            positiveButtonUseLargeHorizontalPadding: Boolean = true,
            negativeButtonText: String? = null,
            @StringRes negativeButtonTextRes: Int = 0,
            @DrawableRes imageRes: Int = 0,
            imageUrl: String? = null,
            @DimenRes imageSizeDimenRes: Int = 0,
            imageRoundedShape: Boolean = false,
            isCancelable: Boolean = true
        ): MessageDialogFragment {
            val fragment = MessageDialogFragment().apply {
                // Cancelability is set on the fragment rather than stored in the arguments. It
                // controls both the dialog's cancel behavior and whether the close icon is drawn.
                setCancelable(isCancelable)
            }
            val args = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putInt(EXTRA_TITLE_RES, titleRes)
                putString(EXTRA_MESSAGE, message)
                putInt(EXTRA_MESSAGE_RES, messageRes)
                putString(EXTRA_POSITIVE_BUTTON_TEXT, positiveButtonText)
                putInt(EXTRA_POSITIVE_BUTTON_TEXT_RES, positiveButtonTextRes)
                putInt(EXTRA_POSITIVE_BUTTON_DRAWABLE_RES, positiveButtonDrawableRes)
                putBoolean(
                    EXTRA_POSITIVE_BUTTON_USE_LARGE_HORIZONTAL_PADDING,
                    positiveButtonUseLargeHorizontalPadding
                )
                putString(EXTRA_NEGATIVE_BUTTON_TEXT, negativeButtonText)
                putInt(EXTRA_NEGATIVE_BUTTON_TEXT_RES, negativeButtonTextRes)
                putInt(EXTRA_IMAGE_RES, imageRes)
                putString(EXTRA_IMAGE_URL, imageUrl)
                putInt(EXTRA_IMAGE_SIZE_DIMEN_RES, imageSizeDimenRes)
                putBoolean(EXTRA_IMAGE_ROUNDED_SHAPE, imageRoundedShape)
            }
            // The arguments must be attached before the fragment is shown so that onCreate can
            // read them.
            fragment.arguments = args
            return fragment
        }
    }
}
