// Stand-in for the JW Player SDK's provider lifecycle observer under its shrunk name a_2 (not
// served here); only what the app calls: provider a stops when its owner is destroyed.
package com.longtailvideo.jwplayer.core.providers;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class a_2 implements DefaultLifecycleObserver {
    public ExoPlayerProvider a;

    @Override
    public void onDestroy(LifecycleOwner owner) {
        a.stop();
    }
}
