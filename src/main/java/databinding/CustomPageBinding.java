package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.nurun.tva_sports.R;

public final class CustomPageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button customPageButton;

  @NonNull
  public final ConstraintLayout customPageContainer;

  @NonNull
  public final ImageView customPageIconImageView;

  @NonNull
  public final LottieAnimationView customPageLottieAnimation;

  @NonNull
  public final ConstraintLayout customPageLottieAnimationContainer;

  @NonNull
  public final ProgressBar customPageProgressBar;

  @NonNull
  public final RecyclerView customPageRecyclerView;

  @NonNull
  public final TextView customPageTitleTextView;

  public CustomPageBinding(@NonNull CardView rootView, @NonNull Button customPageButton, @NonNull ConstraintLayout customPageContainer, @NonNull ImageView customPageIconImageView, @NonNull LottieAnimationView customPageLottieAnimation, @NonNull ConstraintLayout customPageLottieAnimationContainer, @NonNull ProgressBar customPageProgressBar, @NonNull RecyclerView customPageRecyclerView, @NonNull TextView customPageTitleTextView) {
    this.rootView = rootView;
    this.customPageButton = customPageButton;
    this.customPageContainer = customPageContainer;
    this.customPageIconImageView = customPageIconImageView;
    this.customPageLottieAnimation = customPageLottieAnimation;
    this.customPageLottieAnimationContainer = customPageLottieAnimationContainer;
    this.customPageProgressBar = customPageProgressBar;
    this.customPageRecyclerView = customPageRecyclerView;
    this.customPageTitleTextView = customPageTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_page_real_estate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.customPageButton;
      Button customPageButton = ViewBindings.findChildViewById(rootView, id);
      if (customPageButton == null) {
        break missingId;
      }
      id = R.id.customPageContainer;
      ConstraintLayout customPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (customPageContainer == null) {
        break missingId;
      }
      id = R.id.customPageIconImageView;
      ImageView customPageIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (customPageIconImageView == null) {
        break missingId;
      }
      id = R.id.customPageLottieAnimation;
      LottieAnimationView customPageLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (customPageLottieAnimation == null) {
        break missingId;
      }
      id = R.id.customPageLottieAnimationContainer;
      ConstraintLayout customPageLottieAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (customPageLottieAnimationContainer == null) {
        break missingId;
      }
      id = R.id.customPageProgressBar;
      ProgressBar customPageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customPageProgressBar == null) {
        break missingId;
      }
      id = R.id.customPageRecyclerView;
      RecyclerView customPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customPageRecyclerView == null) {
        break missingId;
      }
      id = R.id.customPageTitleTextView;
      TextView customPageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customPageTitleTextView == null) {
        break missingId;
      }
      return new CustomPageBinding((CardView) rootView, customPageButton, customPageContainer, customPageIconImageView, customPageLottieAnimation, customPageLottieAnimationContainer, customPageProgressBar, customPageRecyclerView, customPageTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
