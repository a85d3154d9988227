package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;
import com.sydarix.qub.toolbox.library.AddToLibraryButtonLayout;

public final class MiniPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddToLibraryButtonLayout addToLibraryButton;

  @NonNull
  public final TextView artistTextView;

  @NonNull
  public final ImageView artworkImageView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final ImageButton speakerButton;

  @NonNull
  public final TextView trackSampleTextView;

  @NonNull
  public final TextView trackTextView;

  public MiniPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull AddToLibraryButtonLayout addToLibraryButton, @NonNull TextView artistTextView, @NonNull ImageView artworkImageView, @NonNull ImageButton closeButton, @NonNull ProgressBar loadingProgressBar, @NonNull ImageButton playPauseButton, @NonNull SeekBar progressSeekBar, @NonNull ImageButton speakerButton, @NonNull TextView trackSampleTextView, @NonNull TextView trackTextView) {
    this.rootView = rootView;
    this.addToLibraryButton = addToLibraryButton;
    this.artistTextView = artistTextView;
    this.artworkImageView = artworkImageView;
    this.closeButton = closeButton;
    this.loadingProgressBar = loadingProgressBar;
    this.playPauseButton = playPauseButton;
    this.progressSeekBar = progressSeekBar;
    this.speakerButton = speakerButton;
    this.trackSampleTextView = trackSampleTextView;
    this.trackTextView = trackTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mini_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniPlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.miniPlayerArtworkImageView;
      ImageView artworkImageView = ViewBindings.findChildViewById(rootView, id);
      if (artworkImageView == null) {
        break missingId;
      }
      id = R.id.miniPlayerTrackTextView;
      TextView trackTextView = ViewBindings.findChildViewById(rootView, id);
      if (trackTextView == null) {
        break missingId;
      }
      id = R.id.miniPlayerArtistTextView;
      TextView artistTextView = ViewBindings.findChildViewById(rootView, id);
      if (artistTextView == null) {
        break missingId;
      }
      id = R.id.miniPlayerTrackSampleTextView;
      TextView trackSampleTextView = ViewBindings.findChildViewById(rootView, id);
      if (trackSampleTextView == null) {
        break missingId;
      }
      id = R.id.miniPlayerLoadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      id = R.id.miniPlayerPlayPauseButton;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }
      id = R.id.miniPlayerSpeakerButton;
      ImageButton speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }
      id = R.id.miniPlayerAddRemoveToLibraryButton;
      AddToLibraryButtonLayout addToLibraryButton = ViewBindings.findChildViewById(rootView, id);
      if (addToLibraryButton == null) {
        break missingId;
      }
      id = R.id.miniPlayerCloseImageButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.miniPlayerProgressSeekBar;
      SeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }
      return new MiniPlayerBinding((ConstraintLayout) rootView, addToLibraryButton, artistTextView, artworkImageView, closeButton, loadingProgressBar, playPauseButton, progressSeekBar, speakerButton, trackSampleTextView, trackTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
