/*
 * Supplies a MutableLiveData from getLifecycle and a UiGroup.
 */
package app.controls;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;

public interface UiProvider {
    MutableLiveData getLifecycle();

    UiGroup getUiGroup();
}
