/*
 * Shows an up-next card that inflates its own layout on construction and runs a countdown ring.
 * startCountdown animates the progress indicator from the share of time already elapsed up to 100
 * over the remaining seconds, and ProgressAnimatorListener pushes each value into the ring.
 * cancelCountdown stops the animator and resets the ring.
 */
package app.playerui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.nurun.tva_sports.R;

public class NextUpCardView extends ConstraintLayout {

    public CircularProgressIndicator progressIndicator;
    public TextView countdownText;
    public TextView titleText;
    public ValueAnimator countdownAnimator;

    public NextUpCardView(Context context, AttributeSet attrs) {

        super(context, attrs, 0);

        initViews();

    }

    public void initViews() {

        inflate(getContext(), R.layout.components_playlist_next_up_card_view, this);

        countdownText = findViewById(R.id.playlist_nextup_card_countdown_txt);

        titleText = findViewById(R.id.playlist_nextup_card_title_txt);

        progressIndicator = findViewById(R.id.playlist_nextup_card_progress);

    }

    public final void startCountdown(int countdownTime, int remainingSeconds) {

        // Any running animator is cancelled first, so two animators do not both update the ring.
        cancelCountdown();

        // countdownTime has to be non-zero because it is a divisor. Example: 10 total and 4
        // remaining start at 100 - 40 = 60 and run 4000 ms up to 100.
        countdownAnimator = ValueAnimator.ofInt(100 - remainingSeconds * 100 / countdownTime, 100);

        countdownAnimator.setDuration(remainingSeconds * 1000);

        countdownAnimator.start();

        countdownAnimator.addUpdateListener(new ProgressAnimatorListener(this));

        setNextUpVisibility(View.VISIBLE);

    }

    public final void cancelCountdown() {

        ValueAnimator anim = countdownAnimator;

        // Before the first countdown there is no animator, so nothing is hidden or reset.
        if (anim != null) {

            anim.cancel();

            setNextUpVisibility(View.GONE);
            progressIndicator.setProgress(0);
        }
    }

    public void setNextUpText(String str) {
        countdownText.setText(str);
    }

    public void setNextUpVisibility(int visibility) {
        // Only the countdown text changes; the title and the ring keep their visibility.
        countdownText.setVisibility(visibility);
    }

    public void setTitle(String str) {

        if (str == null) {

            // A null title shows as empty text.
            str = "";
        }

        titleText.setText(str);
    }
}
