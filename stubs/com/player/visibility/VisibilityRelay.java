// Stand-in for com.player.visibility.VisibilityRelay, a class of an unknown third-party player library
// (com.player.*, no artifact known, not served here): the handler a visibility change is posted on, the
// target told of it and the last visibility posted.
package com.player.visibility;

public class VisibilityRelay {
    public Object handler;
    public Object target;
    public boolean visible;
}
