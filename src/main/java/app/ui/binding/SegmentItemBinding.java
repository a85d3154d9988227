package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;

public final class SegmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadStateBinding downloadStateLayout;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final ImageButton itemMenuImageButton;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final TextView titleTextView;

  public SegmentItemBinding(@NonNull ConstraintLayout rootView, @NonNull DownloadStateBinding downloadStateLayout, @NonNull TextView durationTextView, @NonNull ImageButton itemMenuImageButton, @NonNull TextView numberTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.downloadStateLayout = downloadStateLayout;
    this.durationTextView = durationTextView;
    this.itemMenuImageButton = itemMenuImageButton;
    this.numberTextView = numberTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radio_block_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.downloadStateLayout;
      View downloadStateLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateLayoutView == null) {
        break missingId;
      }
      DownloadStateBinding downloadStateLayout = DownloadStateBinding.bind(downloadStateLayoutView);
      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }
      id = R.id.itemMenuImageButton;
      ImageButton itemMenuImageButton = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuImageButton == null) {
        break missingId;
      }
      id = R.id.numberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      return new SegmentItemBinding((ConstraintLayout) rootView, downloadStateLayout, durationTextView, itemMenuImageButton, numberTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
