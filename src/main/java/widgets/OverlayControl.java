package widgets;

import app.controls.AutoHideControl;

/**
 * An auto-hidden control shown over the video: outside an ad it stays visible when playback
 * idles, and it hides when the user pauses.
 */
public interface OverlayControl extends AutoHideControl {
}
