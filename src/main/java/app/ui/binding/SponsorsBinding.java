package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.nurun.tva_sports.R;

public final class SponsorsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout sponsorsFlexboxLayout;

  @NonNull
  public final TextView sponsorsTitleTextView;

  public SponsorsBinding(@NonNull View rootView, @NonNull FlexboxLayout sponsorsFlexboxLayout, @NonNull TextView sponsorsTitleTextView) {
    this.rootView = rootView;
    this.sponsorsFlexboxLayout = sponsorsFlexboxLayout;
    this.sponsorsTitleTextView = sponsorsTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sponsors_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SponsorsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.sponsorsFlexboxLayout;
      FlexboxLayout sponsorsFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (sponsorsFlexboxLayout == null) {
        break missingId;
      }
      id = R.id.sponsorsTitleTextView;
      TextView sponsorsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorsTitleTextView == null) {
        break missingId;
      }
      return new SponsorsBinding(rootView, sponsorsFlexboxLayout, sponsorsTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
