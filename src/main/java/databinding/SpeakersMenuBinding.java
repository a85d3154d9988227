package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nurun.tva_sports.R;

public final class SpeakersMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar availableSpeakersProgressBar;

  @NonNull
  public final TextView currentSpeakerTextView;

  @NonNull
  public final RecyclerView speakersRecyclerView;

  public SpeakersMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar availableSpeakersProgressBar, @NonNull TextView currentSpeakerTextView, @NonNull RecyclerView speakersRecyclerView) {
    this.rootView = rootView;
    this.availableSpeakersProgressBar = availableSpeakersProgressBar;
    this.currentSpeakerTextView = currentSpeakerTextView;
    this.speakersRecyclerView = speakersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakersMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakersMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_speakers_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakersMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.currentSpeakerTextView;
      TextView currentSpeakerTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentSpeakerTextView == null) {
        break missingId;
      }
      id = R.id.availableSpeakersProgressBar;
      ProgressBar availableSpeakersProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (availableSpeakersProgressBar == null) {
        break missingId;
      }
      id = R.id.speakersRecyclerView;
      RecyclerView speakersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (speakersRecyclerView == null) {
        break missingId;
      }
      return new SpeakersMenuBinding((ConstraintLayout) rootView, availableSpeakersProgressBar, currentSpeakerTextView, speakersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
