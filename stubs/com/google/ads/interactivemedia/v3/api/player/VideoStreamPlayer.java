// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer (SDK not served
// here): the app's player of a stream with ads stitched in, asked for the content's progress.
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoStreamPlayer extends ContentProgressProvider {
}
