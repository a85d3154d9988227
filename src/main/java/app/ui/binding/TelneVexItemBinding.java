package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;

public final class TelneVexItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View backgroundText;

  @NonNull
  public final TextView highlighted;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button sourcePrimaryInterestButton;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  public TelneVexItemBinding(@NonNull CardView rootView, @NonNull View backgroundText, @NonNull TextView highlighted, @NonNull ImageView imageView, @NonNull Button sourcePrimaryInterestButton, @NonNull LinearLayout textContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundText = backgroundText;
    this.highlighted = highlighted;
    this.imageView = imageView;
    this.sourcePrimaryInterestButton = sourcePrimaryInterestButton;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TelneVexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelneVexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.instant_story_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelneVexItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.backgroundText;
      View backgroundText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundText == null) {
        break missingId;
      }
      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }
      id = R.id.highlighted;
      TextView highlighted = ViewBindings.findChildViewById(rootView, id);
      if (highlighted == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.sourcePrimaryInterestButton;
      Button sourcePrimaryInterestButton = ViewBindings.findChildViewById(rootView, id);
      if (sourcePrimaryInterestButton == null) {
        break missingId;
      }
      return new TelneVexItemBinding((CardView) rootView, backgroundText, highlighted, imageView, sourcePrimaryInterestButton, textContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
