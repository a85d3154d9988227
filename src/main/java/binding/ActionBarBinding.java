package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;

public final class ActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBarLayout;

  @NonNull
  public final ImageView actionBarBackArrow;

  @NonNull
  public final View actionBarBottomBorder;

  @NonNull
  public final ImageView actionBarImage;

  @NonNull
  public final ImageView actionBarMenu;

  @NonNull
  public final ImageView actionBarSecondaryAction;

  public ActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionBarLayout, @NonNull ImageView actionBarBackArrow, @NonNull View actionBarBottomBorder, @NonNull ImageView actionBarImage, @NonNull ImageView actionBarMenu, @NonNull ImageView actionBarSecondaryAction) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.actionBarBackArrow = actionBarBackArrow;
    this.actionBarBottomBorder = actionBarBottomBorder;
    this.actionBarImage = actionBarImage;
    this.actionBarMenu = actionBarMenu;
    this.actionBarSecondaryAction = actionBarSecondaryAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    ConstraintLayout actionBarLayout = (ConstraintLayout) rootView;
    missingId: {
      id = R.id.actionBarBackArrow;
      ImageView actionBarBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackArrow == null) {
        break missingId;
      }
      id = R.id.actionBarBottomBorder;
      View actionBarBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBottomBorder == null) {
        break missingId;
      }
      id = R.id.actionBarImage;
      ImageView actionBarImage = ViewBindings.findChildViewById(rootView, id);
      if (actionBarImage == null) {
        break missingId;
      }
      id = R.id.actionBarMenu;
      ImageView actionBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionBarMenu == null) {
        break missingId;
      }
      id = R.id.actionBarSecondaryAction;
      ImageView actionBarSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSecondaryAction == null) {
        break missingId;
      }
      return new ActionBarBinding((ConstraintLayout) rootView, actionBarLayout, actionBarBackArrow, actionBarBottomBorder, actionBarImage, actionBarMenu, actionBarSecondaryAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
