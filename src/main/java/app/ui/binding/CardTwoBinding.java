/*
 * Binds the item_card_two layout: a ConstraintLayout root holding a card with image, text, tag,
 * progress-bar and button children, plus a nested download-state layout. inflate builds the view
 * tree without attaching it, adds it to the parent only on request, and then passes it to bind.
 * bind looks up every child by ID and throws a NullPointerException naming the first one that is
 * absent. The resulting object only holds references and does not set or read any view content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nurun.tva_sports.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class CardTwoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView ctaText;
    public final TextView headerTitleText;
    public final ImageButton playButton;
    public final TextView displayableTag;
    public final ProgressBar progressBar;
    public final TextView topText;
    public final ImageView addMusicImage;
    public final TextView captionText;
    public final ProgressBar playProgressBar;
    public final CardView cardView;
    /**
     * A nested binding rather than a view, so the children of the download-state layout are
     * resolved and checked when this card is bound; its own root is reached through that binding.
     */
    public final DownloadStateBinding downloadStateLayout;
    public final ImageView sourceImage;
    public final TextView exclusivityText;
    public final ImageButton moreMenuButton;
    public final ImageView explicitImage;
    public final ImageView imageView;
    public final TextView subTitleText;
    public final ImageView reservedImage;
    public final TextView titleText;

    /**
     * The arguments follow the sorted order of the layout IDs, not the order of the field
     * declarations. Many neighbours share a type, such as the runs of ImageViews and TextViews, so
     * swapping two positional arguments still compiles and silently stores the wrong view in a
     * field.
     */
    public CardTwoBinding(ConstraintLayout root, ImageView addMusicImage, TextView ctaText, TextView captionText, CardView cardView, TextView displayableTag, DownloadStateBinding downloadStateLayout, TextView exclusivityText, ImageView explicitImage, TextView headerTitleText, ImageView imageView, ImageButton moreMenuButton, ImageButton playButton, ProgressBar playProgressBar, ProgressBar progressBar, ImageView reservedImage, ImageView sourceImage, TextView subTitleText, TextView titleText, TextView topText) {
        this.root = root;
        this.addMusicImage = addMusicImage;
        this.ctaText = ctaText;
        this.captionText = captionText;
        this.cardView = cardView;
        this.displayableTag = displayableTag;
        this.downloadStateLayout = downloadStateLayout;
        this.exclusivityText = exclusivityText;
        this.explicitImage = explicitImage;
        this.headerTitleText = headerTitleText;
        this.imageView = imageView;
        this.moreMenuButton = moreMenuButton;
        this.playButton = playButton;
        this.playProgressBar = playProgressBar;
        this.progressBar = progressBar;
        this.reservedImage = reservedImage;
        this.sourceImage = sourceImage;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.topText = topText;
    }

    /**
     * The lookups run in the same ID order as the constructor arguments, so when several children
     * are absent the exception names the first one in that order. The root is cast only at the
     * end, after every child check has passed.
     */
    public static CardTwoBinding bind(View view) {
        // A child of the wrong class fails at this cast with ClassCastException, before the null
        // check below runs.
        ImageView addMusicImage = (ImageView) ViewFinder.findView(R.id.cardTwoAddMusicImage, view);
        if (addMusicImage == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoAddMusicImage));
        TextView ctaText = (TextView) ViewFinder.findView(R.id.cardTwoCTATextView, view);
        if (ctaText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoCTATextView));
        TextView captionText = (TextView) ViewFinder.findView(R.id.cardTwoCaptionTextView, view);
        if (captionText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoCaptionTextView));
        CardView cardView = (CardView) ViewFinder.findView(R.id.cardTwoCardView, view);
        if (cardView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoCardView));
        TextView displayableTag = (TextView) ViewFinder.findView(R.id.cardTwoDisplayableTag, view);
        if (displayableTag == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoDisplayableTag));
        // The child is first found as a plain View and null-checked, then handed to
        // DownloadStateBinding.bind. A failure inside that call names an inner ID rather than
        // cardTwoDownloadStateLayout.
        View downloadStateView = ViewFinder.findView(R.id.cardTwoDownloadStateLayout, view);
        if (downloadStateView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoDownloadStateLayout));
        DownloadStateBinding downloadStateLayout = DownloadStateBinding.bind(downloadStateView);
        TextView exclusivityText = (TextView) ViewFinder.findView(R.id.cardTwoExclusivityTextView, view);
        if (exclusivityText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoExclusivityTextView));
        ImageView explicitImage = (ImageView) ViewFinder.findView(R.id.cardTwoExplicitImage, view);
        if (explicitImage == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoExplicitImage));
        TextView headerTitleText = (TextView) ViewFinder.findView(R.id.cardTwoHeaderTitleTextView, view);
        if (headerTitleText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoHeaderTitleTextView));
        ImageView imageView = (ImageView) ViewFinder.findView(R.id.cardTwoImageView, view);
        if (imageView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoImageView));
        ImageButton moreMenuButton = (ImageButton) ViewFinder.findView(R.id.cardTwoMoreMenuImageButton, view);
        if (moreMenuButton == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoMoreMenuImageButton));
        ImageButton playButton = (ImageButton) ViewFinder.findView(R.id.cardTwoPlayButton, view);
        if (playButton == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoPlayButton));
        ProgressBar playProgressBar = (ProgressBar) ViewFinder.findView(R.id.cardTwoPlayProgressBar, view);
        if (playProgressBar == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoPlayProgressBar));
        ProgressBar progressBar = (ProgressBar) ViewFinder.findView(R.id.cardTwoProgressBar, view);
        if (progressBar == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoProgressBar));
        ImageView reservedImage = (ImageView) ViewFinder.findView(R.id.cardTwoReservedImageView, view);
        if (reservedImage == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoReservedImageView));
        ImageView sourceImage = (ImageView) ViewFinder.findView(R.id.cardTwoSourceImageView, view);
        if (sourceImage == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoSourceImageView));
        TextView subTitleText = (TextView) ViewFinder.findView(R.id.cardTwoSubTitleTextView, view);
        if (subTitleText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoSubTitleTextView));
        TextView titleText = (TextView) ViewFinder.findView(R.id.cardTwoTitleTextView, view);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoTitleTextView));
        TextView topText = (TextView) ViewFinder.findView(R.id.cardTwoTopTextView, view);
        if (topText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cardTwoTopTextView));
        // The barrier must exist but is not stored. A layout without it therefore fails here even
        // though no field refers to it, so the ID cannot be dropped from the layout without also
        // removing this check.
        if ((Barrier) ViewFinder.findView(R.id.explicitImageBarrier, view) == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.explicitImageBarrier));
        // The cast comes after every child lookup. A root that is not a ConstraintLayout but has
        // all its children therefore fails here with ClassCastException, not earlier.
        return new CardTwoBinding((ConstraintLayout) view, addMusicImage, ctaText, captionText, cardView, displayableTag, downloadStateLayout, exclusivityText, explicitImage, headerTitleText, imageView, moreMenuButton, playButton, playProgressBar, progressBar, reservedImage, sourceImage, subTitleText, titleText, topText);
    }

    /**
     * Inflates item_card_two and binds it; the view is added to parent only when attachToParent
     * is true.
     */
    public static CardTwoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, while a non-null parent still
        // supplies layout params. The view is then added at most once, by the branch below. When
        // attachToParent is true, parent must not be null.
        View view = inflater.inflate(R.layout.item_card_two, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the optional addView, so a missing child throws while the half-built
        // view is already inside parent.
        return bind(view);
    }

    /**
     * Returns the stored field, which is the same view bind received, cast once during bind.
     */
    @Override public final View getRoot() { return root; }
}
