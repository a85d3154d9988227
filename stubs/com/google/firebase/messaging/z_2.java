// Stand-in for com.google.firebase.messaging.z_2, a class into which R8 merged several SDK types
// (see /work/shared/ref/obfuscated.md). Only the form app.stream.AacConfigHandler builds is here:
// the Triton stream proxy's audio config (kind 21), which keeps the media type, sampling rate,
// channel count and the codec's header bytes it is given. It decodes nothing. Kind 19 is the JW
// Player SDK's caption-track builder: b the file, c whether it is the default, d the kind, e the
// label; it starts empty or as a copy of a track.
package com.google.firebase.messaging;

import captions.ChapterData;

import com.jwplayer.pub.api.media.captions.CaptionType;
import com.tritondigital.net.streaming.proxy.decoder.AudioConfig$ChannelCount;
import com.tritondigital.net.streaming.proxy.decoder.AudioConfig$MediaType;
import com.tritondigital.net.streaming.proxy.decoder.AudioConfig$SamplingRate;

public final class z_2 {
    public final int kind;
    public final AudioConfig$MediaType mediaType;
    public final AudioConfig$SamplingRate samplingRate;
    public final AudioConfig$ChannelCount channelCount;
    public final byte[] header;
    public String b;
    public Boolean c;
    public CaptionType d;
    public String e;

    public z_2(AudioConfig$MediaType mediaType, AudioConfig$SamplingRate samplingRate, AudioConfig$ChannelCount channelCount, byte[] header, int kind) {
        this.kind = kind;
        this.mediaType = mediaType;
        this.samplingRate = samplingRate;
        this.channelCount = channelCount;
        this.header = header;
    }

    public z_2(int kind, int unused) {
        this(null, null, null, null, kind);
    }

    /** A caption-track builder (kind 19) holding a copy of the track. */
    public z_2(ChapterData track) {
        this(19, 0);
        this.b = track.file;
        this.c = track.isDefault;
        this.d = track.kind;
        this.e = track.label;
    }
}
