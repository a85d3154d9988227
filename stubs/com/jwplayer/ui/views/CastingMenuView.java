// Stand-in for the JW Player SDK's CastingMenuView (not served here): the cast device menu, a plain
// layout with its model (x) and its device list adapter (A). C stands for the SDK's static field that
// the app reads and discards. Nothing is drawn here.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

import app.ui.playlist.CastDeviceAdapter;

public class CastingMenuView extends FrameLayout {
    public static int C;
    public final SubmenuModel x = new SubmenuModel();
    public final CastDeviceAdapter A = new CastDeviceAdapter();

    public CastingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        A.devices = new ArrayList();
    }
}
