package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nurun.tva_sports.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainActivityContainerLayout;

  @NonNull
  public final FrameLayout miniPlayerFragmentContainer;

  @NonNull
  public final CastMiniControllerBinding miniController;

  @NonNull
  public final View bottomNavSeparator;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final Guideline bottomViewGuideLine;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mainActivityContainerLayout, @NonNull FrameLayout miniPlayerFragmentContainer, @NonNull CastMiniControllerBinding miniController, @NonNull View bottomNavSeparator, @NonNull BottomNavigationView bottomNavView, @NonNull Guideline bottomViewGuideLine) {
    this.rootView = rootView;
    this.mainActivityContainerLayout = mainActivityContainerLayout;
    this.miniPlayerFragmentContainer = miniPlayerFragmentContainer;
    this.miniController = miniController;
    this.bottomNavSeparator = bottomNavSeparator;
    this.bottomNavView = bottomNavView;
    this.bottomViewGuideLine = bottomViewGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    ConstraintLayout mainActivityContainerLayout = (ConstraintLayout) rootView;
    missingId: {
      id = R.id.miniPlayerFragmentContainer;
      FrameLayout miniPlayerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerFragmentContainer == null) {
        break missingId;
      }
      id = R.id.miniController;
      View miniControllerView = ViewBindings.findChildViewById(rootView, id);
      if (miniControllerView == null) {
        break missingId;
      }
      CastMiniControllerBinding miniController = CastMiniControllerBinding.bind(miniControllerView);
      id = R.id.bottomNavSeparator;
      View bottomNavSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavSeparator == null) {
        break missingId;
      }
      id = R.id.bottomNavView;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }
      id = R.id.bottomViewGuideLine;
      Guideline bottomViewGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewGuideLine == null) {
        break missingId;
      }
      return new ActivityMainBinding((ConstraintLayout) rootView, mainActivityContainerLayout, miniPlayerFragmentContainer, miniController, bottomNavSeparator, bottomNavView, bottomViewGuideLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
