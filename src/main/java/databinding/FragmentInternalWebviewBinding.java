package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ViewPairBinding;
import com.nurun.tva_sports.R;

public final class FragmentInternalWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPairBinding actionBar;

  @NonNull
  public final WebView webView;

  public FragmentInternalWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPairBinding actionBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternalWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternalWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_internal_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalWebviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.actionBarLayout;
      View actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }
      ViewPairBinding actionBar = bindActionBar(actionBarView);
      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      return new FragmentInternalWebviewBinding((ConstraintLayout) rootView, actionBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The included action bar: its close button and title. */
  @NonNull
  private static ViewPairBinding bindActionBar(@NonNull View actionBarView) {
    int id;
    missingId: {
      id = R.id.actionBarCloseIv;
      ImageView closeButton = ViewBindings.findChildViewById(actionBarView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.actionBarTitleTv;
      TextView titleText = ViewBindings.findChildViewById(actionBarView, id);
      if (titleText == null) {
        break missingId;
      }
      return new ViewPairBinding((ConstraintLayout) actionBarView, closeButton, titleText);
    }
    String missingId = actionBarView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
