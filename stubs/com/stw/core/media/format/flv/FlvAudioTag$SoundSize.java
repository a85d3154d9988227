// Stand-in for the Triton (STW) FLV library's FlvAudioTag.SoundSize (not served here), a top-level class named with the
// '$' because the app imports it as com.stw.core.media.format.flv.FlvAudioTag$SoundSize (ordinal 1 = 16 bit).
package com.stw.core.media.format.flv;

public enum FlvAudioTag$SoundSize {
    S8Bit,
    S16bit
}
