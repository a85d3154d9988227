package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;

public final class ShortDescriptionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView shortDescriptionTextView;

  @NonNull
  public final TextView shortReadMoreButtonTextView;

  public ShortDescriptionViewBinding(@NonNull View rootView, @NonNull TextView shortDescriptionTextView, @NonNull TextView shortReadMoreButtonTextView) {
    this.rootView = rootView;
    this.shortDescriptionTextView = shortDescriptionTextView;
    this.shortReadMoreButtonTextView = shortReadMoreButtonTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortDescriptionViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.short_description_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ShortDescriptionViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.shortDescriptionTextView;
      TextView shortDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionTextView == null) {
        break missingId;
      }
      id = R.id.shortReadMoreButtonTextView;
      TextView shortReadMoreButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortReadMoreButtonTextView == null) {
        break missingId;
      }
      return new ShortDescriptionViewBinding(rootView, shortDescriptionTextView, shortReadMoreButtonTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
