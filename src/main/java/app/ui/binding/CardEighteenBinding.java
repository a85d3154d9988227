/*
 * Binds an already-inflated card layout whose root is a ConstraintLayout. bind looks up each
 * required child by ID under that root in a fixed nested order, tracking the ID being checked, and
 * returns a binding only when every lookup succeeds. The stream area is bound in turn by
 * LiveTextBinding.bind, so its own live text view is required too. A missing view ends in a single
 * NullPointerException naming its resource. The result exposes the views as public final fields,
 * and getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.sydarix.qub.toolbox.RoundedImageView;
import com.nurun.tva_sports.R;

import util.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * Instances hold final references; bind yields one with every reference non-null, while the public
 * constructor takes whatever the caller passes, nulls included.
 */
public final class CardEighteenBinding implements ViewBinding {
    /**
     * Same object as the rootView given to bind, cast to ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView backgroundImageView;
    /**
     * Text view found by R.id.cardEighteenDisplayableTag; like every field here it is non-null
     * when the binding comes from bind.
     */
    public final TextView displayableTagTextView;
    public final TextView epigraphTextView;
    public final TextView exclusivityTextView;
    /**
     * A FrameLayout container found by the external-icon ID, not an image view, so callers add or
     * show icon content inside it.
     */
    public final FrameLayout externalIconLayout;
    public final ImageView imageView;
    public final ImageButton moreMenuButton;
    public final ImageButton playButton;
    public final TextView primaryInfoTextView;
    public final ProgressBar progressBar;
    public final ImageView reservedImageView;
    public final ConstraintLayout contentLayout;
    public final ImageView roundedBackgroundImageView;
    /**
     * The lookup cast requires the view with the rounded-image ID to be a RoundedImageView, or
     * bind fails with ClassCastException.
     */
    public final RoundedImageView roundedImageView;
    public final TextView secondaryInfoTextView;
    public final ImageView sourceImageView;
    /**
     * Nested binding whose root is the view found as the stream area; its text is reached through
     * streamBinding.liveTextView.
     */
    public final LiveTextBinding streamBinding;
    public final TextView tertiaryInfoTextView;
    public final ConstraintLayout topContainer;

    /**
     * Only stores references in the order given, with no lookup and no null check, so other
     * callers must supply matching views themselves. Several neighbouring parameters share a type,
     * so a swapped argument would still compile and silently bind the wrong view.
     */
    public CardEighteenBinding(ConstraintLayout rootLayout, ImageView backgroundImageView,
        TextView displayableTagTextView, TextView epigraphTextView, TextView exclusivityTextView,
        FrameLayout externalIconLayout, ImageView imageView, ImageButton moreMenuButton,
        ImageButton playButton, TextView primaryInfoTextView, ProgressBar progressBar,
        ImageView reservedImageView,
        ConstraintLayout contentLayout,
        ImageView roundedBackgroundImageView,
        RoundedImageView roundedImageView, TextView secondaryInfoTextView, ImageView sourceImageView,
        LiveTextBinding streamBinding, TextView tertiaryInfoTextView, ConstraintLayout topContainer) {
        this.rootLayout = rootLayout;
        this.backgroundImageView = backgroundImageView;
        this.displayableTagTextView = displayableTagTextView;
        this.epigraphTextView = epigraphTextView;
        this.exclusivityTextView = exclusivityTextView;
        this.externalIconLayout = externalIconLayout;
        this.imageView = imageView;
        this.moreMenuButton = moreMenuButton;
        this.playButton = playButton;
        this.primaryInfoTextView = primaryInfoTextView;
        this.progressBar = progressBar;
        this.reservedImageView = reservedImageView;
        this.contentLayout = contentLayout;
        this.roundedBackgroundImageView = roundedBackgroundImageView;
        this.roundedImageView = roundedImageView;
        this.secondaryInfoTextView = secondaryInfoTextView;
        this.sourceImageView = sourceImageView;
        this.streamBinding = streamBinding;
        this.tertiaryInfoTextView = tertiaryInfoTextView;
        this.topContainer = topContainer;
    }

