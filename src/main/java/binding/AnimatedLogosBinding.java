package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;
import com.zendevex.tvasports.views.TVASNonInteractiveHorizontalScrollView;

public final class AnimatedLogosBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TVASNonInteractiveHorizontalScrollView bottomSportImageScrollView;

  @NonNull
  public final ImageView sportTopImageView;

  @NonNull
  public final TVASNonInteractiveHorizontalScrollView topSportImageScrollView;

  public AnimatedLogosBinding(@NonNull View rootView, @NonNull TVASNonInteractiveHorizontalScrollView bottomSportImageScrollView, @NonNull ImageView sportTopImageView, @NonNull TVASNonInteractiveHorizontalScrollView topSportImageScrollView) {
    this.rootView = rootView;
    this.bottomSportImageScrollView = bottomSportImageScrollView;
    this.sportTopImageView = sportTopImageView;
    this.topSportImageScrollView = topSportImageScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedLogosBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_animated_logos, parent);
    return bind(parent);
  }

  @NonNull
  public static AnimatedLogosBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.bottomSportImageScrollView;
      TVASNonInteractiveHorizontalScrollView bottomSportImageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSportImageScrollView == null) {
        break missingId;
      }
      id = R.id.sportTopImageView;
      ImageView sportTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (sportTopImageView == null) {
        break missingId;
      }
      id = R.id.topSportImageScrollView;
      TVASNonInteractiveHorizontalScrollView topSportImageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (topSportImageScrollView == null) {
        break missingId;
      }
      return new AnimatedLogosBinding(rootView, bottomSportImageScrollView, sportTopImageView, topSportImageScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
