package settingsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;
import commonbinding.ActionBarBinding;

public final class FontSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout enableLayout;

  @NonNull
  public final ConstraintLayout disableLayout;

  @NonNull
  public final ImageView enableIcon;

  @NonNull
  public final ImageView disableIcon;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final TextView fontSizeText;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final TextView minLabel;

  public FontSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout enableLayout, @NonNull ConstraintLayout disableLayout, @NonNull ImageView enableIcon, @NonNull ImageView disableIcon, @NonNull ActionBarBinding actionBar, @NonNull TextView fontSizeText, @NonNull AppCompatSeekBar seekBar, @NonNull TextView maxLabel, @NonNull TextView minLabel) {
    this.rootView = rootView;
    this.enableLayout = enableLayout;
    this.disableLayout = disableLayout;
    this.enableIcon = enableIcon;
    this.disableIcon = disableIcon;
    this.actionBar = actionBar;
    this.fontSizeText = fontSizeText;
    this.seekBar = seekBar;
    this.maxLabel = maxLabel;
    this.minLabel = minLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_font_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.fontSettingsActionBar;
      View actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }
      ActionBarBinding actionBar = ActionBarBinding.bind(actionBarView);
      id = R.id.choose_custom_font_size_cl;
      ConstraintLayout enableLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableLayout == null) {
        break missingId;
      }
      id = R.id.choose_default_font_size_cl;
      ConstraintLayout disableLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableLayout == null) {
        break missingId;
      }
      id = R.id.custom_font_size_checkmark_iv;
      ImageView enableIcon = ViewBindings.findChildViewById(rootView, id);
      if (enableIcon == null) {
        break missingId;
      }
      id = R.id.default_font_size_checkmark_iv;
      ImageView disableIcon = ViewBindings.findChildViewById(rootView, id);
      if (disableIcon == null) {
        break missingId;
      }
      id = R.id.font_size_overview_tv;
      TextView fontSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeText == null) {
        break missingId;
      }
      id = R.id.fontSizeSeekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.max_font_size_tv;
      TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }
      id = R.id.min_font_size_tv;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }
      return new FontSettingsBinding((ConstraintLayout) rootView, enableLayout, disableLayout, enableIcon, disableIcon, actionBar, fontSizeText, seekBar, maxLabel, minLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
