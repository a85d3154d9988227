package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ActionBarBinding;
import app.ui.binding.LinearLayoutBinding;
import com.nurun.tva_sports.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText emptyFocusView;

  @NonNull
  public final FrameLayout historicFragmentFrameLayout;

  @NonNull
  public final ActionBarBinding searchActionBar;

  @NonNull
  public final Group searchPlaceHolderGroup;

  @NonNull
  public final TextView searchPlaceHolderMsgTextView;

  @NonNull
  public final TextView searchPlaceHolderTitleTextView;

  @NonNull
  public final ImageView searchPlaceholderImageView;

  @NonNull
  public final LinearLayoutBinding searchProgressBarLayout;

  @NonNull
  public final RecyclerView searchResultRecyclerView;

  @NonNull
  public final SearchView searchView;

  public FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText emptyFocusView, @NonNull FrameLayout historicFragmentFrameLayout, @NonNull ActionBarBinding searchActionBar, @NonNull Group searchPlaceHolderGroup, @NonNull TextView searchPlaceHolderMsgTextView, @NonNull TextView searchPlaceHolderTitleTextView, @NonNull ImageView searchPlaceholderImageView, @NonNull LinearLayoutBinding searchProgressBarLayout, @NonNull RecyclerView searchResultRecyclerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.emptyFocusView = emptyFocusView;
    this.historicFragmentFrameLayout = historicFragmentFrameLayout;
    this.searchActionBar = searchActionBar;
    this.searchPlaceHolderGroup = searchPlaceHolderGroup;
    this.searchPlaceHolderMsgTextView = searchPlaceHolderMsgTextView;
    this.searchPlaceHolderTitleTextView = searchPlaceHolderTitleTextView;
    this.searchPlaceholderImageView = searchPlaceholderImageView;
    this.searchProgressBarLayout = searchProgressBarLayout;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.emptyFocusView;
      EditText emptyFocusView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFocusView == null) {
        break missingId;
      }
      id = R.id.historicFragmentFrameLayout;
      FrameLayout historicFragmentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (historicFragmentFrameLayout == null) {
        break missingId;
      }
      id = R.id.searchActionBar;
      View searchActionBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchActionBarView == null) {
        break missingId;
      }
      ActionBarBinding searchActionBar = ActionBarBinding.bind(searchActionBarView);
      id = R.id.searchPlaceHolderGroup;
      Group searchPlaceHolderGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceHolderGroup == null) {
        break missingId;
      }
      id = R.id.searchPlaceHolderMsgTextView;
      TextView searchPlaceHolderMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceHolderMsgTextView == null) {
        break missingId;
      }
      id = R.id.searchPlaceHolderTitleTextView;
      TextView searchPlaceHolderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceHolderTitleTextView == null) {
        break missingId;
      }
      id = R.id.searchPlaceholderImageView;
      ImageView searchPlaceholderImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderImageView == null) {
        break missingId;
      }
      id = R.id.searchProgressBarLayout;
      View searchProgressBarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBarLayoutView == null) {
        break missingId;
      }
      LinearLayoutBinding searchProgressBarLayout = LinearLayoutBinding.bind(searchProgressBarLayoutView);
      id = R.id.searchResultRecyclerView;
      RecyclerView searchResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      return new FragmentSearchBinding((ConstraintLayout) rootView, emptyFocusView, historicFragmentFrameLayout, searchActionBar, searchPlaceHolderGroup, searchPlaceHolderMsgTextView, searchPlaceHolderTitleTextView, searchPlaceholderImageView, searchProgressBarLayout, searchResultRecyclerView, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
