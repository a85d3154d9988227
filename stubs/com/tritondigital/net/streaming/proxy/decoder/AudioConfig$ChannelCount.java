// Stand-in for the Triton Digital SDK's AudioConfig.ChannelCount (SDK not served here), a top-level class named
// with the '$' because the app imports it as com.tritondigital.net.streaming.proxy.decoder.AudioConfig$ChannelCount.
package com.tritondigital.net.streaming.proxy.decoder;

public enum AudioConfig$ChannelCount {
    UNKNOWN,
    MONO,
    STEREO;
}
