// Stand-in for com.google.firebase.messaging.z_2, a class into which R8 merged several SDK types
// (see /work/shared/ref/obfuscated.md). Only the form app.stream.AacConfigHandler builds is here:
// the Triton stream proxy's audio config (kind 21), which keeps the media type, sampling rate,
// channel count and the codec's header bytes it is given. It decodes nothing.
package com.google.firebase.messaging;

import com.tritondigital.net.streaming.proxy.decoder.AudioConfig$ChannelCount;
import com.tritondigital.net.streaming.proxy.decoder.AudioConfig$MediaType;
import com.tritondigital.net.streaming.proxy.decoder.AudioConfig$SamplingRate;

public final class z_2 {
    public final int kind;
    public final AudioConfig$MediaType mediaType;
    public final AudioConfig$SamplingRate samplingRate;
    public final AudioConfig$ChannelCount channelCount;
    public final byte[] header;

    public z_2(AudioConfig$MediaType mediaType, AudioConfig$SamplingRate samplingRate, AudioConfig$ChannelCount channelCount, byte[] header, int kind) {
        this.kind = kind;
        this.mediaType = mediaType;
        this.samplingRate = samplingRate;
        this.channelCount = channelCount;
        this.header = header;
    }
}
