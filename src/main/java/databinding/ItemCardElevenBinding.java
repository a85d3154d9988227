package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;

public final class ItemCardElevenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View cardElevenImageViewHorizontalSpacer;

  @NonNull
  public final TextView cardElevenPrimaryInfoTextView;

  @NonNull
  public final TextView cardElevenSecondaryInfoTextView;

  @NonNull
  public final Guideline verticalGuideline;

  public ItemCardElevenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImageView, @NonNull ConstraintLayout contentContainer, @NonNull ImageView imageView, @NonNull View cardElevenImageViewHorizontalSpacer, @NonNull TextView cardElevenPrimaryInfoTextView, @NonNull TextView cardElevenSecondaryInfoTextView, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.contentContainer = contentContainer;
    this.imageView = imageView;
    this.cardElevenImageViewHorizontalSpacer = cardElevenImageViewHorizontalSpacer;
    this.cardElevenPrimaryInfoTextView = cardElevenPrimaryInfoTextView;
    this.cardElevenSecondaryInfoTextView = cardElevenSecondaryInfoTextView;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardElevenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardElevenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_eleven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardElevenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.cardElevenBackgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }
      id = R.id.cardElevenContentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.cardElevenImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.cardElevenImageViewHorizontalSpacer;
      View cardElevenImageViewHorizontalSpacer = ViewBindings.findChildViewById(rootView, id);
      if (cardElevenImageViewHorizontalSpacer == null) {
        break missingId;
      }
      id = R.id.cardElevenPrimaryInfoTextView;
      TextView cardElevenPrimaryInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardElevenPrimaryInfoTextView == null) {
        break missingId;
      }
      id = R.id.cardElevenSecondaryInfoTextView;
      TextView cardElevenSecondaryInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardElevenSecondaryInfoTextView == null) {
        break missingId;
      }
      id = R.id.cardElevenVerticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }
      return new ItemCardElevenBinding((ConstraintLayout) rootView, backgroundImageView, contentContainer, imageView, cardElevenImageViewHorizontalSpacer, cardElevenPrimaryInfoTextView, cardElevenSecondaryInfoTextView, verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
