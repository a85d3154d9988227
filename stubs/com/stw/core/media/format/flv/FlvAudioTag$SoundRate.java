// Stand-in for the Triton (STW) FLV library's FlvAudioTag.SoundRate (not served here), a top-level class named with the
// '$' because the app imports it as com.stw.core.media.format.flv.FlvAudioTag$SoundRate. The app maps these
// by ordinal() (2 11 kHz, 3 22 kHz, 4 44 kHz), so the order is part of the contract.
package com.stw.core.media.format.flv;

public enum FlvAudioTag$SoundRate {
    Unknown,
    R55KHz,
    R11KHz,
    R22KHz,
    R44KHz
}
