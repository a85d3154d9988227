package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;

public final class DescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView castName;

  @NonNull
  public final TextView castTitle;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView directorName;

  @NonNull
  public final TextView directorTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public DescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView castName, @NonNull TextView castTitle, @NonNull ImageButton closeButton, @NonNull TextView description, @NonNull TextView directorName, @NonNull TextView directorTitle, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.castName = castName;
    this.castTitle = castTitle;
    this.closeButton = closeButton;
    this.description = description;
    this.directorName = directorName;
    this.directorTitle = directorTitle;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.descriptionTextView;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.directorTitleTextView;
      TextView directorTitle = ViewBindings.findChildViewById(rootView, id);
      if (directorTitle == null) {
        break missingId;
      }
      id = R.id.directorNameTextView;
      TextView directorName = ViewBindings.findChildViewById(rootView, id);
      if (directorName == null) {
        break missingId;
      }
      id = R.id.castTitleTextView;
      TextView castTitle = ViewBindings.findChildViewById(rootView, id);
      if (castTitle == null) {
        break missingId;
      }
      id = R.id.castNameTextView;
      TextView castName = ViewBindings.findChildViewById(rootView, id);
      if (castName == null) {
        break missingId;
      }
      return new DescriptionBinding((ConstraintLayout) rootView, castName, castTitle, closeButton, description, directorName, directorTitle, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
