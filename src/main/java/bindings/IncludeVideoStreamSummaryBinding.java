package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;

public final class IncludeVideoStreamSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView videoStreamSummaryLogo;

  @NonNull
  public final TextView videoStreamSummaryCaption;

  @NonNull
  public final TextView videoStreamSummaryTitle;

  @NonNull
  public final ConstraintLayout videoStreamSummaryRoot;

  public IncludeVideoStreamSummaryBinding(@NonNull ImageView videoStreamSummaryLogo, @NonNull TextView videoStreamSummaryCaption, @NonNull TextView videoStreamSummaryTitle, @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout videoStreamSummaryRoot) {
    this.rootView = rootView;
    this.videoStreamSummaryLogo = videoStreamSummaryLogo;
    this.videoStreamSummaryCaption = videoStreamSummaryCaption;
    this.videoStreamSummaryTitle = videoStreamSummaryTitle;
    this.videoStreamSummaryRoot = videoStreamSummaryRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVideoStreamSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoStreamSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_video_stream_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVideoStreamSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    ConstraintLayout videoStreamSummaryRoot = (ConstraintLayout) rootView;
    missingId: {
      id = R.id.videoStreamSummaryLogo;
      ImageView videoStreamSummaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (videoStreamSummaryLogo == null) {
        break missingId;
      }
      id = R.id.videoStreamSummaryTitle;
      TextView videoStreamSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoStreamSummaryTitle == null) {
        break missingId;
      }
      id = R.id.videoStreamSummaryCaption;
      TextView videoStreamSummaryCaption = ViewBindings.findChildViewById(rootView, id);
      if (videoStreamSummaryCaption == null) {
        break missingId;
      }
      return new IncludeVideoStreamSummaryBinding(videoStreamSummaryLogo, videoStreamSummaryCaption, videoStreamSummaryTitle, (ConstraintLayout) rootView, videoStreamSummaryRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
