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

public final class ItemHyperlocalRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemRegionImageView;

  @NonNull
  public final TextView itemRegionTextView;

  public ItemHyperlocalRegionBinding(@NonNull ImageView itemRegionImageView, @NonNull TextView itemRegionTextView, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.itemRegionImageView = itemRegionImageView;
    this.itemRegionTextView = itemRegionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHyperlocalRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHyperlocalRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hyperlocal_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHyperlocalRegionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.itemRegionImageView;
      ImageView itemRegionImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemRegionImageView == null) {
        break missingId;
      }
      id = R.id.itemRegionTextView;
      TextView itemRegionTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemRegionTextView == null) {
        break missingId;
      }
      return new ItemHyperlocalRegionBinding(itemRegionImageView, itemRegionTextView, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
