package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;

public final class TabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout newsletterLayout;

  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final ConstraintLayout policeSizeLayout;

  @NonNull
  public final ConstraintLayout privilegeLayout;

  public TabBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout newsletterLayout, @NonNull ConstraintLayout notificationLayout, @NonNull ConstraintLayout policeSizeLayout, @NonNull ConstraintLayout privilegeLayout) {
    this.rootView = rootView;
    this.newsletterLayout = newsletterLayout;
    this.notificationLayout = notificationLayout;
    this.policeSizeLayout = policeSizeLayout;
    this.privilegeLayout = privilegeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.profile_newsletter_cl;
      ConstraintLayout newsletterLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsletterLayout == null) {
        break missingId;
      }
      id = R.id.profile_notification_cl;
      ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }
      id = R.id.profile_police_size_cl;
      ConstraintLayout policeSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (policeSizeLayout == null) {
        break missingId;
      }
      id = R.id.profile_privilege_cl;
      ConstraintLayout privilegeLayout = ViewBindings.findChildViewById(rootView, id);
      if (privilegeLayout == null) {
        break missingId;
      }
      return new TabBinding((ConstraintLayout) rootView, newsletterLayout, notificationLayout, policeSizeLayout, privilegeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
