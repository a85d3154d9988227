// Stand-in for the JW Player SDK's submenu and menu view models (not served here), under a name of
// its own: the app reaches them only through the views' fields (AudiotracksSubmenuView.c,
// CaptionsSubmenuView.c, CastingMenuView.x). It keeps the menu's visible and enabled flags and the
// selected item; nothing more.
package com.jwplayer.ui.views;

import androidx.lifecycle.MutableLiveData;

public class SubmenuModel {
    public final MutableLiveData<Boolean> uiVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> uiEnabled = new MutableLiveData<>();
    public final Selection selectedItem = new Selection();

    /** The selected item; f() is the SDK's shrunk name for reading it. */
    public static final class Selection extends MutableLiveData<Object> {
        public final Object f() {
            return getValue();
        }
    }
}
