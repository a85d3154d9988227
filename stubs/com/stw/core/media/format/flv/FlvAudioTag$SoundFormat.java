// Stand-in for the Triton (STW) FLV library's FlvAudioTag.SoundFormat (not served here), a top-level class named with
// the '$' because the app imports it as com.stw.core.media.format.flv.FlvAudioTag$SoundFormat. The app maps these by
// ordinal() (2 ADPCM, 3 MP3, 4/5 Nellymoser, 6 AAC), so the order is part of the contract.
package com.stw.core.media.format.flv;

public enum FlvAudioTag$SoundFormat {
    Unknown,
    Uncompressed,
    ADPCM,
    MP3,
    NellymoserMono,
    Nellymoser,
    AAC
}
