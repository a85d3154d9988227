package app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.nurun.tva_sports.R;

public final class FragmentVideoBrightcoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrightcoveExoPlayerVideoView brightcoveVideoView;

  @NonNull
  public final View clickableOverlay;

  public FragmentVideoBrightcoveBinding(@NonNull ConstraintLayout rootView, @NonNull BrightcoveExoPlayerVideoView brightcoveVideoView, @NonNull View clickableOverlay) {
    this.rootView = rootView;
    this.brightcoveVideoView = brightcoveVideoView;
    this.clickableOverlay = clickableOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBrightcoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBrightcoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_brightcove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBrightcoveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.brightcoveVideoView;
      BrightcoveExoPlayerVideoView brightcoveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (brightcoveVideoView == null) {
        break missingId;
      }
      id = R.id.clickableOverlay;
      View clickableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clickableOverlay == null) {
        break missingId;
      }
      return new FragmentVideoBrightcoveBinding((ConstraintLayout) rootView, brightcoveVideoView, clickableOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
