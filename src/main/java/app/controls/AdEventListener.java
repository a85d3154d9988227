package app.controls;

import com.facebook.i_2;

/**
 * Callbacks for an ad being loaded and played, plus an isActive state query.
 */
public interface AdEventListener {
    boolean isActive();

    void onAdLoaded(i_2 ad);

    void onPlay();
}
