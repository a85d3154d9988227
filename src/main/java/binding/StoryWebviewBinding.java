package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.LinearLayoutBinding;
import com.nurun.tva_sports.R;

public final class StoryWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final FrameLayout storyCustomViewContainer;

  @NonNull
  public final LinearLayoutBinding storyDetailsProgressBarLayout;

  @NonNull
  public final WebView drariDor;

  public StoryWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding actionBar, @NonNull FrameLayout storyCustomViewContainer, @NonNull LinearLayoutBinding storyDetailsProgressBarLayout, @NonNull WebView drariDor) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.storyCustomViewContainer = storyCustomViewContainer;
    this.storyDetailsProgressBarLayout = storyDetailsProgressBarLayout;
    this.drariDor = drariDor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_story_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryWebviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.actionBarLayout;
      View actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }
      ActionBarBinding actionBar = ActionBarBinding.bind(actionBarView);
      id = R.id.storyCustomViewContainer;
      FrameLayout storyCustomViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyCustomViewContainer == null) {
        break missingId;
      }
      id = R.id.storyDetailsProgressBarLayout;
      View storyDetailsProgressBarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (storyDetailsProgressBarLayoutView == null) {
        break missingId;
      }
      LinearLayoutBinding storyDetailsProgressBarLayout = LinearLayoutBinding.bind(storyDetailsProgressBarLayoutView);
      id = R.id.drariDor;
      WebView drariDor = ViewBindings.findChildViewById(rootView, id);
      if (drariDor == null) {
        break missingId;
      }
      return new StoryWebviewBinding((ConstraintLayout) rootView, actionBar, storyCustomViewContainer, storyDetailsProgressBarLayout, drariDor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
