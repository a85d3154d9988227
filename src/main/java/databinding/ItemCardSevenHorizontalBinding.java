package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;

public final class ItemCardSevenHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView strokeImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageButton moreMenuButton;

  public ItemCardSevenHorizontalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView strokeImageView, @NonNull TextView textView, @NonNull ImageButton moreMenuButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.strokeImageView = strokeImageView;
    this.textView = textView;
    this.moreMenuButton = moreMenuButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardSevenHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardSevenHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_seven_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardSevenHorizontalBinding bind(@NonNull View rootView) {
    int id = R.id.cardSevenImageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView != null) {
      id = R.id.cardSevenStrokeImageView;
      ImageView strokeImageView = ViewBindings.findChildViewById(rootView, id);
      if (strokeImageView != null) {
        id = R.id.cardSevenTextView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
          id = R.id.cardSevenMoreMenuButton;
          ImageButton moreMenuButton = ViewBindings.findChildViewById(rootView, id);
          if (moreMenuButton != null) {
            return new ItemCardSevenHorizontalBinding((ConstraintLayout) rootView, imageView, strokeImageView,
                textView, moreMenuButton);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
