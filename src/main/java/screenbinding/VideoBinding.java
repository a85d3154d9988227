package screenbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.MultiContentBinding;
import com.nurun.tva_sports.R;
import ui.binding.IncludedLayoutBinding;

public final class VideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiContentBinding multiContent;

  @NonNull
  public final IncludedLayoutBinding videosActionBar;

  public VideoBinding(@NonNull ConstraintLayout rootView, @NonNull MultiContentBinding multiContent, @NonNull IncludedLayoutBinding videosActionBar) {
    this.rootView = rootView;
    this.multiContent = multiContent;
    this.videosActionBar = videosActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.videosActionBar;
      View videosActionBarView = ViewBindings.findChildViewById(rootView, id);
      if (videosActionBarView == null) {
        break missingId;
      }
      IncludedLayoutBinding videosActionBar = IncludedLayoutBinding.bindActionBar(videosActionBarView);
      id = R.id.multiContent;
      View multiContentView = ViewBindings.findChildViewById(rootView, id);
      if (multiContentView == null) {
        break missingId;
      }
      MultiContentBinding multiContent = MultiContentBinding.bind(multiContentView);
      return new VideoBinding((ConstraintLayout) rootView, multiContent, videosActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
