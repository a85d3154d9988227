/*
 * Holds typed references to the views of a card layout whose root is a ConstraintLayout, and
 * builds them from an already inflated view tree in bind. bind looks up each required child by
 * resource id in a fixed order, and calls the constructor only when every lookup has found a view.
 * If a lookup finds nothing, bind stops at once and throws a NullPointerException that names that
 * id. Two barriers, the card view and a top guideline must be present, but they are not kept in
 * any field. The binding keeps no state beyond its final view fields, which are set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.sydarix.qub.toolbox.RoundedImageView;
import com.nurun.tva_sports.R;

import util.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so generic callers can reach the root through getRoot, while specific
 * callers read the public final fields directly and cannot reassign them.
 */
public final class CardElevenBinding implements ViewBinding {
    public final ImageView backgroundImageView;
    /**
     * Filled from the view with id cardElevenDirectTagTextView, which bind casts to Button.
     */
    public final Button directTagButton;
    public final TextView epigraphTextView;
    public final TextView exclusivityTextView;
    public final FrameLayout externalIconLayout;
    public final ImageView imageView;
    /**
     * Kept as a plain View, so bind places no type requirement on it beyond being found.
     */
    public final View imageViewHorizontalSpacer;
    public final ImageButton moreMenuButton;
    public final ImageButton playButton;
    public final TextView primaryInfoTextView;
    public final ProgressBar progressBar;
    public final ImageView reservedImageView;
    /**
     * The rootView given to bind, cast to ConstraintLayout, and the object that getRoot returns.
     */
    public final ConstraintLayout rootLayout;
    /**
     * A nested ConstraintLayout found by id under the root; it is a different object from
     * rootLayout.
     */
    public final ConstraintLayout contentContainer;
    public final ImageView roundedBackgroundImageView;
    /**
     * The view at this id must be of this toolbox class, or the cast in bind throws
     * ClassCastException instead of the missing-view error.
     */
    public final RoundedImageView roundedImageView;
    public final TextView secondaryInfoTextView;
    public final ImageView sourceImageView;
    public final TextView tertiaryInfoTextView;
    /**
     * The only Guideline kept; the horizontal top guideline that bind also requires is dropped
     * after its presence check.
     */
    public final Guideline verticalGuideline;

    /**
     * Takes the root first and then the children in an order that does not match the field
     * declarations, so when adding a view check each argument position against the call in bind.
     * It only stores references and checks nothing, so any null passed here ends up in the field.
     */
    public CardElevenBinding(ConstraintLayout rootLayout, ImageView backgroundImageView, Button directTagButton, TextView epigraphTextView, TextView exclusivityTextView, FrameLayout externalIconLayout, ImageView imageView, View imageViewHorizontalSpacer, ImageButton moreMenuButton, ImageButton playButton, TextView primaryInfoTextView, ProgressBar progressBar, ImageView reservedImageView, ConstraintLayout contentContainer, ImageView roundedBackgroundImageView, RoundedImageView roundedImageView, TextView secondaryInfoTextView, ImageView sourceImageView, TextView tertiaryInfoTextView, Guideline verticalGuideline) {
        this.rootLayout = rootLayout;
        this.backgroundImageView = backgroundImageView;
        this.directTagButton = directTagButton;
        this.epigraphTextView = epigraphTextView;
        this.exclusivityTextView = exclusivityTextView;
        this.externalIconLayout = externalIconLayout;
        this.imageView = imageView;
        this.imageViewHorizontalSpacer = imageViewHorizontalSpacer;
        this.moreMenuButton = moreMenuButton;
        this.playButton = playButton;
        this.primaryInfoTextView = primaryInfoTextView;
        this.progressBar = progressBar;
        this.reservedImageView = reservedImageView;
        this.contentContainer = contentContainer;
        this.roundedBackgroundImageView = roundedBackgroundImageView;
        this.roundedImageView = roundedImageView;
        this.secondaryInfoTextView = secondaryInfoTextView;
        this.sourceImageView = sourceImageView;
        this.tertiaryInfoTextView = tertiaryInfoTextView;
        this.verticalGuideline = verticalGuideline;
    }

    @Override
    public final View getRoot() {
        // Returns the same object that bind received as rootView.
        return this.rootLayout;
    }

