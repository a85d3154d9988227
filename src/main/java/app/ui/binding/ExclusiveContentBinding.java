package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;

public final class ExclusiveContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton exclusiveBackButton;

  @NonNull
  public final ImageButton exclusiveCloseButton;

  @NonNull
  public final ImageView exclusiveLockImageView;

  @NonNull
  public final TextView exclusiveLockTitleTextView;

  @NonNull
  public final TextView exclusiveLockMessageView;

  @NonNull
  public final Button exclusiveUnlockButton;

  @NonNull
  public final TextView exclusiveUserStatusTextView;

  @NonNull
  public final Button exclusiveUserStatusButton;

  @NonNull
  public final Button exclusiveHelpButton;

  public ExclusiveContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton exclusiveBackButton, @NonNull ImageButton exclusiveCloseButton, @NonNull ImageView exclusiveLockImageView, @NonNull TextView exclusiveLockTitleTextView, @NonNull TextView exclusiveLockMessageView, @NonNull Button exclusiveUnlockButton, @NonNull TextView exclusiveUserStatusTextView, @NonNull Button exclusiveUserStatusButton, @NonNull Button exclusiveHelpButton) {
    this.rootView = rootView;
    this.exclusiveBackButton = exclusiveBackButton;
    this.exclusiveCloseButton = exclusiveCloseButton;
    this.exclusiveLockImageView = exclusiveLockImageView;
    this.exclusiveLockTitleTextView = exclusiveLockTitleTextView;
    this.exclusiveLockMessageView = exclusiveLockMessageView;
    this.exclusiveUnlockButton = exclusiveUnlockButton;
    this.exclusiveUserStatusTextView = exclusiveUserStatusTextView;
    this.exclusiveUserStatusButton = exclusiveUserStatusButton;
    this.exclusiveHelpButton = exclusiveHelpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExclusiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExclusiveContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.exclusive_content_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExclusiveContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.exclusiveBackButton;
      ImageButton exclusiveBackButton = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveBackButton == null) {
        break missingId;
      }
      id = R.id.exclusiveCloseButton;
      ImageButton exclusiveCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveCloseButton == null) {
        break missingId;
      }
      id = R.id.exclusiveLockImageView;
      ImageView exclusiveLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveLockImageView == null) {
        break missingId;
      }
      id = R.id.exclusiveLockTitleTextView;
      TextView exclusiveLockTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveLockTitleTextView == null) {
        break missingId;
      }
      id = R.id.exclusiveLockMessageView;
      TextView exclusiveLockMessageView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveLockMessageView == null) {
        break missingId;
      }
      id = R.id.exclusiveUnlockButton;
      Button exclusiveUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveUnlockButton == null) {
        break missingId;
      }
      id = R.id.exclusiveUserStatusTextView;
      TextView exclusiveUserStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveUserStatusTextView == null) {
        break missingId;
      }
      id = R.id.exclusiveUserStatusButton;
      Button exclusiveUserStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveUserStatusButton == null) {
        break missingId;
      }
      id = R.id.exclusiveHelpButton;
      Button exclusiveHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveHelpButton == null) {
        break missingId;
      }
      return new ExclusiveContentBinding((ConstraintLayout) rootView, exclusiveBackButton, exclusiveCloseButton, exclusiveLockImageView, exclusiveLockTitleTextView, exclusiveLockMessageView, exclusiveUnlockButton, exclusiveUserStatusTextView, exclusiveUserStatusButton, exclusiveHelpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
