// Stand-in for the JW Player SDK's PlaylistPosterView (not served here); only what the app calls:
// a playlist entry with its poster (a), title (b), duration, play icon and "just watched" mark.
// It lays out plain views and draws nothing itself.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class PlaylistPosterView extends FrameLayout {
    public final ImageView a;
    public final TextView b;
    private final TextView durationView;
    private final ImageView playIcon;
    private final View justWatchedMark;

    public PlaylistPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new ImageView(context);
        a.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playIcon = new ImageView(context);
        addView(playIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        justWatchedMark = new View(context);
        justWatchedMark.setVisibility(GONE);
        addView(justWatchedMark, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        LinearLayout captions = new LinearLayout(context);
        captions.setOrientation(LinearLayout.VERTICAL);
        b = new TextView(context);
        durationView = new TextView(context);
        captions.addView(b);
        captions.addView(durationView);
        addView(captions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Shows the duration in seconds as m:ss, or h:mm:ss from one hour; none when it is not positive. */
    public void setDuration(int seconds) {
        if (seconds <= 0) {
            durationView.setText("");
            durationView.setVisibility(GONE);
            return;
        }
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        int secs = seconds % 60;
        durationView.setText(hours > 0
                ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.ROOT, "%d:%02d", minutes, secs));
        durationView.setVisibility(VISIBLE);
    }

    public void setPlayIconVisibility(boolean visible) {
        playIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setJustWatchedVisibility(boolean visible) {
        justWatchedMark.setVisibility(visible ? VISIBLE : GONE);
    }
}