    /**
     * Expects rootView to be the inflated root of the card layout. Each required child is searched
     * for by id and cast to its expected type, so a view of the wrong class raises
     * ClassCastException rather than the missing-view exception.
     */
    public static CardElevenBinding bind(View rootView) {
        // i holds the id currently looked up, reported if that view is missing
        int i = R.id.cardElevenBackgroundBarrier;
        // The background barrier must exist but lives only in this local variable; removing it
        // from the layout would still make bind throw.
        View view2 = ViewFinder.findChildView(i, rootView);
        if (view2 != null) {
            i = R.id.cardElevenBackgroundImageView;
            ImageView imageView = (ImageView) ViewFinder.findChildView(i, rootView);
            if (imageView != null) {
                i = R.id.cardElevenBarrierTop;
                // Like the background barrier, this Barrier is only checked for presence and then
                // dropped.
                Barrier barrier = (Barrier) ViewFinder.findChildView(i, rootView);
                if (barrier != null) {
                    i = R.id.cardElevenCardView;
                    // The CardView is required but not stored; none of the fields or constructor
                    // parameters refer to it.
                    CardView cardView = (CardView) ViewFinder.findChildView(i, rootView);
                    if (cardView != null) {
                        i = R.id.cardElevenContentContainer;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(i, rootView);
                        if (constraintLayout != null) {
                            i = R.id.cardElevenDirectTagTextView;
                            Button button = (Button) ViewFinder.findChildView(i, rootView);
                            if (button != null) {
                                i = R.id.cardElevenEpigraphTextView;
                                TextView textView = (TextView) ViewFinder.findChildView(i, rootView);
                                if (textView != null) {
                                    i = R.id.cardElevenExclusivityTextView;
                                    TextView textView2 = (TextView) ViewFinder.findChildView(i, rootView);
                                    if (textView2 != null) {
                                        i = R.id.cardElevenExternalIcon;
                                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildView(i, rootView);
                                        if (frameLayout != null) {
                                            i = R.id.cardElevenHorizontalTopGuideline;
                                            // This top guideline is required but discarded; only
                                            // the vertical guideline found later reaches the
                                            // binding.
                                            Guideline guideline = (Guideline) ViewFinder.findChildView(i, rootView);
                                            if (guideline != null) {
                                                i = R.id.cardElevenImageView;
                                                ImageView imageView2 = (ImageView) ViewFinder.findChildView(i, rootView);
                                                if (imageView2 != null) {
                                                    i = R.id.cardElevenImageViewHorizontalSpacer;
                                                    View view3 = ViewFinder.findChildView(i, rootView);
                                                    if (view3 != null) {
                                                        i = R.id.cardElevenMoreMenuImageButton;
                                                        ImageButton imageButton = (ImageButton) ViewFinder.findChildView(i, rootView);
                                                        if (imageButton != null) {
                                                            i = R.id.cardElevenPlayButton;
                                                            ImageButton imageButton2 = (ImageButton) ViewFinder.findChildView(i, rootView);
                                                            if (imageButton2 != null) {
                                                                i = R.id.cardElevenPrimaryInfoTextView;
                                                                TextView textView3 = (TextView) ViewFinder.findChildView(i, rootView);
                                                                if (textView3 != null) {
                                                                    i = R.id.cardElevenProgressBar;
                                                                    ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(i, rootView);
                                                                    if (progressBar != null) {
                                                                        i = R.id.cardElevenReservedImageView;
                                                                        ImageView imageView3 = (ImageView) ViewFinder.findChildView(i, rootView);
                                                                        if (imageView3 != null) {
                                                                            // The root cast sits here, after the earlier lookups
                                                                            // and without updating i. A root that is not a
                                                                            // ConstraintLayout therefore fails with
                                                                            // ClassCastException only after those children have
                                                                            // been found.
                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                                                                            i = R.id.cardElevenRoundedBackgroundImageView;
                                                                            ImageView imageView4 = (ImageView) ViewFinder.findChildView(i, rootView);
                                                                            if (imageView4 != null) {
                                                                                i = R.id.cardElevenRoundedImageView;
                                                                                RoundedImageView roundedImageView = (RoundedImageView) ViewFinder.findChildView(i, rootView);
                                                                                if (roundedImageView != null) {
                                                                                    i = R.id.cardElevenSecondaryInfoTextView;
                                                                                    TextView textView4 = (TextView) ViewFinder.findChildView(i, rootView);
                                                                                    if (textView4 != null) {
                                                                                        i = R.id.cardElevenSourceImageView;
                                                                                        ImageView imageView5 = (ImageView) ViewFinder.findChildView(i, rootView);
                                                                                        if (imageView5 != null) {
                                                                                            i = R.id.cardElevenTertiaryInfoTextView;
                                                                                            TextView textView5 = (TextView) ViewFinder.findChildView(i, rootView);
                                                                                            if (textView5 != null) {
                                                                                                i = R.id.cardElevenVerticalGuideline;
                                                                                                Guideline guideline2 = (Guideline) ViewFinder.findChildView(i, rootView);
                                                                                                if (guideline2 != null) {
                                                                                                    // Arguments follow the constructor, not the lookup
                                                                                                    // order: the root comes first, then the children,
                                                                                                    // with the content container placed between
                                                                                                    // reservedImageView and roundedBackgroundImageView.
                                                                                                    return new CardElevenBinding(constraintLayout2, imageView, button, textView, textView2, frameLayout, imageView2, view3, imageButton, imageButton2, textView3, progressBar, imageView3, constraintLayout, imageView4, roundedImageView, textView4, imageView5, textView5, guideline2);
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
            }
        }
        // Reached when any lookup returns null, while i still holds the id set just before that
        // lookup. For example, if the play button is missing, i was set to cardElevenPlayButton
        // before the failing check, so that full resource name is reported and later ids are never
        // searched.
        String missingId = rootView.getResources().getResourceName(i);
        // Failing with an exception means a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
