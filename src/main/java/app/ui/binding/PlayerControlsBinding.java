/*
 * Holds references to a media player control layout. Under a ConstraintLayout root it keeps
 * transport buttons, a seek bar, time and metadata texts, an art image, a loading bar, a cast
 * button, library and download buttons, and four Group widgets. Only a constructor is provided, so
 * whoever builds it must find and pass every view. No lookup, type check or null check happens
 * here, and getRoot returns the root typed as View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton;
import com.sydarix.qub.toolbox.download.DownloadButtonLayout;
import com.sydarix.qub.toolbox.library.AddToLibraryButtonLayout;

import androidx.viewbinding.ViewBinding;

public final class PlayerControlsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AddToLibraryButtonLayout libraryButton;
    public final ImageButton optionButton;
    public final DownloadButtonLayout downloadButton;
    public final ImageButton shareButton;
    public final ImageButton closeButton;
    public final SeekBar seekBar;
    public final TextView subtitleText;
    public final ImageButton repeatButton;
    /**
     * controlsGroup, playGroup, secondaryGroup and metadataGroup are ConstraintLayout Group
     * helpers. Setting a Group's visibility applies to every view it references, so each group
     * shows or hides a set of controls together.
     */
    public final Group secondaryGroup;
    public final Group metadataGroup;
    public final TextView shuffleText;
    public final TextView captionText;
    public final ImageView artImage;
    public final ProgressBar loadingBar;
    public final ImageButton moreButton;
    public final Group controlsGroup;
    public final Group playGroup;
    public final ColorableMediaRouteButton castButton;
    public final TextView durationText;
    public final TextView positionText;
    public final ImageButton skipBackButton;
    public final TextView titleText;
    public final ImageButton skipForwardButton;
    public final ImageButton previousButton;
    public final ImageButton nextButton;
    public final View divider;
    public final ImageButton playPauseButton;
    public final TextView elapsedText;
    public final TextView infoText;
    public final ImageButton menuButton;
    public final TextView remainingText;

    /**
     * The 32 arguments come in an order unlike the field declarations, and many neighbours share a
     * type, such as ImageButtons, TextViews and Groups. For example, swapping previousButton and
     * nextButton, or two of the Group arguments, compiles and silently binds the wrong view.
     */
    public PlayerControlsBinding(ConstraintLayout root, ImageButton previousButton, ImageButton nextButton, TextView titleText, View divider, TextView durationText, TextView positionText, ImageView artImage, Group controlsGroup, ImageButton repeatButton, TextView shuffleText, Group secondaryGroup, TextView elapsedText, TextView remainingText, ProgressBar loadingBar, ColorableMediaRouteButton castButton, ImageButton playPauseButton, Group playGroup, ImageButton skipBackButton, ImageButton skipForwardButton, SeekBar seekBar, TextView subtitleText, Group metadataGroup, ImageButton closeButton, ImageButton moreButton, ImageButton shareButton, TextView infoText, TextView captionText, ImageButton optionButton, ImageButton menuButton, AddToLibraryButtonLayout libraryButton, DownloadButtonLayout downloadButton) {
        this.root = root;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.divider = divider;
        this.durationText = durationText;
        this.positionText = positionText;
        this.artImage = artImage;
        this.controlsGroup = controlsGroup;
        this.repeatButton = repeatButton;
        this.shuffleText = shuffleText;
        this.secondaryGroup = secondaryGroup;
        this.elapsedText = elapsedText;
        this.remainingText = remainingText;
        this.loadingBar = loadingBar;
        this.castButton = castButton;
        this.playPauseButton = playPauseButton;
        this.playGroup = playGroup;
        this.skipBackButton = skipBackButton;
        this.skipForwardButton = skipForwardButton;
        this.seekBar = seekBar;
        this.subtitleText = subtitleText;
        this.metadataGroup = metadataGroup;
        this.closeButton = closeButton;
        this.moreButton = moreButton;
        this.shareButton = shareButton;
        this.infoText = infoText;
        this.captionText = captionText;
        this.optionButton = optionButton;
        this.menuButton = menuButton;
        this.libraryButton = libraryButton;
        this.downloadButton = downloadButton;
    }

    /**
     * Returns root typed as View; callers needing ConstraintLayout methods use the root field.
     */
    @Override public final View getRoot() { return root; }
}
