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

public final class SportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiContentBinding multiContent;

  @NonNull
  public final IncludedLayoutBinding sportActionBar;

  public SportBinding(@NonNull ConstraintLayout rootView, @NonNull MultiContentBinding multiContent, @NonNull IncludedLayoutBinding sportActionBar) {
    this.rootView = rootView;
    this.multiContent = multiContent;
    this.sportActionBar = sportActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.sportActionBar;
      View sportActionBarView = ViewBindings.findChildViewById(rootView, id);
      if (sportActionBarView == null) {
        break missingId;
      }
      IncludedLayoutBinding sportActionBar = IncludedLayoutBinding.bindActionBar(sportActionBarView);
      id = R.id.multiContent;
      View multiContentView = ViewBindings.findChildViewById(rootView, id);
      if (multiContentView == null) {
        break missingId;
      }
      MultiContentBinding multiContent = MultiContentBinding.bind(multiContentView);
      return new SportBinding((ConstraintLayout) rootView, multiContent, sportActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
