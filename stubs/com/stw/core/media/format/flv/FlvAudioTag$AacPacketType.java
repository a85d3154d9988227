// Stand-in for the Triton (STW) FLV library's FlvAudioTag.AacPacketType (not served here), a top-level class named with
// the '$' because the app imports it as com.stw.core.media.format.flv.FlvAudioTag$AacPacketType.
package com.stw.core.media.format.flv;

public enum FlvAudioTag$AacPacketType {
    SequenceHeader,
    RawData
}
