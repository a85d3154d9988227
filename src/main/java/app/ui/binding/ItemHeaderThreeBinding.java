package app.ui.binding;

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

public final class ItemHeaderThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerThreeImage;

  @NonNull
  public final TextView headerThreeDescription;

  public ItemHeaderThreeBinding(@NonNull ImageView headerThreeImage, @NonNull TextView headerThreeDescription, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.headerThreeImage = headerThreeImage;
    this.headerThreeDescription = headerThreeDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderThreeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.headerThreeImage;
      ImageView headerThreeImage = ViewBindings.findChildViewById(rootView, id);
      if (headerThreeImage == null) {
        break missingId;
      }
      id = R.id.headerThreeDescription;
      TextView headerThreeDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerThreeDescription == null) {
        break missingId;
      }
      return new ItemHeaderThreeBinding(headerThreeImage, headerThreeDescription, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
