package app.controls;

import androidx.lifecycle.l0_2;

import com.jwplayer.pub.api.UiGroup;

/**
 * Exposes a lifecycle and a UiGroup to callers.
 */
public interface UiProvider {
    l0_2 getLifecycle();

    UiGroup getUiGroup();
}
