// Stand-in for the JW Player SDK's caption track kind (not served here); only what the app calls.
package com.jwplayer.pub.api.media.captions;

public enum CaptionType {
    CAPTIONS,
    THUMBNAILS
}
