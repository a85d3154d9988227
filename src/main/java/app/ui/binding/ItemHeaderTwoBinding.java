package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;
import com.sydarix.qub.toolbox.RoundedImageView;

public final class ItemHeaderTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button headerTwoButton;

  @NonNull
  public final ImageView headerTwoImage;

  @NonNull
  public final TextView headerTwoRegionTextView;

  @NonNull
  public final RoundedImageView headerTwoRoundedImageView;

  public ItemHeaderTwoBinding(@NonNull ConstraintLayout rootView, @NonNull Button headerTwoButton, @NonNull ImageView headerTwoImage, @NonNull TextView headerTwoRegionTextView, @NonNull RoundedImageView headerTwoRoundedImageView) {
    this.rootView = rootView;
    this.headerTwoButton = headerTwoButton;
    this.headerTwoImage = headerTwoImage;
    this.headerTwoRegionTextView = headerTwoRegionTextView;
    this.headerTwoRoundedImageView = headerTwoRoundedImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.headerTwoImage;
      ImageView headerTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (headerTwoImage == null) {
        break missingId;
      }
      id = R.id.headerTwoRoundedImageView;
      RoundedImageView headerTwoRoundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerTwoRoundedImageView == null) {
        break missingId;
      }
      id = R.id.headerTwoRegionTextView;
      TextView headerTwoRegionTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTwoRegionTextView == null) {
        break missingId;
      }
      id = R.id.headerTwoButton;
      Button headerTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (headerTwoButton == null) {
        break missingId;
      }
      return new ItemHeaderTwoBinding((ConstraintLayout) rootView, headerTwoButton, headerTwoImage, headerTwoRegionTextView, headerTwoRoundedImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
