// Stand-in for the JW Player SDK's AdBreakEndEvent (not served here); only what the app calls.
package com.jwplayer.pub.api.events;

public class AdBreakEndEvent {
}
