package binding;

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

public final class FragmentInterstitialAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView interstitialAdImageView;

  @NonNull
  public final View interstitialAdGradientView;

  @NonNull
  public final TextView interstitialAdTextView;

  public FragmentInterstitialAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView interstitialAdImageView, @NonNull View interstitialAdGradientView, @NonNull TextView interstitialAdTextView) {
    this.rootView = rootView;
    this.interstitialAdImageView = interstitialAdImageView;
    this.interstitialAdGradientView = interstitialAdGradientView;
    this.interstitialAdTextView = interstitialAdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterstitialAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterstitialAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_interstitial_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterstitialAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.interstitialAdImageView;
      ImageView interstitialAdImageView = ViewBindings.findChildViewById(rootView, id);
      if (interstitialAdImageView == null) {
        break missingId;
      }
      id = R.id.interstitialAdGradientView;
      View interstitialAdGradientView = ViewBindings.findChildViewById(rootView, id);
      if (interstitialAdGradientView == null) {
        break missingId;
      }
      id = R.id.interstitialAdTextView;
      TextView interstitialAdTextView = ViewBindings.findChildViewById(rootView, id);
      if (interstitialAdTextView == null) {
        break missingId;
      }
      return new FragmentInterstitialAdBinding((ConstraintLayout) rootView, interstitialAdImageView, interstitialAdGradientView, interstitialAdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
