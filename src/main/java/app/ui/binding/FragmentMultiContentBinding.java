package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nurun.tva_sports.R;
import com.sydarix.qub.toolbox.feed.FollowButtonLayout;

public final class FragmentMultiContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionBarBackArrow;

  @NonNull
  public final View actionBarBottomBorder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final MultiContentBinding multiContent;

  @NonNull
  public final FollowButtonLayout followButton;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final RelativeLayout toolbarLogoContainer;

  @NonNull
  public final TextView toolbarTitle;

  public FragmentMultiContentBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView actionBarBackArrow, @NonNull View actionBarBottomBorder, @NonNull AppBarLayout appBarLayout, @NonNull ImageView background, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull MultiContentBinding multiContent, @NonNull FollowButtonLayout followButton, @NonNull ImageView toolbarLogo, @NonNull RelativeLayout toolbarLogoContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionBarBackArrow = actionBarBackArrow;
    this.actionBarBottomBorder = actionBarBottomBorder;
    this.appBarLayout = appBarLayout;
    this.background = background;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.multiContent = multiContent;
    this.followButton = followButton;
    this.toolbarLogo = toolbarLogo;
    this.toolbarLogoContainer = toolbarLogoContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_content_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.actionBarBackArrow;
      ImageView actionBarBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackArrow == null) {
        break missingId;
      }
      id = R.id.actionBarBottomBorder;
      View actionBarBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBottomBorder == null) {
        break missingId;
      }
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }
      id = R.id.fragmentMultiContent;
      View multiContentView = ViewBindings.findChildViewById(rootView, id);
      if (multiContentView == null) {
        break missingId;
      }
      MultiContentBinding multiContent = MultiContentBinding.bind(multiContentView);
      id = R.id.quickFollowFeedButton;
      FollowButtonLayout followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }
      id = R.id.toolbarLogo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }
      id = R.id.toolbarLogoContainer;
      RelativeLayout toolbarLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogoContainer == null) {
        break missingId;
      }
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      return new FragmentMultiContentBinding((CoordinatorLayout) rootView, actionBarBackArrow, actionBarBottomBorder, appBarLayout, background, collapsingToolbarLayout, multiContent, followButton, toolbarLogo, toolbarLogoContainer, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
