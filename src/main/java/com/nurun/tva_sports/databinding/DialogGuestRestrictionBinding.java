package com.nurun.tva_sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;

public final class DialogGuestRestrictionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogGuestRestrictionImageView;

  @NonNull
  public final TextView dialogGuestRestrictionTitleTextView;

  public DialogGuestRestrictionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogGuestRestrictionImageView, @NonNull TextView dialogGuestRestrictionTitleTextView) {
    this.rootView = rootView;
    this.dialogGuestRestrictionImageView = dialogGuestRestrictionImageView;
    this.dialogGuestRestrictionTitleTextView = dialogGuestRestrictionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuestRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuestRestrictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guest_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuestRestrictionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.dialogGuestRestrictionImageView;
      ImageView dialogGuestRestrictionImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuestRestrictionImageView == null) {
        break missingId;
      }
      id = R.id.dialogGuestRestrictionTitleTextView;
      TextView dialogGuestRestrictionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuestRestrictionTitleTextView == null) {
        break missingId;
      }
      return new DialogGuestRestrictionBinding((ConstraintLayout) rootView, dialogGuestRestrictionImageView, dialogGuestRestrictionTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
