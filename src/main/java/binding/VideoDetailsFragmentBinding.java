package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.MultiContentBinding;
import com.nurun.tva_sports.R;
import ui.binding.IncludedLayoutBinding;

public final class VideoDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludedLayoutBinding actionBar;

  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final MultiContentBinding multiContent;

  @NonNull
  public final NextEpisodeLayoutBinding nextEpisode;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout fragmentContainer;

  public VideoDetailsFragmentBinding(@NonNull LinearLayout rootView, @NonNull IncludedLayoutBinding actionBar, @NonNull ConstraintLayout contentMain, @NonNull MultiContentBinding multiContent, @NonNull NextEpisodeLayoutBinding nextEpisode, @NonNull ScrollView scrollView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.contentMain = contentMain;
    this.multiContent = multiContent;
    this.nextEpisode = nextEpisode;
    this.scrollView = scrollView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.videoDetailsActionBarLayout;
      View actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }
      IncludedLayoutBinding actionBar = bindActionBar(actionBarView);
      id = R.id.videoFragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.videoDetailsScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.videoDetailsContentMain;
      ConstraintLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      id = R.id.videoDetailsMultiContent;
      View multiContentView = ViewBindings.findChildViewById(rootView, id);
      if (multiContentView == null) {
        break missingId;
      }
      MultiContentBinding multiContent = MultiContentBinding.bind(multiContentView);
      id = R.id.videoDetailsNextEpisodeLayout;
      View nextEpisodeView = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeView == null) {
        break missingId;
      }
      NextEpisodeLayoutBinding nextEpisode = NextEpisodeLayoutBinding.bind(nextEpisodeView);
      return new VideoDetailsFragmentBinding((LinearLayout) rootView, actionBar, contentMain, multiContent, nextEpisode, scrollView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The included action bar (bottom border, cast, close and menu buttons) as the shared binding's
   * fourth variant.
   */
  @NonNull
  private static IncludedLayoutBinding bindActionBar(@NonNull View actionBarView) {
    int id;
    missingId: {
      id = R.id.actionBarBottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(actionBarView, id);
      if (bottomBorder == null) {
        break missingId;
      }
      id = R.id.videoDetailsCastButton;
      View castButton = ViewBindings.findChildViewById(actionBarView, id);
      if (castButton == null) {
        break missingId;
      }
      id = R.id.videoDetailsCloseButton;
      ImageButton closeButton = ViewBindings.findChildViewById(actionBarView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.videoDetailsMenuImageButton;
      ImageButton menuButton = ViewBindings.findChildViewById(actionBarView, id);
      if (menuButton == null) {
        break missingId;
      }
      return new IncludedLayoutBinding((ConstraintLayout) actionBarView, bottomBorder, castButton, closeButton, menuButton, 4);
    }
    String missingId = actionBarView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
