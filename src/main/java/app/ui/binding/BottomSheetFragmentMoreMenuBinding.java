package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;

public final class BottomSheetFragmentMoreMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout moreMenuProgressBarLayout;

  @NonNull
  public final RecyclerView moreMenuRecyclerView;

  public BottomSheetFragmentMoreMenuBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout moreMenuProgressBarLayout, @NonNull RecyclerView moreMenuRecyclerView) {
    this.rootView = rootView;
    this.moreMenuProgressBarLayout = moreMenuProgressBarLayout;
    this.moreMenuRecyclerView = moreMenuRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentMoreMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentMoreMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.moreMenuProgressBarLayout;
      LinearLayout moreMenuProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuProgressBarLayout == null) {
        break missingId;
      }
      id = R.id.moreMenuRecyclerView;
      RecyclerView moreMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuRecyclerView == null) {
        break missingId;
      }
      return new BottomSheetFragmentMoreMenuBinding((ConstraintLayout) rootView, moreMenuProgressBarLayout, moreMenuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
