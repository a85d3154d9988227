package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.nurun.tva_sports.R;

public final class TrailerOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BrightcoveExoPlayerVideoView brightcoveVideoView;

  @NonNull
  public final ImageView fallBackIv;

  @NonNull
  public final View fallBackIvOverlay;

  @NonNull
  public final LinearLayout replayLinearLayout;

  @NonNull
  public final ImageView volumeIv;

  public TrailerOverlayBinding(@NonNull View rootView, @NonNull BrightcoveExoPlayerVideoView brightcoveVideoView, @NonNull ImageView fallBackIv, @NonNull View fallBackIvOverlay, @NonNull LinearLayout replayLinearLayout, @NonNull ImageView volumeIv) {
    this.rootView = rootView;
    this.brightcoveVideoView = brightcoveVideoView;
    this.fallBackIv = fallBackIv;
    this.fallBackIvOverlay = fallBackIvOverlay;
    this.replayLinearLayout = replayLinearLayout;
    this.volumeIv = volumeIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrailerOverlayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.brightcove_video_player, parent);
    return bind(parent);
  }

  @NonNull
  public static TrailerOverlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.brightcoveVideoView;
      BrightcoveExoPlayerVideoView brightcoveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (brightcoveVideoView == null) {
        break missingId;
      }
      id = R.id.fallBackIv;
      ImageView fallBackIv = ViewBindings.findChildViewById(rootView, id);
      if (fallBackIv == null) {
        break missingId;
      }
      id = R.id.fallBackIvOverlay;
      View fallBackIvOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fallBackIvOverlay == null) {
        break missingId;
      }
      id = R.id.replayLinearLayout;
      LinearLayout replayLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayLinearLayout == null) {
        break missingId;
      }
      id = R.id.volume_iv;
      ImageView volumeIv = ViewBindings.findChildViewById(rootView, id);
      if (volumeIv == null) {
        break missingId;
      }
      return new TrailerOverlayBinding(rootView, brightcoveVideoView, fallBackIv, fallBackIvOverlay, replayLinearLayout, volumeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
