package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentRecyclerView;

public final class MultiContentScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group carouselAndroidViewGroup;

  @NonNull
  public final ComposeView carouselComposeView;

  @NonNull
  public final SeeMoreBinding carouselFooterLayout;

  @NonNull
  public final MultiContentHeaderBinding carouselHeaderLayout;

  @NonNull
  public final ComposeView carouselRecyclerOverlay;

  @NonNull
  public final MultiContentRecyclerView carouselRecyclerView;

  @NonNull
  public final ConstraintLayout containerView;

  public MultiContentScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Group carouselAndroidViewGroup, @NonNull ComposeView carouselComposeView, @NonNull SeeMoreBinding carouselFooterLayout, @NonNull MultiContentHeaderBinding carouselHeaderLayout, @NonNull ComposeView carouselRecyclerOverlay, @NonNull MultiContentRecyclerView carouselRecyclerView, @NonNull ConstraintLayout containerView) {
    this.rootView = rootView;
    this.carouselAndroidViewGroup = carouselAndroidViewGroup;
    this.carouselComposeView = carouselComposeView;
    this.carouselFooterLayout = carouselFooterLayout;
    this.carouselHeaderLayout = carouselHeaderLayout;
    this.carouselRecyclerOverlay = carouselRecyclerOverlay;
    this.carouselRecyclerView = carouselRecyclerView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiContentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiContentScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiContentScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    ConstraintLayout containerView = (ConstraintLayout) rootView;
    missingId: {
      id = R.id.carouselHeaderLayout;
      View carouselHeaderLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (carouselHeaderLayoutView == null) {
        break missingId;
      }
      MultiContentHeaderBinding carouselHeaderLayout = MultiContentHeaderBinding.bind(carouselHeaderLayoutView);
      id = R.id.carouselComposeView;
      ComposeView carouselComposeView = ViewBindings.findChildViewById(rootView, id);
      if (carouselComposeView == null) {
        break missingId;
      }
      id = R.id.carouselRecyclerView;
      MultiContentRecyclerView carouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecyclerView == null) {
        break missingId;
      }
      id = R.id.carouselRecyclerOverlay;
      ComposeView carouselRecyclerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecyclerOverlay == null) {
        break missingId;
      }
      id = R.id.carouselAndroidViewGroup;
      Group carouselAndroidViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (carouselAndroidViewGroup == null) {
        break missingId;
      }
      id = R.id.carouselFooterLayout;
      View carouselFooterLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (carouselFooterLayoutView == null) {
        break missingId;
      }
      SeeMoreBinding carouselFooterLayout = SeeMoreBinding.bind(carouselFooterLayoutView);
      return new MultiContentScreenBinding((ConstraintLayout) rootView, carouselAndroidViewGroup, carouselComposeView, carouselFooterLayout, carouselHeaderLayout, carouselRecyclerOverlay, carouselRecyclerView, containerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
