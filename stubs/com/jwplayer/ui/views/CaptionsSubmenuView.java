// Stand-in for the JW Player SDK's CaptionsSubmenuView (not served here): the captions menu, a
// SubmenuView. f stands for the SDK's static field that the app reads and discards.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;

public class CaptionsSubmenuView extends SubmenuView {
    public static int f;

    public CaptionsSubmenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
