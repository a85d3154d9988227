package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.MultiContentBinding;
import com.nurun.tva_sports.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiContentBinding multiContent;

  @NonNull
  public final ImageButton libraryButton;

  @NonNull
  public final ImageButton searchButton;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull MultiContentBinding multiContent, @NonNull ImageButton libraryButton, @NonNull ImageButton searchButton) {
    this.rootView = rootView;
    this.multiContent = multiContent;
    this.libraryButton = libraryButton;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.multiContentSearchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.multiContentLibraryButton;
      ImageButton libraryButton = ViewBindings.findChildViewById(rootView, id);
      if (libraryButton == null) {
        break missingId;
      }
      id = R.id.multiContent;
      View multiContentView = ViewBindings.findChildViewById(rootView, id);
      if (multiContentView == null) {
        break missingId;
      }
      MultiContentBinding multiContent = MultiContentBinding.bind(multiContentView);
      return new FragmentHomeBinding((ConstraintLayout) rootView, multiContent, libraryButton, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