    /**
     * rootView must be the inflated card root, a ConstraintLayout. Each nested if goes on only
     * when the previous lookup was non-null, so the first null skips every remaining lookup and
     * drops to the throw after the nest.
     */
    public static CardEighteenBinding bind(View rootView) {
        // id is reassigned before each lookup and never after a successful one, so at the throw it
        // holds the ID of the lookup that failed.
        int id = R.id.cardEighteenBackgroundImageView;
        ImageView cardEighteenBackgroundImageView = (ImageView) ViewFinder.findChildView(id, rootView);
        if (cardEighteenBackgroundImageView != null) {
            id = R.id.cardEighteenBottomContentContainer;
            ConstraintLayout cardEighteenBottomContainer = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
            if (cardEighteenBottomContainer != null) {
                id = R.id.cardEighteenBottomGuideline;
                Guideline cardEighteenBottomGuideline = (Guideline) ViewFinder.findChildView(id, rootView);
                if (cardEighteenBottomGuideline != null) {
                    id = R.id.cardEighteenCardView;
                    CardView cardEighteenCardView = (CardView) ViewFinder.findChildView(id, rootView);
                    if (cardEighteenCardView != null) {
                        id = R.id.cardEighteenDisplayableTag;
                        TextView cardEighteenDisplayableTag = (TextView) ViewFinder.findChildView(id, rootView);
                        if (cardEighteenDisplayableTag != null) {
                            id = R.id.cardEighteenEpigraphTextView;
                            TextView cardEighteenEpigraphTextView = (TextView) ViewFinder.findChildView(id, rootView);
                            if (cardEighteenEpigraphTextView != null) {
                                id = R.id.cardEighteenExclusivityTextView;
                                TextView cardEighteenExclusivityTextView = (TextView) ViewFinder.findChildView(id, rootView);
                                if (cardEighteenExclusivityTextView != null) {
                                    id = R.id.cardEighteenExternalIcon;
                                    FrameLayout cardEighteenExternalIcon = (FrameLayout) ViewFinder.findChildView(id, rootView);
                                    if (cardEighteenExternalIcon != null) {
                                        id = R.id.cardEighteenImageView;
                                        ImageView cardEighteenImageView = (ImageView) ViewFinder.findChildView(id, rootView);
                                        if (cardEighteenImageView != null) {
                                            id = R.id.cardEighteenMoreMenuImageButton;
                                            ImageButton cardEighteenMoreMenuImageButton = (ImageButton) ViewFinder.findChildView(id, rootView);
                                            if (cardEighteenMoreMenuImageButton != null) {
                                                id = R.id.cardEighteenPlayButton;
                                                ImageButton cardEighteenPlayButton = (ImageButton) ViewFinder.findChildView(id, rootView);
                                                if (cardEighteenPlayButton != null) {
                                                    id = R.id.cardEighteenPrimaryInfoTextView;
                                                    TextView cardEighteenPrimaryInfoTextView = (TextView) ViewFinder.findChildView(id, rootView);
                                                    if (cardEighteenPrimaryInfoTextView != null) {
                                                        id = R.id.cardEighteenProgressBar;
                                                        ProgressBar cardEighteenProgressBar = (ProgressBar) ViewFinder.findChildView(id, rootView);
                                                        if (cardEighteenProgressBar != null) {
                                                            id = R.id.cardEighteenReservedImageView;
                                                            ImageView cardEighteenReservedImageView = (ImageView) ViewFinder.findChildView(id, rootView);
                                                            if (cardEighteenReservedImageView != null) {
                                                                // The root cast sits in the middle of the chain: a
                                                                // root that is not a ConstraintLayout fails here
                                                                // with ClassCastException only once all earlier
                                                                // views were found, while a missing earlier view
                                                                // still gives the missing-view exception.
                                                                ConstraintLayout cardEighteenRootLayout = (ConstraintLayout) rootView;
                                                                id = R.id.cardEighteenRoundedBackgroundImageView;
                                                                ImageView cardEighteenRoundedBackgroundImageView = (ImageView) ViewFinder.findChildView(id, rootView);
                                                                if (cardEighteenRoundedBackgroundImageView != null) {
                                                                    id = R.id.cardEighteenRoundedImageView;
                                                                    RoundedImageView cardEighteenRoundedImageView = (RoundedImageView) ViewFinder.findChildView(id, rootView);
                                                                    if (cardEighteenRoundedImageView != null) {
                                                                        id = R.id.cardEighteenSecondaryInfoTextView;
                                                                        TextView cardEighteenSecondaryInfoTextView = (TextView) ViewFinder.findChildView(id, rootView);
                                                                        if (cardEighteenSecondaryInfoTextView != null) {
                                                                            id = R.id.cardEighteenSourceImageView;
                                                                            ImageView cardEighteenSourceImageView = (ImageView) ViewFinder.findChildView(id, rootView);
                                                                            if (cardEighteenSourceImageView != null) {
                                                                                id = R.id.cardEighteenStreamImageView;
                                                                                // The stream view stays an untyped View here;
                                                                                // LiveTextBinding.bind casts it to ConstraintLayout
                                                                                // after checking for its live text child.
                                                                                View cardEighteenStreamImageView = ViewFinder.findChildView(id, rootView);
                                                                                if (cardEighteenStreamImageView != null) {
                                                                                    // If the stream view lacks its live_text TextView,
                                                                                    // the exception comes from LiveTextBinding.bind and
                                                                                    // names R.id.live_text rather than an ID of this
                                                                                    // card, and it is thrown before the tertiary text
                                                                                    // and top container are checked.
                                                                                    LiveTextBinding cardEighteenStreamBinding = LiveTextBinding.bind(
                                                                                        cardEighteenStreamImageView);
                                                                                    id = R.id.cardEighteenTertiaryInfoTextView;
                                                                                    TextView cardEighteenTertiaryInfoTextView = (TextView) ViewFinder.findChildView(id, rootView);
                                                                                    if (cardEighteenTertiaryInfoTextView != null) {
                                                                                        id = R.id.cardEighteenTopContentContainer;
                                                                                        ConstraintLayout cardEighteenTopContainer = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
                                                                                        if (cardEighteenTopContainer != null) {
                                                                                            // Reached only when every lookup is non-null. The
                                                                                            // arguments follow the constructor's parameter
                                                                                            // order, not the lookup order: the root layout comes
                                                                                            // first, although the background image was looked up
                                                                                            // first.
                                                                                            return new CardEighteenBinding(
                                                                                                cardEighteenRootLayout, cardEighteenBackgroundImageView,
                                                                                                cardEighteenDisplayableTag,
                                                                                                cardEighteenEpigraphTextView,
                                                                                                cardEighteenExclusivityTextView,
                                                                                                cardEighteenExternalIcon,
                                                                                                cardEighteenImageView,
                                                                                                cardEighteenMoreMenuImageButton,
                                                                                                cardEighteenPlayButton,
                                                                                                cardEighteenPrimaryInfoTextView,
                                                                                                cardEighteenProgressBar,
                                                                                                cardEighteenReservedImageView, cardEighteenRootLayout,
                                                                                                cardEighteenRoundedBackgroundImageView,
                                                                                                cardEighteenRoundedImageView,
                                                                                                cardEighteenSecondaryInfoTextView,
                                                                                                cardEighteenSourceImageView, cardEighteenStreamBinding,
                                                                                                cardEighteenTertiaryInfoTextView,
                                                                                                cardEighteenTopContainer);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to the primary info text is found but the progress bar lookup
        // returns null, id is still R.id.cardEighteenProgressBar, control drops out of all the
        // nested ifs, and getResourceName gives its full package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind never yields a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root passed to bind, the same object the ConstraintLayout cast produced.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
