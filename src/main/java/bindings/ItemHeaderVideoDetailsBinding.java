package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.nurun.tva_sports.R;
import com.sydarix.qub.toolbox.description.ShortDescriptionView;

public final class ItemHeaderVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShortDescriptionView descriptionView;

  @NonNull
  public final LinearLayout generalInformationSection;

  @NonNull
  public final FlexboxLayout genreLayout;

  @NonNull
  public final ImageView videoDetailSource;

  @NonNull
  public final TextView videoDetailsAvailability;

  @NonNull
  public final TextView videoDetailsDuration;

  @NonNull
  public final TextView videoDetailsName;

  @NonNull
  public final ImageView videoDetailsRatingImage;

  @NonNull
  public final TextView videoDetailsReleaseDate;

  @NonNull
  public final TextView videoDetailsTitle;

  public ItemHeaderVideoDetailsBinding(@NonNull LinearLayout rootView, @NonNull ShortDescriptionView descriptionView, @NonNull LinearLayout generalInformationSection, @NonNull FlexboxLayout genreLayout, @NonNull ImageView videoDetailSource, @NonNull TextView videoDetailsAvailability, @NonNull TextView videoDetailsDuration, @NonNull TextView videoDetailsName, @NonNull ImageView videoDetailsRatingImage, @NonNull TextView videoDetailsReleaseDate, @NonNull TextView videoDetailsTitle) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.generalInformationSection = generalInformationSection;
    this.genreLayout = genreLayout;
    this.videoDetailSource = videoDetailSource;
    this.videoDetailsAvailability = videoDetailsAvailability;
    this.videoDetailsDuration = videoDetailsDuration;
    this.videoDetailsName = videoDetailsName;
    this.videoDetailsRatingImage = videoDetailsRatingImage;
    this.videoDetailsReleaseDate = videoDetailsReleaseDate;
    this.videoDetailsTitle = videoDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderVideoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderVideoDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.videoDetailsTitle;
      TextView videoDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsTitle == null) {
        break missingId;
      }
      id = R.id.videoDetailsName;
      TextView videoDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsName == null) {
        break missingId;
      }
      id = R.id.generalInformationSection;
      LinearLayout generalInformationSection = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationSection == null) {
        break missingId;
      }
      id = R.id.videoDetailsRatingImage;
      ImageView videoDetailsRatingImage = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsRatingImage == null) {
        break missingId;
      }
      id = R.id.videoDetailsReleaseDate;
      TextView videoDetailsReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsReleaseDate == null) {
        break missingId;
      }
      id = R.id.videoDetailsDuration;
      TextView videoDetailsDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsDuration == null) {
        break missingId;
      }
      id = R.id.videoDetailsAvailability;
      TextView videoDetailsAvailability = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsAvailability == null) {
        break missingId;
      }
      id = R.id.videoDetailSource;
      ImageView videoDetailSource = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailSource == null) {
        break missingId;
      }
      id = R.id.genreLayout;
      FlexboxLayout genreLayout = ViewBindings.findChildViewById(rootView, id);
      if (genreLayout == null) {
        break missingId;
      }
      id = R.id.descriptionView;
      ShortDescriptionView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }
      return new ItemHeaderVideoDetailsBinding((LinearLayout) rootView, descriptionView, generalInformationSection, genreLayout, videoDetailSource, videoDetailsAvailability, videoDetailsDuration, videoDetailsName, videoDetailsRatingImage, videoDetailsReleaseDate, videoDetailsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
