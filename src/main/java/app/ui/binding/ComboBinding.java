package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;
import com.sydarix.qub.toolbox.multicontent.carousel.view.CardElevenView;

public final class ComboBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardElevenBinding comboCard1;

  @NonNull
  public final CardElevenView comboCard1Tablet;

  @NonNull
  public final CardElevenBinding comboCard2;

  @NonNull
  public final CardElevenBinding comboCard3;

  @NonNull
  public final CardEighteenBinding comboCard4;

  @NonNull
  public final CardElevenBinding comboCard4Tablet;

  @NonNull
  public final CardEighteenBinding comboCard5;

  @NonNull
  public final CardEighteenBinding comboCard6;

  @NonNull
  public final ConstraintLayout comboContainer;

  @NonNull
  public final SeeMoreBinding comboFooterLayout;

  @NonNull
  public final MultiContentHeaderBinding comboHeaderLayout;

  public ComboBinding(@NonNull ConstraintLayout rootView, @NonNull CardElevenBinding comboCard1, @NonNull CardElevenView comboCard1Tablet, @NonNull CardElevenBinding comboCard2, @NonNull CardElevenBinding comboCard3, @NonNull CardEighteenBinding comboCard4, @NonNull CardElevenBinding comboCard4Tablet, @NonNull CardEighteenBinding comboCard5, @NonNull CardEighteenBinding comboCard6, @NonNull ConstraintLayout comboContainer, @NonNull SeeMoreBinding comboFooterLayout, @NonNull MultiContentHeaderBinding comboHeaderLayout) {
    this.rootView = rootView;
    this.comboCard1 = comboCard1;
    this.comboCard1Tablet = comboCard1Tablet;
    this.comboCard2 = comboCard2;
    this.comboCard3 = comboCard3;
    this.comboCard4 = comboCard4;
    this.comboCard4Tablet = comboCard4Tablet;
    this.comboCard5 = comboCard5;
    this.comboCard6 = comboCard6;
    this.comboContainer = comboContainer;
    this.comboFooterLayout = comboFooterLayout;
    this.comboHeaderLayout = comboHeaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.comboHeaderLayout;
      View comboHeaderLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (comboHeaderLayoutView == null) {
        break missingId;
      }
      MultiContentHeaderBinding comboHeaderLayout = MultiContentHeaderBinding.bind(comboHeaderLayoutView);
      id = R.id.comboContentLayout;
      ConstraintLayout comboContainer = ViewBindings.findChildViewById(rootView, id);
      if (comboContainer == null) {
        break missingId;
      }
      id = R.id.comboCard1;
      View comboCard1View = ViewBindings.findChildViewById(rootView, id);
      if (comboCard1View == null) {
        break missingId;
      }
      CardElevenBinding comboCard1 = CardElevenBinding.bind(comboCard1View);
      id = R.id.comboCard1T;
      CardElevenView comboCard1Tablet = ViewBindings.findChildViewById(rootView, id);
      if (comboCard1Tablet == null) {
        break missingId;
      }
      id = R.id.comboCard2;
      View comboCard2View = ViewBindings.findChildViewById(rootView, id);
      if (comboCard2View == null) {
        break missingId;
      }
      CardElevenBinding comboCard2 = CardElevenBinding.bind(comboCard2View);
      id = R.id.comboCard3;
      View comboCard3View = ViewBindings.findChildViewById(rootView, id);
      if (comboCard3View == null) {
        break missingId;
      }
      CardElevenBinding comboCard3 = CardElevenBinding.bind(comboCard3View);
      id = R.id.comboCard4;
      View comboCard4View = ViewBindings.findChildViewById(rootView, id);
      if (comboCard4View == null) {
        break missingId;
      }
      CardEighteenBinding comboCard4 = CardEighteenBinding.bind(comboCard4View);
      id = R.id.comboCard4T;
      View comboCard4TabletView = ViewBindings.findChildViewById(rootView, id);
      if (comboCard4TabletView == null) {
        break missingId;
      }
      CardElevenBinding comboCard4Tablet = CardElevenBinding.bind(comboCard4TabletView);
      id = R.id.comboCard5;
      View comboCard5View = ViewBindings.findChildViewById(rootView, id);
      if (comboCard5View == null) {
        break missingId;
      }
      CardEighteenBinding comboCard5 = CardEighteenBinding.bind(comboCard5View);
      id = R.id.comboCard6;
      View comboCard6View = ViewBindings.findChildViewById(rootView, id);
      if (comboCard6View == null) {
        break missingId;
      }
      CardEighteenBinding comboCard6 = CardEighteenBinding.bind(comboCard6View);
      id = R.id.comboFooterLayout;
      View comboFooterLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (comboFooterLayoutView == null) {
        break missingId;
      }
      SeeMoreBinding comboFooterLayout = SeeMoreBinding.bind(comboFooterLayoutView);
      return new ComboBinding((ConstraintLayout) rootView, comboCard1, comboCard1Tablet, comboCard2, comboCard3, comboCard4, comboCard4Tablet, comboCard5, comboCard6, comboContainer, comboFooterLayout, comboHeaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
