package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersionValue;

  @NonNull
  public final ConstraintLayout confidentialityPolicy;

  @NonNull
  public final TextView confidentialityPolicyText;

  @NonNull
  public final ConstraintLayout evaluateAppLayout;

  @NonNull
  public final ConstraintLayout helpCenterLayout;

  @NonNull
  public final ConstraintLayout usingConditionsLayout;

  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appVersionValue, @NonNull ConstraintLayout confidentialityPolicy, @NonNull TextView confidentialityPolicyText, @NonNull ConstraintLayout evaluateAppLayout, @NonNull ConstraintLayout helpCenterLayout, @NonNull ConstraintLayout usingConditionsLayout) {
    this.rootView = rootView;
    this.appVersionValue = appVersionValue;
    this.confidentialityPolicy = confidentialityPolicy;
    this.confidentialityPolicyText = confidentialityPolicyText;
    this.evaluateAppLayout = evaluateAppLayout;
    this.helpCenterLayout = helpCenterLayout;
    this.usingConditionsLayout = usingConditionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.profile_app_version_value_tv;
      TextView appVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (appVersionValue == null) {
        break missingId;
      }
      id = R.id.profile_confidentiality_policy_cl;
      ConstraintLayout confidentialityPolicy = ViewBindings.findChildViewById(rootView, id);
      if (confidentialityPolicy == null) {
        break missingId;
      }
      id = R.id.profile_confidentiality_policy_tv;
      TextView confidentialityPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (confidentialityPolicyText == null) {
        break missingId;
      }
      id = R.id.profile_evaluate_app_cl;
      ConstraintLayout evaluateAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateAppLayout == null) {
        break missingId;
      }
      id = R.id.profile_help_center_cl;
      ConstraintLayout helpCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterLayout == null) {
        break missingId;
      }
      id = R.id.profile_using_conditions_cl;
      ConstraintLayout usingConditionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (usingConditionsLayout == null) {
        break missingId;
      }
      return new ToolbarBinding((ConstraintLayout) rootView, appVersionValue, confidentialityPolicy, confidentialityPolicyText, evaluateAppLayout, helpCenterLayout, usingConditionsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
