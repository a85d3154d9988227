// Stand-in for the Triton (STW) FLV library's FlvAudioTag.SoundType (not served here), a top-level class named with the
// '$' because the app imports it as com.stw.core.media.format.flv.FlvAudioTag$SoundType (ordinal 1 = stereo).
package com.stw.core.media.format.flv;

public enum FlvAudioTag$SoundType {
    Mono,
    Stereo
}
