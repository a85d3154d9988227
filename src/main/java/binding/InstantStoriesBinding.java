package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.binding.SwitchingRootBinding;
import com.nurun.tva_sports.R;

public final class InstantStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final SwitchingRootBinding tutorial;

  public InstantStoriesBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager, @NonNull SwitchingRootBinding tutorial) {
    this.rootView = rootView;
    this.pager = pager;
    this.tutorial = tutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstantStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstantStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_instant_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstantStoriesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.instantStoriesViewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.tutorialInstantStories;
      View tutorialView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialView == null) {
        break missingId;
      }
      SwitchingRootBinding tutorial = bindTutorial(tutorialView);
      return new InstantStoriesBinding((ConstraintLayout) rootView, pager, tutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The included tutorial: its swipe and touch images, as the shared binding's second mode. */
  @NonNull
  private static SwitchingRootBinding bindTutorial(@NonNull View tutorialView) {
    int id;
    missingId: {
      id = R.id.swipeImageView;
      ImageView swipeImage = ViewBindings.findChildViewById(tutorialView, id);
      if (swipeImage == null) {
        break missingId;
      }
      id = R.id.touchImageView;
      ImageView touchImage = ViewBindings.findChildViewById(tutorialView, id);
      if (touchImage == null) {
        break missingId;
      }
      ConstraintLayout tutorialLayout = (ConstraintLayout) tutorialView;
      return new SwitchingRootBinding(tutorialLayout, tutorialLayout, swipeImage, touchImage, 1);
    }
    String missingId = tutorialView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
