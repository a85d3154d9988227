package com.nurun.tva_sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;

public final class LayoutConnectionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectionAlreadyRegisteredTextView;

  @NonNull
  public final Button connectionPrimaryButton;

  @NonNull
  public final Button connectionSecondaryButton;

  @NonNull
  public final Button connectionTertiaryButton;

  @NonNull
  public final ProgressBar connectionProgressBar;

  public LayoutConnectionButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView connectionAlreadyRegisteredTextView, @NonNull Button connectionPrimaryButton, @NonNull Button connectionSecondaryButton, @NonNull Button connectionTertiaryButton, @NonNull ProgressBar connectionProgressBar) {
    this.rootView = rootView;
    this.connectionAlreadyRegisteredTextView = connectionAlreadyRegisteredTextView;
    this.connectionPrimaryButton = connectionPrimaryButton;
    this.connectionSecondaryButton = connectionSecondaryButton;
    this.connectionTertiaryButton = connectionTertiaryButton;
    this.connectionProgressBar = connectionProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_connection_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectionButtonsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.connectionAlreadyRegisteredTextView;
      TextView connectionAlreadyRegisteredTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectionAlreadyRegisteredTextView == null) {
        break missingId;
      }
      id = R.id.connectionPrimaryButton;
      Button connectionPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionPrimaryButton == null) {
        break missingId;
      }
      id = R.id.connectionSecondaryButton;
      Button connectionSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionSecondaryButton == null) {
        break missingId;
      }
      id = R.id.connectionTertiaryButton;
      Button connectionTertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionTertiaryButton == null) {
        break missingId;
      }
      id = R.id.connectionProgressBar;
      ProgressBar connectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (connectionProgressBar == null) {
        break missingId;
      }
      return new LayoutConnectionButtonsBinding((ConstraintLayout) rootView, connectionAlreadyRegisteredTextView, connectionPrimaryButton, connectionSecondaryButton, connectionTertiaryButton, connectionProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
