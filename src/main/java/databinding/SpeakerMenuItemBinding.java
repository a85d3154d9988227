package databinding;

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

public final class SpeakerMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eldaRiaItemImageView;

  @NonNull
  public final TextView eldaRiaItemTextView;

  public SpeakerMenuItemBinding(@NonNull ImageView eldaRiaItemImageView, @NonNull TextView eldaRiaItemTextView, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.eldaRiaItemImageView = eldaRiaItemImageView;
    this.eldaRiaItemTextView = eldaRiaItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakerMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakerMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_speaker_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakerMenuItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.eldaRiaItemImageView;
      ImageView eldaRiaItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (eldaRiaItemImageView == null) {
        break missingId;
      }
      id = R.id.eldaRiaItemTextView;
      TextView eldaRiaItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (eldaRiaItemTextView == null) {
        break missingId;
      }
      return new SpeakerMenuItemBinding(eldaRiaItemImageView, eldaRiaItemTextView, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
