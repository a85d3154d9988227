package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ActionBarBinding;
import com.nurun.tva_sports.R;
import ui.binding.IncludedLayoutBinding;

public final class LibraryGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final IncludedLayoutBinding guestLoginLayout;

  public LibraryGuestBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding actionBar, @NonNull IncludedLayoutBinding guestLoginLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.guestLoginLayout = guestLoginLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_library_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryGuestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.libraryActionBar;
      View actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }
      ActionBarBinding actionBar = ActionBarBinding.bind(actionBarView);
      id = R.id.libraryGuestLoginLayout;
      View guestLoginLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (guestLoginLayoutView == null) {
        break missingId;
      }
      IncludedLayoutBinding guestLoginLayout = IncludedLayoutBinding.bindConnectionButtons(guestLoginLayoutView);
      return new LibraryGuestBinding((ConstraintLayout) rootView, actionBar, guestLoginLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
