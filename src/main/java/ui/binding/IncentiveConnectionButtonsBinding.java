package ui.binding;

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

public final class IncentiveConnectionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button connectionConnectButton;

  @NonNull
  public final Button connectionRegisterButton;

  @NonNull
  public final TextView connectionAlreadyRegisteredTextView;

  @NonNull
  public final ProgressBar connectionProgressBar;

  public IncentiveConnectionButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button connectionConnectButton, @NonNull Button connectionRegisterButton, @NonNull TextView connectionAlreadyRegisteredTextView, @NonNull ProgressBar connectionProgressBar) {
    this.rootView = rootView;
    this.connectionConnectButton = connectionConnectButton;
    this.connectionRegisterButton = connectionRegisterButton;
    this.connectionAlreadyRegisteredTextView = connectionAlreadyRegisteredTextView;
    this.connectionProgressBar = connectionProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncentiveConnectionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncentiveConnectionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.incentive_layout_connection_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncentiveConnectionButtonsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.connectionConnectButton;
      Button connectionConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionConnectButton == null) {
        break missingId;
      }
      id = R.id.connectionRegisterButton;
      Button connectionRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionRegisterButton == null) {
        break missingId;
      }
      id = R.id.connectionAlreadyRegisteredTextView;
      TextView connectionAlreadyRegisteredTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectionAlreadyRegisteredTextView == null) {
        break missingId;
      }
      id = R.id.connectionProgressBar;
      ProgressBar connectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (connectionProgressBar == null) {
        break missingId;
      }
      return new IncentiveConnectionButtonsBinding((ConstraintLayout) rootView, connectionConnectButton, connectionRegisterButton, connectionAlreadyRegisteredTextView, connectionProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
