// Stand-in for com.player.visibility.VisibilityRelay, a class of an unknown third-party player library
// (com.player.*, no artifact known, not served here): the handler a visibility change is posted on, the
// target told of it and the last visibility posted. The JW player view uses it as its view host: the
// target is its fullscreen handler, and layoutParams the player view's own, which that handler is given.
package com.player.visibility;

import android.view.ViewGroup;

public class VisibilityRelay {
    public Object handler;
    public Object target;
    public boolean visible;
    public ViewGroup.LayoutParams layoutParams;
}
